/*
 * Creates a new ProfilePresenter on each get call. ProfilePresenterInjector fills its api field
 * afterwards.
 */
package app.presenter;

import dagger.internal.Factory;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
    public static ProfilePresenter newInstance() {
        return new ProfilePresenter();
    }

    @Override
    public ProfilePresenter get() {
        return newInstance();
    }
}
