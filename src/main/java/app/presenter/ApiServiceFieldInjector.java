/*
 * Assigns the given ApiService to the api field of a SelectCityPresenter.
 */
package app.presenter;

import app.di.ApiService;

public final class ApiServiceFieldInjector {
  public static void injectApiService(SelectCityPresenter instance, ApiService apiService) {
    instance.api = apiService;
  }
}
