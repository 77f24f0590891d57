/*
 * A presenter with no requests of its own, holding only an injectable api field for a BaseView.
 */
package app.presenter;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

public class PlaceholderPresenter extends BasePresenter<BaseView> {
    public ApiService api;
}
