// Stand-in for androidx.core's RoundedBitmapDrawableFactory.
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class RoundedBitmapDrawableFactory {
    private RoundedBitmapDrawableFactory() {
    }

    public static RoundedBitmapDrawable create(Resources res, Bitmap bitmap) {
        // Builds the base RoundedBitmapDrawable with no API-level check, unlike androidx, which
        // returns a version-specific subclass.
        return new RoundedBitmapDrawable(res, bitmap);
    }
}
