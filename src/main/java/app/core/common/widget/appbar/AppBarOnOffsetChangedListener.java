package app.core.common.widget.appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns the app bar's offset changes into two calls: onTopChanged on every change, and
 * onStateChanged when the bar becomes expanded, collapsed or in between.
 */
public abstract class AppBarOnOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onTopChanged(appBarLayout);
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onTopChanged(AppBarLayout appBarLayout);

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
