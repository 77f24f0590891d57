// Stand-in for androidx.fragment's FragmentActivity: a framework Activity whose "support" fragment manager is
// the framework's own FragmentManager (androidx Fragments are framework fragments here).
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
