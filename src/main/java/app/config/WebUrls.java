package app.config;

/**
 * H5 pages opened in the web screens, as paths on {@link UrlHosts#getH5Host()}. Callers append
 * "?..." to the ones without a query and "&..." to the ones that already carry one.
 */
public class WebUrls {

    private static String h5(String path) {
        return UrlHosts.getH5Host() + path;
    }

    // agreements
    public static final String USER_AGREEMENT_URL = h5("/agreement/user");
    public static final String PRIVACY_URL = h5("/agreement/privacy");
    public static final String GUIDE_YHXY_URL = USER_AGREEMENT_URL;
    public static final String GUIDE_HP_URL = PRIVACY_URL;

    // home / category
    public static final String CLASSIFY_TAB_URL = h5("/classify");
    public static final String PRODUCT_DETAIL_URL = h5("/product/detail");
    public static final String PROJECT_LIST_URL = h5("/product/list");
    public static final String TECHNICIAN_LIST_URL = h5("/technician/list?from=app");
    public static final String MESSAGE_CENTER_URL = h5("/message/center");

    // orders
    public static final String MY_ORDER_DETAIL_URL = h5("/order/detail?from=app");
    public static final String APPLY_REFUND_URL = h5("/order/refund?from=app");
    public static final String ORDER_EVALUATION_URL = h5("/order/evaluation?from=app");
    public static final String PRICE_DIFFERENCE_URL = h5("/order/priceDifference?from=app");

    // service address
    public static final String SERVICE_ADDRESS_URL = h5("/address/list");
    public static final String SERVICE_ADDRESS_SELECT_URL = h5("/address/select");
    public static final String SERVICE_ADDRESS_MANAGE_URL = h5("/address/manage");

    // mine
    public static final String PERSONAL_DATA_URL = h5("/mine/personal");
    public static final String SETTINGS_URL = h5("/mine/settings");
    public static final String COLLECTION_URL = h5("/mine/collection");
    public static final String EVALUATION_URL = h5("/mine/evaluation");
    public static final String COUPON_URL = h5("/mine/coupon");
    public static final String WALLET_URL = h5("/mine/wallet");
    public static final String POINT_URL = h5("/mine/point");
    public static final String INVITE_URL = h5("/mine/invite");
    public static final String RECRUIT_URL = h5("/mine/recruit");
    public static final String SHARE_URL = h5("/mine/share");
    public static final String ORDER_PROBLEM_URL = h5("/help/order");
    public static final String ORDER_PROBLEM_ALT_URL = h5("/help/service");
    public static final String COMPLAINT_HISTORY_URL = h5("/help/complaints");
    public static final String FEEDBACK_URL = h5("/help/feedback");
    public static final String ABOUT_US_URL = h5("/about");
}
