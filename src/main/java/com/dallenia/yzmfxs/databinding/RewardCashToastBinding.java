/*
 * Binds the LinearLayout root of reward_cash_toast and its three views. FragmentMoneyBinding also
 * calls bind here on the view included under reward_cash_toast, so the same checks apply there.
 * bind looks up each ID in turn and throws a NullPointerException naming the first one not found.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

/**
 * Binding for reward_cash_toast.
 */
public final class RewardCashToastBinding implements ViewBinding {
  /**
   * Root from getRoot; bind's cast requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCashIcon;

  @NonNull
  public final TextView rewardCashToastTitle;

  @NonNull
  public final TextView tvToastCash;

  private RewardCashToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCashIcon, @NonNull TextView rewardCashToastTitle, @NonNull TextView tvToastCash) {
    this.rootView = rootView;
    this.ivCashIcon = ivCashIcon;
    this.rewardCashToastTitle = rewardCashToastTitle;
    this.tvToastCash = tvToastCash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the toast's own root is returned for bind.
    View root = inflater.inflate(R.layout.reward_cash_toast, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCashToastBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw; the return runs only when all three were found.
    missingId: {
      id = R.id.iv_cash_icon;
      // Lookups search the root's descendants only, and a wrong widget class fails the assignment
      // with ClassCastException.
      ImageView ivCashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCashIcon == null) {
        break missingId;
      }

      id = R.id.reward_cash_toast_title;
      TextView rewardCashToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToastTitle == null) {
        break missingId;
      }

      id = R.id.tv_toast_cash;
      TextView tvToastCash = ViewBindings.findChildViewById(rootView, id);
      if (tvToastCash == null) {
        break missingId;
      }

      // When reached through an include, this cast checks the include's root, so that root must
      // also be a LinearLayout.
      return new RewardCashToastBinding((LinearLayout) rootView, ivCashIcon, rewardCashToastTitle, tvToastCash);
    }
    // id names the lookup that failed, e.g. R.id.tv_toast_cash when the first two views exist and
    // that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
