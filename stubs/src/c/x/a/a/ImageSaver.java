// Stand-in for the shrunk image-saving helper c.x.a.a.ImageSaver (its library is not known): decodes base64
// image data and saves a bitmap as a JPEG to the gallery (MediaStore Pictures), else to the app's pictures folder.
package c.x.a.a;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageSaver {
    private ImageSaver() {
    }

    /** Base64 (optionally a "data:image/...;base64," URL) to bytes; null when it is no base64. */
    public static byte[] decode(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64.startsWith("data:") && base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Saves the bitmap; returns where it went, or null (no bitmap, or nowhere to write). */
    public static Uri save(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                        return uri;
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.w("ImageSaver", "gallery not writable: " + e);
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir != null ? dir : context.getFilesDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out) ? Uri.fromFile(file) : null;
        } catch (IOException e) {
            Log.w("ImageSaver", "cannot save " + file + ": " + e);
            return null;
        }
    }
}
