/*
 * Holds the views of the item_home_top_view layout: a RelativeLayout root containing an
 * IndicatorView, a nested RelativeLayout, a Banner and a TextView. The IndicatorView and the
 * Banner come from the com.to.aboomy.banner library. inflate builds the tree and passes it to
 * bind, which resolves the four children in declaration order and returns a holder only when every
 * one is found. The holder only exposes these views and sets nothing on them.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;

public final class ItemHomeTopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndicatorView indicator2;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final Banner videoBanner;

  @NonNull
  public final TextView videoTitle2;

  private ItemHomeTopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorView indicator2, @NonNull RelativeLayout topView,
      @NonNull Banner videoBanner, @NonNull TextView videoTitle2) {
    this.rootView = rootView;
    this.indicator2 = indicator2;
    this.topView = topView;
    this.videoBanner = videoBanner;
    this.videoTitle2 = videoTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.indicator2;
      IndicatorView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.top_view;
      // findChildViewById is generic, so its result takes the type of the variable it is assigned
      // to. A view with this id but of another type fails with a ClassCastException rather than
      // returning null.
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.video_banner;
      Banner videoBanner = ViewBindings.findChildViewById(rootView, id);
      if (videoBanner == null) {
        break missingId;
      }

      id = R.id.video_title2;
      TextView videoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle2 == null) {
        break missingId;
      }

      return new ItemHomeTopViewBinding((RelativeLayout) rootView, indicator2, topView, videoBanner,
          videoTitle2);
    }
    // The name is read from rootView's resources using the id that was being looked up when the
    // chain stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
