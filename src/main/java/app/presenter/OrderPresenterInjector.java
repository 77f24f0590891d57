/*
 * Sets the api field that every OrderPresenter request is sent through.
 */
package app.presenter;

import app.di.ApiService;

public final class OrderPresenterInjector {
    public static void injectApi(OrderPresenter orderPresenter, ApiService apiService) {
        orderPresenter.api = apiService;
    }
}
