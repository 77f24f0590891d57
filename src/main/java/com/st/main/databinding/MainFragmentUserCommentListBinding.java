/*
 * Binds the main_fragment_user_comment_list layout, a RecyclerView inside a SmartRefreshLayout and
 * a page-load frame, to typed references. Both inflate overloads funnel into bind, which looks up
 * four required views in order and throws NullPointerException naming the first one missing.
 * Besides the root, only mainLayout and recyclerView are kept as fields. The load frame and
 * refresh layout are checked for presence and then dropped.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.st.main.R;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;

public final class MainFragmentUserCommentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The load frame and refresh layout are received so that bind's presence checks match the
   * constructor, but nothing keeps them.
   */
  public MainFragmentUserCommentListBinding(@NonNull LinearLayout root,
      @NonNull PageLoadFrameLayout loadFrameLayout, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainFragmentUserCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentUserCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true needs a non-null parent, since addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.main_fragment_user_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentUserCommentListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported. If both refreshLayout and recyclerView are
    // missing, the error names recyclerView because it is checked first.
    missingId: {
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

      return new MainFragmentUserCommentListBinding((LinearLayout) rootView, loadFrameLayout,
          mainLayout, recyclerView, refreshLayout);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
