// Stand-in for androidx.fragment's Fragment: the framework's android.app.Fragment, plus the support-style
// requireActivity(). getActivity()/getChildFragmentManager() are the framework's (final) ones.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {

    public final FragmentActivity requireActivity() {
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) getActivity();
    }
}
