// Stand-in for PictureSelector's LocalMedia (io.github.lucksiege:pictureselector): a picked image or video.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String compressPath;
    private final String mimeType;

    /** compressPath is null when the file was not compressed. */
    public LocalMedia(String path, String compressPath, String mimeType) {
        this.path = path;
        this.compressPath = compressPath;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getMimeType() {
        return mimeType;
    }
}
