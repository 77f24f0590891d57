/*
 * Sets the api field that both SmsCodePresenter requests are sent through.
 */
package app.presenter;

import app.di.ApiService;

public final class SmsCodePresenterInjector {
    public static void injectApi(SmsCodePresenter smsCodePresenter, ApiService apiService) {
        smsCodePresenter.api = apiService;
    }
}
