/*
 * Base for presenters that run Retrofit calls returning BaseResponse and report the results to a
 * BaseView. attachView must come first, because responseTransformer reads lifecycleProvider when
 * the stream is assembled and errorConsumer calls into view. A request is composed with
 * responseTransformer, which unwraps the payload or turns a false flag into ApiException. It then
 * binds the stream to the screen's destroy event, runs it on the io scheduler and delivers results
 * on the main thread. Errors go to errorConsumer, which picks a view callback by ErrorType.
 */
package app.mvp;

import com.blankj.utilcode.util.LogUtils;

import com.st.publiclib.bean.mvp.BaseResponse;
import com.st.publiclib.bean.response.common.BaseRstBean;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public abstract class BasePresenter<T extends BaseView> {
    public T view;
    public LifecycleProvider lifecycleProvider;

    /**
     * Emits data once and then completes, at subscription time rather than at assembly.
     * applyRequest never passes null here, because it substitutes an empty string first.
     */
    public static <T> Observable<T> just(final T data) {
        return Observable.create((ObservableOnSubscribe<T>) e -> {
            try {
                e.onNext(data);
                e.onComplete();
            } catch (Exception exception) {
                e.onError(exception);
            }
        });
    }

    //handle异常
    private void handleError(final ErrorType errorType, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // An ApiException reaches the Error callbacks with the server's code and message; any
        // other throwable reaches the Failure callbacks, which carry no detail.
        if (throwable instanceof ApiException) {

            if (errorType == ErrorType.PAGE) {
                view.showPageError(((ApiException) throwable).getCode(), ((ApiException) throwable).getMsg());
            } else if (errorType == ErrorType.REFRESH) {
                view.showRefreshError(((ApiException) throwable).getCode(), ((ApiException) throwable).getMsg());
            } else if (errorType == ErrorType.DIALOG) {
                view.showDialogError(((ApiException) throwable).getCode(), ((ApiException) throwable).getMsg());
            } else if (errorType == ErrorType.JINGMO) {
                view.showJingmoError(((ApiException) throwable).getCode(), ((ApiException) throwable).getMsg());
            } else if (errorType == ErrorType.CODEDIALOG) {

            }
        } else if (throwable instanceof HttpException) {
            // An HTTP error status is rewrapped as a plain Exception and passed back in, so it
            // lands in the generic branch. For example, a 500 response with ErrorType.PAGE logs
            // java.lang.Exception: HTTP 500 and ends in showPageFailure.
            int code = ((HttpException) throwable).code();
            handleError(errorType, new Exception("HTTP " + code));
        } else {
            LogUtils.d("服务器异常或本地代码异常:" + throwable.toString());
            if (errorType == ErrorType.PAGE) {
                view.showPageFailure();
            } else if (errorType == ErrorType.REFRESH) {
                view.showRefreshFailure();
            } else if (errorType == ErrorType.DIALOG) {
                view.showDialogFailure();
            } else if (errorType == ErrorType.JINGMO) {
                // JINGMO and CODEDIALOG both end in showFailure for errors that are not
                // ApiException.
                view.showFailure();
            } else if (errorType == ErrorType.CODEDIALOG) {
                view.showFailure();
            }
        }
    }

    //请求 的异常
    public Consumer<? super Throwable> errorConsumer(ErrorType type) {
        // The returned consumer suits the onError argument of subscribe. It reads view only when
        // an error arrives, so the view must be attached by then.
        return throwable -> handleError(type, throwable);
    }

    private ObservableSource applyRequest(Observable<BaseResponse> observable) {
        Observable o = observable
                .flatMap((Function<BaseResponse, ObservableSource<Object>>) baseResponse -> {
                    // A true flag means success: RST is emitted, or an empty string when it is
                    // null, since an RxJava 2 stream cannot carry null. A false flag expects RST
                    // to be a BaseRstBean and turns its reject code and message into ApiException.
                    // Any other RST type throws ClassCastException inside flatMap, and that
                    // exception reaches the error consumer as a generic failure.
                    if (baseResponse.getFlag()) {
                        Object rst = baseResponse.getRST();
                        return just(rst == null ? "" : rst);
                    } else {
                        return Observable.error(new ApiException(((BaseRstBean) baseResponse.getRST()).get_RejCode(), ((BaseRstBean) baseResponse.getRST()).getRetmsg()));
                    }
                });

        // Any provider that is not an RxAppCompatActivity is treated as a fragment and bound to
        // FragmentEvent.DESTROY. The stream is disposed when that event fires.
        o = o.compose(lifecycleProvider.bindUntilEvent(lifecycleProvider instanceof RxAppCompatActivity
                ? ActivityEvent.DESTROY : FragmentEvent.DESTROY));

        // subscribeOn runs the network call on the io pool, and observeOn delivers results and
        // errors on the Android main thread, so view callbacks run there.
        o = o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return o;
    }

    public void attachView(final T view, LifecycleProvider lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    public T getView() {
        return view;
    }

    public <T> ObservableTransformer<BaseResponse<T>, T> responseTransformer() {
        // Raw casts let one untyped pipeline serve every response type; the element type T is
        // never checked at runtime.
        return observable -> (ObservableSource<T>) applyRequest((Observable<BaseResponse>) (Observable) observable);
    }

    /**
     * Selects which view callback handleError invokes.
     */
    public enum ErrorType {
        PAGE, REFRESH, DIALOG, JINGMO, CODEDIALOG
    }

}
