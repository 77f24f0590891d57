/*
 * Gives ServiceAddressActivity its AddressListPresenter by assigning it directly to the activity's
 * presenter field.
 */
package app.injector;

import app.presenter.AddressListPresenter;

import com.st.main.view.activity.ServiceAddressActivity;

public final class ServiceAddressInjector {
	public static void injectPresenter(ServiceAddressActivity activity, AddressListPresenter presenter) {
		activity.presenter = presenter;
	}
}
