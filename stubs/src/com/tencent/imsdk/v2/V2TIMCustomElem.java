// Stand-in for Tencent IM's V2TIMCustomElem (com.tencent.imsdk.v2): app-defined body of a message.
package com.tencent.imsdk.v2;

/**
 * No extension is kept here, unlike the SDK's element, which returns it from getExtension.
 */
public class V2TIMCustomElem {
    private final byte[] data;
    private final String description;

    V2TIMCustomElem(byte[] data, String description) {
        this.data = data;
        this.description = description;
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }
}
