/*
 * Stores the given GenericPresenter in an OrderFragment's presenter field, replacing any earlier
 * value without checks.
 */
package app.ui.injector;

import app.presenter.GenericPresenter;

import com.st.main.view.fragment.OrderFragment;

public final class OrderFragmentInjector {

    public static void injectPresenter(OrderFragment fragment, GenericPresenter presenter) {
        fragment.presenter = presenter;
    }
}
