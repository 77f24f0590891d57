/*
 * Keeps app-wide boolean flags in the disk cache behind a lazily created singleton, with each flag
 * mirrored in a field. A getter loads its field from disk when it finds the field null and returns
 * the field after that; a setter updates the field and the disk together. Every getter maps a
 * missing stored value to a fixed default, so callers never get null.
 */
package app.prefs;

import app.config.AppConfig;

import com.blankj.utilcode.util.CacheDiskStaticUtils;

public class AppPrefs {
    public static AppPrefs instance;

    public final String firstStartKey = AppConfig.USER_PREFIX + "isFirstStart_1";
    public final String agreePrivacyKey = AppConfig.USER_PREFIX + "isAgreeYinSi";
    public final String newAgreePrivacyKey = AppConfig.USER_PREFIX + "isNewAgreeYinSi";
    public final String showNewUserPopKey = AppConfig.USER_PREFIX + "isShowNewUserPop";
    public Boolean firstStart;
    public Boolean agreePrivacy;
    public Boolean newAgreePrivacy;
    public Boolean showSalesVolume;
    public Boolean showNewUserPop;

    /**
     * synchronized so that two threads making the first call at once cannot create two instances.
     */
    public synchronized static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public Boolean isAgreePrivacy() {
        // If nothing is stored, the field stays null, so each call reads disk again until a value
        // is saved.
        if (this.agreePrivacy == null) {
            this.agreePrivacy = (Boolean) CacheDiskStaticUtils.getSerializable(agreePrivacyKey);
        }
        // Defaults to false, so privacy consent counts as not given until setAgreePrivacy(true) is
        // stored.
        return this.agreePrivacy == null ? false : this.agreePrivacy;
    }

    public Boolean isFirstStart() {
        if (this.firstStart == null) {
            this.firstStart = (Boolean) CacheDiskStaticUtils.getSerializable(firstStartKey);
        }
        // Defaults to true, so a fresh install reports a first start until setFirstStart(false) is
        // saved.
        return this.firstStart == null ? true : this.firstStart;
    }

    public Boolean isNewAgreePrivacy() {
        if (this.newAgreePrivacy == null) {
            this.newAgreePrivacy = (Boolean) CacheDiskStaticUtils.getSerializable(newAgreePrivacyKey);
        }
        return this.newAgreePrivacy == null ? false : this.newAgreePrivacy;
    }

    public Boolean isShowSalesVolume() {
        if (this.showSalesVolume == null) {
            // Reads the unprefixed key isShowSalesVolume, unlike the other flags, and defaults to
            // false when nothing is stored.
            this.showSalesVolume = (Boolean) CacheDiskStaticUtils.getSerializable("isShowSalesVolume");
        }
        return this.showSalesVolume == null ? false : this.showSalesVolume;
    }

    /**
     * The new-user popup shows once: true until setShowNewUserPop(false) is stored.
     */
    public Boolean isShowNewUserPop() {
        if (this.showNewUserPop == null) {
            this.showNewUserPop = (Boolean) CacheDiskStaticUtils.getSerializable(showNewUserPopKey);
        }
        return this.showNewUserPop == null ? true : this.showNewUserPop;
    }

    public void setShowNewUserPop(Boolean showNewUserPop) {
        // The field is set before the disk write, so getters see the new value at once.
        this.showNewUserPop = showNewUserPop;
        CacheDiskStaticUtils.put(showNewUserPopKey, showNewUserPop);
    }

    public void setAgreePrivacy(Boolean agreePrivacy) {
        this.agreePrivacy = agreePrivacy;
        CacheDiskStaticUtils.put(agreePrivacyKey, agreePrivacy);
    }

    public void setFirstStart(Boolean firstStart) {
        this.firstStart = firstStart;
        CacheDiskStaticUtils.put(firstStartKey, firstStart);
    }

    public void setNewAgreePrivacy(Boolean newAgreePrivacy) {
        this.newAgreePrivacy = newAgreePrivacy;
        CacheDiskStaticUtils.put(newAgreePrivacyKey, newAgreePrivacy);
    }

}
