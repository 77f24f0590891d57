/*
 * Binds the views of main_activity_add_and_modify_service_address: inflate creates the layout and
 * hands its root to bind, which finds seven ids in turn and throws if one is absent. The result
 * exposes three EditText fields, three TextView fields and a BGATitleBar, all final.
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

import com.st.main.R;

/**
 * Holds the views of main_activity_add_and_modify_service_address (add or edit a service address).
 */
public final class MainActivityAddAndModifyServiceAddressBinding implements ViewBinding {
  /**
   * The same object as the layout root that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final EditText contactEt;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final EditText houseNumberEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final BGATitleBar titlebar;

  /**
   * Performs no checks of its own; bind calls it only after every lookup has succeeded.
   */
  public MainActivityAddAndModifyServiceAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTv, @NonNull EditText contactEt, @NonNull TextView deleteTv,
      @NonNull EditText houseNumberEt, @NonNull EditText phoneEt, @NonNull TextView saveTv,
      @NonNull BGATitleBar titlebar) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.contactEt = contactEt;
    this.deleteTv = deleteTv;
    this.houseNumberEt = houseNumberEt;
    this.phoneEt = phoneEt;
    this.saveTv = saveTv;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAddAndModifyServiceAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the view comes back unattached and the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAddAndModifyServiceAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets layout params come from the parent type; the view
    // is added afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_add_and_modify_service_address, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAddAndModifyServiceAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Reaching the end of this block means every view was found; leaving it by break means one was
    // not.
    missingId: {
      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.contactEt;
      EditText contactEt = rootView.findViewById(id);
      if (contactEt == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.houseNumberEt;
      EditText houseNumberEt = rootView.findViewById(id);
      if (houseNumberEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // The layout must declare a view of this exact type at this id, or the assignment fails with
      // ClassCastException.
      BGATitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // Casting the root assumes that the layout's top element is a LinearLayout.
      return new MainActivityAddAndModifyServiceAddressBinding((LinearLayout) rootView, addressTv,
          contactEt, deleteTv, houseNumberEt, phoneEt, saveTv, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
