/*
 * Sets the api through which OrderDetailPresenter sends its detail, phone and chat requests.
 */
package app.presenter;

import app.di.ApiService;

public final class OrderDetailPresenterInjector {
    public static void injectApi(OrderDetailPresenter orderDetailPresenter, ApiService apiService) {
        orderDetailPresenter.api = apiService;
    }
}
