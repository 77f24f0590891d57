/*
 * A category entry holding its name and a select flag that starts out false. Nothing here keeps
 * only one entry selected, so callers clear the others themselves.
 */
package com.st.publiclib.bean.response.type;

import java.io.Serializable;

/**
 * Entry of the category list on the left; select is local state.
 */
public class LeftTabBean implements Serializable {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
