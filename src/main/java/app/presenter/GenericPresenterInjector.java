package app.presenter;

import app.di.ApiService;

/**
 * Only assigns the apiService field. GenericPresenter makes no calls with it.
 */
public final class GenericPresenterInjector {
    public static void injectApi(GenericPresenter genericPresenter, ApiService apiService) {
        genericPresenter.apiService = apiService;
    }
}
