/*
 * Dagger factory that makes a new PhonePresenter on each get().
 */
package app.presenter;

import dagger.internal.Factory;

public final class PhonePresenterFactory implements Factory<PhonePresenter> {
    public static PhonePresenter newInstance() {
        return new PhonePresenter();
    }

    @Override
    public PhonePresenter get() {
        return newInstance();
    }
}
