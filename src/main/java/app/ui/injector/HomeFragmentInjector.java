/*
 * Stores the given HomePresenter in a HomeFragment's presenter field, replacing any earlier value
 * without checks.
 */
package app.ui.injector;

import app.presenter.HomePresenter;

import com.st.main.view.fragment.HomeFragment;

public final class HomeFragmentInjector {

    public static void injectPresenter(HomeFragment fragment, HomePresenter presenter) {
        fragment.presenter = presenter;
    }
}
