package app.config;

/**
 * WeChat app id and the IM offline-push certificate ids per phone vendor.
 */
public class WechatConfig {

    public static final String WX_APP_ID = System.getProperty("app.wxAppId", "");

    public static final long BIZ_CODE_1 = 1L;
    public static final long BIZ_CODE_2 = 2L;
    public static final long BIZ_CODE_3 = 3L;
    public static final long BIZ_CODE_4 = 4L;
    public static final long BIZ_CODE_5 = 5L;
}
