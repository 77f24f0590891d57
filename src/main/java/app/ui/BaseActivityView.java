/*
 * Contract for activities wired to the app's component and a presenter. setupActivityComponent
 * receives the AppComponent, getPresenter returns the presenter, and setListener attaches UI
 * listeners.
 */
package app.ui;

import android.os.Bundle;

import app.di2.AppComponent;

public interface BaseActivityView<T> {

    void onCreate2(Bundle savedInstanceState);

    /**
     * 添加监听
     */
    void setListener();

    void setupActivityComponent(AppComponent appComponent);

    /**
     * 获取 Presenter
     */
    T getPresenter();
}
