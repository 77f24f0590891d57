/*
 * Binds the main_fragment_user_comment layout, a MagicIndicator tab strip over a ViewPager, to
 * typed view references. inflate inflates detached, optionally adds the root to the given parent,
 * then delegates to bind. bind checks the four required child views in order and throws naming the
 * first one missing. loadFrameLayout must be present for bind to succeed, but it is not kept as a
 * field.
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

import com.st.main.R;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MainFragmentUserCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  public MainFragmentUserCommentBinding(@NonNull LinearLayout root,
      @NonNull PageLoadFrameLayout loadFrameLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout mainLayout, @NonNull ViewPager viewPager) {
    this.root = root;
    this.mainLayout = mainLayout;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainFragmentUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached inflate as the other bindings. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.main_fragment_user_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentUserCommentBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control jumps past the return with id set to the missing view's ID. For
    // example, if only the pager is absent, id is R.id.viewPager_product_comment.
    missingId: {
      id = R.id.loadFrameLayout;
      PageLoadFrameLayout loadFrameLayout = rootView.findViewById(id);
      if (loadFrameLayout == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mainLl;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.viewPager_product_comment;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new MainFragmentUserCommentBinding((LinearLayout) rootView, loadFrameLayout,
          magicIndicator, mainLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
