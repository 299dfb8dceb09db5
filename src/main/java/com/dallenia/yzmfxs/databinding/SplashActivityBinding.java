/*
 * Binds the RelativeLayout root of splash_activity and one FrameLayout beneath it with ID
 * root_view. bind throws a NullPointerException naming root_view when that child is absent.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

/**
 * Binding for splash_activity.
 */
public final class SplashActivityBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; the trailing underscore keeps it apart from the public
   * field below.
   */
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * Not the layout root but the FrameLayout child with ID root_view.
   */
  @NonNull
  public final FrameLayout rootView;

  private SplashActivityBinding(@NonNull RelativeLayout rootView_, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root since attachToRoot is false; attachToParent then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // In bind, the parameter rootView is the layout root and the local rootView_ is the
      // FrameLayout child, the reverse of the fields' naming.
      id = R.id.root_view;
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // Casts the layout root, throwing ClassCastException unless it is a RelativeLayout.
      return new SplashActivityBinding((RelativeLayout) rootView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
