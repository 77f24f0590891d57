package app.presenter;

import app.di.ApiService;

/**
 * Sets the ApiService that SelectCityPresenter needs before loadCityList is called.
 */
public final class SelectCityPresenterInjector {
	public static void injectApi(SelectCityPresenter presenter, ApiService api) {
		presenter.api = api;
	}
}
