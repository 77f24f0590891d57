/*
 * Gives SecVerifyLoginActivity its OneKeyLoginPresenter through the activity's loginPresenter
 * field, not a field named presenter.
 */
package app.injector;

import app.presenter.OneKeyLoginPresenter;

import com.st.main.view.activity.SecVerifyLoginActivity;

public final class SecVerifyLoginInjector {
	public static void injectPresenter(SecVerifyLoginActivity activity, OneKeyLoginPresenter presenter) {
		activity.loginPresenter = presenter;
	}
}
