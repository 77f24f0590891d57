/*
 * Holds only a RelativeLayout root, set directly through the non-final public field; getRoot
 * returns it unchanged.
 */
package com.st.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainAdapterSecDiyBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
