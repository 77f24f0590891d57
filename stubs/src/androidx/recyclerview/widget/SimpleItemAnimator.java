// Stand-in for androidx.recyclerview's SimpleItemAnimator: takes the "change animations" setting (no animations run).
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    /** No animations are run, so there is nothing to switch off. */
    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
    }
}
