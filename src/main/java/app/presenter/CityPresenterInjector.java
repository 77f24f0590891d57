/*
 * Points the presenter's api at the given service, which both of its loads use.
 */
package app.presenter;

import app.di.ApiService;

public final class CityPresenterInjector {
    public static void injectApi(CityPresenter cityPresenter, ApiService apiService) {
        cityPresenter.api = apiService;
    }
}
