/*
 * Binds the views of the main_activity_bind_get_code layout to typed fields. inflate builds the
 * view tree and hands it to bind, which looks up each required child by id and either builds the
 * binding or throws an exception naming the first child it could not find. The root must be a
 * ConstraintLayout. The fields hold the code input, the countdown button, the login and phone text
 * views, the state bar and a plain view.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.allen.library.SuperButton;
import com.st.main.R;

public final class MainActivityBindGetCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final SuperButton countDownButton;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final View stateBarView;

  @NonNull
  public final View view;

  /**
   * The arguments are stored under renamed fields: codeEt becomes codeEdit, countDownSb becomes
   * countDownButton, loginTv becomes loginText and phoneTv becomes phoneText.
   */
  public MainActivityBindGetCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText codeEt,
      @NonNull SuperButton countDownSb, @NonNull ConstraintLayout getRoot, @NonNull TextView loginTv,
      @NonNull TextView phoneTv, @NonNull View stateBarView, @NonNull TextView textview,
      @NonNull TextView textview1, @NonNull BGATitleBar titlebar, @NonNull View view) {
    this.rootView = rootView;
    this.codeEdit = codeEt;
    this.countDownButton = countDownSb;
    this.loginText = loginTv;
    this.phoneText = phoneTv;
    this.stateBarView = stateBarView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBindGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBindGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; attaching, when
    // asked for, is done by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_bind_get_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBindGetCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order and each one sets id before it searches, so the first null
    // leaves that id in place; for example, if codeEt is found but countDownSb is not, the message
    // names countDownSb's resource.
    missingId: {
      id = R.id.codeEt;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.countDownSb;
      SuperButton countDownSb = rootView.findViewById(id);
      if (countDownSb == null) {
        break missingId;
      }

      // This view is taken from the root by cast rather than by lookup, so it can never break out
      // of the block; if the two earlier lookups succeed, a root that is not a ConstraintLayout
      // throws ClassCastException here instead.
      ConstraintLayout getRoot = (ConstraintLayout) rootView;

      id = R.id.loginTv;
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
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

      id = R.id.textview1;
      TextView textview1 = rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.titlebar;
      BGATitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new MainActivityBindGetCodeBinding((ConstraintLayout) rootView, codeEt, countDownSb,
          getRoot, loginTv, phoneTv, stateBarView, textview, textview1, titlebar, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
