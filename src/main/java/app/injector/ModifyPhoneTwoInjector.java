/*
 * Gives ModifyPhoneTwoActivity its SmsCodePresenter by assigning it directly to the activity's
 * presenter field.
 */
package app.injector;

import app.presenter.SmsCodePresenter;

import com.st.main.view.activity.ModifyPhoneTwoActivity;

public final class ModifyPhoneTwoInjector {
	public static void injectPresenter(ModifyPhoneTwoActivity activity, SmsCodePresenter presenter) {
		activity.presenter = presenter;
	}
}
