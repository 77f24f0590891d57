package app.presenter;

import app.di.ApiService;
import app.mvp.BasePresenter;

/**
 * This presenter makes no requests. Its api field exists only for PlaceholderPresenterInjector.
 */
public class PlaceholderPresenter extends BasePresenter<Object> {
    public ApiService api;
}
