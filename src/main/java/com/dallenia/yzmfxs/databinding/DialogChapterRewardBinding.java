/*
 * Binds the dialog_chapter_reward layout, exposing ten views: four TextViews about balance, level
 * and reward, two bottom TextViews, a top LinearLayout, a receive ImageView, a FrameLayout named
 * bannerFrame and an AutoPollRecyclerView. Either inflate overload passes the freshly inflated
 * root to bind. bind looks the ten ids up in the order the fields are declared and builds the
 * binding only when every one is found. The order matters only for which id the exception names
 * when several are missing.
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
import com.dalnora.pack.view.AutoPollRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

/**
 * Binding for dialog_chapter_reward.
 */
public final class DialogChapterRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView hbBalance;

  @NonNull
  public final TextView rewaredOnlyTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView chapterRewardBot1;

  @NonNull
  public final TextView chapterRewardBot2;

  @NonNull
  public final LinearLayout chapterRewardTopLl;

  @NonNull
  public final ImageView receiveIv;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final AutoPollRecyclerView barrageView;

  /**
   * Private, so every instance comes from bind with all ten views already resolved and non-null.
   */
  private DialogChapterRewardBinding(@NonNull RelativeLayout rootView, @NonNull TextView balanceTv, @NonNull TextView hbBalance, @NonNull TextView rewaredOnlyTv, @NonNull TextView levelTv, @NonNull TextView chapterRewardBot1, @NonNull TextView chapterRewardBot2, @NonNull LinearLayout chapterRewardTopLl, @NonNull ImageView receiveIv, @NonNull FrameLayout bannerFrame, @NonNull AutoPollRecyclerView barrageView) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.hbBalance = hbBalance;
    this.rewaredOnlyTv = rewaredOnlyTv;
    this.levelTv = levelTv;
    this.chapterRewardBot1 = chapterRewardBot1;
    this.chapterRewardBot2 = chapterRewardBot2;
    this.chapterRewardTopLl = chapterRewardTopLl;
    this.receiveIv = receiveIv;
    this.bannerFrame = bannerFrame;
    this.barrageView = barrageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChapterRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChapterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the caller-side addView below rather than by the inflater, so
    // bind runs on the layout's own root in both cases.
    View root = inflater.inflate(R.layout.dialog_chapter_reward, parent, false);
    // parent is nullable for the one-argument overload, which always passes false; with true, a
    // null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChapterRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balance_tv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.hb_balance;
      TextView hbBalance = ViewBindings.findChildViewById(rootView, id);
      if (hbBalance == null) {
        break missingId;
      }

      id = R.id.rewared_only_tv;
      TextView rewaredOnlyTv = ViewBindings.findChildViewById(rootView, id);
      if (rewaredOnlyTv == null) {
        break missingId;
      }

      id = R.id.level_tv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.chapter_reward_bot1;
      TextView chapterRewardBot1 = ViewBindings.findChildViewById(rootView, id);
      if (chapterRewardBot1 == null) {
        break missingId;
      }

      id = R.id.chapter_reward_bot2;
      TextView chapterRewardBot2 = ViewBindings.findChildViewById(rootView, id);
      if (chapterRewardBot2 == null) {
        break missingId;
      }

      id = R.id.chapter_reward_top_ll;
      // Typed as LinearLayout, so the view under chapter_reward_top_ll must be one or a subclass,
      // otherwise the assignment throws ClassCastException.
      LinearLayout chapterRewardTopLl = ViewBindings.findChildViewById(rootView, id);
      if (chapterRewardTopLl == null) {
        break missingId;
      }

      id = R.id.receive_iv;
      ImageView receiveIv = ViewBindings.findChildViewById(rootView, id);
      if (receiveIv == null) {
        break missingId;
      }

      id = R.id.banner_frame;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.barrage_view;
      // Last lookup; reaching it means the nine views before it were all found.
      AutoPollRecyclerView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      return new DialogChapterRewardBinding((RelativeLayout) rootView, balanceTv, hbBalance, rewaredOnlyTv, levelTv, chapterRewardBot1, chapterRewardBot2, chapterRewardTopLl, receiveIv, bannerFrame, barrageView);
    }
    // Suppose both receive_iv and barrage_view are missing. The block breaks at receive_iv first,
    // so id equals R.id.receive_iv and only that name appears in the message. getResourceName
    // turns the int id into its full resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
