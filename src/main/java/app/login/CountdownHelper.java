/*
 * Runs a one-second countdown, reports each remaining value and the end to a listener on the main
 * thread, and stops when the activity reaches the given lifecycle event. The singleton holds no
 * state, so separate countdowns run independently.
 */
package app.login;

import com.blankj.utilcode.util.ActivityUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时帮助类
 */
public class CountdownHelper {

    public static CountdownHelper instance;

    public static CountdownHelper getInstance() {
        if (instance == null) {
            synchronized (CountdownHelper.class) {
                if (instance == null) {
                    instance = new CountdownHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 倒计时
     */
    public void startCountdown(RxAppCompatActivity activity, ActivityEvent event, int time, CountdownListener listener) {
        // interval fires at once and then every second with 0, 1, 2…, and take(time) keeps the
        // first time values. The map turns them into time down to 1, so time 3 gives ticks 3, 2, 1
        // and then onComplete; time 0 gives no ticks.
        io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(time)
                .compose(activity.bindUntilEvent(event))
                .map(integer -> time - integer)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long value) {
                        // Ticks and completion are dropped once the activity is no longer alive,
                        // so the listener is not called for a dead activity.
                        if (ActivityUtils.isActivityAlive(activity)) {
                            listener.onTick(value);
                        }
                    }

                    // Errors are swallowed, and the listener gets no callback for them.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (ActivityUtils.isActivityAlive(activity)) {
                            listener.onComplete();
                        }
                    }
                });
    }

    public interface CountdownListener {
        void onTick(Long time);
        void onComplete();
    }
}
