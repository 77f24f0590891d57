package app.presenter;

import dagger.internal.Factory;

/**
 * Dagger factory: get() and newInstance() each build a new SelectCityPresenter; api is set
 * separately afterwards.
 */
public final class SelectCityPresenterFactory implements Factory<SelectCityPresenter> {
  public static SelectCityPresenter newInstance() {
    return new SelectCityPresenter();
  }

  @Override
  public SelectCityPresenter get() {
    return newInstance();
  }
}
