/*
 * Connects the location-picking layout to typed fields. inflate builds
 * main_activity_select_location and passes its top view to bind. bind looks up fourteen child
 * views in a fixed order and stops at the first missing one with a NullPointerException that names
 * it. Otherwise it casts the root to FrameLayout and hands everything to the constructor, which
 * keeps a subset in public final fields. getRoot returns that FrameLayout as the content view.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.st.main.R;

/**
 * Binding for main_activity_select_location, its fields named as SelectLocationActivity reads them
 * (tvCancel = backIv, imgLoading = checkTipIv, tvCancelSearch = clearInputIv, btnBack =
 * searchNonmalLl, llSearch = searchEditLl, tvConfirm = sendTv). Eleven fields are exposed, but bind
 * also requires center_image, location_iv, searchNoDataLayout and searchNoDataTv, which are accepted
 * and then dropped.
 */
public final class MainActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView tvCancelSearch;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Arguments follow bind's lookup order, which is sorted by ID name, not the field order; five
   * ImageView parameters in a row mean a swapped argument still compiles and lands in the wrong
   * field.
   */
  public MainActivitySelectLocationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView centerImage, @NonNull ImageView checkTipIcon,
      @NonNull ImageView clearInputIcon, @NonNull ImageView locationIcon, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerView,
      @NonNull EditText searchAddressEditText, @NonNull TextView searchAddressTextView,
      @NonNull LinearLayout searchEditLayout, @NonNull LinearLayout searchNoDataLayout,
      @NonNull TextView searchNoDataTextView, @NonNull LinearLayout searchNonmalLayout,
      @NonNull TextView sendTextView) {
    // Besides the renames listed above the class, map comes from mapView, rcList from
    // recyclerview, etSearch from searchAddressEt and tvSearch from searchAddressTv.
    this.rootView = rootView;
    this.tvCancel = backIcon;
    this.imgLoading = checkTipIcon;
    this.tvCancelSearch = clearInputIcon;
    this.map = mapView;
    this.rcList = recyclerView;
    this.etSearch = searchAddressEditText;
    this.tvSearch = searchAddressTextView;
    this.llSearch = searchEditLayout;
    this.btnBack = searchNonmalLayout;
    this.tvConfirm = sendTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout top view; the map, list and search views are among its descendants.
    return rootView;
  }

  @NonNull
  public static MainActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; addView then attaches it, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.main_activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySelectLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The first failed lookup decides the reported ID: with backIv present and center_image
      // absent, the message names center_image even if later views are missing too.
      id = R.id.backIv;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.center_image;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.checkTipIv;
      ImageView checkTipIcon = rootView.findViewById(id);
      if (checkTipIcon == null) {
        break missingId;
      }

      id = R.id.clearInputIv;
      ImageView clearInputIcon = rootView.findViewById(id);
      if (clearInputIcon == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The assignment casts the found view to MapView, so a different view type under mapView
      // throws ClassCastException here.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchAddressEt;
      EditText searchAddressEditText = rootView.findViewById(id);
      if (searchAddressEditText == null) {
        break missingId;
      }

      id = R.id.searchAddressTv;
      TextView searchAddressTextView = rootView.findViewById(id);
      if (searchAddressTextView == null) {
        break missingId;
      }

      id = R.id.searchEditLl;
      LinearLayout searchEditLayout = rootView.findViewById(id);
      if (searchEditLayout == null) {
        break missingId;
      }

      id = R.id.searchNoDataLayout;
      LinearLayout searchNoDataLayout = rootView.findViewById(id);
      if (searchNoDataLayout == null) {
        break missingId;
      }

      id = R.id.searchNoDataTv;
      TextView searchNoDataTextView = rootView.findViewById(id);
      if (searchNoDataTextView == null) {
        break missingId;
      }

      id = R.id.searchNonmalLl;
      LinearLayout searchNonmalLayout = rootView.findViewById(id);
      if (searchNonmalLayout == null) {
        break missingId;
      }

      id = R.id.sendTv;
      TextView sendTextView = rootView.findViewById(id);
      if (sendTextView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all fourteen lookups succeed and throws
      // ClassCastException if the root is another type.
      return new MainActivitySelectLocationBinding((FrameLayout) rootView, backIcon, centerImage,
          checkTipIcon, clearInputIcon, locationIcon, mapView, recyclerView,
          searchAddressEditText, searchAddressTextView, searchEditLayout, searchNoDataLayout,
          searchNoDataTextView, searchNonmalLayout, sendTextView);
    }
    // Converts the ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
