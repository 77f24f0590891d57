/*
 * Binds the main_activity_modify_phone_two layout. inflate produces the tree and hands it to bind,
 * which looks up each required child by id and either builds the binding or throws an exception
 * naming the first child it cannot find. The ConstraintLayout root is kept along with the code
 * input, the countdown button, the next and phone text views, the state bar and a plain view, each
 * field named after its id.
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

public final class MainActivityModifyPhoneTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final SuperButton countDownSb;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final View stateBarView;

  @NonNull
  public final View view;

  public MainActivityModifyPhoneTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeEt, @NonNull SuperButton countDownSb, @NonNull ConstraintLayout getRoot,
      @NonNull TextView nextTv, @NonNull TextView phoneTv, @NonNull View stateBarView,
      @NonNull TextView textview, @NonNull BGATitleBar titlebar, @NonNull View view) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.countDownSb = countDownSb;
    this.nextTv = nextTv;
    this.phoneTv = phoneTv;
    this.stateBarView = stateBarView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityModifyPhoneTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityModifyPhoneTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; addView
    // attaches it only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.main_activity_modify_phone_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityModifyPhoneTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if codeEt, countDownSb and nextTv are found but phoneTv is not, id holds
    // R.id.phoneTv when the block is left, and the exception message ends with that resource's
    // name.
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

      // This view is the root cast rather than looked up, so it cannot break out of the block;
      // after the first two lookups succeed, a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout getRoot = (ConstraintLayout) rootView;

      id = R.id.nextTv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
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

      return new MainActivityModifyPhoneTwoBinding((ConstraintLayout) rootView, codeEt,
          countDownSb, getRoot, nextTv, phoneTv, stateBarView, textview, titlebar, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
