/*
 * Binds the home screen layout main_fragment_home to typed view references. inflate builds the
 * layout without attaching it, adds it to a parent if asked, and passes the root to bind. bind
 * looks up each required descendant by id in a fixed order and stops at the first one that is
 * absent. It then throws with that id's resource name; if all are found, it passes the views and
 * the root, cast to FrameLayout, to the constructor. The constructor assigns them to public final
 * fields, and getRoot returns the stored root.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperButton;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.st.main.R;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;

/**
 * References are taken once, during bind, and nothing is looked up again afterwards. If the view
 * tree is replaced, a new binding must be made with bind or inflate.
 */
public final class MainFragmentHomeBinding implements ViewBinding {
  /**
   * The view that bind received, cast to FrameLayout. getRoot returns it, and it is the same view
   * that inflate adds to the parent when attachToParent is true.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from id addressLl. Field names rename the id suffixes (Ll to Layout, Tv to Text, Iv to
   * Image, Fl to Frame, Sb to Button), so search the layout by id, not by field name.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView carefulChoseImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView goOpenText;

  @NonNull
  public final LinearLayout locUseRemindLayout;

  @NonNull
  public final LinearLayout locationRemindLayout;

  @NonNull
  public final LinearLayout loginRemindLayout;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FrameLayout msgFrame;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final RecyclerView recommendTabRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView redPageImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final RecyclerView subRecyclerView;

  @NonNull
  public final FrameLayout titleFrame;

  /**
   * Typed only as View, so any view class with id titlebarEmptyView satisfies bind, and subclass
   * methods need a cast.
   */
  @NonNull
  public final View titlebarEmptyView;

  @NonNull
  public final View topView;

