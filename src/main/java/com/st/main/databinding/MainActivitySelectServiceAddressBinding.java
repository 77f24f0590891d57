/*
 * Binds the service-address selection layout. inflate builds main_activity_select_service_address,
 * and bind resolves eighteen child views in ID-name order before it builds the binding. Among them
 * are three lists (near, search and service-address), a search field and a city selector. The
 * constructor keeps every view except imageview1, mainLayout and titlebar, which bind checks only
 * for presence. A missing view stops bind with a NullPointerException that names its ID.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.st.main.R;
import com.st.publiclib.widget.editText.ClearEditText;

public final class MainActivitySelectServiceAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  /**
   * Found under R.id.cxdwLl but typed TextView, so that ID must resolve to a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView cxdwTextView;

  @NonNull
  public final TextView locCityNameTextView;

  @NonNull
  public final TextView moreServiceAddressTextView;

  @NonNull
  public final LinearLayout myServiceAddressLayout;

  @NonNull
  public final LinearLayout nearAddressLayout;

  @NonNull
  public final RecyclerView nearRecyclerView;

  /**
   * Filled from R.id.searchEt, which must resolve to the project's ClearEditText.
   */
  @NonNull
  public final ClearEditText searchEditText;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final LinearLayout selectCityLayout;

  @NonNull
  public final TextView selectCityTextView;

  @NonNull
  public final RecyclerView serviceAddressRecyclerView;

  @NonNull
  public final View shadeView;

  @NonNull
  public final View stateBarView;

  /**
   * Filled from R.id.textview1.
   */
  @NonNull
  public final TextView titleTextView;

  /**
   * The nineteen arguments come in bind's lookup order. Adjacent ones share types, such as the
   * RecyclerViews, LinearLayouts and TextViews, so a swapped argument compiles and binds the wrong
   * view.
   */
  public MainActivitySelectServiceAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull TextView cxdwTextView,
      @NonNull ImageView imageview1, @NonNull TextView locCityNameTextView,
      @NonNull LinearLayout mainLayout, @NonNull TextView moreServiceAddressTextView,
      @NonNull LinearLayout myServiceAddressLayout, @NonNull LinearLayout nearAddressLayout,
      @NonNull RecyclerView nearRecyclerView, @NonNull ClearEditText searchEditText,
      @NonNull RecyclerView searchRecyclerView, @NonNull LinearLayout selectCityLayout,
      @NonNull TextView selectCityTextView, @NonNull RecyclerView serviceAddressRecyclerView,
      @NonNull View shadeView, @NonNull View stateBarView, @NonNull TextView titleTextView,
      @NonNull BGATitleBar titlebar) {
    // Arguments are stored by parameter name; imageview1, mainLayout and titlebar are not kept.
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.cxdwTextView = cxdwTextView;
    this.locCityNameTextView = locCityNameTextView;
    this.moreServiceAddressTextView = moreServiceAddressTextView;
    this.myServiceAddressLayout = myServiceAddressLayout;
    this.nearAddressLayout = nearAddressLayout;
    this.nearRecyclerView = nearRecyclerView;
    this.searchEditText = searchEditText;
    this.searchRecyclerView = searchRecyclerView;
    this.selectCityLayout = selectCityLayout;
    this.selectCityTextView = selectCityTextView;
    this.serviceAddressRecyclerView = serviceAddressRecyclerView;
    this.shadeView = shadeView;
    this.stateBarView = stateBarView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout top view that bind received; the stored fields are its descendants.
    return rootView;
  }

  @NonNull
  public static MainActivitySelectServiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySelectServiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, and the attach is done by addView; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.main_activity_select_service_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySelectServiceAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is updated before each findViewById, so after a break it still names the lookup that
      // returned null; e.g. with addressTv found and cxdwLl missing, the message names cxdwLl.
      id = R.id.addressTv;
      TextView addressTextView = rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.cxdwLl;
      // This assignment casts findViewById's generic result, so a LinearLayout under cxdwLl would
      // throw ClassCastException here instead of the NullPointerException below.
      TextView cxdwTextView = rootView.findViewById(id);
      if (cxdwTextView == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = rootView.findViewById(id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.locCityNameTv;
      TextView locCityNameTextView = rootView.findViewById(id);
      if (locCityNameTextView == null) {
        break missingId;
      }

      id = R.id.mainLl;
      // mainLl is required even though no field keeps it.
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.moreServiceAddressTv;
      TextView moreServiceAddressTextView = rootView.findViewById(id);
      if (moreServiceAddressTextView == null) {
        break missingId;
      }

      id = R.id.myServiceAddressLl;
      LinearLayout myServiceAddressLayout = rootView.findViewById(id);
      if (myServiceAddressLayout == null) {
        break missingId;
      }

      id = R.id.nearAddressLl;
      LinearLayout nearAddressLayout = rootView.findViewById(id);
      if (nearAddressLayout == null) {
        break missingId;
      }

      id = R.id.nearRv;
      RecyclerView nearRecyclerView = rootView.findViewById(id);
      if (nearRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      ClearEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchRv;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectCityLl;
      LinearLayout selectCityLayout = rootView.findViewById(id);
      if (selectCityLayout == null) {
        break missingId;
      }

      id = R.id.selectCityTv;
      TextView selectCityTextView = rootView.findViewById(id);
      if (selectCityTextView == null) {
        break missingId;
      }

      id = R.id.serviceAddressRv;
      RecyclerView serviceAddressRecyclerView = rootView.findViewById(id);
      if (serviceAddressRecyclerView == null) {
        break missingId;
      }

      id = R.id.shadeView;
      View shadeView = rootView.findViewById(id);
      if (shadeView == null) {
        break missingId;
      }

      id = R.id.stateBarView;
      View stateBarView = rootView.findViewById(id);
      if (stateBarView == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // titlebar is the last required lookup and must resolve to a BGATitleBar.
      BGATitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every lookup has succeeded and throws
      // ClassCastException for any other root type.
      return new MainActivitySelectServiceAddressBinding((LinearLayout) rootView, addressTextView,
          cxdwTextView, imageview1, locCityNameTextView, mainLayout, moreServiceAddressTextView,
          myServiceAddressLayout, nearAddressLayout, nearRecyclerView, searchEditText,
          searchRecyclerView, selectCityLayout, selectCityTextView, serviceAddressRecyclerView,
          shadeView, stateBarView, titleTextView, titlebar);
    }
    // Turns the failing ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
