// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions): asks the framework for runtime permissions
// through a headless framework Fragment and emits one result per permission.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Granted ones at once, the others when the user has answered. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(p)) {
                granted.add(new Permission(true));
            } else {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return Observable.fromIterable(granted);
        }
        // Granted permissions are emitted first here, whatever their place among the arguments,
        // while the library emits one result per permission in argument order. Since this
        // Permission has no name, a caller can match results only by position.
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
        private final PublishSubject<Permission> results = PublishSubject.create();

        Observable<Permission> request(String[] permissions) {
            return results.take(permissions.length).mergeWith(Observable.<Permission>defer(() -> {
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
                results.onNext(new Permission(grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
        }
    }
}
