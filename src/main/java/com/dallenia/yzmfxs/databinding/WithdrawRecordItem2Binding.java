/*
 * Binds a withdraw_record_item_2 row: a nested tips container, four text views and a status image,
 * each held as a final field. inflate creates the tree from the layout and delegates to bind. bind
 * searches the tree for the six ids in a fixed order and stops at the first one that is absent. A
 * binding therefore exists only when all six views were found, which is why every field can be
 * marked non-null.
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
 * Binding for withdraw_record_item_2.
 */
public final class WithdrawRecordItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final TextView tvWithdrawCount;

  @NonNull
  public final TextView tvWithdrawTime;

  @NonNull
  public final TextView tvWithdrawTip;

  @NonNull
  public final TextView tvWithdrawTitle;

  @NonNull
  public final ImageView withdrawStatusIv;

  /**
   * Reached only from bind, which supplies views it has already checked for null.
   */
  private WithdrawRecordItem2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTips, @NonNull TextView tvWithdrawCount, @NonNull TextView tvWithdrawTime, @NonNull TextView tvWithdrawTip, @NonNull TextView tvWithdrawTitle, @NonNull ImageView withdrawStatusIv) {
    this.rootView = rootView;
    this.layoutTips = layoutTips;
    this.tvWithdrawCount = tvWithdrawCount;
    this.tvWithdrawTime = tvWithdrawTime;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvWithdrawTitle = tvWithdrawTitle;
    this.withdrawStatusIv = withdrawStatusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawRecordItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater even when the caller asked to attach. The
    // view is attached by the explicit addView below, so true with a null parent fails there.
    View root = inflater.inflate(R.layout.withdraw_record_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawRecordItem2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it names the view whose lookup
    // returned null.
    missingId: {
      id = R.id.layout_tips;
      // The lookup's result type follows the declared variable. If the view found under
      // layout_tips is not a LinearLayout, this throws a ClassCastException rather than breaking
      // out of the block.
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_count;
      TextView tvWithdrawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_time;
      TextView tvWithdrawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_tip;
      TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_title;
      TextView tvWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.withdraw_status_iv;
      ImageView withdrawStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawStatusIv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must itself be a LinearLayout or the
      // cast throws.
      return new WithdrawRecordItem2Binding((LinearLayout) rootView, layoutTips, tvWithdrawCount, tvWithdrawTime, tvWithdrawTip, tvWithdrawTitle, withdrawStatusIv);
    }
    // For example, if withdraw_status_iv is absent from the layout, id still holds that id here.
    // The exception then names withdraw_status_iv and not one of the earlier views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
