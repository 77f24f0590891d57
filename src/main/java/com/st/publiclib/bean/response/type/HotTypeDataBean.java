/*
 * Groups a category name with its HotListBean products. The list is stored as given and is null
 * until set, so check it before iterating.
 */
package com.st.publiclib.bean.response.type;

import java.io.Serializable;
import java.util.List;

/**
 * Hot category with its products.
 */
public class HotTypeDataBean implements Serializable {
    private String name;
    private List<HotListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HotListBean> getList() {
        return list;
    }

    public void setList(List<HotListBean> list) {
        this.list = list;
    }
}
