/*
 * Dagger factory that returns a fresh AppVersionPresenter, with apiService not yet set, on every
 * get().
 */
package app.presenter;

import dagger.internal.Factory;

public final class AppVersionPresenterFactory implements Factory<AppVersionPresenter> {
    public static AppVersionPresenter newInstance() {
        return new AppVersionPresenter();
    }

    @Override
    public AppVersionPresenter get() {
        return newInstance();
    }
}
