// Stand-in for Glide's request.RequestOptions (com.github.bumptech.glide).
package com.bumptech.glide.request;

public class RequestOptions {
    private int placeholderId;
    private int errorId;

    public RequestOptions placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public RequestOptions error(int resId) {
        errorId = resId;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }
}
