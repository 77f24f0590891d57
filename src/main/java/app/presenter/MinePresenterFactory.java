/*
 * Dagger factory that returns a new MinePresenter on every get().
 */
package app.presenter;

import dagger.internal.Factory;

public final class MinePresenterFactory implements Factory<MinePresenter> {
    public static MinePresenter newInstance() {
        return new MinePresenter();
    }

    @Override
    public MinePresenter get() {
        return newInstance();
    }
}
