/*
 * Flat holder with public fields and no accessors. It is neither Serializable nor Parcelable, so
 * it cannot go into an Intent extra as is.
 */
package com.st.publiclib.bean.response.mine;

/**
 * Share request of an H5 page: type "shareLink", "saveImage" or "sharePoster".
 */
public class ShareResultBean {
    public String type;
    public String title;
    public String subTitle;
    public String shareIconUrl;
    public String shareUrl;
    public int miniProgramType;
    public String appId;
    public String userName;
    public String path;
    public int shareType;
}
