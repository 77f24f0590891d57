/*
 * A greenDAO entity for one stored banner, with a String id as the primary key and title, image
 * url and jump url columns.
 */
package com.st.publiclib.bean.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Home banner kept in the local database (key: banner id).
 */
@Entity
public class HomeBannerInfo {
    /**
     * The key is a plain String, not a generated row id, so callers must set it before inserting;
     * the table declares it NOT NULL.
     */
    @Id
    private String id;
    private String title;
    private String imageUrl;
    private String jumpUrl;

    /**
     * HomeBannerInfoDao.readEntity calls this with columns in id, title, imageUrl, jumpUrl order,
     * so the parameter order must stay in step with it.
     */
    public HomeBannerInfo(String id, String title, String imageUrl, String jumpUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
    }

    public HomeBannerInfo() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
