/*
 * Stores the given MinePresenter in a MineFragment's presenter field, replacing any earlier value
 * without checks.
 */
package app.ui.injector;

import app.presenter.MinePresenter;

import com.st.main.view.fragment.MineFragment;

public final class MineFragmentInjector {

    public static void injectPresenter(MineFragment fragment, MinePresenter presenter) {
        fragment.presenter = presenter;
    }
}
