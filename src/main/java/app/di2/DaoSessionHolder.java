/*
 * Holds one process-wide DaoSession that other code must assign to the static field first;
 * getDaoSession throws IllegalStateException while the field is still null.
 */
package app.di2;

import com.st.publiclib.bean.greendao.DaoSession;

public class DaoSessionHolder {
    public static DaoSession daoSession;

    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            throw new IllegalStateException("DaoSession not initialized");
        }
        return daoSession;
    }
}
