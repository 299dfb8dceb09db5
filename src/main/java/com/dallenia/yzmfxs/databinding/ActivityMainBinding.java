/*
 * Binds the activity_main layout to typed fields: a BottomNavigationView and a NoScrollViewPager
 * from com.dalnora.pack.view, an included layout bound as IncludeCashSuccessBinding, and several
 * ImageView, TextView and RelativeLayout children. The inflate methods inflate the layout and
 * delegate to bind. bind looks up each required child in a fixed order and throws with the
 * resource name of the first missing ID. The layout root is exposed twice, through getRoot and
 * through the public rootview field, both filled from the same cast of the passed view.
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

import com.dalnora.pack.view.BottomNavigationView;
import com.dalnora.pack.view.NoScrollViewPager;
import com.dallenia.yzmfxs.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final IncludeCashSuccessBinding includeWxAutoCash;

  @NonNull
  public final ImageView ivCashAnimation;

  @NonNull
  public final RelativeLayout rlCashAnimation;

  @NonNull
  public final RelativeLayout rlTip;

  /**
   * Holds the same object as the private rootView returned by getRoot; both come from the single
   * view passed to bind.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView taskPopTv;

  @NonNull
  public final TextView tvCashAnimation;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Takes the root twice, as rootView and as rootview, so the public field and getRoot always
   * agree.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull IncludeCashSuccessBinding includeWxAutoCash, @NonNull ImageView ivCashAnimation,
      @NonNull RelativeLayout rlCashAnimation, @NonNull RelativeLayout rlTip,
      @NonNull RelativeLayout rootview, @NonNull TextView taskPopTv,
      @NonNull TextView tvCashAnimation, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.includeWxAutoCash = includeWxAutoCash;
    this.ivCashAnimation = ivCashAnimation;
    this.rlCashAnimation = rlCashAnimation;
    this.rlTip = rlTip;
    this.rootview = rootview;
    this.taskPopTv = taskPopTv;
    this.tvCashAnimation = tvCashAnimation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.include_wx_auto_cash;
      View includeWxAutoCash = ViewBindings.findChildViewById(rootView, id);
      if (includeWxAutoCash == null) {
        break missingId;
      }
      // The include is wrapped in its own binding before the remaining lookups, and any exception
      // from that nested bind leaves this method directly instead of going through the missingId
      // path.
      IncludeCashSuccessBinding binding_includeWxAutoCash = IncludeCashSuccessBinding.bind(includeWxAutoCash);

      id = R.id.iv_cash_animation;
      ImageView ivCashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivCashAnimation == null) {
        break missingId;
      }

      id = R.id.rl_cash_animation;
      RelativeLayout rlCashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnimation == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      // Not looked up and not null-checked: the field is filled by casting the passed root, so it
      // can never be the missing view, and id is left unchanged, so no error ever names it.
      RelativeLayout rootview = (RelativeLayout) rootView;

      // id moves on from rl_tip to task_pop_tv here, so a missing task_pop_tv is reported by its
      // own name.
      id = R.id.task_pop_tv;
      TextView taskPopTv = ViewBindings.findChildViewById(rootView, id);
      if (taskPopTv == null) {
        break missingId;
      }

      id = R.id.tv_cash_animation;
      TextView tvCashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAnimation == null) {
        break missingId;
      }

      // The view pager is checked last, so it is reported only when every earlier view was found.
      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as the public rootview field, so
      // binding.rootview == binding.getRoot() holds for every instance.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation,
          binding_includeWxAutoCash, ivCashAnimation, rlCashAnimation, rlTip, rootview, taskPopTv,
          tvCashAnimation, viewPager);
    }
    // Reached only through a break, with id still naming the view whose lookup returned null, such
    // as an ID ending in id/rl_tip when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
