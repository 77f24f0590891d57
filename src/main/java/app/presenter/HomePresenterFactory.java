package app.presenter;

import dagger.internal.Factory;

/**
 * Dagger factory: get() and newInstance() both build a new HomePresenter each time, with api still
 * null.
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
  public static HomePresenter newInstance() {
    return new HomePresenter();
  }

  @Override
  public HomePresenter get() {
    return newInstance();
  }
}
