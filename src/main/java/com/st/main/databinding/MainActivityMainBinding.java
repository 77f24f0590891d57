/*
 * Binds main_activity_main, whose only required child is a CommonTabLayout under a LinearLayout
 * root; bind throws, naming the id, if that tab layout is missing.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;

import com.st.main.R;

public final class MainActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTabLayout tabLayout;

    /**
     * Stores both references as given; bind calls it once tabLayout has been found.
     */
    public MainActivityMainBinding(@NonNull LinearLayout rootView,
                                   @NonNull CommonTabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent, if any, supplies only layout params; attaching happens below through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.main_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityMainBinding bind(@NonNull View rootView) {
        // With a single lookup, a break here always means tabLayout was not found.
        int id;
        missingId:
        {
            id = R.id.tabLayout;
            CommonTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws.
            return new MainActivityMainBinding((LinearLayout) rootView, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
