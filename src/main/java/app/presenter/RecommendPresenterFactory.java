package app.presenter;

import inject.core.InstanceSource;

/**
 * Each call returns a new presenter, and its api field is still unset.
 */
public final class RecommendPresenterFactory implements InstanceSource {
    public static RecommendPresenter newInstance() {
        return new RecommendPresenter();
    }
}
