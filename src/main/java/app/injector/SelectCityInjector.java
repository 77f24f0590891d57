/*
 * Gives SelectCityActivity its SelectCityPresenter by assigning it to the activity's presenter
 * field.
 */
package app.injector;

import app.presenter.SelectCityPresenter;

import com.st.main.view.activity.SelectCityActivity;

public final class SelectCityInjector {
	public static void injectPresenter(SelectCityActivity activity, SelectCityPresenter presenter) {
		activity.presenter = presenter;
	}
}
