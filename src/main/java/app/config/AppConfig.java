package app.config;

import java.io.File;

/**
 * App-wide settings. The keys come from system properties ({@code app.appKey}, {@code app.aesKey},
 * {@code app.cipherSalt}), the same ones the backend reads; the host is in {@link UrlHosts}.
 */
public class AppConfig {

    /**
     * Prefix of every cache key (UserCache, AppPrefs).
     */
    public static final String USER_PREFIX = "jw_";

    public static final String USER_AGENT = "JwAndroid";

    /**
     * Sent as header and request field "os".
     */
    public static final String PLATFORM = "android";

    /**
     * "os" field of the one-key login request.
     */
    public static final String osType = PLATFORM;

    /**
     * Page size of the list requests (page_size / pageSize).
     */
    public static final int PAGE_SIZE = 10;

    public static final int APP_VERSION_CODE = 1;

    /**
     * Sent as fileNameType with uploads.
     */
    public static final int ENVIRONMENT = 1;

    public static final String SUPPORT_PHONE = "4000000000";

    /**
     * AES key of the encrypted request bodies (ReqEncyptData); empty when not set.
     */
    public static String appKey = System.getProperty("app.appKey", "");

    /**
     * AES key of the one-key login body; the same key unless set apart.
     */
    public static String aesKey = System.getProperty("app.aesKey", appKey);

    /**
     * AES/CBC initialisation vector (16 characters).
     */
    public static String cipherSalt = System.getProperty("app.cipherSalt", "");

    /**
     * One-key login is tried first; without carrier support it falls back to the SMS login.
     */
    public static boolean oneKeyLoginEnabled = true;

    /**
     * Result of the carrier pre-verification (BaseApplication.preVerifyOperator).
     */
    public static Boolean preVerified = Boolean.FALSE;

    /**
     * Directory of the disk cache: system property {@code app.cacheDir}, else "app-cache" in the
     * temp directory (the app's cache dir on a device).
     */
    public static String getCacheDirPath() {
        return System.getProperty("app.cacheDir",
                new File(System.getProperty("java.io.tmpdir"), "app-cache").getPath());
    }
}
