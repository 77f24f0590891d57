/*
 * Gives ModifyPhoneThreeActivity its PhonePresenter by assigning it directly to the activity's
 * presenter field.
 */
package app.injector;

import app.presenter.PhonePresenter;

import com.st.main.view.activity.ModifyPhoneThreeActivity;

public final class ModifyPhoneThreeInjector {
	public static void injectPresenter(ModifyPhoneThreeActivity activity, PhonePresenter presenter) {
		activity.presenter = presenter;
	}
}
