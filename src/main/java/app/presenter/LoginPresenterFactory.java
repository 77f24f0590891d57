/*
 * Returns a new LoginPresenter2 on every get. Its api stays null until LoginPresenterInjector sets
 * it.
 */
package app.presenter;

import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<LoginPresenter2> {
    public static LoginPresenter2 newInstance() {
        return new LoginPresenter2();
    }

    @Override
    public LoginPresenter2 get() {
        return newInstance();
    }
}
