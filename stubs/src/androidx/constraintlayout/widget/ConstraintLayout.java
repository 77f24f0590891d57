// Stand-in for androidx.constraintlayout's ConstraintLayout: a framework FrameLayout (constraints are not
// solved; children are placed by FrameLayout's gravity and margins).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    /**
     * Only this inflation constructor exists; the library class can also be built from a Context
     * alone.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
