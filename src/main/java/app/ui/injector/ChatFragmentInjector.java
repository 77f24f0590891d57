/*
 * Stores the given OrderDetailPresenter in a ChatFragment's presenter field, replacing any earlier
 * value without checks.
 */
package app.ui.injector;

import app.presenter.OrderDetailPresenter;

import com.st.main.view.fragment.ChatFragment;

public final class ChatFragmentInjector {

    public static void injectPresenter(ChatFragment fragment, OrderDetailPresenter presenter) {
        fragment.presenter = presenter;
    }
}
