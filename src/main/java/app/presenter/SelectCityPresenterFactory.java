package app.presenter;

import g.a.a_2;

public final class SelectCityPresenterFactory implements a_2 {
  /**
   * Returns a new presenter on every call with api unset, so inject before any request.
   */
  public static SelectCityPresenter newInstance() {
    return new SelectCityPresenter();
  }
}
