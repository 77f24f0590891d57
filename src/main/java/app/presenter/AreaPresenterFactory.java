/*
 * Dagger factory that makes a new AreaPresenter on each get().
 */
package app.presenter;

import dagger.internal.Factory;

public final class AreaPresenterFactory implements Factory<AreaPresenter> {
    public static AreaPresenter newInstance() {
        return new AreaPresenter();
    }

    @Override
    public AreaPresenter get() {
        return newInstance();
    }
}
