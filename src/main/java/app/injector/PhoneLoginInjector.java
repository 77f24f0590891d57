/*
 * Gives PhoneLoginActivity a LoginPresenter2 by assigning it to the activity's presenter field.
 */
package app.injector;

import app.presenter.LoginPresenter2;

import com.st.main.view.activity.PhoneLoginActivity;

public final class PhoneLoginInjector {
	public static void injectPresenter(PhoneLoginActivity activity, LoginPresenter2 presenter) {
		activity.presenter = presenter;
	}
}
