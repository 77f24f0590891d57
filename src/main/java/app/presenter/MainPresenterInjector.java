package app.presenter;

import app.di.ApiService;

/**
 * Sets the apiService field of the given MainPresenter to the given service.
 */
public final class MainPresenterInjector {
    public static void injectApi(MainPresenter mainPresenter, ApiService apiService) {
        mainPresenter.apiService = apiService;
    }
}
