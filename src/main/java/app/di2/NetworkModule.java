/*
 * Builds the app's Retrofit client: an OkHttp client with a body-level logging interceptor and an
 * interceptor that stamps every GET and POST with app and device headers and rewrites JSON POST
 * bodies. The auth interceptor reads the login token and service address from UserCache on each
 * request, so changes there apply to the next call without rebuilding the client. Responses are
 * parsed with the Gson from GsonUtils.createGson, and calls are adapted to RxJava 2 types.
 */
package app.di2;

import android.text.TextUtils;

import app.config.AppConfig;
import app.config.UrlHosts;
import app.prefs.UserCache;
import app.json.GsonUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;

import com.google.gson.JsonObject;
import com.st.publiclib.bean.custom.ServiceAddressBean;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import lib.net.SslUtil;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    /**
     * The returned interceptor only changes GET and POST requests; every other method passes
     * through untouched. The session header is added only when a token is stored, because
     * getLoginToken returns an empty string when there is none.
     */
    public final Interceptor createAuthInterceptor() {
        return chain -> {
            Request request = chain.request();
            String token = UserCache.getInstance().getLoginToken();
            // GET requests keep their URL and body and only gain headers. The two branches differ
            // only in X-REFRESH-SESSION.
            if (request.method().equals("GET")) {
                if (!TextUtils.isEmpty(token)) {
                    // mobilModel joins manufacturer and model with an underscore, so a
                    // manufacturer M with model N sends M_N.
                    request = request.newBuilder()
                            .addHeader("X-REFRESH-SESSION", token)
                            .addHeader("User-Agent", AppConfig.USER_AGENT)
                            .addHeader("os", AppConfig.PLATFORM)
                            .addHeader("versionCode", AppUtils.getAppVersionName())
                            .addHeader("mobilBrand", DeviceUtils.getManufacturer())
                            .addHeader("mobilModel", DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel())
                            .addHeader("mobilSystem", DeviceUtils.getSDKVersionName())
                            .build();
                } else {
                    request = request.newBuilder()
                            .addHeader("User-Agent", AppConfig.USER_AGENT)
                            .addHeader("os", AppConfig.PLATFORM)
                            .addHeader("versionCode", AppUtils.getAppVersionName())
                            .addHeader("mobilBrand", DeviceUtils.getManufacturer())
                            .addHeader("mobilModel", DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel())
                            .addHeader("mobilSystem", DeviceUtils.getSDKVersionName())
                            .build();
                }
            }
            // The POST branch runs independently of the GET check above. A request matches at most
            // one of them.
            if (request.method().equals("POST")) {
                RequestBody body = request.body();
                // A multipart upload is sent as it is; only JSON bodies get the extra fields.
                RequestBody mBody = body;
                if (!(body instanceof MultipartBody)) {
                // Writing the body into an okio Buffer and reading it back as UTF-8 recovers the
                // JSON text so it can be parsed and extended.
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                String json = buffer.readUtf8();
                // When parsing yields null, an empty object is used instead, so the added fields
                // still form a valid JSON body.
                JsonObject jsonObject = com.blankj.utilcode.util.GsonUtils.fromJson(json, JsonObject.class);
                if (jsonObject == null) {
                    jsonObject = new JsonObject();
                }
                ServiceAddressBean serviceAddress = UserCache.getInstance().getServiceAddress();
                // Coordinates from the stored service address are added to every JSON POST except
                // the order-creation and address-save endpoints, which are matched by URL
                // substring. They pass through Double.valueOf so they are sent as JSON numbers.
                // addProperty replaces any latitude or longitude the caller already put in the
                // body.
                if (ObjectUtils.isNotEmpty(serviceAddress) && !request.url().toString().contains
                        ("/api/v5/order/create/CreateOrder") && !request.url().toString().contains
                        ("/api/v3/address/CreateOrUpdateUserAddress")) {
                    jsonObject.addProperty("latitude", Double.valueOf(serviceAddress.getLatitude()));
                    jsonObject.addProperty("longitude", Double.valueOf(serviceAddress.getLongitude()));
                }
                // pageSize is set to AppConfig.PAGE_SIZE on every JSON POST whose URL contains
                // neither GetNextShow nor secondlist, replacing any pageSize the caller set.
                if (!request.url().toString().contains("GetNextShow") && !request.url().toString().contains
                        ("secondlist")) {
                    jsonObject.addProperty("pageSize", AppConfig.PAGE_SIZE);
                }
                // The rebuilt body is always labelled application/json, whatever content type the
                // original body had.
                mBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), com.blankj.utilcode.util.GsonUtils
                        .toJson(jsonObject));
                }
                // addHeader appends, so a header the caller already set is sent twice rather than
                // replaced. post(mBody) swaps in either the rewritten JSON body or the untouched
                // multipart body.
                if (!TextUtils.isEmpty(token)) {
                    request = request.newBuilder()
                            .addHeader("X-REFRESH-SESSION", token)
                            .addHeader("User-Agent", AppConfig.USER_AGENT)
                            .addHeader("os", AppConfig.PLATFORM)
                            .addHeader("versionCode", AppUtils.getAppVersionName())
                            .addHeader("mobilBrand", DeviceUtils.getManufacturer())
                            .addHeader("mobilModel", DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel())
                            .addHeader("mobilSystem", DeviceUtils.getSDKVersionName())
                            .post(mBody)
                            .build();
                } else {
                    request = request.newBuilder()
                            .addHeader("User-Agent", AppConfig.USER_AGENT)
                            .addHeader("os", AppConfig.PLATFORM)
                            .addHeader("versionCode", AppUtils.getAppVersionName())
                            .addHeader("mobilBrand", DeviceUtils.getManufacturer())
                            .addHeader("mobilModel", DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel())
                            .addHeader("mobilSystem", DeviceUtils.getSDKVersionName())
                            .post(mBody)
                            .build();
                }
            }
            return chain.proceed(request);
        };
    }

    /**
     * Each call builds a new client and Retrofit. AppComponentImpl caches the first result, so
     * everything using the component shares one instance.
     */
    public Retrofit createRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        //添加日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            // Only log lines containing the substring msg are kept; they go to stdout and to
            // LogUtils under the http_log tag, and all other lines are dropped.
            if (message.contains("msg")) {
                System.out.println("message==>>" + message);
                LogUtils.d("http_log", message);
            }
        });
        // BODY level logs full request and response bodies, which gives the filter above text to
        // match. Logging is added before the auth interceptor, so the logged request is the
        // caller's original, without the added headers or rewritten body. In debug builds the
        // proxy is null, so the system proxy selector applies; release builds use NO_PROXY.
        // Connect and write time out after 10 seconds, and reads after 30.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //创建okHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(createAuthInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(SslUtil.sslSocketFactory(), SslUtil.trustManager())
                .hostnameVerifier(SslUtil.hostnameVerifier())
                .proxy(AppUtils.isAppDebug() ? null : Proxy.NO_PROXY)
                .build();
        // The base URL is read once here. Because the component caches this Retrofit, a later host
        // change only takes effect in a newly built component.
        builder.baseUrl(UrlHosts.getMainHost());
        builder.client(client);
        // Responses are converted with GsonUtils.createGson, not with the Gson from GsonModule.
        builder.addConverterFactory(GsonConverterFactory.create(GsonUtils.createGson()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

}
