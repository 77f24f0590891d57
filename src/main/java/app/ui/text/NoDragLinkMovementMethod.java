/*
 * A LinkMovementMethod for TextViews that, while dragEnabled is false, swallows ACTION_MOVE
 * touches so they never reach the parent link and scroll handling. All other touch events pass
 * through unchanged.
 */
package app.ui.text;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class NoDragLinkMovementMethod extends LinkMovementMethod {
    /**
     * Shared by every caller of getInstance; it is created on the first call and reused
     * afterwards.
     */
    public static NoDragLinkMovementMethod instance;
    /**
     * Static, so one switch governs every TextView that uses this method; it defaults to false.
     */
    public static boolean dragEnabled;

    static {
        new NoCopySpan.Concrete();
    }

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new NoDragLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        final int action = event.getAction();
        // Consume move events unless dragging is allowed
        if (action == MotionEvent.ACTION_MOVE && !dragEnabled) {
            // Returning true reports the move as handled, so LinkMovementMethod's own handling
            // never runs for it.
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
