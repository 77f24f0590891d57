package app.presenter;

import app.di.ApiService;

public final class BindLoginPresenterInjector {
  public static void injectApiService(LoginPresenter instance, ApiService apiService) {
    // Must run before loginByWeChat or loginBySms, which dereference apiService.
    instance.apiService = apiService;
  }
}
