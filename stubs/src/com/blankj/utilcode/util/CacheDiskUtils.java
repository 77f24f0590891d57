// Stand-in for AndroidUtilCode's CacheDiskUtils (com.blankj:utilcode): a disk cache that keeps each
// Serializable/String value in its own file in the given directory.
package com.blankj.utilcode.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class CacheDiskUtils {
    private static final Map<String, CacheDiskUtils> INSTANCES = new HashMap<>();

    private final File dir;

    private CacheDiskUtils(File dir) {
        this.dir = dir;
    }

    public static synchronized CacheDiskUtils getInstance(File dir) {
        Utils.getApp();
        String key = dir.getAbsolutePath();
        CacheDiskUtils cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new CacheDiskUtils(dir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    /**
     * Unlike the library, there is no saveTime overload and getInstance takes no size or count
     * limits, so entries stay until removed.
     */
    public void put(String key, Serializable value) {
        write(file("o_", key), value);
    }

    public void put(String key, String value) {
        write(file("s_", key), value);
    }

    public Object getSerializable(String key) {
        return read(file("o_", key));
    }

    public String getString(String key) {
        Object value = read(file("s_", key));
        return value instanceof String ? (String) value : null;
    }

    public void remove(String key) {
        file("o_", key).delete();
        file("s_", key).delete();
    }

    private File file(String type, String key) {
        StringBuilder name = new StringBuilder(type);
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            name.append(String.format("%02x", b));
        }
        return new File(dir, name.toString());
    }

    private synchronized void write(File file, Object value) {
        if (value == null) {
            file.delete();
            return;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e("CacheDiskUtils", "cannot create " + dir);
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            Log.e("CacheDiskUtils", "cannot write " + file, e);
            file.delete();
        }
    }

    private synchronized Object read(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Log.e("CacheDiskUtils", "cannot read " + file, e);
            return null;
        }
    }
}
