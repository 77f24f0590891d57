/*
 * Generic holder for a server reply: a success flag, a typed payload RST, and a separate string
 * data that has no setter.
 */
package com.st.publiclib.bean.mvp;

/**
 * 获取服务器端返回数据的基类
 */
public class BaseResponse<T> {
    private boolean FLAG;
    private T RST;
    private String data;

    public String getData() {
        return data;
    }

    public boolean getFlag() {
        return FLAG;
    }

    public T getRST() {
        return RST;
    }

    public void setFlag(boolean FLAG) {
        this.FLAG = FLAG;
    }

    public void setRST(T RST) {
        this.RST = RST;
    }
}
