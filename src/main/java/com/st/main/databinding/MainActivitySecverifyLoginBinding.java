/*
 * Binds the secverify login layout. inflate builds main_activity_secverify_login, and bind
 * requires two Buttons under the sec_verify_demo_main_verify IDs before it builds the binding.
 * Only the LinearLayout root is kept; the constructor takes both buttons but stores neither, so
 * callers reach them through getRoot's view tree.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.st.main.R;

public final class MainActivitySecverifyLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MainActivitySecverifyLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button secVerifyDemoMainVerify, @NonNull Button secVerifyDemoMainVerify2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySecverifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySecverifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the attach waits for addView; attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.main_activity_secverify_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySecverifyLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.sec_verify_demo_main_verify;
      // If a non-Button view is found here, the assignment throws ClassCastException rather than
      // the missing-view error.
      Button secVerifyDemoMainVerify = rootView.findViewById(id);
      if (secVerifyDemoMainVerify == null) {
        break missingId;
      }

      id = R.id.sec_verify_demo_main_verify2;
      Button secVerifyDemoMainVerify2 = rootView.findViewById(id);
      if (secVerifyDemoMainVerify2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new MainActivitySecverifyLoginBinding((LinearLayout) rootView, secVerifyDemoMainVerify,
          secVerifyDemoMainVerify2);
    }
    // After a break, id still holds the ID of the button that was not found, so the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
