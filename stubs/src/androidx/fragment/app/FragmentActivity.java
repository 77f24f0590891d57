// Stand-in for androidx.fragment's FragmentActivity: a framework Activity whose "support" fragment manager is
// the framework's own FragmentManager (androidx Fragments are framework fragments here).
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;

public class FragmentActivity extends Activity {
    // The framework manager saves under FRAMEWORK_KEY; as in the library, the support state lives under SUPPORT_KEY.
    private static final String FRAMEWORK_KEY = "android:fragments";
    private static final String SUPPORT_KEY = "android:support:fragments";

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Parcelable state = savedInstanceState.getParcelable(SUPPORT_KEY);
            savedInstanceState.remove(SUPPORT_KEY);
            if (state != null) {
                savedInstanceState.putParcelable(FRAMEWORK_KEY, state);
            } else {
                savedInstanceState.remove(FRAMEWORK_KEY);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Parcelable state = outState.getParcelable(FRAMEWORK_KEY);
        outState.remove(FRAMEWORK_KEY);
        if (state != null) {
            outState.putParcelable(SUPPORT_KEY, state);
        }
    }
}
