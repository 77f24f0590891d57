/*
 * Binds the account screen layout main_fragment_mine to typed view references. inflate builds the
 * layout unattached, adds it to a parent when asked, and hands the root to bind. bind looks up
 * thirty-one views in order of id name, leaving at the first absent one and throwing with its
 * resource name. Otherwise, it casts the root to FrameLayout and passes it, with every view found,
 * to the constructor, which stores each in a public final field of the same parameter name.
 * getRoot returns that stored root.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.st.main.R;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;

/**
 * All references come from one pass of bind and are never refreshed, so a new view tree needs a
 * new binding.
 */
public final class MainFragmentMineBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout. getRoot returns it, and inflate adds it to the
   * parent when attachToParent is true.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from id aboutUsFl. Fields rename id suffixes (Fl to Frame, Ll to Layout, Iv to Image, Tv
   * to Text), so look up the id, not the field name, in the layout.
   */
  @NonNull
  public final FrameLayout aboutUsFrame;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final FrameLayout callServiceFrame;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final FrameLayout couponQuestionFrame;

  @NonNull
  public final FrameLayout feedbackFrame;

  @NonNull
  public final LinearLayout inviteLayout;

  /**
   * Declared with the custom PageLoadFrameLayout class, so the view with id loadFrameLayout must
   * be that class or bind throws ClassCastException.
   */
  @NonNull
  public final PageLoadFrameLayout loadFrameLayout;

  @NonNull
  public final ImageView loginImage;

  @NonNull
  public final TextView loginMessageText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final LinearLayout moreChoseLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final FrameLayout orderQuestionFrame;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final ImageView shareImage;

  /**
   * Bound from id statusBarLl but typed only as View, so any view class with that id passes bind.
   */
  @NonNull
  public final View statusBarLayout;

  @NonNull
  public final FrameLayout tipFrame;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final ImageView unReadCountImage;

  @NonNull
  public final ImageView userHeadImage;

  /**
   * Bound from id welletLl; the field keeps that spelling, so renaming either one means updating
   * both the layout and every user of the field.
   */
  @NonNull
  public final LinearLayout welletLayout;

  @NonNull
  public final FrameLayout yhxyFrame;

  @NonNull
  public final FrameLayout yszcFrame;

  /**
   * Assigns each argument to its field without checks. bind is what guarantees none is null, so a
   * direct caller must pass non-null views itself.
   */
  public MainFragmentMineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout aboutUsFrame,
      @NonNull LinearLayout addressLayout, @NonNull FrameLayout callServiceFrame,
      @NonNull LinearLayout collectLayout, @NonNull LinearLayout commentLayout,
      @NonNull LinearLayout couponLayout, @NonNull FrameLayout couponQuestionFrame,
      @NonNull FrameLayout feedbackFrame, @NonNull LinearLayout inviteLayout,
      @NonNull PageLoadFrameLayout loadFrameLayout, @NonNull ImageView loginImage,
      @NonNull TextView loginMessageText, @NonNull LinearLayout mainLayout,
      @NonNull ImageView messageImage, @NonNull LinearLayout moreChoseLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView nickNameText,
      @NonNull FrameLayout orderQuestionFrame, @NonNull TextView phoneNumberText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView settingImage, @NonNull ImageView shareImage,
      @NonNull View statusBarLayout, @NonNull FrameLayout tipFrame,
      @NonNull LinearLayout titleBarLayout, @NonNull ImageView unReadCountImage,
      @NonNull ImageView userHeadImage, @NonNull LinearLayout welletLayout,
      @NonNull FrameLayout yhxyFrame, @NonNull FrameLayout yszcFrame) {
    this.rootView = rootView;
    this.aboutUsFrame = aboutUsFrame;
    this.addressLayout = addressLayout;
    this.callServiceFrame = callServiceFrame;
    this.collectLayout = collectLayout;
    this.commentLayout = commentLayout;
    this.couponLayout = couponLayout;
    this.couponQuestionFrame = couponQuestionFrame;
    this.feedbackFrame = feedbackFrame;
    this.inviteLayout = inviteLayout;
    this.loadFrameLayout = loadFrameLayout;
    this.loginImage = loginImage;
    this.loginMessageText = loginMessageText;
    this.mainLayout = mainLayout;
    this.messageImage = messageImage;
    this.moreChoseLayout = moreChoseLayout;
    this.nestedScrollView = nestedScrollView;
    this.nickNameText = nickNameText;
    this.orderQuestionFrame = orderQuestionFrame;
    this.phoneNumberText = phoneNumberText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.settingImage = settingImage;
    this.shareImage = shareImage;
    this.statusBarLayout = statusBarLayout;
    this.tipFrame = tipFrame;
    this.titleBarLayout = titleBarLayout;
    this.unReadCountImage = unReadCountImage;
    this.userHeadImage = userHeadImage;
    this.welletLayout = welletLayout;
    this.yhxyFrame = yhxyFrame;
    this.yszcFrame = yszcFrame;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against a container
   * and the view is not attached.
   */
  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because, with true, LayoutInflater returns the parent rather
    // than the new root, which bind needs. The parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.main_fragment_mine, parent, false);
    // Adding the root here gives the same tree as attachToRoot true, while root still names the
    // inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root may already be inside parent, since addView has run before the
    // lookups.
    return bind(root);
  }

  /**
   * Accepts any view tree holding these ids; findViewById searches rootView and its descendants. A
   * view whose id matches but whose class does not throws ClassCastException at the assignment,
   * not the NullPointerException below.
   */
  @NonNull
  public static MainFragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The block ends with a return, so the code after it is reached only through a break, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.aboutUsFl;
      FrameLayout aboutUsFrame = rootView.findViewById(id);
      if (aboutUsFrame == null) {
        break missingId;
      }

      id = R.id.addressLl;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.callServiceFl;
      FrameLayout callServiceFrame = rootView.findViewById(id);
      if (callServiceFrame == null) {
        break missingId;
      }

      id = R.id.collectLl;
      LinearLayout collectLayout = rootView.findViewById(id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.commentLl;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.couponLl;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponQuestionFl;
      FrameLayout couponQuestionFrame = rootView.findViewById(id);
      if (couponQuestionFrame == null) {
        break missingId;
      }

      // Example: if feedbackFl and yszcFl are both missing, this check runs first, so the
      // exception names feedbackFl and yszcFl is never looked up.
      id = R.id.feedbackFl;
      FrameLayout feedbackFrame = rootView.findViewById(id);
      if (feedbackFrame == null) {
        break missingId;
      }

      id = R.id.inviteLl;
      LinearLayout inviteLayout = rootView.findViewById(id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.loadFrameLayout;
      PageLoadFrameLayout loadFrameLayout = rootView.findViewById(id);
      if (loadFrameLayout == null) {
        break missingId;
      }

      id = R.id.loginIv;
      ImageView loginImage = rootView.findViewById(id);
      if (loginImage == null) {
        break missingId;
      }

      id = R.id.loginMessageTv;
      TextView loginMessageText = rootView.findViewById(id);
      if (loginMessageText == null) {
        break missingId;
      }

      id = R.id.mainLl;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.messageIv;
      ImageView messageImage = rootView.findViewById(id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.moreChoseLl;
      LinearLayout moreChoseLayout = rootView.findViewById(id);
      if (moreChoseLayout == null) {
        break missingId;
      }

      // Must be a NestedScrollView; the generic lookup casts to whatever type is declared on this
      // line.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameText = rootView.findViewById(id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.orderQuestionFl;
      FrameLayout orderQuestionFrame = rootView.findViewById(id);
      if (orderQuestionFrame == null) {
        break missingId;
      }

      id = R.id.phoneNumberTv;
      TextView phoneNumberText = rootView.findViewById(id);
      if (phoneNumberText == null) {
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

      id = R.id.settingIv;
      ImageView settingImage = rootView.findViewById(id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.statusBarLl;
      View statusBarLayout = rootView.findViewById(id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.tipFl;
      FrameLayout tipFrame = rootView.findViewById(id);
      if (tipFrame == null) {
        break missingId;
      }

      id = R.id.titleBarLl;
      LinearLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.unReadCountIv;
      ImageView unReadCountImage = rootView.findViewById(id);
      if (unReadCountImage == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      ImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.welletLl;
      LinearLayout welletLayout = rootView.findViewById(id);
      if (welletLayout == null) {
        break missingId;
      }

      id = R.id.yhxyFl;
      FrameLayout yhxyFrame = rootView.findViewById(id);
      if (yhxyFrame == null) {
        break missingId;
      }

      id = R.id.yszcFl;
      FrameLayout yszcFrame = rootView.findViewById(id);
      if (yszcFrame == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup passed. So a root that is not a FrameLayout
      // throws ClassCastException only once all thirty-one ids were found.
      return new MainFragmentMineBinding((FrameLayout) rootView, aboutUsFrame, addressLayout,
          callServiceFrame, collectLayout, commentLayout, couponLayout, couponQuestionFrame,
          feedbackFrame, inviteLayout, loadFrameLayout, loginImage, loginMessageText, mainLayout,
          messageImage, moreChoseLayout, nestedScrollView, nickNameText, orderQuestionFrame,
          phoneNumberText, recyclerView, refreshLayout, settingImage, shareImage, statusBarLayout,
          tipFrame, titleBarLayout, unReadCountImage, userHeadImage, welletLayout, yhxyFrame,
          yszcFrame);
    }
    // getResourceName yields the package:type/entry form, so a missing yszcFl gives a message
    // ending in id/yszcFl.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match ends binding with this exception; no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
