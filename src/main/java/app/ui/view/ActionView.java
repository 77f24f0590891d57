/*
 * View contract that adds a single onComplete callback to BaseView.
 */
package app.ui.view;

import app.mvp.BaseView;

/**
 * Action View
 *
 */
public interface ActionView extends BaseView {

    void onComplete();
}
