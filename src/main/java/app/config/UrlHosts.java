package app.config;

/**
 * Hosts of the backend. All of them hang off one setting, the system property {@code app.host}
 * (e.g. {@code http://127.0.0.1:8080}), read on every call so a test can point the app at the
 * server it just started.
 */
public class UrlHosts {

    public static final String HOST_PROPERTY = "app.host";

    private static String host() {
        String host = System.getProperty(HOST_PROPERTY, "http://localhost");
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    /**
     * Retrofit base url; ApiService paths start with "/".
     */
    public static String getMainHost() {
        return host() + "/";
    }

    /**
     * Same server without the trailing slash, for callers that append "/font/...".
     */
    public static String getBaseUrl() {
        return host();
    }

    /**
     * H5 pages; callers append "/..." paths.
     */
    public static String getH5Host() {
        return host() + "/h5";
    }

    /**
     * Image storage; callers append the stored path ("/...").
     */
    public static String getOssHost() {
        return host() + "/oss";
    }
}
