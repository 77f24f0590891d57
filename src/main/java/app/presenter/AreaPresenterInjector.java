/*
 * Assigns the ApiService to AreaPresenter.apiService.
 */
package app.presenter;

import app.di.ApiService;

public final class AreaPresenterInjector {
  public static void injectApiService(AreaPresenter instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
