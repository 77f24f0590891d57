/*
 * Creates a fresh CityPresenter on each get call. CityPresenterInjector must set api before any
 * load runs.
 */
package app.presenter;

import dagger.internal.Factory;

public final class CityPresenterFactory implements Factory<CityPresenter> {
    public static CityPresenter newInstance() {
        return new CityPresenter();
    }

    @Override
    public CityPresenter get() {
        return newInstance();
    }
}
