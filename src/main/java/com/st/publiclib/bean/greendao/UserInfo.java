/*
 * Plain entity that greenDAO maps to one table row, keyed by the id string. UserInfoDao builds
 * instances through the three-argument constructor when reading rows, and through the setters when
 * refreshing one in place.
 */
package com.st.publiclib.bean.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Signed-in user kept in the local database (key: user id).
 */
@Entity
public class UserInfo {
    /**
     * Primary key held as a String, so it is never taken from the SQLite row id; an entity whose
     * id is null has no key.
     */
    @Id
    private String id;
    private String name;
    private String phone;

    public UserInfo(String id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    /**
     * Empty constructor; every field stays null until a setter runs.
     */
    public UserInfo() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
