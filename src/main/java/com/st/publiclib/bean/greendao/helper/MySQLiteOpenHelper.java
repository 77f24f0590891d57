/*
 * Handles greenDAO schema upgrades by handing MigrationHelper the user info and home banner DAO
 * classes together with callbacks that drop and recreate every table through DaoMaster. The rows
 * of those two tables are carried over into the new schema.
 */
package com.st.publiclib.bean.greendao.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.st.publiclib.bean.greendao.DaoMaster;
import com.st.publiclib.bean.greendao.HomeBannerInfoDao;
import com.st.publiclib.bean.greendao.UserInfoDao;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * oldVersion and newVersion are not consulted, so the same migration runs for every version
     * step; tables whose DAO is not in the list get no data carried over.
     */
    @Override
    public void onUpgrade(Database database, int oldVersion, int newVersion) {
        // 迁移已有表的数据，并通过回调删除、重建所有表
        MigrationHelper.migrate(database, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db,ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        },  new Class[] {
                UserInfoDao.class, HomeBannerInfoDao.class
        });
    }
}
