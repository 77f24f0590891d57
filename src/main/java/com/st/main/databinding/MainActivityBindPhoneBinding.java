/*
 * Binds the views of the main_activity_bind_phone layout. inflate creates the view tree and passes
 * it to bind, which looks up each required child by id and either returns a binding or throws an
 * exception naming the first missing child. The binding keeps the ConstraintLayout root, the phone
 * input, the text view stored as verifyCodeText and the state bar.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.st.main.R;
import com.st.publiclib.widget.editText.ClearEditText;

public final class MainActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView verifyCodeText;

  @NonNull
  public final ClearEditText phoneEdit;

  @NonNull
  public final View stateBarView;

  /**
   * hqyzmTv is stored as verifyCodeText and phoneEt as phoneEdit; the other arguments keep their
   * names.
   */
  public MainActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hqyzmTv,
      @NonNull ConstraintLayout getRoot, @NonNull ClearEditText phoneEt, @NonNull View stateBarView,
      @NonNull TextView textview, @NonNull BGATitleBar titlebar) {
    this.rootView = rootView;
    this.verifyCodeText = hqyzmTv;
    this.phoneEdit = phoneEt;
    this.stateBarView = stateBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching is done by addView, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in the order hqyzmTv, phoneEt, stateBarView, textview, titlebar, and the
    // first null stops the search, so only that one id appears in the exception.
    missingId: {
      id = R.id.hqyzmTv;
      TextView hqyzmTv = rootView.findViewById(id);
      if (hqyzmTv == null) {
        break missingId;
      }

      // This is the root itself, cast rather than looked up, so it cannot trigger the missing-view
      // path; once hqyzmTv is found, a root of another type fails here with ClassCastException.
      ConstraintLayout getRoot = (ConstraintLayout) rootView;

      id = R.id.phoneEt;
      ClearEditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.stateBarView;
      View stateBarView = rootView.findViewById(id);
      if (stateBarView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.titlebar;
      BGATitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      return new MainActivityBindPhoneBinding((ConstraintLayout) rootView, hqyzmTv, getRoot,
          phoneEt, stateBarView, textview, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
