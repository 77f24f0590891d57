/*
 * Builds a new CategoryPresenter on every get or newInstance call. Its api field stays unset until
 * CategoryPresenterInjector assigns it.
 */
package app.presenter;

import dagger.internal.Factory;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
    public static CategoryPresenter newInstance() {
        return new CategoryPresenter();
    }

    @Override
    public CategoryPresenter get() {
        return newInstance();
    }
}
