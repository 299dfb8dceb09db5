/*
 * Binds the child views of the book_ranking_item layout, using the same nine ids, view types and
 * field names that BookListItemBinding uses for its own layout. inflate builds the tree from
 * R.layout.book_ranking_item and passes its root to bind. bind resolves each id in declaration
 * order and returns an instance only when all nine are present. A missing view ends binding with
 * an exception carrying that view's resource name, so an instance never holds a null field.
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

public final class BookRankingItemBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the same object passed to bind, narrowed to LinearLayout by a
   * cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookListItemRLl;

  @NonNull
  public final TextView centerFirstCon;

  @NonNull
  public final TextView centerFirstContent;

  @NonNull
  public final TextView centerFirstHb;

  @NonNull
  public final TextView centerFirstNum;

  @NonNull
  public final TextView centerFirstState;

  @NonNull
  public final TextView centerFirstTitle;

  @NonNull
  public final ImageView likesItemIv;

  @NonNull
  public final TextView likesItemIvIndex;

  private BookRankingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookListItemRLl, @NonNull TextView centerFirstCon,
      @NonNull TextView centerFirstContent, @NonNull TextView centerFirstHb,
      @NonNull TextView centerFirstNum, @NonNull TextView centerFirstState,
      @NonNull TextView centerFirstTitle, @NonNull ImageView likesItemIv,
      @NonNull TextView likesItemIvIndex) {
    this.rootView = rootView;
    this.bookListItemRLl = bookListItemRLl;
    this.centerFirstCon = centerFirstCon;
    this.centerFirstContent = centerFirstContent;
    this.centerFirstHb = centerFirstHb;
    this.centerFirstNum = centerFirstNum;
    this.centerFirstState = centerFirstState;
    this.centerFirstTitle = centerFirstTitle;
    this.likesItemIv = likesItemIv;
    this.likesItemIvIndex = likesItemIvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent; the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read the root's layout_ attributes
    // against parent while still returning the item root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.book_ranking_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookRankingItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // The label lets any lookup skip straight to the error path; control leaves the block only
    // through a break, because its last statement returns.
    missingId: {
      id = R.id.book_list_item_r_ll;
      // findChildViewById searches the views beneath rootView and yields null when none carries
      // the id.
      LinearLayout bookListItemRLl = ViewBindings.findChildViewById(rootView, id);
      if (bookListItemRLl == null) {
        break missingId;
      }

      id = R.id.center_first_con;
      TextView centerFirstCon = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstCon == null) {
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

      id = R.id.center_first_num;
      TextView centerFirstNum = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstNum == null) {
        break missingId;
      }

      id = R.id.center_first_state;
      TextView centerFirstState = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstState == null) {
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

      id = R.id.likes_item_iv_index;
      TextView likesItemIvIndex = ViewBindings.findChildViewById(rootView, id);
      if (likesItemIvIndex == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view, in the same order as the constructor's
      // parameters.
      return new BookRankingItemBinding((LinearLayout) rootView, bookListItemRLl, centerFirstCon,
          centerFirstContent, centerFirstHb, centerFirstNum, centerFirstState, centerFirstTitle,
          likesItemIv, likesItemIvIndex);
    }
    // id is the one that failed, since each step assigns it before looking up. For example, a
    // missing likes_item_iv gives a message ending in id/likes_item_iv, and the later
    // likes_item_iv_index is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
