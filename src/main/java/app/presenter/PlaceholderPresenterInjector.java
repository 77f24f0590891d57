/*
 * Assigns the given ApiService to the public api field of a PlaceholderPresenter.
 */
package app.presenter;

import app.di.ApiService;

public final class PlaceholderPresenterInjector {
    public static void injectApi(PlaceholderPresenter placeholderPresenter, ApiService apiService) {
        placeholderPresenter.api = apiService;
    }
}
