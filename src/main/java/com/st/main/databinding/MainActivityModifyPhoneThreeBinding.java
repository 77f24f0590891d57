/*
 * Binds the main_activity_modify_phone_three layout, whose root is a LinearLayout. inflate builds
 * the tree, and bind finds the code input, the get-code text, the phone input, the submit text and
 * the titlebar by id. It returns a binding, or throws an exception for the first view that is
 * missing. The field names match the view ids.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.allen.library.shape.ShapeTextView;
import com.st.main.R;
import com.st.publiclib.widget.editText.ClearEditText;

public final class MainActivityModifyPhoneThreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final ShapeTextView getCodeTv;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final TextView submitTv;

  public MainActivityModifyPhoneThreeBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEt,
      @NonNull ShapeTextView getCodeTv,
      @NonNull ClearEditText phoneEt, @NonNull TextView submitTv, @NonNull BGATitleBar titlebar) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.getCodeTv = getCodeTv;
    this.phoneEt = phoneEt;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityModifyPhoneThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityModifyPhoneThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached through addView when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_modify_phone_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityModifyPhoneThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order codeEt, getCodeTv, phoneEt, submitTv, titlebar. Each one overwrites
    // id before searching, so after a break id is the view that came back null, and
    // getResourceName turns it into a readable name for the message.
    missingId: {
      id = R.id.codeEt;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.getCodeTv;
      ShapeTextView getCodeTv = rootView.findViewById(id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      ClearEditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.titlebar;
      BGATitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-view exception.
      return new MainActivityModifyPhoneThreeBinding((LinearLayout) rootView, codeEt, getCodeTv,
          phoneEt, submitTv, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
