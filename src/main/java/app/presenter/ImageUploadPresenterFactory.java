/*
 * Dagger factory whose get() returns a new ImageUploadPresenter with apiService still unset.
 */
package app.presenter;

import dagger.internal.Factory;

public final class ImageUploadPresenterFactory implements Factory<ImageUploadPresenter> {
    public static ImageUploadPresenter newInstance() {
        return new ImageUploadPresenter();
    }

    @Override
    public ImageUploadPresenter get() {
        return newInstance();
    }
}
