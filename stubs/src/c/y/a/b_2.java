// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), shrunk to c.y.a.b_2: asks the framework for
// runtime permissions through a headless framework Fragment and emits one result per permission.
package c.y.a;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class b_2 {
    private static final String TAG = "RxPermissionsStandIn";
    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** isGranted(permission). */
    public boolean h(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** requestEach(permissions): granted ones at once, the others when the user has answered. */
    public Observable<a_2> n(String... permissions) {
        List<a_2> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (h(p)) {
                granted.add(new a_2(true));
            } else {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return Observable.fromIterable(granted);
        }
        return Observable.fromIterable(granted).concatWith(requester().request(missing.toArray(new String[0])));
    }

    private RequestFragment requester() {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** Headless fragment that receives the framework's permission answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final PublishSubject<a_2> results = PublishSubject.create();

        Observable<a_2> request(String[] permissions) {
            return results.take(permissions.length).mergeWith(Observable.<a_2>defer(() -> {
                requestPermissions(permissions, REQUEST_CODE);
                return Observable.empty();
            }));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                results.onNext(new a_2(grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
        }
    }
}
