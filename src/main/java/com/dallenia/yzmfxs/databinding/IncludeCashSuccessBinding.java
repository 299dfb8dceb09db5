/*
 * Gives typed access to the cash-success layout: a RelativeLayout root and eight required
 * descendants, among them two nested RelativeLayouts, a LinearLayout, three image views and two
 * text views. inflate builds the view tree from include_cash_success and passes it to bind; bind
 * can also be called on a tree inflated elsewhere, as long as it holds every id. The lookups run
 * in a fixed order, and the first id not found ends the search and is reported in the exception.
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

public final class IncludeCashSuccessBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout autoCashAllRl;

  @NonNull
  public final TextView cashSuccessBottomTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView continueIv;

  @NonNull
  public final TextView gradeSuccessMoney;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout wxAutoCashCenterLl;

  @NonNull
  public final RelativeLayout wxAutoCashTopRl;

  private IncludeCashSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout autoCashAllRl, @NonNull TextView cashSuccessBottomTv,
      @NonNull ImageView closeIv, @NonNull ImageView continueIv,
      @NonNull TextView gradeSuccessMoney, @NonNull ImageView ivWx,
      @NonNull LinearLayout wxAutoCashCenterLl, @NonNull RelativeLayout wxAutoCashTopRl) {
    this.rootView = rootView;
    this.autoCashAllRl = autoCashAllRl;
    this.cashSuccessBottomTv = cashSuccessBottomTv;
    this.closeIv = closeIv;
    this.continueIv = continueIv;
    this.gradeSuccessMoney = gradeSuccessMoney;
    this.ivWx = ivWx;
    this.wxAutoCashCenterLl = wxAutoCashCenterLl;
    this.wxAutoCashTopRl = wxAutoCashTopRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCashSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCashSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the view is added afterwards by hand, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.include_cash_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCashSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.auto_cash_all_rl;
      // Each lookup sets id before searching, so at a break id still holds the id just tried; with
      // both auto_cash_all_rl and close_iv absent, the message names auto_cash_all_rl.
      RelativeLayout autoCashAllRl = ViewBindings.findChildViewById(rootView, id);
      if (autoCashAllRl == null) {
        break missingId;
      }

      id = R.id.cash_success_bottom_tv;
      TextView cashSuccessBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (cashSuccessBottomTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.continue_iv;
      ImageView continueIv = ViewBindings.findChildViewById(rootView, id);
      if (continueIv == null) {
        break missingId;
      }

      id = R.id.grade_success_money;
      TextView gradeSuccessMoney = ViewBindings.findChildViewById(rootView, id);
      if (gradeSuccessMoney == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.wx_auto_cash_center_ll;
      LinearLayout wxAutoCashCenterLl = ViewBindings.findChildViewById(rootView, id);
      if (wxAutoCashCenterLl == null) {
        break missingId;
      }

      id = R.id.wx_auto_cash_top_rl;
      RelativeLayout wxAutoCashTopRl = ViewBindings.findChildViewById(rootView, id);
      if (wxAutoCashTopRl == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException when bind
      // receives a root that is not a RelativeLayout.
      return new IncludeCashSuccessBinding((RelativeLayout) rootView, autoCashAllRl,
          cashSuccessBottomTv, closeIv, continueIv, gradeSuccessMoney, ivWx,
          wxAutoCashCenterLl, wxAutoCashTopRl);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
