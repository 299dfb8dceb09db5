/*
 * Wraps the fragment_withdraw layout so that callers get typed references to its views instead of
 * looking each one up by id. Both inflate overloads build the view tree from that layout and hand
 * it to bind. bind finds every required child in a fixed order and throws if any is absent. The
 * private constructor then keeps the found views in final fields. The root must be a
 * RelativeLayout, because bind casts it. A binding holds only these view references, so it is
 * useful only while the inflated tree is.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

import io.legado.app.ui.book.read.CenterTextView;

public final class FragmentWithdrawBinding implements ViewBinding {
  /**
   * The layout's top-level view as passed to bind; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarRl;

  @NonNull
  public final RelativeLayout cashDescRl;

  /**
   * A RecyclerView shows no items until the caller gives it a layout manager and an adapter; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView gridCashing;

  @NonNull
  public final ImageView handGuide;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final RelativeLayout nameRl;

  @NonNull
  public final TextView noticeDesc;

  @NonNull
  public final TextView noticeDescMarket;

  @NonNull
  public final TextView tipsDesc;

  @NonNull
  public final TextView tipsDesc2;

  @NonNull
  public final TextView tipsTixian;

  /**
   * The only field whose type is not a framework or AndroidX widget, so the layout must declare a
   * CenterTextView for tv_cashing, not a plain TextView.
   */
  @NonNull
  public final CenterTextView tvCashing;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserLevel;

  @NonNull
  public final TextView txtUserNickName;

  /**
   * A LinearLayout, while withdrawBalanceRl below is a RelativeLayout, so the two are not
   * interchangeable when their layout params are set.
   */
  @NonNull
  public final LinearLayout withdrawBalanceLl;

  @NonNull
  public final RelativeLayout withdrawBalanceRl;

  @NonNull
  public final TextView withdrawBalanceTopTv;

  @NonNull
  public final TextView withdrawBalanceTv;

  @NonNull
  public final RelativeLayout withdrawBottomView;

  @NonNull
  public final RelativeLayout withdrawCashRl;

  @NonNull
  public final RelativeLayout withdrawCashTopRl;

  /**
   * Typed as LinearLayout despite the Rl suffix, so it cannot be cast to RelativeLayout.
   */
  @NonNull
  public final LinearLayout withdrawNoticeRl;

  @NonNull
  public final ProgressBar withdrawProgress;

  @NonNull
  public final ProgressBar withdrawProgress2;

  @NonNull
  public final TextView withdrawRecord;

  @NonNull
  public final ImageView withdrawSet;

  @NonNull
  public final TextView withdrawWxTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list in bind; adding a view means changing both
   * places.
   */
  private FragmentWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarRl, @NonNull RelativeLayout cashDescRl,
      @NonNull RecyclerView gridCashing, @NonNull ImageView handGuide,
      @NonNull ImageView imgUserAvatar, @NonNull RelativeLayout nameRl,
      @NonNull TextView noticeDesc, @NonNull TextView noticeDescMarket,
      @NonNull TextView tipsDesc, @NonNull TextView tipsDesc2, @NonNull TextView tipsTixian,
      @NonNull CenterTextView tvCashing, @NonNull TextView tvProgress,
      @NonNull TextView tvProgress2, @NonNull TextView txtUserId, @NonNull TextView txtUserLevel,
      @NonNull TextView txtUserNickName, @NonNull LinearLayout withdrawBalanceLl,
      @NonNull RelativeLayout withdrawBalanceRl, @NonNull TextView withdrawBalanceTopTv,
      @NonNull TextView withdrawBalanceTv, @NonNull RelativeLayout withdrawBottomView,
      @NonNull RelativeLayout withdrawCashRl, @NonNull RelativeLayout withdrawCashTopRl,
      @NonNull LinearLayout withdrawNoticeRl, @NonNull ProgressBar withdrawProgress,
      @NonNull ProgressBar withdrawProgress2, @NonNull TextView withdrawRecord,
      @NonNull ImageView withdrawSet, @NonNull TextView withdrawWxTv) {
    this.rootView = rootView;
    this.avatarRl = avatarRl;
    this.cashDescRl = cashDescRl;
    this.gridCashing = gridCashing;
    this.handGuide = handGuide;
    this.imgUserAvatar = imgUserAvatar;
    this.nameRl = nameRl;
    this.noticeDesc = noticeDesc;
    this.noticeDescMarket = noticeDescMarket;
    this.tipsDesc = tipsDesc;
    this.tipsDesc2 = tipsDesc2;
    this.tipsTixian = tipsTixian;
    this.tvCashing = tvCashing;
    this.tvProgress = tvProgress;
    this.tvProgress2 = tvProgress2;
    this.txtUserId = txtUserId;
    this.txtUserLevel = txtUserLevel;
    this.txtUserNickName = txtUserNickName;
    this.withdrawBalanceLl = withdrawBalanceLl;
    this.withdrawBalanceRl = withdrawBalanceRl;
    this.withdrawBalanceTopTv = withdrawBalanceTopTv;
    this.withdrawBalanceTv = withdrawBalanceTv;
    this.withdrawBottomView = withdrawBottomView;
    this.withdrawCashRl = withdrawCashRl;
    this.withdrawCashTopRl = withdrawCashTopRl;
    this.withdrawNoticeRl = withdrawNoticeRl;
    this.withdrawProgress = withdrawProgress;
    this.withdrawProgress2 = withdrawProgress2;
    this.withdrawRecord = withdrawRecord;
    this.withdrawSet = withdrawSet;
    this.withdrawWxTv = withdrawWxTv;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build LayoutParams from, so the
    // root element's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: parent is used only to build the root's LayoutParams.
    // Attaching by hand below means the returned root is the layout's own view; with true,
    // LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added, so if a lookup fails, the root is already inside parent
    // when the exception leaves.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout as well as on the result of inflate. Every
   * child is looked up before rootView is cast, so a root that is not a RelativeLayout fails with
   * ClassCastException only after all thirty lookups succeed.
   */
  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out here with id still set. Only a run in which all lookups
    // succeed reaches the return inside the block.
    missingId: {
      id = R.id.avatar_rl;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its result is generic, so a view with this id but of another type throws
      // ClassCastException here rather than taking the missing-view path.
      RelativeLayout avatarRl = ViewBindings.findChildViewById(rootView, id);
      if (avatarRl == null) {
        // Only the first absent view is reported: if both hand_guide and withdraw_set are missing,
        // the message names hand_guide, because it is checked fourth and withdraw_set
        // twenty-ninth.
        break missingId;
      }

      id = R.id.cash_desc_rl;
      RelativeLayout cashDescRl = ViewBindings.findChildViewById(rootView, id);
      if (cashDescRl == null) {
        break missingId;
      }

      id = R.id.grid_cashing;
      // The id must belong to a RecyclerView or a subclass of it in the layout.
      RecyclerView gridCashing = ViewBindings.findChildViewById(rootView, id);
      if (gridCashing == null) {
        break missingId;
      }

      id = R.id.hand_guide;
      ImageView handGuide = ViewBindings.findChildViewById(rootView, id);
      if (handGuide == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.name_rl;
      RelativeLayout nameRl = ViewBindings.findChildViewById(rootView, id);
      if (nameRl == null) {
        break missingId;
      }

      id = R.id.notice_desc;
      TextView noticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (noticeDesc == null) {
        break missingId;
      }

      id = R.id.notice_desc_market;
      TextView noticeDescMarket = ViewBindings.findChildViewById(rootView, id);
      if (noticeDescMarket == null) {
        break missingId;
      }

      id = R.id.tips_desc;
      TextView tipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipsDesc == null) {
        break missingId;
      }

      id = R.id.tips_desc2;
      TextView tipsDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tipsDesc2 == null) {
        break missingId;
      }

      id = R.id.tips_tixian;
      TextView tipsTixian = ViewBindings.findChildViewById(rootView, id);
      if (tipsTixian == null) {
        break missingId;
      }

      id = R.id.tv_cashing;
      // Assigned to a CenterTextView, so tv_cashing must be that class or a subclass of it.
      CenterTextView tvCashing = ViewBindings.findChildViewById(rootView, id);
      if (tvCashing == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.txt_user_id;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txt_user_level;
      TextView txtUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtUserLevel == null) {
        break missingId;
      }

      id = R.id.txt_user_nick_name;
      TextView txtUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNickName == null) {
        break missingId;
      }

      id = R.id.withdraw_balance_ll;
      // Assigned to a LinearLayout, so the view with this id must be one.
      LinearLayout withdrawBalanceLl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBalanceLl == null) {
        break missingId;
      }

      id = R.id.withdraw_balance_rl;
      RelativeLayout withdrawBalanceRl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBalanceRl == null) {
        break missingId;
      }

      id = R.id.withdraw_balance_top_tv;
      TextView withdrawBalanceTopTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBalanceTopTv == null) {
        break missingId;
      }

      id = R.id.withdraw_balance_tv;
      TextView withdrawBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBalanceTv == null) {
        break missingId;
      }

      id = R.id.withdraw_bottom_view;
      RelativeLayout withdrawBottomView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBottomView == null) {
        break missingId;
      }

      id = R.id.withdraw_cash_rl;
      RelativeLayout withdrawCashRl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCashRl == null) {
        break missingId;
      }

      id = R.id.withdraw_cash_top_rl;
      RelativeLayout withdrawCashTopRl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCashTopRl == null) {
        break missingId;
      }

      id = R.id.withdraw_notice_rl;
      LinearLayout withdrawNoticeRl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNoticeRl == null) {
        break missingId;
      }

      id = R.id.withdraw_progress;
      // withdraw_progress and withdraw_progress2 must both be ProgressBar views, each with its own
      // id.
      ProgressBar withdrawProgress = ViewBindings.findChildViewById(rootView, id);
      if (withdrawProgress == null) {
        break missingId;
      }

      id = R.id.withdraw_progress2;
      ProgressBar withdrawProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawProgress2 == null) {
        break missingId;
      }

      id = R.id.withdraw_record;
      TextView withdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecord == null) {
        break missingId;
      }

      id = R.id.withdraw_set;
      ImageView withdrawSet = ViewBindings.findChildViewById(rootView, id);
      if (withdrawSet == null) {
        break missingId;
      }

      id = R.id.withdraw_wx_tv;
      TextView withdrawWxTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawWxTv == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after the thirty child lookups. The argument order
      // follows the constructor's parameters, not the lookup order.
      return new FragmentWithdrawBinding((RelativeLayout) rootView, avatarRl, cashDescRl,
          gridCashing, handGuide, imgUserAvatar, nameRl, noticeDesc, noticeDescMarket, tipsDesc,
          tipsDesc2, tipsTixian, tvCashing, tvProgress, tvProgress2, txtUserId, txtUserLevel,
          txtUserNickName, withdrawBalanceLl, withdrawBalanceRl, withdrawBalanceTopTv,
          withdrawBalanceTv, withdrawBottomView, withdrawCashRl, withdrawCashTopRl, withdrawNoticeRl,
          withdrawProgress, withdrawProgress2, withdrawRecord, withdrawSet, withdrawWxTv);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
