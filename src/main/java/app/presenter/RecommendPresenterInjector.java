package app.presenter;

import app.di.ApiService;

public final class RecommendPresenterInjector {
	/**
	 * Sets api on the presenter passed in. Its request methods call api directly, so this runs
	 * first.
	 */
	public static void injectApi(RecommendPresenter presenter, ApiService api) {
		presenter.api = api;
	}
}
