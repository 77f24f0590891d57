/*
 * Sets the api field that all three LoginPresenter2 requests are sent through.
 */
package app.presenter;

import app.di.ApiService;

public final class LoginPresenterInjector {
    public static void injectApi(LoginPresenter2 loginPresenter, ApiService apiService) {
        loginPresenter.api = apiService;
    }
}
