/*
 * Assigns the given ApiService to MinePresenter.apiService.
 */
package app.presenter;

import app.di.ApiService;

public final class MinePresenterInjector {
  public static void injectApiService(MinePresenter instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
