/*
 * Binding whose root is a mutable field with no inflate or bind helper, so callers must set
 * rootView before calling getRoot.
 */
package com.st.publiclib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicAdapterEmptyImBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
