// Stand-in for androidx.recyclerview's DefaultItemAnimator: the animator a RecyclerView starts with.
package androidx.recyclerview.widget;

/**
 * Runs nothing; the library class fades and moves changed items.
 */
public class DefaultItemAnimator extends SimpleItemAnimator {
}
