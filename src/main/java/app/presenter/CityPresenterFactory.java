package app.presenter;

import inject.core.InstanceSource;

/**
 * Each call returns a new presenter, and its api field is still unset.
 */
public final class CityPresenterFactory implements InstanceSource {
    public static CityPresenter newInstance() {
        return new CityPresenter();
    }
}
