// Stand-in for RxAndroid's AndroidSchedulers (io.reactivex.rxjava2:rxandroid): a Scheduler that posts its
// work to the main Looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    // The Looper is looked up on each post, so a main Looper replaced between test runs is still the one used.
    private static final Scheduler MAIN_THREAD =
            Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
