package app.presenter;

import inject.core.InstanceSource;

/**
 * Each call returns a new LoginPresenter2, and its api field is still unset.
 */
public final class LoginPresenterFactory implements InstanceSource {
    public static LoginPresenter2 newInstance() {
        return new LoginPresenter2();
    }
}
