package app.presenter;

import app.di.ApiService;
import app.mvp.BasePresenter;

/**
 * Holds only an injected apiService and makes no requests of its own.
 */
public class GenericPresenter extends BasePresenter<Object> {

    public ApiService apiService;

    public GenericPresenter() {
    }
}
