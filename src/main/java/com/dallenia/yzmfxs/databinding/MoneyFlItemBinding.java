/*
 * Binds the RelativeLayout root of money_fl_item and eight child views. inflate builds the tree,
 * and bind checks the eight IDs in order. It builds the binding only when all exist, and otherwise
 * throws a NullPointerException that names the first absent one. line1, line2 and point are typed
 * only as View, so no particular widget class is required under those IDs.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

/**
 * Binding for money_fl_item.
 */
public final class MoneyFlItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flItemTimeTv;

  /**
   * Plain View, so any widget class under line1 is accepted; the same holds for line2 and point.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView moneyCj;

  @NonNull
  public final ImageView moneyFlItemIcon;

  @NonNull
  public final LinearLayout moneyFlItemLl;

  @NonNull
  public final TextView moneyFlItemTv;

  @NonNull
  public final View point;

  private MoneyFlItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView flItemTimeTv, @NonNull View line1, @NonNull View line2, @NonNull ImageView moneyCj, @NonNull ImageView moneyFlItemIcon, @NonNull LinearLayout moneyFlItemLl, @NonNull TextView moneyFlItemTv, @NonNull View point) {
    this.rootView = rootView;
    this.flItemTimeTv = flItemTimeTv;
    this.line1 = line1;
    this.line2 = line2;
    this.moneyCj = moneyCj;
    this.moneyFlItemIcon = moneyFlItemIcon;
    this.moneyFlItemLl = moneyFlItemLl;
    this.moneyFlItemTv = moneyFlItemTv;
    this.point = point;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyFlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the item root have no container to apply to; the
    // three-argument overload with the target parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyFlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root comes back for bind; adding it to parent is
    // left to the flag below.
    View root = inflater.inflate(R.layout.money_fl_item, parent, false);
    // Throws NullPointerException if true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyFlItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw below can name the ID that failed.
    int id;
    // A break leaves this block for the throw; the return runs only when all eight lookups
    // succeed.
    missingId: {
      id = R.id.fl_item_time_tv;
      // Searches below the root only. A view of the wrong class under this ID throws
      // ClassCastException on assignment.
      TextView flItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (flItemTimeTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.money_cj;
      ImageView moneyCj = ViewBindings.findChildViewById(rootView, id);
      if (moneyCj == null) {
        break missingId;
      }

      id = R.id.money_fl_item_icon;
      ImageView moneyFlItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyFlItemIcon == null) {
        break missingId;
      }

      id = R.id.money_fl_item_ll;
      LinearLayout moneyFlItemLl = ViewBindings.findChildViewById(rootView, id);
      if (moneyFlItemLl == null) {
        break missingId;
      }

      id = R.id.money_fl_item_tv;
      TextView moneyFlItemTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyFlItemTv == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a RelativeLayout.
      return new MoneyFlItemBinding((RelativeLayout) rootView, flItemTimeTv, line1, line2, moneyCj, moneyFlItemIcon, moneyFlItemLl, moneyFlItemTv, point);
    }
    // Example: with money_cj absent, fl_item_time_tv, line1 and line2 pass, then id becomes
    // R.id.money_cj and the message ends with its resource name. The last four IDs are not looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
