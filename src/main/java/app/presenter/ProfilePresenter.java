package app.presenter;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

/**
 * Presenter of the profile screen, which is not part of this app; it only carries the injected
 * api (ProfilePresenterFactory / ProfilePresenterInjector).
 */
public class ProfilePresenter extends BasePresenter<BaseView> {
    public ApiService api;
}
