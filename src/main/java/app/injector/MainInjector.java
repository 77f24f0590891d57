/*
 * Gives MainActivity an AppVersionPresenter by assigning it to the activity's presenter field.
 */
package app.injector;

import app.presenter.AppVersionPresenter;

import com.st.main.view.activity.MainActivity;

public final class MainInjector {
	public static void injectPresenter(MainActivity activity, AppVersionPresenter presenter) {
		activity.presenter = presenter;
	}
}
