/*
 * Binds item_choice: a RelativeLayout root with one image view and five text views, all required.
 * The two inflate overloads differ only in whether a parent is supplied; both funnel into bind,
 * which looks up the six ids in a fixed order and builds the binding once all are found. The
 * lookups use the same ids and field types as ItemChoiceSeachBinding, but each class inflates its
 * own layout resource.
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

public final class ItemChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView choiceImg;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView redTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView titleView;

  private ItemChoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView choiceImg,
      @NonNull TextView content, @NonNull TextView redTv, @NonNull TextView scoreTv,
      @NonNull TextView textCount, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.choiceImg = choiceImg;
    this.content = content;
    this.redTv = redTv;
    this.scoreTv = scoreTv;
    this.textCount = textCount;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the returned root is detached and has
    // no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is; attaching is done separately so
    // that bind always receives the inflated root itself, not the parent the inflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.item_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.choice_img;
      ImageView choiceImg = ViewBindings.findChildViewById(rootView, id);
      if (choiceImg == null) {
        break missingId;
      }

      // Like every lookup here, this one only searches below rootView, never rootView itself.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.red_tv;
      TextView redTv = ViewBindings.findChildViewById(rootView, id);
      if (redTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each null case broke out above; the cast
      // still requires the root to be a RelativeLayout.
      return new ItemChoiceBinding((RelativeLayout) rootView, choiceImg, content, redTv, scoreTv,
          textCount, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
