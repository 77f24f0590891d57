package app.shared.lib.widget.callback;

/**
 * Told which product variant (by position) was picked.
 */
public interface ProductSelectListener {
    void onProductSelect(int position);
}
