/*
 * Gives ApplyUnsealActivity its ImageUploadPresenter by assigning it to the activity's public
 * presenter field.
 */
package app.injector;

import app.presenter.ImageUploadPresenter;

import com.st.main.view.activity.ApplyUnsealActivity;

public final class ApplyUnsealInjector {
	public static void injectPresenter(ApplyUnsealActivity activity, ImageUploadPresenter presenter) {
		activity.presenter = presenter;
	}
}
