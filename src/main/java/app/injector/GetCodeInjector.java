/*
 * Gives GetCodeActivity its GetCodePresenter by assigning it to the activity's presenter field.
 */
package app.injector;

import app.presenter.GetCodePresenter;

import com.st.main.view.activity.GetCodeActivity;

public final class GetCodeInjector {
	public static void injectPresenter(GetCodeActivity activity, GetCodePresenter presenter) {
		activity.presenter = presenter;
	}
}