  /**
   * Bound from id unReadCountSb and typed as SuperButton, so that id must be a SuperButton in the
   * layout.
   */
  @NonNull
  public final SuperButton unReadCountButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns arguments without checking them. bind is what ensures each view exists before calling
   * this, so a direct caller must supply non-null views itself.
   */
  public MainFragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addressLayout,
      @NonNull TextView addressText, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView carefulChoseImage, @NonNull ImageView closeImage,
      @NonNull TextView goOpenText, @NonNull PageLoadFrameLayout loadFrameLayout,
      @NonNull LinearLayout locUseRemindLayout, @NonNull LinearLayout locationRemindLayout,
      @NonNull LinearLayout loginRemindLayout, @NonNull TextView loginText,
      @NonNull LinearLayout mainLayout, @NonNull FrameLayout msgFrame, @NonNull TextView msgText,
      @NonNull CoordinatorLayout noContainer, @NonNull LinearLayout recommendLayout,
      @NonNull RecyclerView recommendRecyclerView,
      @NonNull RecyclerView recommendTabRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView redPageImage, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView shareImage, @NonNull RecyclerView subRecyclerView,
      @NonNull FrameLayout titleFrame, @NonNull View titlebarEmptyView, @NonNull View topView,
      @NonNull FrameLayout rootLayout, @NonNull SuperButton unReadCountButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.appBarLayout = appBarLayout;
    this.carefulChoseImage = carefulChoseImage;
    this.closeImage = closeImage;
    this.goOpenText = goOpenText;
    this.locUseRemindLayout = locUseRemindLayout;
    this.locationRemindLayout = locationRemindLayout;
    this.loginRemindLayout = loginRemindLayout;
    this.loginText = loginText;
    this.mainLayout = mainLayout;
    this.msgFrame = msgFrame;
    this.recommendLayout = recommendLayout;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendTabRecyclerView = recommendTabRecyclerView;
    this.recyclerView = recyclerView;
    this.redPageImage = redPageImage;
    this.refreshLayout = refreshLayout;
    this.shareImage = shareImage;
    this.subRecyclerView = subRecyclerView;
    this.titleFrame = titleFrame;
    this.titlebarEmptyView = titlebarEmptyView;
    this.topView = topView;
    this.unReadCountButton = unReadCountButton;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout params are not resolved against any container, and
   * the view stays unattached.
   */
  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because, with true, LayoutInflater returns the parent instead
    // of the new root, and bind needs the root. The parent still supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
    // Adding the root by hand gives the same tree as inflating with attachToRoot true, while root
    // still refers to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw after addView has run, so a layout with a missing id may already sit inside
    // parent when inflate fails.
    return bind(root);
  }

  /**
   * Works on any view tree that carries these ids, not only one inflated here; findViewById
   * searches rootView and its descendants. A view with the right id but another class throws
   * ClassCastException at the assignment, not the NullPointerException below.
   */
  @NonNull
  public static MainFragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The block ends in a return, so the code after it runs only through a break, and id then
    // holds the lookup that failed.
    missingId: {
      id = R.id.addressLl;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      // Example: if addressLl is present but addressTv and viewPager are both absent, this break
      // fires first, and the message names addressTv, not viewPager.
      id = R.id.addressTv;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.carefulChoseIv;
      ImageView carefulChoseImage = rootView.findViewById(id);
      if (carefulChoseImage == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.goOpenTv;
      TextView goOpenText = rootView.findViewById(id);
      if (goOpenText == null) {
        break missingId;
      }

      // Checked like every other lookup, so removing loadFrameLayout from the layout makes every
      // bind of it throw.
      id = R.id.loadFrameLayout;
      PageLoadFrameLayout loadFrameLayout = rootView.findViewById(id);
      if (loadFrameLayout == null) {
        break missingId;
      }

      id = R.id.locUseRemindLl;
      LinearLayout locUseRemindLayout = rootView.findViewById(id);
      if (locUseRemindLayout == null) {
        break missingId;
      }

      id = R.id.locationRemindLl;
      LinearLayout locationRemindLayout = rootView.findViewById(id);
      if (locationRemindLayout == null) {
        break missingId;
      }

      id = R.id.loginRemindLl;
      LinearLayout loginRemindLayout = rootView.findViewById(id);
      if (loginRemindLayout == null) {
        break missingId;
      }

      id = R.id.loginTv;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.mainLl;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.msgFl;
      FrameLayout msgFrame = rootView.findViewById(id);
      if (msgFrame == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      // The lookup is generic, so the declared type CoordinatorLayout decides the class the found
      // view is cast to.
      id = R.id.noContainer;
      CoordinatorLayout noContainer = rootView.findViewById(id);
      if (noContainer == null) {
        break missingId;
      }

      id = R.id.recommendLl;
      LinearLayout recommendLayout = rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = rootView.findViewById(id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendTabRecyclerView;
      RecyclerView recommendTabRecyclerView = rootView.findViewById(id);
      if (recommendTabRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redPageIv;
      ImageView redPageImage = rootView.findViewById(id);
      if (redPageImage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.subRecyclerView;
      RecyclerView subRecyclerView = rootView.findViewById(id);
      if (subRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleFl;
      FrameLayout titleFrame = rootView.findViewById(id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.titlebarEmptyView;
      View titlebarEmptyView = rootView.findViewById(id);
      if (titlebarEmptyView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds topView's id. A root that is not a FrameLayout
      // throws ClassCastException at this cast, before unReadCountSb and viewPager are checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.unReadCountSb;
      SuperButton unReadCountButton = rootView.findViewById(id);
      if (unReadCountButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the first argument; it is the same object as rootLayout.
      return new MainFragmentHomeBinding((FrameLayout) rootView, addressLayout, addressText,
          appBarLayout, carefulChoseImage, closeImage, goOpenText, loadFrameLayout,
          locUseRemindLayout, locationRemindLayout, loginRemindLayout, loginText, mainLayout,
          msgFrame, msgText, noContainer, recommendLayout, recommendRecyclerView,
          recommendTabRecyclerView, recyclerView, redPageImage, refreshLayout, shareImage,
          subRecyclerView, titleFrame, titlebarEmptyView, topView, rootLayout, unReadCountButton,
          viewPager);
    }
    // getResourceName returns the package:type/entry form, so a missing viewPager yields a message
    // ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout ends binding here with an exception; no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
