/*
 * One comment under a feed post, holding the commenter's nickname, the text, and an int pin flag.
 */
package com.st.publiclib.bean.response.trend;

import java.io.Serializable;

/**
 * Comment under a feed post; topStatus 1 = pinned.
 */
public class TrendCommentBean implements Serializable {
    /**
     * This is an int, not a boolean, so compare it with 1 rather than testing it for truth.
     */
    private int topStatus;
    private String userNickName;
    private String content;

    public int getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
