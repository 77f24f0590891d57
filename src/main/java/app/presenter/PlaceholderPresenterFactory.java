package app.presenter;

import inject.core.InstanceSource;

/**
 * Each call returns a new presenter, and its api field is still unset.
 */
public final class PlaceholderPresenterFactory implements InstanceSource {
    public static PlaceholderPresenter newInstance() {
        return new PlaceholderPresenter();
    }
}
