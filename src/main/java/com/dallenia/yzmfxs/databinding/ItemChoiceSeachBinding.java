/*
 * Binds item_choice_seach: a RelativeLayout root with an image view and five text views, looked up
 * in the same order as ItemChoiceBinding but from their own layout resource. inflate creates the
 * tree and hands it to bind; bind returns a binding only after all six lookups succeed, and
 * otherwise throws a NullPointerException naming the first id it could not find.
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

public final class ItemChoiceSeachBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it with its declared RelativeLayout type.
   */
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

  private ItemChoiceSeachBinding(@NonNull RelativeLayout rootView, @NonNull ImageView choiceImg,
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
  public static ItemChoiceSeachBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; callers that want it shown must add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceSeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choice_seach, parent, false);
    // parent may be null only while attachToParent is false, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceSeachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.choice_img;
      // Found views are kept in locals and stored only by the constructor at the end, so a failure
      // part way leaves no binding object behind.
      ImageView choiceImg = ViewBindings.findChildViewById(rootView, id);
      if (choiceImg == null) {
        break missingId;
      }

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

      // A root of a class other than RelativeLayout fails here with ClassCastException, after all
      // six children were already found.
      return new ItemChoiceSeachBinding((RelativeLayout) rootView, choiceImg, content, redTv,
          scoreTv, textCount, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
