/*
 * Gives SplashActivity a PlaceholderPresenter by assigning it to the activity's presenter field.
 */
package app.injector;

import app.presenter.PlaceholderPresenter;

import com.st.main.view.activity.SplashActivity;

public final class SplashInjector {
	public static void injectPresenter(SplashActivity activity, PlaceholderPresenter presenter) {
		activity.presenter = presenter;
	}
}
