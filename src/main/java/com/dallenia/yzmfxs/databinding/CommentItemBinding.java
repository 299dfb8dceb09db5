/*
 * Wraps an inflated comment_item root in an object whose final fields point at its three child
 * views, so callers look each view up only once. Both inflate overloads inflate the layout and
 * pass the root to bind, which also accepts a root inflated elsewhere. bind finds the children in
 * a fixed order and either returns the binding or throws for the first id it cannot find. The root
 * must be a RelativeLayout, because bind casts it without checking.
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
 * Handles for comment_item: the commenter's name and avatar and the comment text. All are required.
 */
public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCommentAuthor;

  @NonNull
  public final ImageView itemCommentIv;

  @NonNull
  public final TextView itemCommentTv;

  private CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemCommentAuthor,
      @NonNull ImageView itemCommentIv, @NonNull TextView itemCommentTv) {
    this.rootView = rootView;
    this.itemCommentAuthor = itemCommentAuthor;
    this.itemCommentIv = itemCommentIv;
    this.itemCommentTv = itemCommentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent false so the inflater can build layout params for the
    // root without adding it. The add happens on the next lines, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below, and id still
    // holds the id that failed.
    missingId: {
      id = R.id.item_comment_author;
      TextView itemCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentAuthor == null) {
        break missingId;
      }

      id = R.id.item_comment_iv;
      ImageView itemCommentIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentIv == null) {
        break missingId;
      }

      id = R.id.item_comment_tv;
      TextView itemCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTv == null) {
        break missingId;
      }

      return new CommentItemBinding((RelativeLayout) rootView, itemCommentAuthor, itemCommentIv,
          itemCommentTv);
    }
    // Suppose item_comment_author is present but item_comment_iv is not: id is left at
    // R.id.item_comment_iv and the message ends with a name of the form
    // package:id/item_comment_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
