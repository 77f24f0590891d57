package app.presenter;

import inject.core.InstanceSource;

/**
 * Each call returns a new presenter, and its api field is still unset.
 */
public final class OrderPresenterFactory implements InstanceSource {
    public static OrderPresenter newInstance() {
        return new OrderPresenter();
    }
}
