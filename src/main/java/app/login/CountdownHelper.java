package app.login;

import c.z.a.d.a_2;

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
    public void startCountdown(RxAppCompatActivity activity, a_2 event, int time, CountdownListener listener) {
        e.a.h_2.y(0L, 1L, TimeUnit.SECONDS)
                .M(time)
                .j(activity.T(event))
                .B(integer -> time - integer)
                .L(e.a.x.a_2.b())
                .D(e.a.q.b.a_2.a())
                .a(new e.a.v.a_2<Long>() {
                    @Override
                    public void onNext(Long value) {
                        if (c.f.a.a.a_2.d(activity)) {
                            listener.onTick(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (c.f.a.a.a_2.d(activity)) {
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
