/*
 * Sets AppVersionPresenter.apiService to the ApiService passed in.
 */
package app.presenter;

import app.di.ApiService;

public final class AppVersionPresenterInjector {
  public static void injectApiService(AppVersionPresenter instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
