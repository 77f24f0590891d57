/*
 * Binds the phone-login layout's views to typed fields. inflate builds the tree from
 * main_activity_phone_login and hands its top view to bind. bind looks up twelve child views by
 * ID, stops at the first one that is missing, and otherwise passes them to the constructor. The
 * constructor keeps the root plus ten widgets in public final fields, and callers use getRoot as
 * the content view and the fields to reach the widgets.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.allen.library.SuperButton;
import com.st.main.R;
import com.st.publiclib.widget.editText.ClearEditText;

public final class MainActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final SuperButton sendCodeSb;

  /**
   * Filled from R.id.hqyzmTv through the getCodeTextView argument, so it holds a TextView and not
   * a button.
   */
  @NonNull
  public final TextView loginSb;

  /**
   * Filled from R.id.loginStateIv, which must resolve to a CheckBox for bind to succeed.
   */
  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final View stateBarView;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView wechatLoginIv;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final TextView privacyPolicyTv;

  /**
   * The second root reference, titlebarTextView and titlebar must exist for bind to pass, but no
   * field keeps them, so they can only be reached through getRoot's view tree.
   */
  public MainActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeEditText, @NonNull SuperButton countDownButton,
      @NonNull TextView getCodeTextView, @NonNull ConstraintLayout root,
      @NonNull CheckBox loginStateCheckBox, @NonNull ClearEditText phoneEditText,
      @NonNull View stateBarView, @NonNull TextView titlebarTextView,
      @NonNull BGATitleBar titlebar, @NonNull View view,
      @NonNull ImageView wechatIcon, @NonNull TextView yhxyTextView,
      @NonNull TextView ysxyTextView) {
    // Several fields take arguments found under differently named IDs: sendCodeSb from
    // countDownSb, agreementCb from loginStateIv, wechatLoginIv from wechatIv, userAgreementTv
    // from yhxyTv and privacyPolicyTv from ysxyTv.
    this.rootView = rootView;
    this.codeEt = codeEditText;
    this.sendCodeSb = countDownButton;
    this.loginSb = getCodeTextView;
    this.agreementCb = loginStateCheckBox;
    this.phoneEt = phoneEditText;
    this.stateBarView = stateBarView;
    this.view = view;
    this.wechatLoginIv = wechatIcon;
    this.userAgreementTv = yhxyTextView;
    this.privacyPolicyTv = ysxyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view that bind received; every bound field is one of its descendants.
    return rootView;
  }

  @NonNull
  public static MainActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent,
    // while the attach waits for the explicit addView; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is assigned before every lookup so that after a break it names the view that failed; e.g.
    // if codeEt and countDownSb are found but hqyzmTv is not, id holds R.id.hqyzmTv.
    missingId: {
      id = R.id.codeEt;
      // findViewById searches rootView and its descendants, and this assignment casts its generic
      // result, so a view of another type under this ID throws ClassCastException instead of
      // reaching the missing-view error.
      EditText codeEditText = rootView.findViewById(id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.countDownSb;
      SuperButton countDownButton = rootView.findViewById(id);
      if (countDownButton == null) {
        break missingId;
      }

      id = R.id.hqyzmTv;
      TextView getCodeTextView = rootView.findViewById(id);
      if (getCodeTextView == null) {
        break missingId;
      }

      // This cast runs after the first three lookups and throws ClassCastException if the layout's
      // top view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.loginStateIv;
      CheckBox loginStateCheckBox = rootView.findViewById(id);
      if (loginStateCheckBox == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      ClearEditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.stateBarView;
      View stateBarView = rootView.findViewById(id);
      if (stateBarView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView titlebarTextView = rootView.findViewById(id);
      if (titlebarTextView == null) {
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

      id = R.id.wechatIv;
      ImageView wechatIcon = rootView.findViewById(id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.yhxyTv;
      TextView yhxyTextView = rootView.findViewById(id);
      if (yhxyTextView == null) {
        break missingId;
      }

      id = R.id.ysxyTv;
      TextView ysxyTextView = rootView.findViewById(id);
      if (ysxyTextView == null) {
        break missingId;
      }

      return new MainActivityPhoneLoginBinding((ConstraintLayout) rootView, codeEditText,
          countDownButton, getCodeTextView, root, loginStateCheckBox, phoneEditText, stateBarView,
          titlebarTextView, titlebar, view, wechatIcon, yhxyTextView, ysxyTextView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
