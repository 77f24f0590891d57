package app.presenter;

import g.a.a_2;

public final class AddressPresenterFactory implements a_2 {
    /**
     * Always returns a new instance, which has no apiService until injected.
     */
    public static AddressPresenter newInstance() {
        return new AddressPresenter();
    }
}
