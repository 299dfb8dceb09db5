/*
 * Connects the withdrawal-success layout to typed references for its six child views. The
 * one-argument inflate delegates to the three-argument form, which inflates
 * R.layout.activity_withdraw_success, optionally adds the result to a parent, and calls bind. bind
 * looks up each child in field order and stops at the first missing one, throwing with its
 * resource name. Only bind can call the constructor, so an instance always holds every view
 * non-null.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class ActivityWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView continueIv;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView thanksTv;

  /**
   * A FrameLayout bound to id title_bar; changing that view's type in the layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final LinearLayout withdrawBackLl;

  @NonNull
  public final TextView withdrawSuccessMoney;

  private ActivityWithdrawSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView continueIv, @NonNull LinearLayout layoutContent,
      @NonNull TextView thanksTv, @NonNull FrameLayout titleBar,
      @NonNull LinearLayout withdrawBackLl, @NonNull TextView withdrawSuccessMoney) {
    this.rootView = rootView;
    this.continueIv = continueIv;
    this.layoutContent = layoutContent;
    this.thanksTv = thanksTv;
    this.titleBar = titleBar;
    this.withdrawBackLl = withdrawBackLl;
    this.withdrawSuccessMoney = withdrawSuccessMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's top view and not the
    // parent; attaching happens through addView only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The first null lookup breaks out of this block, skipping the constructor call, and leaves id
    // set to that view's id for the error below.
    missingId: {
      id = R.id.continue_iv;
      ImageView continueIv = ViewBindings.findChildViewById(rootView, id);
      if (continueIv == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.thanks_tv;
      TextView thanksTv = ViewBindings.findChildViewById(rootView, id);
      if (thanksTv == null) {
        break missingId;
      }

      id = com.dallenia.yzmfxs.R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.withdraw_back_ll;
      LinearLayout withdrawBackLl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBackLl == null) {
        break missingId;
      }

      id = R.id.withdraw_success_money;
      TextView withdrawSuccessMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawSuccessMoney == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new ActivityWithdrawSuccessBinding((RelativeLayout) rootView, continueIv,
          layoutContent, thanksTv, titleBar, withdrawBackLl, withdrawSuccessMoney);
    }
    // getResourceName turns the failing id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
