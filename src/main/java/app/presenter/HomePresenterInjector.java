package app.presenter;

import app.di.ApiService;

/**
 * Sets the ApiService a HomePresenter calls; this must run before any request.
 */
public final class HomePresenterInjector {
	public static void injectApi(HomePresenter presenter, ApiService api) {
		presenter.api = api;
	}
}
