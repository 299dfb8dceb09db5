/*
 * Holds typed references to the RelativeLayout root of fragment_money and to twenty-one views
 * beneath it. One of those views is wrapped in its own RewardCashToastBinding. Both inflate
 * overloads end in bind, which is the only caller of the private constructor, so an instance
 * exists only when every lookup succeeded. bind checks the IDs one at a time in a fixed order and
 * stops at the first absent view, throwing a NullPointerException that names it. Once built, the
 * binding only hands out the references it stored and keeps no other state.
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
import com.dalnora.pack.view.TitleView;

/**
 * Binding for fragment_money.
 */
public final class FragmentMoneyBinding implements ViewBinding {
  /**
   * The layout's root, typed as RelativeLayout because bind casts the view it is given; getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout moneyBottomLlGrade;

  @NonNull
  public final TextView moneyChapterFlContentDe;

  @NonNull
  public final TextView moneyGradeContentDe;

  @NonNull
  public final TextView moneyGradeTopGoRead;

  @NonNull
  public final TextView moneyGradeTopTv;

  @NonNull
  public final RecyclerView moneyReceiveFlRecyclerView;

  @NonNull
  public final TextView moneyReceiveFlTopGoRead;

  @NonNull
  public final TextView moneySignContentDays;

  @NonNull
  public final TextView moneySignContentDetail;

  @NonNull
  public final TextView moneySignContentGoRead;

  @NonNull
  public final TextView moneySignContentTome;

  @NonNull
  public final LinearLayout moneySignNotice;

  @NonNull
  public final ImageView moneySignNoticeIv;

  @NonNull
  public final TextView moneySignNoticeTv;

  @NonNull
  public final RecyclerView moneySignRecyclerView;

  /**
   * Not a view but the binding of the reward_cash_toast subtree, built by
   * RewardCashToastBinding.bind, so that layout's children are reached through it, e.g.
   * rewardCashToast.tvToastCash.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final TextView testTv;

  /**
   * Typed as TitleView from another package; bind's assignment casts the found view, so a view of
   * any other class under title_view throws ClassCastException.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvProgress;

  /**
   * Stores what bind found; being private, it keeps callers from building a binding around missing
   * or null views.
   */
  private FragmentMoneyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout moneyBottomLlGrade, @NonNull TextView moneyChapterFlContentDe, @NonNull TextView moneyGradeContentDe, @NonNull TextView moneyGradeTopGoRead, @NonNull TextView moneyGradeTopTv, @NonNull RecyclerView moneyReceiveFlRecyclerView, @NonNull TextView moneyReceiveFlTopGoRead, @NonNull TextView moneySignContentDays, @NonNull TextView moneySignContentDetail, @NonNull TextView moneySignContentGoRead, @NonNull TextView moneySignContentTome, @NonNull LinearLayout moneySignNotice, @NonNull ImageView moneySignNoticeIv, @NonNull TextView moneySignNoticeTv, @NonNull RecyclerView moneySignRecyclerView, @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim, @NonNull ProgressBar taskProgress, @NonNull TextView testTv, @NonNull TitleView titleView, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.moneyBottomLlGrade = moneyBottomLlGrade;
    this.moneyChapterFlContentDe = moneyChapterFlContentDe;
    this.moneyGradeContentDe = moneyGradeContentDe;
    this.moneyGradeTopGoRead = moneyGradeTopGoRead;
    this.moneyGradeTopTv = moneyGradeTopTv;
    this.moneyReceiveFlRecyclerView = moneyReceiveFlRecyclerView;
    this.moneyReceiveFlTopGoRead = moneyReceiveFlTopGoRead;
    this.moneySignContentDays = moneySignContentDays;
    this.moneySignContentDetail = moneySignContentDetail;
    this.moneySignContentGoRead = moneySignContentGoRead;
    this.moneySignContentTome = moneySignContentTome;
    this.moneySignNotice = moneySignNotice;
    this.moneySignNoticeIv = moneySignNoticeIv;
    this.moneySignNoticeTv = moneySignNoticeTv;
    this.moneySignRecyclerView = moneySignRecyclerView;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.taskProgress = taskProgress;
    this.testTv = testTv;
    this.titleView = titleView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, so layout_
    // attributes on the root of fragment_money have nothing to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attachment is left
    // to the next step, so the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_money, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so after a break it still holds the ID of the view that was
    // absent.
    int id;
    // Every failed check breaks out of this labeled block, skipping the return and landing on the
    // throw below; only a full run of all checks reaches the constructor.
    missingId: {
      id = R.id.money_bottom_ll_grade;
      // findChildViewById searches the root's descendants, not the root itself, and finds nothing
      // if the root is not a ViewGroup, so the first ID is then reported missing. The generic
      // result is cast on assignment, so a view of the wrong class under this ID throws
      // ClassCastException instead of counting as missing.
      LinearLayout moneyBottomLlGrade = ViewBindings.findChildViewById(rootView, id);
      if (moneyBottomLlGrade == null) {
        break missingId;
      }

      id = R.id.money_chapter_fl_content_de;
      TextView moneyChapterFlContentDe = ViewBindings.findChildViewById(rootView, id);
      if (moneyChapterFlContentDe == null) {
        break missingId;
      }

      id = R.id.money_grade_content_de;
      TextView moneyGradeContentDe = ViewBindings.findChildViewById(rootView, id);
      if (moneyGradeContentDe == null) {
        break missingId;
      }

      id = R.id.money_grade_top_go_read;
      TextView moneyGradeTopGoRead = ViewBindings.findChildViewById(rootView, id);
      if (moneyGradeTopGoRead == null) {
        break missingId;
      }

      id = R.id.money_grade_top_tv;
      TextView moneyGradeTopTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyGradeTopTv == null) {
        break missingId;
      }

