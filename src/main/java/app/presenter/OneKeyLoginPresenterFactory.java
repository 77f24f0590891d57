package app.presenter;

import g.a.a_2;

public final class OneKeyLoginPresenterFactory implements a_2 {
  /**
   * Returns a new presenter on every call with api unset, so inject before any request.
   */
  public static OneKeyLoginPresenter newInstance() {
    return new OneKeyLoginPresenter();
  }
}
