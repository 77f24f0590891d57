/*
 * Requests runtime permissions through RxPermissions and reports the outcome to a
 * PermissionCallback. The array has two rows matched by index: row 0 holds permission strings and
 * row 1 the names shown to the user. When a permission is denied, requestPermissionAt walks row 0
 * from an index. It either reports denial or, in force mode, shows a dialog that can open this
 * app's settings page.
 */
package app.login;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.app.common.widget.dialog.ConfirmDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.st.publiclib.R;

/**
 * 权限请求辅助类
 */
public class PermissionUtils2 {

    /**
     * 请求权限
     */
    public static void requestPermissions(FragmentActivity activity, String[][] permissions, PermissionCallback callback, boolean isForce) {
        // requestEach emits one result per permission in row 0, so the subscriber runs once for
        // each. Every granted one calls onGranted, and every denied one restarts the walk from
        // index 0.
        new RxPermissions(activity)
                .requestEach(permissions[0])
                .subscribe(permission -> {
                    if (permission.granted) {
                        callback.onGranted();
                    } else {
                        requestPermissionAt(activity, permissions, 0, callback, isForce);
                    }
                });
    }

    public static void requestPermissionAt(FragmentActivity activity, String[][] permissions, int index, PermissionCallback callback, boolean isForce){
        //判断一个权限是否已经授予
        boolean isGranted = new RxPermissions(activity).isGranted(permissions[0][index]);
        if (isGranted) {
            // Reaching the last index means every earlier permission was granted. For example,
            // with three permissions where the second is missing, the walk stops at index 1.
            if(index == permissions[0].length - 1){
                callback.onGranted();
            } else {
                requestPermissionAt(activity, permissions, index + 1, callback, isForce);
            }
        } else {
            // In force mode, the first missing permission's display name fills the title and
            // content templates. The left button reports denial; the right one reports
            // onGoToSettings and then opens this app's detail settings page.
            if (isForce) {
                String name = permissions[0][index];
                String permissionName = permissions[1][index];
                String title = String.format(activity.getResources().getString(R.string.public_permission_hint_title), permissionName);
                String content = String.format(activity.getResources().getString(R.string.public_permission_hint_content), permissionName);
                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setTitle(title);
                confirmDialog.setContent(content);
                confirmDialog.setRightText(StringUtils.getString(R.string.public_text_11));
                confirmDialog.setOnLeftClickListener(v -> {
                    confirmDialog.dismiss();
                    callback.onDenied();
                });
                confirmDialog.setOnRightClickListener(v -> {
                    confirmDialog.dismiss();
                    callback.onGoToSettings();
                    Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName());
                    activity.startActivity(intent);
                });
                confirmDialog.show();
            } else {
                callback.onDenied();
            }
        }
    }

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
        void onGoToSettings();
    }
}
