/*
 * View contract with callbacks for an error message string and for completion.
 */
package app.ui.view;

import app.mvp.BaseView;

/**
 * Error View
 *
 */
public interface ErrorView extends BaseView {

    void showError(String error);

    void onComplete();
}
