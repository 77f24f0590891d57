/*
 * Gives AddAndModifyServiceAddressActivity its AddressPresenter by writing it straight into the
 * activity's presenter field.
 */
package app.injector;

import app.presenter.AddressPresenter;

import com.st.main.view.activity.AddAndModifyServiceAddressActivity;

public final class AddAndModifyServiceAddressInjector {
	public static void injectPresenter(AddAndModifyServiceAddressActivity activity, AddressPresenter presenter) {
		activity.presenter = presenter;
	}
}
