/*
 * Assigns the given ApiService to a ProfilePresenter's public api field.
 */
package app.presenter;

import app.di.ApiService;

public final class ProfilePresenterInjector {
    public static void injectApi(ProfilePresenter profilePresenter, ApiService apiService) {
        profilePresenter.api = apiService;
    }
}
