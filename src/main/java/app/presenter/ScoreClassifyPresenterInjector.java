/*
 * Sets the api field through which every ScoreClassifyPresenter request is sent.
 */
package app.presenter;

import app.di.ApiService;

public final class ScoreClassifyPresenterInjector {
    public static void injectApi(ScoreClassifyPresenter scoreClassifyPresenter, ApiService apiService) {
        scoreClassifyPresenter.api = apiService;
    }
}
