package app.presenter;

import g.a.a_2;

public final class GetCodePresenterFactory implements a_2 {
  /**
   * Returns a new presenter on every call with api unset, so inject before any request.
   */
  public static GetCodePresenter newInstance() {
    return new GetCodePresenter();
  }
}
