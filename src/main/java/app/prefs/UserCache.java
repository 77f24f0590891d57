/*
 * Holds per-user session data (token, profile, city, dictionary, addresses and a few flags) in a
 * lazily created singleton backed by the disk cache. Each getter loads its field from disk only
 * while the field is null, or empty for strings, and then serves the in-memory copy; each setter
 * writes the field and the disk together. NetworkModule reads the token and the service address
 * from here on every request, so a setter's effect reaches the next call.
 */
package app.prefs;

import android.text.TextUtils;

import app.config.AppConfig;

import com.blankj.utilcode.util.CacheDiskStaticUtils;

import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.common.CommonCityInfoBean;
import com.st.publiclib.bean.response.home.DictBean;
import com.st.publiclib.bean.response.main.UserInfoBean;

import java.util.ArrayList;

public class UserCache {
    public static UserCache instance;

    public final String dictKey = AppConfig.USER_PREFIX + "dict";
    public final String cityInfoKey = AppConfig.USER_PREFIX + "cityinfo";
    public final String userInfoKey = AppConfig.USER_PREFIX + "userInfo";
    public final String serviceAddressKey = AppConfig.USER_PREFIX + "serviceAddress";
    public final String locationAddressKey = AppConfig.USER_PREFIX + "locAddress";
    public final String firstApplyKey = AppConfig.USER_PREFIX + "isFirstApply";
    public final String loginTokenKey = AppConfig.USER_PREFIX + "loginXtoken";
    public final String webViewTestHostKey = AppConfig.USER_PREFIX + "webViewTestHost";
    public final String techCidKey = AppConfig.USER_PREFIX + "techCid";

    public ArrayList<DictBean> dictList;
    public CommonCityInfoBean cityInfo;
    public UserInfoBean userInfo;
    public ServiceAddressBean serviceAddress;
    public ServiceAddressBean locationAddress;
    public Boolean firstApply;
    public String loginToken;
    public String webViewTestHostValue;
    public String techCidValue;

    public synchronized static UserCache getInstance() {
        if (instance == null) {
            instance = new UserCache();
        }
        return instance;
    }

    public CommonCityInfoBean getCityInfo() {
        // The object getters return null when nothing was stored, so callers must check for it.
        if (this.cityInfo == null) {
            this.cityInfo = (CommonCityInfoBean) CacheDiskStaticUtils.getSerializable(cityInfoKey);
        }
        return this.cityInfo;
    }

    public ArrayList<DictBean> getDictList() {
        if (this.dictList == null) {
            // The unchecked cast takes the stored value to be an ArrayList<DictBean>; a stored
            // value of any other type fails with ClassCastException here or when an element is
            // read.
            this.dictList = (ArrayList<DictBean>) CacheDiskStaticUtils.getSerializable(dictKey);
        }
        return this.dictList;
    }

    public Boolean isFirstApply() {
        if (this.firstApply == null) {
            this.firstApply = (Boolean) CacheDiskStaticUtils.getSerializable(firstApplyKey);
        }
        // Defaults to false when nothing is stored.
        return this.firstApply == null ? false : this.firstApply;
    }

    public ServiceAddressBean getLocationAddress() {
        if (this.locationAddress == null) {
            this.locationAddress = (ServiceAddressBean) CacheDiskStaticUtils.getSerializable(locationAddressKey);
        }
        return this.locationAddress;
    }

    public String getLoginToken() {
        // The field is tested with isEmpty rather than for null, so an empty token is re-read from
        // disk on each call. The method returns an empty string when none is found, never null.
        if (TextUtils.isEmpty(loginToken)) {
            loginToken = CacheDiskStaticUtils.getString(loginTokenKey);
        }
        return TextUtils.isEmpty(loginToken) ? "" : loginToken;
    }

    public ServiceAddressBean getServiceAddress() {
        if (this.serviceAddress == null) {
            this.serviceAddress = (ServiceAddressBean) CacheDiskStaticUtils.getSerializable(serviceAddressKey);
        }
        return this.serviceAddress;
    }

    public String getTechCid() {
        // Follows the same pattern as getLoginToken: an empty value is re-read from disk each
        // time, and an empty string is returned instead of null.
        if (TextUtils.isEmpty(techCidValue)) {
            techCidValue = CacheDiskStaticUtils.getString(techCidKey);
        }
        return TextUtils.isEmpty(techCidValue) ? "" : techCidValue;
    }

    public UserInfoBean getUserInfo() {
        if (this.userInfo == null) {
            this.userInfo = (UserInfoBean) CacheDiskStaticUtils.getSerializable(userInfoKey);
        }
        return this.userInfo;
    }

    public boolean isLoggedIn() {
        // Logged in means only that a non-empty token is stored; no expiry or server check is
        // made.
        return !TextUtils.isEmpty(UserCache.getInstance().getLoginToken());
    }

    /**
     * Empties the field and deletes the disk entry, so getLoginToken returns an empty string and
     * the interceptor stops sending X-REFRESH-SESSION.
     */
    public void clearLoginToken() {
        this.loginToken = "";
        CacheDiskStaticUtils.remove(loginTokenKey);
    }

    public void setCityInfo(CommonCityInfoBean cityInfo) {
        this.cityInfo = cityInfo;
        CacheDiskStaticUtils.put(cityInfoKey, cityInfo);
    }

    public void setFirstApply(Boolean firstApply) {
        this.firstApply = firstApply;
        CacheDiskStaticUtils.put(firstApplyKey, firstApply);
    }

    public void setLocationAddress(ServiceAddressBean locationAddress) {
        this.locationAddress = locationAddress;
        CacheDiskStaticUtils.put(locationAddressKey, locationAddress);
    }

    public void setLoginToken(String loginToken) {
        // A token set here is sent as X-REFRESH-SESSION by NetworkModule from the next request on.
        this.loginToken = loginToken;
        CacheDiskStaticUtils.put(loginTokenKey, loginToken);
    }

    public void setServiceAddress(ServiceAddressBean serviceAddress) {
        // From the next request on, NetworkModule adds this address's coordinates to most JSON
        // POST bodies.
        this.serviceAddress = serviceAddress;
        CacheDiskStaticUtils.put(serviceAddressKey, serviceAddress);
    }

    public void setTechCid(String techCid) {
        this.techCidValue = techCid;
        CacheDiskStaticUtils.put(techCidKey, techCid);
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        CacheDiskStaticUtils.put(userInfoKey, userInfo);
    }

    public void setWebViewTestHost(String webViewTestHost) {
        this.webViewTestHostValue = webViewTestHost;
        CacheDiskStaticUtils.put(webViewTestHostKey, webViewTestHost);
    }

}
