/*
 * Connects a book list item layout to typed references for its cover image, title, content text,
 * state text, score and a nested container. inflate builds R.layout.book_city_likes_item and calls
 * bind, which checks seven child ids in field order and throws with the resource name of the first
 * one missing. The constructor is private, so every instance comes from bind with all views
 * present.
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

public final class BookCityLikesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerFirstContent;

  @NonNull
  public final TextView centerFirstHb;

  /**
   * The only container among the child fields: a LinearLayout bound to id centerFirstHbLl. The
   * centerFirstHb text is looked up separately.
   */
  @NonNull
  public final LinearLayout centerFirstHbLl;

  @NonNull
  public final TextView centerFirstState;

  @NonNull
  public final TextView centerFirstTitle;

  @NonNull
  public final ImageView likesItemIv;

  @NonNull
  public final TextView scoreTv;

  private BookCityLikesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView centerFirstContent, @NonNull TextView centerFirstHb,
      @NonNull LinearLayout centerFirstHbLl, @NonNull TextView centerFirstState,
      @NonNull TextView centerFirstTitle, @NonNull ImageView likesItemIv,
      @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.centerFirstContent = centerFirstContent;
    this.centerFirstHb = centerFirstHb;
    this.centerFirstHbLl = centerFirstHbLl;
    this.centerFirstState = centerFirstState;
    this.centerFirstTitle = centerFirstTitle;
    this.likesItemIv = likesItemIv;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCityLikesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCityLikesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView only on request, so the returned binding's
    // root is always the item's top view and not the parent.
    View root = inflater.inflate(R.layout.book_city_likes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCityLikesItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // These ids are also used by the book_clean_item layout. Each binding searches only its own
    // inflated tree, so the two do not collide.
    missingId: {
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

      id = R.id.centerFirstHbLl;
      LinearLayout centerFirstHbLl = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstHbLl == null) {
        break missingId;
      }

      id = R.id.centerFirstState;
      TextView centerFirstState = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstState == null) {
        break missingId;
      }

      id = R.id.centerFirstTitle;
      TextView centerFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstTitle == null) {
        break missingId;
      }

      id = R.id.likesItemIv;
      ImageView likesItemIv = ViewBindings.findChildViewById(rootView, id);
      if (likesItemIv == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast to LinearLayout still
      // throws ClassCastException if the layout's top element is another type.
      return new BookCityLikesItemBinding((LinearLayout) rootView, centerFirstContent,
          centerFirstHb, centerFirstHbLl, centerFirstState, centerFirstTitle, likesItemIv, scoreTv);
    }
    // Runs only after a break out of the block above, when id holds the first missing view, for
    // example centerFirstState if centerFirstContent, centerFirstHb and centerFirstHbLl were all
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
