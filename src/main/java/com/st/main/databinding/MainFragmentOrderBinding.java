/*
 * Binds the order page layout: a LinearLayout root with a MagicIndicator and a ViewPager. bind
 * resolves both ids, indicator first, and fails on the first one missing. The holder neither
 * connects the indicator to the pager nor gives the pager an adapter; the caller wires them.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

import com.st.main.R;

public final class MainFragmentOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    public MainFragmentOrderBinding(@NonNull LinearLayout rootView,
                                    @NonNull MagicIndicator magicIndicator,
                                    @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated without attaching; parent only contributes layout params.
        View root = inflater.inflate(R.layout.main_fragment_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFragmentOrderBinding bind(@NonNull View rootView) {
        // If magicIndicator is missing, viewPager is never looked up and the message names
        // magicIndicator. If only viewPager is missing, the first lookup succeeds and the second
        // breaks.
        int id;
        missingId:
        {
            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new MainFragmentOrderBinding((LinearLayout) rootView, magicIndicator, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the full resource name appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
