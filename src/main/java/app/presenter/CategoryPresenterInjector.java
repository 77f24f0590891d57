/*
 * Assigns the given ApiService to the presenter's public api field, which both CategoryPresenter
 * loads call through.
 */
package app.presenter;

import app.di.ApiService;

public final class CategoryPresenterInjector {
    public static void injectApi(CategoryPresenter categoryPresenter, ApiService apiService) {
        categoryPresenter.api = apiService;
    }
}
