/*
 * Builds a new RecommendPresenter on each get call without setting its api field.
 */
package app.presenter;

import dagger.internal.Factory;

public final class RecommendPresenterFactory implements Factory<RecommendPresenter> {
    public static RecommendPresenter newInstance() {
        return new RecommendPresenter();
    }

    @Override
    public RecommendPresenter get() {
        return newInstance();
    }
}
