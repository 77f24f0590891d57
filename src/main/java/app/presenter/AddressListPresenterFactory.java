/*
 * Dagger factory whose get() builds a new AddressListPresenter each time, with apiService still
 * unset.
 */
package app.presenter;

import dagger.internal.Factory;

public final class AddressListPresenterFactory implements Factory<AddressListPresenter> {
    public static AddressListPresenter newInstance() {
        return new AddressListPresenter();
    }

    @Override
    public AddressListPresenter get() {
        return newInstance();
    }
}
