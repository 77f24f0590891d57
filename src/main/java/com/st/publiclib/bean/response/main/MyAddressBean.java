/*
 * Adds the address-book fields (a long id, the contact person, a mobile phone and a free-text
 * description) on top of ServiceAddressBean. That lets one instance be passed wherever a service
 * address is expected.
 */
package com.st.publiclib.bean.response.main;

import com.st.publiclib.bean.custom.ServiceAddressBean;

/**
 * An address of the member's address book (GetMyAddressList); also a service address.
 */
public class MyAddressBean extends ServiceAddressBean {
    /**
     * The id is a long, unlike the int ids of the other beans. Keep it as a long when storing,
     * comparing or passing it back to a request, or large values get truncated.
     */
    private long id;
    private String contactPerson;
    private String mobilePhone;
    private String addressDesc;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public void setAddressDesc(String addressDesc) {
        this.addressDesc = addressDesc;
    }
}
