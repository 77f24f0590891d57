package app.presenter;

import dagger.internal.Factory;

/**
 * Dagger factory: get() and newInstance() each return a new GetCodePresenter with api null until
 * it is injected.
 */
public final class GetCodePresenterFactory implements Factory<GetCodePresenter> {
  public static GetCodePresenter newInstance() {
    return new GetCodePresenter();
  }

  @Override
  public GetCodePresenter get() {
    return newInstance();
  }
}
