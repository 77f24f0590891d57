/*
 * Callbacks a screen implements so BasePresenter can report failures. The Error methods receive a
 * server reject code and message; the Failure methods cover network or local exceptions and
 * receive no detail.
 */
package app.mvp;

public interface BaseView<T> {

    /**
     * 进页面请求时遇到的异常处理
     */
    void showPageError(String code, String msg);

    /**
     * 下拉刷新请求异常
     */
    void showRefreshError(String code, String msg);

    void showDialogError(String code, String msg);

    /**
     * 进页面请求异常
     */
    void showPageFailure();

    void showRefreshFailure();

    void showDialogFailure();

    /**
     * 没有自定义返回码时的失败处理
     */
    void showFailure();

    void showJingmoError(String code, String msg);
}
