/*
 * Assigns the given ApiService to PhonePresenter.apiService.
 */
package app.presenter;

import app.di.ApiService;

public final class PhonePresenterInjector {
  public static void injectApiService(PhonePresenter instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
