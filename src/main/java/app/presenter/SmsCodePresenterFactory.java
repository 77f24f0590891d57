package app.presenter;

import inject.core.InstanceSource;

/**
 * Each call returns a new presenter, and its api field is still unset.
 */
public final class SmsCodePresenterFactory implements InstanceSource {
    public static SmsCodePresenter newInstance() {
        return new SmsCodePresenter();
    }
}
