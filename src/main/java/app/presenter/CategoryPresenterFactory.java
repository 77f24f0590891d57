package app.presenter;

import inject.core.InstanceSource;

/**
 * Each call returns a new presenter, and its api field is still unset.
 */
public final class CategoryPresenterFactory implements InstanceSource {
    public static CategoryPresenter newInstance() {
        return new CategoryPresenter();
    }
}
