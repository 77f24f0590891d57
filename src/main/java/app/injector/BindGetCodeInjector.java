/*
 * Gives BindGetCodeActivity a LoginPresenter by assigning it to the activity's presenter field.
 */
package app.injector;

import app.presenter.LoginPresenter;

import com.st.main.view.activity.BindGetCodeActivity;

public final class BindGetCodeInjector {
	public static void injectPresenter(BindGetCodeActivity activity, LoginPresenter presenter) {
		activity.presenter = presenter;
	}
}
