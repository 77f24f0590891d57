/*
 * Binds the main_activity_chat layout, whose root is a LinearLayout. bind checks that the
 * main_content frame and the titlebar exist under the root and throws an exception naming the
 * first one that is absent. inflate passes a freshly inflated tree to bind. Only the root is held
 * as a field.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.st.main.R;

public final class MainActivityChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MainActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout getRoot, @NonNull FrameLayout mainContent,
      @NonNull BGATitleBar titlebar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; with attachToParent true the root is then
    // added with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.main_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a LinearLayout fails with
      // ClassCastException before any lookup runs.
      LinearLayout getRoot = (LinearLayout) rootView;

      id = R.id.main_content;
      FrameLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.titlebar;
      BGATitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      return new MainActivityChatBinding((LinearLayout) rootView, getRoot, mainContent, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
