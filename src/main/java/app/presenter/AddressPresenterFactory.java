/*
 * Dagger factory: each get() returns a new AddressPresenter from its no-argument constructor.
 */
package app.presenter;

import dagger.internal.Factory;

public final class AddressPresenterFactory implements Factory<AddressPresenter> {
    public static AddressPresenter newInstance() {
        return new AddressPresenter();
    }

    @Override
    public AddressPresenter get() {
        return newInstance();
    }
}
