package app.presenter;

import app.di.ApiService;

/**
 * Sets the apiService field of MainActivity's presenter (AppVersionPresenter) to the given service.
 */
public final class MainPresenterInjector {
    public static void injectApi(AppVersionPresenter mainPresenter, ApiService apiService) {
        mainPresenter.apiService = apiService;
    }
}
