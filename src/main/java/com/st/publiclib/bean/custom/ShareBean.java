/*
 * A Serializable carrier of share content: title, text, image url and link url, plus
 * miniProgramType, appId, userName and wxPath for the mini program case.
 */
package com.st.publiclib.bean.custom;

import java.io.Serializable;

/**
 * What a share sheet shares: a link or a WeChat mini program.
 */
public class ShareBean implements Serializable {
    /**
     * Nothing here checks which fields are filled, so the code that reads a ShareBean decides
     * whether it is a link share or a mini program share. Strings that were never set read as
     * null.
     */
    private String title;
    private String text;
    private String imageUrl;
    private String url;
    /**
     * An int, so a miniProgramType that was never set reads as 0.
     */
    private int miniProgramType;
    private String appId;
    private String userName;
    private String wxPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }
}
