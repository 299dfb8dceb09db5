/*
 * Binds the guide_new_user_dialog layout to typed fields for its nine required views, including
 * three LottieAnimationView instances. Either inflate overload creates the tree and passes it to
 * bind. bind looks up each child in a fixed order, breaks out on the first that is missing, and
 * throws with that view's resource name. Otherwise it casts the root to RelativeLayout and stores
 * all nine views through the private constructor. The binding keeps no other state.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dallenia.yzmfxs.R;

public final class GuideNewUserDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerLine;

  @NonNull
  public final TextView centerView;

  @NonNull
  public final TextView clickReceive;

  @NonNull
  public final ImageView ivGuide;

  /**
   * lotteryView1 to lotteryView3 need the Lottie library's LottieAnimationView class in the
   * layout; this binding neither loads nor starts any animation.
   */
  @NonNull
  public final LottieAnimationView lotteryView1;

  @NonNull
  public final LottieAnimationView lotteryView2;

  @NonNull
  public final LottieAnimationView lotteryView3;

  /**
   * A LinearLayout, despite the Rl suffix.
   */
  @NonNull
  public final LinearLayout moneyRl;

  @NonNull
  public final TextView moneyTv;

  /**
   * Private; only bind calls it, after every argument has passed a null check, and its parameter
   * order must match the argument list there.
   */
  private GuideNewUserDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView centerLine, @NonNull TextView centerView, @NonNull TextView clickReceive,
      @NonNull ImageView ivGuide, @NonNull LottieAnimationView lotteryView1,
      @NonNull LottieAnimationView lotteryView2, @NonNull LottieAnimationView lotteryView3,
      @NonNull LinearLayout moneyRl, @NonNull TextView moneyTv) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.centerView = centerView;
    this.clickReceive = clickReceive;
    this.ivGuide = ivGuide;
    this.lotteryView1 = lotteryView1;
    this.lotteryView2 = lotteryView2;
    this.lotteryView3 = lotteryView3;
    this.moneyRl = moneyRl;
    this.moneyTv = moneyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideNewUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are dropped, which a dialog
    // window may size differently.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideNewUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the return value is the inflated root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.guide_new_user_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideNewUserDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The label gives every failed check one common exit, with id holding the id of the view that
    // was not found.
    missingId: {
      id = R.id.center_line;
      // A view found with this id but of another type throws ClassCastException at the assignment
      // instead of breaking out.
      TextView centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.center_view;
      TextView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.click_receive;
      TextView clickReceive = ViewBindings.findChildViewById(rootView, id);
      if (clickReceive == null) {
        break missingId;
      }

      // iv_guide is the same id as in the other guide layouts; the search stays within this
      // rootView's descendants.
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.lottery_view_1;
      // Each of the three animation ids must be a LottieAnimationView in the layout; if
      // lottery_view_1 and lottery_view_3 are both absent, only lottery_view_1 is reported, since
      // it is checked first.
      LottieAnimationView lotteryView1 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryView1 == null) {
        break missingId;
      }

      id = R.id.lottery_view_2;
      LottieAnimationView lotteryView2 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryView2 == null) {
        break missingId;
      }

      id = R.id.lottery_view_3;
      LottieAnimationView lotteryView3 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryView3 == null) {
        break missingId;
      }

      id = R.id.money_rl;
      // Assigned to a LinearLayout, so money_rl must be one.
      LinearLayout moneyRl = ViewBindings.findChildViewById(rootView, id);
      if (moneyRl == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast of rootView can still fail here if
      // the root is not a RelativeLayout.
      return new GuideNewUserDialogBinding((RelativeLayout) rootView, centerLine, centerView,
          clickReceive, ivGuide, lotteryView1, lotteryView2, lotteryView3, moneyRl, moneyTv);
    }
    // Resolves the failed id to its package:type/entry name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
