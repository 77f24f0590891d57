/*
 * Supplies a new OrderDetailPresenter on each get. OrderDetailPresenterInjector must set its api
 * before any of its three requests run.
 */
package app.presenter;

import dagger.internal.Factory;

public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
    public static OrderDetailPresenter newInstance() {
        return new OrderDetailPresenter();
    }

    @Override
    public OrderDetailPresenter get() {
        return newInstance();
    }
}
