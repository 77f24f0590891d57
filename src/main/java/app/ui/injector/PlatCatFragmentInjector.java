/*
 * Stores the given RecommendPresenter in a PlatCatFragment's presenter field, replacing any
 * earlier value without checks.
 */
package app.ui.injector;

import app.presenter.RecommendPresenter;

import com.st.main.view.fragment.PlatCatFragment;

public final class PlatCatFragmentInjector {

    public static void injectPresenter(PlatCatFragment fragment, RecommendPresenter presenter) {
        fragment.presenter = presenter;
    }
}
