/*
 * Binds the eight required views of main_activity_confirm_service_address, among them a MapView
 * and two RecyclerViews, under a LinearLayout root. inflate creates the view tree and attaches it
 * if asked, and bind finds each id in turn. The binding only holds references and sets nothing on
 * the views.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.MapView;

import com.st.main.R;

public final class MainActivityConfirmServiceAddressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cityTv;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final ImageView clearIv;

    @NonNull
    public final TextView cancelTv;

    /**
     * This binding calls none of the MapView's own methods; it only exposes the reference.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final ImageView locationIv;

    @NonNull
    public final RecyclerView nearAddressRv;

    @NonNull
    public final RecyclerView searchResultRv;

    /**
     * Assigns all nine references unchecked; bind reaches it only after every lookup has
     * succeeded.
     */
    public MainActivityConfirmServiceAddressBinding(@NonNull LinearLayout rootView,
                                                    @NonNull TextView cityTv,
                                                    @NonNull EditText searchEt,
                                                    @NonNull ImageView clearIv,
                                                    @NonNull TextView cancelTv,
                                                    @NonNull MapView mapView,
                                                    @NonNull ImageView locationIv,
                                                    @NonNull RecyclerView nearAddressRv,
                                                    @NonNull RecyclerView searchResultRv) {
        this.rootView = rootView;
        this.cityTv = cityTv;
        this.searchEt = searchEt;
        this.clearIv = clearIv;
        this.cancelTv = cancelTv;
        this.mapView = mapView;
        this.locationIv = locationIv;
        this.nearAddressRv = nearAddressRv;
        this.searchResultRv = searchResultRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityConfirmServiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a view tree that is not attached, using a null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityConfirmServiceAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        // The inflater is always told not to attach; when attaching is asked for, it is done
        // separately by addView.
        View root = inflater.inflate(R.layout.main_activity_confirm_service_address, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when parent is null and attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityConfirmServiceAddressBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so at the break its value is the id that was not found.
        int id;
        missingId:
        {
            // Views are checked in declaration order; if both cityTv and mapView were missing, the
            // message would name only cityTv.
            id = R.id.cityTv;
            TextView cityTv = rootView.findViewById(id);
            if (cityTv == null) {
                break missingId;
            }

            id = R.id.searchEt;
            EditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.clearIv;
            ImageView clearIv = rootView.findViewById(id);
            if (clearIv == null) {
                break missingId;
            }

            id = R.id.cancelTv;
            TextView cancelTv = rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.mapView;
            // The layout must declare a MapView of this exact class at this id, or the assignment
            // throws ClassCastException.
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.locationIv;
            ImageView locationIv = rootView.findViewById(id);
            if (locationIv == null) {
                break missingId;
            }

            id = R.id.nearAddressRv;
            RecyclerView nearAddressRv = rootView.findViewById(id);
            if (nearAddressRv == null) {
                break missingId;
            }

            id = R.id.searchResultRv;
            // searchResultRv is the last lookup; getting past its check means all eight views
            // exist.
            RecyclerView searchResultRv = rootView.findViewById(id);
            if (searchResultRv == null) {
                break missingId;
            }

            // Returns only when every lookup succeeded; the root cast requires a LinearLayout.
            return new MainActivityConfirmServiceAddressBinding((LinearLayout) rootView,
                    cityTv, searchEt, clearIv, cancelTv, mapView, locationIv, nearAddressRv,
                    searchResultRv);
        }
        // Turns the numeric id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
