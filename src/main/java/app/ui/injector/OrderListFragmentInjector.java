/*
 * Stores the given OrderPresenter in an OrderListFragment's presenter field, replacing any earlier
 * value without checks.
 */
package app.ui.injector;

import app.presenter.OrderPresenter;

import com.st.main.view.fragment.OrderListFragment;

public final class OrderListFragmentInjector {

    public static void injectPresenter(OrderListFragment fragment, OrderPresenter presenter) {
        fragment.presenter = presenter;
    }
}
