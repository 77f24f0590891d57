/*
 * Static helpers that insert, load and delete HomeBannerInfo rows through the shared DaoSession's
 * HomeBannerInfoDao. Each catches any exception, prints it and logs, so no failure reaches the
 * caller.
 */
package com.st.publiclib.bean.greendao.util;

import app.di2.DaoSessionHolder;

import com.st.publiclib.bean.greendao.HomeBannerInfo;
import com.youth.banner.util.LogUtils;

/**
 * 项目基本工具集合，例如自定义的一些数据库操作等
 */
public class ProjectBaseUtil {
    //插入数据
    public static void insert(HomeBannerInfo entity) {
        try {
            // An insert whose key already exists throws inside greenDAO and ends up in the catch
            // below.
            DaoSessionHolder.getDaoSession().getHomeBannerInfoDao().insert(entity);
            LogUtils.e("数据插入成功");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("数据插入失败");
        }
    }
    //根据id 查询数据
    public static HomeBannerInfo searchByKey(String key) {
        try {
            // load returns null when no row has this key.
            HomeBannerInfo entity = DaoSessionHolder.getDaoSession().getHomeBannerInfoDao().load(key);
            LogUtils.e("数据查询成功");
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("数据查询失败");
        }
        // null also comes back after an exception, so callers cannot tell a missing row from a
        // failed query.
        return null;
    }
    //根据id 删除数据
    public static void deleteByKey(String key) {
        try {
            // Deleting a key that has no row is not treated as an error.
            DaoSessionHolder.getDaoSession().getHomeBannerInfoDao().deleteByKey(key);
            LogUtils.e("数据删除成功");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("数据删除失败");
        }
    }
}
