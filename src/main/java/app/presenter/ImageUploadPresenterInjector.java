/*
 * Assigns the given ApiService to ImageUploadPresenter.apiService.
 */
package app.presenter;

import app.di.ApiService;

public final class ImageUploadPresenterInjector {
  public static void injectApiService(ImageUploadPresenter instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
