/*
 * Returns a new ScoreClassifyPresenter on every get. Its api stays unset until
 * ScoreClassifyPresenterInjector runs.
 */
package app.presenter;

import dagger.internal.Factory;

public final class ScoreClassifyPresenterFactory implements Factory<ScoreClassifyPresenter> {
    public static ScoreClassifyPresenter newInstance() {
        return new ScoreClassifyPresenter();
    }

    @Override
    public ScoreClassifyPresenter get() {
        return newInstance();
    }
}
