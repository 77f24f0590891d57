/*
 * Dagger factory that returns a new GenericPresenter from each get() call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class GenericPresenterFactory implements Factory<GenericPresenter> {
    public static GenericPresenter newInstance() {
        return new GenericPresenter();
    }

    @Override
    public GenericPresenter get() {
        return newInstance();
    }
}
