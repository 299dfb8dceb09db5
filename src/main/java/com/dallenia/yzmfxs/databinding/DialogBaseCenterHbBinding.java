/*
 * Binds the dialog_base_center_hb layout, exposing its title, close icon and eight hb views (five
 * TextViews and three ImageViews in all) through public final fields. Instances come only from
 * bind, reached directly or through either inflate overload. bind resolves all nine ids in a fixed
 * order under the root, so a returned binding never holds a null field. The root is cast to
 * RelativeLayout, so a layout with any other root type fails with ClassCastException.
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
 * Binding for dialog_base_center_hb.
 */
public final class DialogBaseCenterHbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hbBalance;

  @NonNull
  public final ImageView hbBalanceBottom;

  @NonNull
  public final TextView hbBalanceBottomTv;

  @NonNull
  public final ImageView hbBalanceBottomVideo;

  @NonNull
  public final TextView hbBalanceMax;

  @NonNull
  public final ImageView hbIv;

  @NonNull
  public final TextView hbReceiveTv;

  /**
   * Private, so the only way to get an instance is through bind, after all nine lookups have
   * succeeded.
   */
  private DialogBaseCenterHbBinding(@NonNull RelativeLayout rootView, @NonNull TextView centerTitle, @NonNull ImageView closeIv, @NonNull TextView hbBalance, @NonNull ImageView hbBalanceBottom, @NonNull TextView hbBalanceBottomTv, @NonNull ImageView hbBalanceBottomVideo, @NonNull TextView hbBalanceMax, @NonNull ImageView hbIv, @NonNull TextView hbReceiveTv) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.closeIv = closeIv;
    this.hbBalance = hbBalance;
    this.hbBalanceBottom = hbBalanceBottom;
    this.hbBalanceBottomTv = hbBalanceBottomTv;
    this.hbBalanceBottomVideo = hbBalanceBottomVideo;
    this.hbBalanceMax = hbBalanceMax;
    this.hbIv = hbIv;
    this.hbReceiveTv = hbReceiveTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseCenterHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseCenterHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always sees the layout's own root rather than parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_base_center_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseCenterHbBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, after a break, it names the view that was
    // missing rather than the last one found.
    missingId: {
      id = R.id.center_title;
      // findChildViewById returns null when the root is not a ViewGroup, so such a root fails here
      // on the first id.
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.hb_balance;
      TextView hbBalance = ViewBindings.findChildViewById(rootView, id);
      if (hbBalance == null) {
        break missingId;
      }

      id = R.id.hb_balance_bottom;
      ImageView hbBalanceBottom = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceBottom == null) {
        break missingId;
      }

      id = R.id.hb_balance_bottom_tv;
      TextView hbBalanceBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceBottomTv == null) {
        break missingId;
      }

      id = R.id.hb_balance_bottom_video;
      ImageView hbBalanceBottomVideo = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceBottomVideo == null) {
        break missingId;
      }

      id = R.id.hb_balance_max;
      TextView hbBalanceMax = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceMax == null) {
        break missingId;
      }

      id = R.id.hb_iv;
      ImageView hbIv = ViewBindings.findChildViewById(rootView, id);
      if (hbIv == null) {
        break missingId;
      }

      id = R.id.hb_receive_tv;
      TextView hbReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (hbReceiveTv == null) {
        break missingId;
      }

      return new DialogBaseCenterHbBinding((RelativeLayout) rootView, centerTitle, closeIv, hbBalance, hbBalanceBottom, hbBalanceBottomTv, hbBalanceBottomVideo, hbBalanceMax, hbIv, hbReceiveTv);
    }
    // Suppose center_title, close_iv and hb_balance are found but hb_balance_bottom is not. The
    // block exits with id equal to R.id.hb_balance_bottom, and the NullPointerException message
    // reads "Missing required view with ID: " followed by that id's full resource name. An id
    // unknown to these resources would make getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
