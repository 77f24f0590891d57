/*
 * Builds a new SmsCodePresenter on each get call. SmsCodePresenterInjector sets its api
 * afterwards.
 */
package app.presenter;

import dagger.internal.Factory;

public final class SmsCodePresenterFactory implements Factory<SmsCodePresenter> {
    public static SmsCodePresenter newInstance() {
        return new SmsCodePresenter();
    }

    @Override
    public SmsCodePresenter get() {
        return newInstance();
    }
}
