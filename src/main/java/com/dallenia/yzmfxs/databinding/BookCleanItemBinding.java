/*
 * Connects a selectable book item layout to typed references for its cover, a choice indicator,
 * title, content and the text bound to centerFirstHb. inflate builds R.layout.book_clean_item and
 * calls bind, which looks up six children in field order and throws with the name of the first one
 * absent. Only bind reaches the private constructor, so every field is non-null once an instance
 * exists.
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

public final class BookCleanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout bound to id book_list_item_r_ll, a container inside the item and separate from
   * the root.
   */
  @NonNull
  public final LinearLayout bookListItemRLl;

  @NonNull
  public final TextView centerFirstContent;

  @NonNull
  public final TextView centerFirstHb;

  @NonNull
  public final TextView centerFirstTitle;

  /**
   * An ImageView bound to id choiceIv; this id does not appear in the book_city_likes_item layout,
   * which shares the other text and image ids.
   */
  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final ImageView likesItemIv;

  private BookCleanItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookListItemRLl, @NonNull TextView centerFirstContent,
      @NonNull TextView centerFirstHb, @NonNull TextView centerFirstTitle,
      @NonNull ImageView choiceIv, @NonNull ImageView likesItemIv) {
    this.rootView = rootView;
    this.bookListItemRLl = bookListItemRLl;
    this.centerFirstContent = centerFirstContent;
    this.centerFirstHb = centerFirstHb;
    this.centerFirstTitle = centerFirstTitle;
    this.choiceIv = choiceIv;
    this.likesItemIv = likesItemIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCleanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCleanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root of this item is what bind receives; parent
    // supplies layout params, and is added to only when attachToParent is true.
    View root = inflater.inflate(R.layout.book_clean_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCleanItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Lookup order decides which id the exception reports: with both book_list_item_r_ll and
    // choiceIv missing, the message names book_list_item_r_ll.
    missingId: {
      id = R.id.book_list_item_r_ll;
      LinearLayout bookListItemRLl = ViewBindings.findChildViewById(rootView, id);
      if (bookListItemRLl == null) {
        break missingId;
      }

      id = R.id.centerFirstContent;
      TextView centerFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstContent == null) {
        break missingId;
      }

      id = R.id.centerFirstHb;
      TextView centerFirstHb = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstHb == null) {
        break missingId;
      }

      id = R.id.centerFirstTitle;
      TextView centerFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstTitle == null) {
        break missingId;
      }

      id = R.id.choiceIv;
      ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.likesItemIv;
      ImageView likesItemIv = ViewBindings.findChildViewById(rootView, id);
      if (likesItemIv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // changes type.
      return new BookCleanItemBinding((LinearLayout) rootView, bookListItemRLl, centerFirstContent,
          centerFirstHb, centerFirstTitle, choiceIv, likesItemIv);
    }
    // Maps the failing numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
