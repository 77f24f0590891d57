/*
 * Holds one comment as the client receives it: the author, score and text, view and like counters,
 * the product, store and order it belongs to, and a reply by the tuser. It is a flat Serializable
 * holder with no logic, so it can be passed whole between screens. Every field is read and written
 * only through its plain getters and setters. Flags are ints rather than booleans, so callers test
 * them against 1. Image and video references arrive as single strings that have to be split or
 * read before use.
 */
package com.st.publiclib.bean.response.main;

import java.io.Serializable;

/**
 * A comment: commentTime in ms, type 3 = store comment, images comma separated,
 * videos one url, ifHasLiked/tuserAnswerStatus/updateFlag/isAnonymous 1 = yes.
 */
public class CommentInfoBean implements Serializable {
    private int id;
    private int isAnonymous;
    private String createUserName;
    private String createUserAvator;
    /**
     * Score is a float, so fractional values such as 4.5 are kept. It reads 0 if it is never set.
     */
    private float score;
    private String description;
    private long commentTime;
    private int rank;
    private int viewCount;
    /**
     * The like flag and likeCount are independent fields, and nothing here keeps them in step. A
     * caller that toggles a like has to update both.
     */
    private int ifHasLiked;
    private int likeCount;
    /**
     * productId is an int here, while OrderDetailBean.DetailBean holds productId as a String.
     * Convert it when moving between the two.
     */
    private int productId;
    private String productName;
    private String picture;
    /**
     * Price is kept as text exactly as received, so parse it before any arithmetic or comparison.
     */
    private String price;
    /**
     * Service duration in whole minutes.
     */
    private int serviceTimeMins;
    private String cityCode;
    private int type;
    private int storeId;
    /**
     * tuserId is a String, unlike the int ids elsewhere in this bean.
     */
    private String tuserId;
    private String tuserName;
    /**
     * The answer status flag and the tuserAnswer text are set separately. A status of 1 does not
     * by itself guarantee that the text is non-null.
     */
    private int tuserAnswerStatus;
    private String tuserAnswer;
    private int updateFlag;
    private int orderId;
    private String videos;
    private String images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Named like a boolean getter but returns the raw int flag, so compare it with 1. The setter
     * is setAnonymous, not setIsAnonymous.
     */
    public int isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserAvator() {
        return createUserAvator;
    }

    public void setCreateUserAvator(String createUserAvator) {
        this.createUserAvator = createUserAvator;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getIfHasLiked() {
        return ifHasLiked;
    }

    public void setIfHasLiked(int ifHasLiked) {
        this.ifHasLiked = ifHasLiked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getServiceTimeMins() {
        return serviceTimeMins;
    }

    public void setServiceTimeMins(int serviceTimeMins) {
        this.serviceTimeMins = serviceTimeMins;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getTuserId() {
        return tuserId;
    }

    public void setTuserId(String tuserId) {
        this.tuserId = tuserId;
    }

    public String getTuserName() {
        return tuserName;
    }

    public void setTuserName(String tuserName) {
        this.tuserName = tuserName;
    }

    public int getTuserAnswerStatus() {
        return tuserAnswerStatus;
    }

    public void setTuserAnswerStatus(int tuserAnswerStatus) {
        this.tuserAnswerStatus = tuserAnswerStatus;
    }

    public String getTuserAnswer() {
        return tuserAnswer;
    }

    public void setTuserAnswer(String tuserAnswer) {
        this.tuserAnswer = tuserAnswer;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
