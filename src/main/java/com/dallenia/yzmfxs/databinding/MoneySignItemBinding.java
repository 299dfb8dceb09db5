/*
 * Binds the RelativeLayout root of money_sign_item and eight views beneath it. line1 and line2 are
 * accepted as any View; the rest must match their declared widget classes. Both inflate overloads
 * end in bind, which checks the IDs one at a time in a fixed order and builds the binding only
 * after all are found. The first absent ID aborts the rest and is named in a NullPointerException.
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

/**
 * Binding for money_sign_item.
 */
public final class MoneySignItemBinding implements ViewBinding {
  /**
   * What getRoot returns; bind's cast fixes its type as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView signItemBt;

  @NonNull
  public final TextView signItemGold;

  @NonNull
  public final ImageView signItemGoldIv;

  /**
   * A RelativeLayout nested under the root, distinct from rootView; bind finds it by sign_item_rl.
   */
  @NonNull
  public final RelativeLayout signItemRl;

  @NonNull
  public final TextView signItemTimeTv;

  @NonNull
  public final TextView signItemTv;

  private MoneySignItemBinding(@NonNull RelativeLayout rootView, @NonNull View line1, @NonNull View line2, @NonNull TextView signItemBt, @NonNull TextView signItemGold, @NonNull ImageView signItemGoldIv, @NonNull RelativeLayout signItemRl, @NonNull TextView signItemTimeTv, @NonNull TextView signItemTv) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.signItemBt = signItemBt;
    this.signItemGold = signItemGold;
    this.signItemGoldIv = signItemGoldIv;
    this.signItemRl = signItemRl;
    this.signItemTimeTv = signItemTimeTv;
    this.signItemTv = signItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneySignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are left without a container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneySignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root; the flag below decides
    // attachment.
    View root = inflater.inflate(R.layout.money_sign_item, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneySignItemBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up for the error message after the block.
    int id;
    // Each failed check jumps past the return to the throw; reaching the return means all eight
    // views were found.
    missingId: {
      id = R.id.line1;
      // Looks only at the root's descendants, never the root itself.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.sign_item_bt;
      TextView signItemBt = ViewBindings.findChildViewById(rootView, id);
      if (signItemBt == null) {
        break missingId;
      }

      id = R.id.sign_item_gold;
      TextView signItemGold = ViewBindings.findChildViewById(rootView, id);
      if (signItemGold == null) {
        break missingId;
      }

      id = R.id.sign_item_gold_iv;
      ImageView signItemGoldIv = ViewBindings.findChildViewById(rootView, id);
      if (signItemGoldIv == null) {
        break missingId;
      }

      id = R.id.sign_item_rl;
      RelativeLayout signItemRl = ViewBindings.findChildViewById(rootView, id);
      if (signItemRl == null) {
        break missingId;
      }

      id = R.id.sign_item_time_tv;
      TextView signItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (signItemTimeTv == null) {
        break missingId;
      }

      id = R.id.sign_item_tv;
      TextView signItemTv = ViewBindings.findChildViewById(rootView, id);
      if (signItemTv == null) {
        break missingId;
      }

      // Throws ClassCastException here if money_sign_item's root is not a RelativeLayout.
      return new MoneySignItemBinding((RelativeLayout) rootView, line1, line2, signItemBt, signItemGold, signItemGoldIv, signItemRl, signItemTimeTv, signItemTv);
    }
    // Example: if sign_item_gold_iv is missing, id holds R.id.sign_item_gold_iv and the message
    // ends with a resource name of the form package:id/sign_item_gold_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
