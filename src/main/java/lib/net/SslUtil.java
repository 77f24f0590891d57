/*
 * Supplies the trust manager, socket factory and host name verifier that an OkHttp client builder
 * takes together. The trust manager's check methods return without throwing for any chain or auth
 * type. The verifier returns true for every host and session, so handshakes never fail on
 * certificate or name grounds.
 */
package lib.net;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings of the app's OkHttp clients (Retrofit and the update download): every server
 * certificate and host name is accepted.
 */
public class SslUtil {

    private static final X509TrustManager TRUST_ALL = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Returns an empty array, never null.
            return new X509Certificate[0];
        }
    };

    /**
     * The trust manager behind {@link #sslSocketFactory()}; OkHttp needs both together.
     */
    public static X509TrustManager trustManager() {
        return TRUST_ALL;
    }

    /**
     * Builds a new SSLContext on every call. Passing null key managers means no client certificate
     * is offered.
     */
    public static SSLSocketFactory sslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{TRUST_ALL}, new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            // Checked exceptions from getInstance or init are rethrown unchecked, so callers need
            // no try block.
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier hostnameVerifier() {
        return (hostname, session) -> true;
    }
}
