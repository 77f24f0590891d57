/*
 * Gives ConfirmServiceAddressActivity its CityPresenter by assigning it directly to the activity's
 * presenter field.
 */
package app.injector;

import app.presenter.CityPresenter;

import com.st.main.view.activity.ConfirmServiceAddressActivity;

public final class ConfirmServiceAddressInjector {
	public static void injectPresenter(ConfirmServiceAddressActivity activity, CityPresenter presenter) {
		activity.presenter = presenter;
	}
}
