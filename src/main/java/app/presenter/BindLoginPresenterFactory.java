package app.presenter;

import g.a.a_2;

/**
 * Factory of the LoginPresenter used by BindGetCodeActivity (LoginPresenterFactory makes the
 * phone login's LoginPresenter2).
 */
public final class BindLoginPresenterFactory implements a_2 {
    /**
     * Always returns a new presenter, and apiService stays null until injected.
     */
    public static LoginPresenter newInstance() {
        return new LoginPresenter();
    }
}
