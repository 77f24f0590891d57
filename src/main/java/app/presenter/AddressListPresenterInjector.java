/*
 * Fills AddressListPresenter.apiService with the given ApiService.
 */
package app.presenter;

import app.di.ApiService;

public final class AddressListPresenterInjector {
  public static void injectApiService(AddressListPresenter instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
