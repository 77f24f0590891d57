// Stand-in for androidx.appcompat's AppCompatActivity: no compat layer is needed on the framework, so it adds
// nothing to FragmentActivity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Has no getSupportActionBar or setSupportActionBar, unlike the library class.
 */
public class AppCompatActivity extends FragmentActivity {
}
