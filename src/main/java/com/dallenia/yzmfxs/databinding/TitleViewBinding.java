/*
 * Binds the RelativeLayout root of title_view and seven children: one ImageView, three TextViews
 * and three RelativeLayouts. inflate creates the tree and passes it to bind, which looks up each
 * ID in order and constructs the binding only when all seven are found. The first missing ID ends
 * the lookups and is named in a NullPointerException.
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
 * Binding for title_view, the balance header that TitleView inflates into itself.
 */
public final class TitleViewBinding implements ViewBinding {
  /**
   * What getRoot returns; typed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cashImg;

  @NonNull
  public final TextView cashTipsTitle;

  @NonNull
  public final TextView cashTipsTitleB;

  /**
   * A RelativeLayout child, separate from the root; titleTipCashViewB and titleTipCashViewR below
   * are further RelativeLayout children.
   */
  @NonNull
  public final RelativeLayout titleLeftRl;

  @NonNull
  public final RelativeLayout titleTipCashViewB;

  @NonNull
  public final RelativeLayout titleTipCashViewR;

  @NonNull
  public final TextView tvCash;

  private TitleViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cashImg,
      @NonNull TextView cashTipsTitle, @NonNull TextView cashTipsTitleB,
      @NonNull RelativeLayout titleLeftRl, @NonNull RelativeLayout titleTipCashViewB,
      @NonNull RelativeLayout titleTipCashViewR, @NonNull TextView tvCash) {
    this.rootView = rootView;
    this.cashImg = cashImg;
    this.cashTipsTitle = cashTipsTitle;
    this.cashTipsTitleB = cashTipsTitleB;
    this.titleLeftRl = titleLeftRl;
    this.titleTipCashViewB = titleTipCashViewB;
    this.titleTipCashViewR = titleTipCashViewR;
    this.tvCash = tvCash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the title_view root; attachment is done below.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    // Requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the throw can name it.
    int id;
    // A break skips the return and reaches the throw after the block.
    missingId: {
      id = R.id.cash_img;
      // Searches below the root; a found view of another class fails the assignment cast with
      // ClassCastException.
      ImageView cashImg = ViewBindings.findChildViewById(rootView, id);
      if (cashImg == null) {
        break missingId;
      }

      id = R.id.cash_tips_title;
      TextView cashTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashTipsTitle == null) {
        break missingId;
      }

      id = R.id.cash_tips_title_b;
      TextView cashTipsTitleB = ViewBindings.findChildViewById(rootView, id);
      if (cashTipsTitleB == null) {
        break missingId;
      }

      id = R.id.title_left_rl;
      RelativeLayout titleLeftRl = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftRl == null) {
        break missingId;
      }

      id = R.id.title_tip_cash_view_b;
      RelativeLayout titleTipCashViewB = ViewBindings.findChildViewById(rootView, id);
      if (titleTipCashViewB == null) {
        break missingId;
      }

      id = R.id.title_tip_cash_view_r;
      RelativeLayout titleTipCashViewR = ViewBindings.findChildViewById(rootView, id);
      if (titleTipCashViewR == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      // Throws ClassCastException unless title_view's root is a RelativeLayout.
      return new TitleViewBinding((RelativeLayout) rootView, cashImg, cashTipsTitle, cashTipsTitleB,
          titleLeftRl, titleTipCashViewB, titleTipCashViewR, tvCash);
    }
    // Example: if cash_tips_title_b is missing, cash_img and cash_tips_title pass, then id becomes
    // R.id.cash_tips_title_b and the message ends with its resource name. The four later IDs are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
