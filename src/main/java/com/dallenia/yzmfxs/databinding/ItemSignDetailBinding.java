/*
 * Holds typed references to the nine named children of the item_sign_detail layout under a
 * RelativeLayout root: two nested RelativeLayouts, four TextViews and three ImageViews. Views
 * reach bind either through inflate, which creates the tree from the layout, or from a caller that
 * already has the tree. bind looks up each child in the order the fields are declared and builds
 * the holder only after all nine lookups return non-null. Each lookup overwrites the single id
 * variable before its result is tested, so the exception names the first absent child, never a
 * later one.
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

public final class ItemSignDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout daysEndRl;

  @NonNull
  public final TextView detailBalance;

  @NonNull
  public final ImageView detailBg;

  @NonNull
  public final ImageView detailCover;

  @NonNull
  public final TextView detailDays;

  @NonNull
  public final TextView detailDays1;

  @NonNull
  public final ImageView detailHb;

  @NonNull
  public final RelativeLayout normalRl;

  @NonNull
  public final TextView tips;

  private ItemSignDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout daysEndRl, @NonNull TextView detailBalance,
      @NonNull ImageView detailBg, @NonNull ImageView detailCover, @NonNull TextView detailDays,
      @NonNull TextView detailDays1, @NonNull ImageView detailHb, @NonNull RelativeLayout normalRl,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.daysEndRl = daysEndRl;
    this.detailBalance = detailBalance;
    this.detailBg = detailBg;
    this.detailCover = detailCover;
    this.detailDays = detailDays;
    this.detailDays1 = detailDays1;
    this.detailHb = detailHb;
    this.normalRl = normalRl;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root LayoutParams of the parent's
    // type without adding it. The addView that follows attaches it only on request and needs a
    // non-null parent when it does.
    View root = inflater.inflate(R.layout.item_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.days_end_rl;
      // findChildViewById searches the views beneath rootView, not rootView itself, so each of
      // these ids must be on a descendant of the root.
      RelativeLayout daysEndRl = ViewBindings.findChildViewById(rootView, id);
      if (daysEndRl == null) {
        break missingId;
      }

      id = R.id.detail_balance;
      TextView detailBalance = ViewBindings.findChildViewById(rootView, id);
      if (detailBalance == null) {
        break missingId;
      }

      id = R.id.detail_bg;
      ImageView detailBg = ViewBindings.findChildViewById(rootView, id);
      if (detailBg == null) {
        break missingId;
      }

      id = R.id.detail_cover;
      ImageView detailCover = ViewBindings.findChildViewById(rootView, id);
      if (detailCover == null) {
        break missingId;
      }

      id = R.id.detail_days;
      TextView detailDays = ViewBindings.findChildViewById(rootView, id);
      if (detailDays == null) {
        break missingId;
      }

      id = R.id.detail_days1;
      TextView detailDays1 = ViewBindings.findChildViewById(rootView, id);
      if (detailDays1 == null) {
        break missingId;
      }

      id = R.id.detail_hb;
      ImageView detailHb = ViewBindings.findChildViewById(rootView, id);
      if (detailHb == null) {
        break missingId;
      }

      id = R.id.normal_rl;
      RelativeLayout normalRl = ViewBindings.findChildViewById(rootView, id);
      if (normalRl == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The constructor takes all nine views by position. Adding or removing an id in this layout
      // therefore means changing the fields, the constructor and this lookup chain together.
      return new ItemSignDetailBinding((RelativeLayout) rootView, daysEndRl, detailBalance,
          detailBg, detailCover, detailDays, detailDays1, detailHb, normalRl, tips);
    }
    // getResourceName gives a full name; a missing tips view is reported as "Missing required view
    // with ID: com.dallenia.yzmfxs:id/tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
