/*
 * Connects one banner item layout to typed references for its image, its title, its red_tv text
 * and its root. inflate builds R.layout.banner_item and calls bind, which looks up the children
 * below the root and throws with the resource name of the first one that is missing. The root is
 * exposed twice, through getRoot and through cashingItemRl.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView bannerTitle;

  /**
   * Holds the same object as rootView; bind assigns the root itself here instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout cashingItemRl;

  @NonNull
  public final TextView redTv;

  private BannerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerImg,
      @NonNull TextView bannerTitle, @NonNull RelativeLayout cashingItemRl,
      @NonNull TextView redTv) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.bannerTitle = bannerTitle;
    this.cashingItemRl = cashingItemRl;
    this.redTv = redTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is always the item's own root, which an
    // adapter can hand to a view holder.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The child lookups search only below the root and never return the root itself, so the root
      // is cast directly; this field can therefore never be reported as missing.
      RelativeLayout cashingItemRl = (RelativeLayout) rootView;

      id = R.id.red_tv;
      TextView redTv = ViewBindings.findChildViewById(rootView, id);
      if (redTv == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as cashingItemRl.
      return new BannerItemBinding((RelativeLayout) rootView, bannerImg, bannerTitle, cashingItemRl,
          redTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
