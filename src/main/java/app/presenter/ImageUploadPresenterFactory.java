package app.presenter;

import g.a.a_2;

public final class ImageUploadPresenterFactory implements a_2 {
    /**
     * Always returns a new presenter, and apiService stays null until injected.
     */
    public static ImageUploadPresenter newInstance() {
        return new ImageUploadPresenter();
    }
}
