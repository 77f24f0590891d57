/*
 * View contract with callbacks for a message string and for completion.
 */
package app.ui.view;

import app.mvp.BaseView;

/**
 * Message View
 *
 */
public interface MessageView extends BaseView {

    void showMessage(String message);

    void onComplete();
}
