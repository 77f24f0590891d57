/*
 * Binds the city picker layout: a back image, a search field, a pageContent frame, location and
 * relocate texts, the cityRv list with its IndexBar and hint text, and a second list, searchRv.
 * inflate creates the tree from R.layout.main_activity_select_city and passes it to bind, which
 * resolves all nine children or throws. Nothing here fills either list or connects the IndexBar to
 * one; the caller does that wiring on the returned references.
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
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.st.publiclib.widget.bar.IndexBar;

import com.st.main.R;

public final class MainActivitySelectCityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final FrameLayout pageContent;

    @NonNull
    public final TextView locationCityTv;

    @NonNull
    public final TextView relocate;

    @NonNull
    public final RecyclerView cityRv;

    @NonNull
    public final IndexBar indexBar;

    @NonNull
    public final TextView indexHint;

    @NonNull
    public final RecyclerView searchRv;

    /**
     * Takes views that were already found; nothing here checks that they belong to rootView or are
     * non-null.
     */
    public MainActivitySelectCityBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView back,
                                         @NonNull EditText searchEt,
                                         @NonNull FrameLayout pageContent,
                                         @NonNull TextView locationCityTv,
                                         @NonNull TextView relocate,
                                         @NonNull RecyclerView cityRv,
                                         @NonNull IndexBar indexBar,
                                         @NonNull TextView indexHint,
                                         @NonNull RecyclerView searchRv) {
        this.rootView = rootView;
        this.back = back;
        this.searchEt = searchEt;
        this.pageContent = pageContent;
        this.locationCityTv = locationCityTv;
        this.relocate = relocate;
        this.cityRv = cityRv;
        this.indexBar = indexBar;
        this.indexHint = indexHint;
        this.searchRv = searchRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the root's own layout_* attributes are dropped
        // because there is no parent to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is always false here; whether the root is added is decided by the next
        // lines alone.
        View root = inflater.inflate(R.layout.main_activity_select_city, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivitySelectCityBinding bind(@NonNull View rootView) {
        // Lookups follow field order, back first and searchRv last. findViewById searches the
        // whole subtree, so views nested deeper than direct children are found too.
        int id;
        missingId:
        {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.searchEt;
            EditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.pageContent;
            FrameLayout pageContent = rootView.findViewById(id);
            if (pageContent == null) {
                break missingId;
            }

            id = R.id.locationCityTv;
            TextView locationCityTv = rootView.findViewById(id);
            if (locationCityTv == null) {
                break missingId;
            }

            id = R.id.relocate;
            TextView relocate = rootView.findViewById(id);
            if (relocate == null) {
                break missingId;
            }

            id = R.id.cityRv;
            // cityRv and searchRv need distinct ids, since each lookup returns the first view
            // found with its id.
            RecyclerView cityRv = rootView.findViewById(id);
            if (cityRv == null) {
                break missingId;
            }

            id = R.id.indexBar;
            IndexBar indexBar = rootView.findViewById(id);
            if (indexBar == null) {
                break missingId;
            }

            id = R.id.indexHint;
            TextView indexHint = rootView.findViewById(id);
            if (indexHint == null) {
                break missingId;
            }

            id = R.id.searchRv;
            RecyclerView searchRv = rootView.findViewById(id);
            if (searchRv == null) {
                break missingId;
            }

            // Nine successful lookups lead here; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new MainActivitySelectCityBinding((LinearLayout) rootView,
                    back, searchEt, pageContent, locationCityTv, relocate, cityRv, indexBar,
                    indexHint, searchRv);
        }
        // The message names the first absent view by resource name. For example, a layout without
        // indexBar fails there even if indexHint and searchRv exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
