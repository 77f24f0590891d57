/*
 * Binds the main_fragment_type layout to typed view references. inflate always inflates detached,
 * adds the root to the parent only when asked, and then hands the tree to bind. bind looks up nine
 * required child views by ID in a fixed order and throws on the first one that is absent. The
 * constructor receives every view that was found but keeps six as public final fields. The root is
 * cast to LinearLayout, so the layout's top element must be one.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.st.main.R;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;

public final class MainFragmentTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topIv;

  /**
   * Receives the root and all nine child views that bind found. loadFrameLayout, mainLayout,
   * refreshLayout and titleBar are accepted but not stored, so callers cannot reach them through
   * this binding.
   */
  public MainFragmentTypeBinding(@NonNull LinearLayout root, @NonNull LinearLayout headLayout,
      @NonNull PageLoadFrameLayout loadFrameLayout, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView tabRecyclerView, @NonNull TextView titleTv,
      @NonNull BGATitleBar titleBar, @NonNull ImageView topIv) {
    this.root = root;
    this.headLayout = headLayout;
    this.recyclerView = recyclerView;
    this.tabRecyclerView = tabRecyclerView;
    this.titleTv = titleTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainFragmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout params are applied and the returned view is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand gives both overloads
    // one path into bind. When attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.main_fragment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID it was
    // looking for, so one throw site can name it. For example, if only titleTv is absent, id is
    // R.id.titleTv when control reaches the throw.
    missingId: {
      id = R.id.headLl;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.loadFrameLayout;
      PageLoadFrameLayout loadFrameLayout = rootView.findViewById(id);
      if (loadFrameLayout == null) {
        break missingId;
      }

      id = R.id.mainLl;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabRecyclerView;
      RecyclerView tabRecyclerView = rootView.findViewById(id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titlebar;
      BGATitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      return new MainFragmentTypeBinding((LinearLayout) rootView, headLayout, loadFrameLayout,
          mainLayout, recyclerView, refreshLayout, tabRecyclerView, titleTv, titleBar, topIv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
