package app.presenter;

import dagger.internal.Factory;

/**
 * Factory of the LoginPresenter used by BindGetCodeActivity (LoginPresenterFactory makes the
 * phone login's LoginPresenter2).
 */
public final class BindLoginPresenterFactory implements Factory<LoginPresenter> {
    /**
     * Always returns a new presenter, and apiService stays null until injected.
     */
    public static LoginPresenter newInstance() {
        return new LoginPresenter();
    }

    @Override
    public LoginPresenter get() {
        return newInstance();
    }
}
