/*
 * Presenter for a plain BaseView that only carries an apiService field and issues no requests of
 * its own.
 */
package app.presenter;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

public class GenericPresenter extends BasePresenter<BaseView> {

    public ApiService apiService;

    public GenericPresenter() {
    }
}
