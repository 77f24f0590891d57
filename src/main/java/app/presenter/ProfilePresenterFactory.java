package app.presenter;

import inject.core.InstanceSource;

/**
 * Each call returns a new presenter, and its api field is still unset.
 */
public final class ProfilePresenterFactory implements InstanceSource {
    /**
     * The api field is filled later by ProfilePresenterInjector.injectApi.
     */
    public static ProfilePresenter newInstance() {
        return new ProfilePresenter();
    }
}
