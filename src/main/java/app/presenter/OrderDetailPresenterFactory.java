package app.presenter;

import inject.core.InstanceSource;

/**
 * Each call returns a new presenter, and its api field is still unset.
 */
public final class OrderDetailPresenterFactory implements InstanceSource {
    public static OrderDetailPresenter newInstance() {
        return new OrderDetailPresenter();
    }
}
