/*
 * Stores the given CategoryPresenter in a TypeFragment's presenter field, replacing any earlier
 * value without checks.
 */
package app.ui.injector;

import app.presenter.CategoryPresenter;

import com.st.main.view.fragment.TypeFragment;

public final class TypeFragmentInjector {

    public static void injectPresenter(TypeFragment fragment, CategoryPresenter presenter) {
        fragment.presenter = presenter;
    }
}