      id = R.id.money_receive_fl_recycler_view;
      RecyclerView moneyReceiveFlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moneyReceiveFlRecyclerView == null) {
        break missingId;
      }

      id = R.id.money_receive_fl_top_go_read;
      TextView moneyReceiveFlTopGoRead = ViewBindings.findChildViewById(rootView, id);
      if (moneyReceiveFlTopGoRead == null) {
        break missingId;
      }

      id = R.id.money_sign_content_days;
      TextView moneySignContentDays = ViewBindings.findChildViewById(rootView, id);
      if (moneySignContentDays == null) {
        break missingId;
      }

      id = R.id.money_sign_content_detail;
      TextView moneySignContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (moneySignContentDetail == null) {
        break missingId;
      }

      id = R.id.money_sign_content_go_read;
      TextView moneySignContentGoRead = ViewBindings.findChildViewById(rootView, id);
      if (moneySignContentGoRead == null) {
        break missingId;
      }

      id = R.id.money_sign_content_tome;
      TextView moneySignContentTome = ViewBindings.findChildViewById(rootView, id);
      if (moneySignContentTome == null) {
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

      id = R.id.money_sign_recycler_view;
      RecyclerView moneySignRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moneySignRecyclerView == null) {
        break missingId;
      }

      id = R.id.reward_cash_toast;
      // The include's root is fetched as a plain View because the nested binding checks its type
      // and children itself.
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException if the toast layout lacks
      // iv_cash_icon, reward_cash_toast_title or tv_toast_cash. It throws ClassCastException if
      // the include root is not a LinearLayout. Either error then names the nested problem, not
      // reward_cash_toast.
      RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.task_progress;
      ProgressBar taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.test_tv;
      TextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if fragment_money's root is not a RelativeLayout; it
      // runs only after all children were found.
      return new FragmentMoneyBinding((RelativeLayout) rootView, moneyBottomLlGrade, moneyChapterFlContentDe, moneyGradeContentDe, moneyGradeTopGoRead, moneyGradeTopTv, moneyReceiveFlRecyclerView, moneyReceiveFlTopGoRead, moneySignContentDays, moneySignContentDetail, moneySignContentGoRead, moneySignContentTome, moneySignNotice, moneySignNoticeIv, moneySignNoticeTv, moneySignRecyclerView, binding_rewardCashToast, rlCashAnim, taskProgress, testTv, titleView, tvProgress);
    }
    // Example: if money_sign_notice is absent, the eleven checks before it pass and id becomes
    // R.id.money_sign_notice. The message then ends with a resource name of the form
    // package:id/money_sign_notice. The nine IDs after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
