/*
 * Wraps the views of the dialog_sign_detail layout in typed final fields so callers reach them
 * without repeated lookups. An instance comes from one of the inflate methods, which build the
 * view tree and pass its root to bind, or from bind called directly on a tree inflated elsewhere.
 * bind finds every required child by ID and only then calls the private constructor, so an
 * instance always holds all seventeen children. A missing child stops construction with a
 * NullPointerException naming that ID, and getRoot returns the outer RelativeLayout for the caller
 * to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class DialogSignDetailBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts the view it is given to RelativeLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView hourTips;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView minutesTips;

  @NonNull
  public final LinearLayout moneySignNotice;

  @NonNull
  public final ImageView moneySignNoticeIv;

  @NonNull
  public final TextView moneySignNoticeTv;

  @NonNull
  public final ImageView newUserOpenLight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seconds;

  @NonNull
  public final TextView signDetailBottom;

  @NonNull
  public final TextView signDetailDate;

  @NonNull
  public final TextView signDetailTitle;

  @NonNull
  public final TextView signDetailToTv;

  @NonNull
  public final RelativeLayout timeRl;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private DialogSignDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull ImageView closeIv, @NonNull TextView hour,
      @NonNull TextView hourTips, @NonNull TextView minutes, @NonNull TextView minutesTips,
      @NonNull LinearLayout moneySignNotice, @NonNull ImageView moneySignNoticeIv,
      @NonNull TextView moneySignNoticeTv, @NonNull ImageView newUserOpenLight,
      @NonNull RecyclerView recyclerView, @NonNull TextView seconds,
      @NonNull TextView signDetailBottom, @NonNull TextView signDetailDate,
      @NonNull TextView signDetailTitle, @NonNull TextView signDetailToTv,
      @NonNull RelativeLayout timeRl) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.closeIv = closeIv;
    this.hour = hour;
    this.hourTips = hourTips;
    this.minutes = minutes;
    this.minutesTips = minutesTips;
    this.moneySignNotice = moneySignNotice;
    this.moneySignNoticeIv = moneySignNoticeIv;
    this.moneySignNoticeTv = moneySignNoticeTv;
    this.newUserOpenLight = newUserOpenLight;
    this.recyclerView = recyclerView;
    this.seconds = seconds;
    this.signDetailBottom = signDetailBottom;
    this.signDetailDate = signDetailDate;
    this.signDetailTitle = signDetailTitle;
    this.signDetailToTv = signDetailToTv;
    this.timeRl = timeRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to produce LayoutParams and the
    // view stays detached, so the caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than parent, which is the view bind needs; parent is still passed so the root's layout_
    // attributes yield matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_sign_detail, parent, false);
    // Attaching is done here instead, so parent must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup jumps out of this labeled block straight to the error path below, with id
    // still holding the ID that was not found.
    missingId: {
      // Lookups run in this fixed order, so if both hour and seconds are absent, hour is checked
      // first and is the one reported.
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_tips;
      TextView hourTips = ViewBindings.findChildViewById(rootView, id);
      if (hourTips == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutes_tips;
      TextView minutesTips = ViewBindings.findChildViewById(rootView, id);
      if (minutesTips == null) {
        break missingId;
      }

      id = R.id.money_sign_notice;
      LinearLayout moneySignNotice = ViewBindings.findChildViewById(rootView, id);
      if (moneySignNotice == null) {
        break missingId;
      }

      id = R.id.money_sign_notice_iv;
      ImageView moneySignNoticeIv = ViewBindings.findChildViewById(rootView, id);
      if (moneySignNoticeIv == null) {
        break missingId;
      }

      id = R.id.money_sign_notice_tv;
      TextView moneySignNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (moneySignNoticeTv == null) {
        break missingId;
      }

      id = R.id.new_user_open_light;
      ImageView newUserOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (newUserOpenLight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.sign_detail_bottom;
      TextView signDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (signDetailBottom == null) {
        break missingId;
      }

      id = R.id.sign_detail_date;
      TextView signDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (signDetailDate == null) {
        break missingId;
      }

      id = R.id.sign_detail_title;
      TextView signDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (signDetailTitle == null) {
        break missingId;
      }

      id = R.id.sign_detail_to_tv;
      TextView signDetailToTv = ViewBindings.findChildViewById(rootView, id);
      if (signDetailToTv == null) {
        break missingId;
      }

      id = R.id.time_rl;
      RelativeLayout timeRl = ViewBindings.findChildViewById(rootView, id);
      if (timeRl == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new DialogSignDetailBinding((RelativeLayout) rootView, centerRl, closeIv, hour,
          hourTips, minutes, minutesTips, moneySignNotice, moneySignNoticeIv, moneySignNoticeTv,
          newUserOpenLight, recyclerView, seconds, signDetailBottom, signDetailDate,
          signDetailTitle, signDetailToTv, timeRl);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message, so a
    // missing closeIv yields a name ending in id/close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
