/*
 * Binds the five child views of the book_record_item layout, whose ids are a subset of the list
 * item's: there are no center_first_con, center_first_num, center_first_state or
 * likes_item_iv_index fields. inflate builds the tree and calls bind, which checks the ids in
 * order. bind either returns an instance with all five set or throws with the name of the first
 * missing id.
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

public final class BookRecordItemBinding implements ViewBinding {
  /**
   * Root of the item, cast to LinearLayout in bind only after every child was found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookListItemRLl;

  @NonNull
  public final TextView centerFirstContent;

  @NonNull
  public final TextView centerFirstHb;

  @NonNull
  public final TextView centerFirstTitle;

  @NonNull
  public final ImageView likesItemIv;

  private BookRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookListItemRLl, @NonNull TextView centerFirstContent,
      @NonNull TextView centerFirstHb, @NonNull TextView centerFirstTitle,
      @NonNull ImageView likesItemIv) {
    this.rootView = rootView;
    this.bookListItemRLl = bookListItemRLl;
    this.centerFirstContent = centerFirstContent;
    this.centerFirstHb = centerFirstHb;
    this.centerFirstTitle = centerFirstTitle;
    this.likesItemIv = likesItemIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned here even when a parent is given, because attachToRoot is false;
    // attachToParent is honoured separately.
    View root = inflater.inflate(R.layout.book_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookRecordItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Each break leaves id on the failing lookup, so the message below names it.
    missingId: {
      id = R.id.book_list_item_r_ll;
      LinearLayout bookListItemRLl = ViewBindings.findChildViewById(rootView, id);
      if (bookListItemRLl == null) {
        break missingId;
      }

      id = R.id.center_first_content;
      TextView centerFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstContent == null) {
        break missingId;
      }

      id = R.id.center_first_hb;
      TextView centerFirstHb = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstHb == null) {
        break missingId;
      }

      id = R.id.center_first_title;
      TextView centerFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstTitle == null) {
        break missingId;
      }

      id = R.id.likes_item_iv;
      ImageView likesItemIv = ViewBindings.findChildViewById(rootView, id);
      if (likesItemIv == null) {
        break missingId;
      }

      // All five children exist at this point; views without one of these ids are not referenced.
      return new BookRecordItemBinding((LinearLayout) rootView, bookListItemRLl,
          centerFirstContent, centerFirstHb, centerFirstTitle, likesItemIv);
    }
    // For example, if book_list_item_r_ll is missing, the block breaks on its first step and the
    // message ends in id/book_list_item_r_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
