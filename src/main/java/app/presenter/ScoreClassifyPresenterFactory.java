package app.presenter;

import inject.core.InstanceSource;

/**
 * Each call returns a new presenter, and its api field is still unset.
 */
public final class ScoreClassifyPresenterFactory implements InstanceSource {
    public static ScoreClassifyPresenter newInstance() {
        return new ScoreClassifyPresenter();
    }
}
