package app.presenter;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() or newInstance() call returns a new OneKeyLoginPresenter whose api is
 * not yet set.
 */
public final class OneKeyLoginPresenterFactory implements Factory<OneKeyLoginPresenter> {
  public static OneKeyLoginPresenter newInstance() {
    return new OneKeyLoginPresenter();
  }

  @Override
  public OneKeyLoginPresenter get() {
    return newInstance();
  }
}
