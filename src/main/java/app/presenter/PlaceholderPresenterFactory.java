/*
 * Creates a new PlaceholderPresenter on each get call. Its api stays unset until
 * PlaceholderPresenterInjector assigns it.
 */
package app.presenter;

import dagger.internal.Factory;

public final class PlaceholderPresenterFactory implements Factory<PlaceholderPresenter> {
    public static PlaceholderPresenter newInstance() {
        return new PlaceholderPresenter();
    }

    @Override
    public PlaceholderPresenter get() {
        return newInstance();
    }
}
