/*
 * Builds a new OrderPresenter on every get. OrderPresenterInjector sets its api afterwards.
 */
package app.presenter;

import dagger.internal.Factory;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {
    public static OrderPresenter newInstance() {
        return new OrderPresenter();
    }

    @Override
    public OrderPresenter get() {
        return newInstance();
    }
}
