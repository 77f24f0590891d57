/*
 * Gives SelectServiceAddressActivity an AreaPresenter, stored in the activity's addressPresenter
 * field rather than a presenter field.
 */
package app.injector;

import app.presenter.AreaPresenter;

import com.st.main.view.activity.SelectServiceAddressActivity;

public final class SelectServiceAddressInjector {
	public static void injectPresenter(SelectServiceAddressActivity activity, AreaPresenter presenter) {
		activity.addressPresenter = presenter;
	}
}
