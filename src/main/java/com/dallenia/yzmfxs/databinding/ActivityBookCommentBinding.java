/*
 * Binds the views of the activity_book_comment layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate methods inflate the layout and pass its root to bind, and
 * callers that already have an inflated root can call bind directly. bind looks up eighteen child
 * views by ID in a fixed order and stops at the first one it cannot find, throwing with that ID's
 * resource name. Only when every lookup succeeds does it build the binding, whose fields are final
 * and set once. The root must be a RelativeLayout, because bind casts it.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class ActivityBookCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final RecyclerView commentRecyclerview;

  @NonNull
  public final RelativeLayout commentTitleRl;

  @NonNull
  public final TextView commentTopAllTv;

  @NonNull
  public final LinearLayout commentTopLl;

  /**
   * The five ProgressBar and RatingBar pairs, named first through fifth, each have their own ID,
   * and every one of them must be present or bind throws.
   */
  @NonNull
  public final ProgressBar fifthProgress;

  @NonNull
  public final RatingBar fifthRatingbar;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final RatingBar firstRatingbar;

  @NonNull
  public final ProgressBar fourthProgress;

  @NonNull
  public final RatingBar fourthRatingbar;

  @NonNull
  public final TextView scoreCommentTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final RatingBar secondRatingbar;

  @NonNull
  public final ProgressBar thirdProgress;

  @NonNull
  public final RatingBar thirdRatingbar;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityBookCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView backTv, @NonNull RecyclerView commentRecyclerview,
      @NonNull RelativeLayout commentTitleRl, @NonNull TextView commentTopAllTv,
      @NonNull LinearLayout commentTopLl, @NonNull ProgressBar fifthProgress,
      @NonNull RatingBar fifthRatingbar, @NonNull ProgressBar firstProgress,
      @NonNull RatingBar firstRatingbar, @NonNull ProgressBar fourthProgress,
      @NonNull RatingBar fourthRatingbar, @NonNull TextView scoreCommentTv,
      @NonNull TextView scoreTv, @NonNull ProgressBar secondProgress,
      @NonNull RatingBar secondRatingbar, @NonNull ProgressBar thirdProgress,
      @NonNull RatingBar thirdRatingbar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backTv = backTv;
    this.commentRecyclerview = commentRecyclerview;
    this.commentTitleRl = commentTitleRl;
    this.commentTopAllTv = commentTopAllTv;
    this.commentTopLl = commentTopLl;
    this.fifthProgress = fifthProgress;
    this.fifthRatingbar = fifthRatingbar;
    this.firstProgress = firstProgress;
    this.firstRatingbar = firstRatingbar;
    this.fourthProgress = fourthProgress;
    this.fourthRatingbar = fourthRatingbar;
    this.scoreCommentTv = scoreCommentTv;
    this.scoreTv = scoreTv;
    this.secondProgress = secondProgress;
    this.secondRatingbar = secondRatingbar;
    this.thirdProgress = thirdProgress;
    this.thirdRatingbar = thirdRatingbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the layout root itself rather than the parent; the parent, when given, still supplies layout
    // params, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_book_comment, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException, so attaching
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCommentBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below it; the success
    // path returns from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById searches the views under rootView for the ID and returns null when none
      // matches, which is the case the null check catches.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.comment_recyclerview;
      RecyclerView commentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerview == null) {
        break missingId;
      }

      id = R.id.comment_title_rl;
      RelativeLayout commentTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleRl == null) {
        break missingId;
      }

      id = R.id.comment_top_all_tv;
      TextView commentTopAllTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTopAllTv == null) {
        break missingId;
      }

      id = R.id.comment_top_ll;
      LinearLayout commentTopLl = ViewBindings.findChildViewById(rootView, id);
      if (commentTopLl == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several are missing: if both back_tv
      // and score_tv are absent, the message names back_tv, because it is checked first and the
      // block exits there.
      id = R.id.fifth_progress;
      ProgressBar fifthProgress = ViewBindings.findChildViewById(rootView, id);
      if (fifthProgress == null) {
        break missingId;
      }

      id = R.id.fifth_ratingbar;
      RatingBar fifthRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (fifthRatingbar == null) {
        break missingId;
      }

      id = R.id.first_progress;
      ProgressBar firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      id = R.id.first_ratingbar;
      RatingBar firstRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (firstRatingbar == null) {
        break missingId;
      }

      id = R.id.fourth_progress;
      ProgressBar fourthProgress = ViewBindings.findChildViewById(rootView, id);
      if (fourthProgress == null) {
        break missingId;
      }

      id = R.id.fourth_ratingbar;
      RatingBar fourthRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (fourthRatingbar == null) {
        break missingId;
      }

      id = R.id.score_comment_tv;
      TextView scoreCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreCommentTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.second_progress;
      ProgressBar secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }

      id = R.id.second_ratingbar;
      RatingBar secondRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (secondRatingbar == null) {
        break missingId;
      }

      id = R.id.third_progress;
      ProgressBar thirdProgress = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgress == null) {
        break missingId;
      }

      id = R.id.third_ratingbar;
      RatingBar thirdRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (thirdRatingbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type throws
      // ClassCastException here, and only after all eighteen lookups have succeeded.
      return new ActivityBookCommentBinding((RelativeLayout) rootView, backIv, backTv,
          commentRecyclerview, commentTitleRl, commentTopAllTv, commentTopLl, fifthProgress,
          fifthRatingbar, firstProgress, firstRatingbar, fourthProgress, fourthRatingbar,
          scoreCommentTv, scoreTv, secondProgress, secondRatingbar, thirdProgress, thirdRatingbar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // back_iv is reported as ending in id/back_iv rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a mismatch between layout and binding show up when bind is called, not
    // later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
