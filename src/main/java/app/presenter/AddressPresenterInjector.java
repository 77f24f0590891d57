/*
 * Assigns the given ApiService to AddressPresenter.apiService.
 */
package app.presenter;

import app.di.ApiService;

public final class AddressPresenterInjector {
  public static void injectApiService(AddressPresenter instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
