/*
 * Binds the ten child views of the book_shelf_item layout under a RelativeLayout root: three
 * containers (a FrameLayout, a RelativeLayout and a LinearLayout), three ImageViews and four
 * TextViews. inflate builds the tree from R.layout.book_shelf_item and passes its root to bind.
 * bind resolves each id in the order the fields are declared and returns an instance only if all
 * ten are found. A missing view stops binding with a NullPointerException naming it, and the
 * instance's fields never change after construction.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class BookShelfItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  /**
   * Typed TextView by the code; bind assigns the lookup to this type, so the view with id
   * ad_left_ll must be a TextView or subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final TextView adLeftLl;

  @NonNull
  public final RelativeLayout adLeftRl;

  /**
   * Typed ImageView; as with adLeftLl, a view of another type under ad_right_ll would make bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView adRightLl;

  @NonNull
  public final TextView bookShelfChapter;

  @NonNull
  public final ImageView bookShelfIv;

  @NonNull
  public final TextView bookShelfName;

  @NonNull
  public final TextView normalHbNum;

  @NonNull
  public final LinearLayout normalLeftLl;

  @NonNull
  public final ImageView recommendIv;

  private BookShelfItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull TextView adLeftLl, @NonNull RelativeLayout adLeftRl, @NonNull ImageView adRightLl,
      @NonNull TextView bookShelfChapter, @NonNull ImageView bookShelfIv,
      @NonNull TextView bookShelfName, @NonNull TextView normalHbNum,
      @NonNull LinearLayout normalLeftLl, @NonNull ImageView recommendIv) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLeftLl = adLeftLl;
    this.adLeftRl = adLeftRl;
    this.adRightLl = adRightLl;
    this.bookShelfChapter = bookShelfChapter;
    this.bookShelfIv = bookShelfIv;
    this.bookShelfName = bookShelfName;
    this.normalHbNum = normalHbNum;
    this.normalLeftLl = normalLeftLl;
    this.recommendIv = recommendIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookShelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the item root because attachToRoot is false; attaching, if asked for,
    // happens next.
    View root = inflater.inflate(R.layout.book_shelf_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookShelfItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Ten lookups follow; each stores its id in id before searching, so a break leaves the failing
    // id behind.
    missingId: {
      id = R.id.ad_layout;
      // Searches the views under rootView; a null result means no view carries this id.
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_left_ll;
      TextView adLeftLl = ViewBindings.findChildViewById(rootView, id);
      if (adLeftLl == null) {
        break missingId;
      }

      id = R.id.ad_left_rl;
      RelativeLayout adLeftRl = ViewBindings.findChildViewById(rootView, id);
      if (adLeftRl == null) {
        break missingId;
      }

      id = R.id.ad_right_ll;
      ImageView adRightLl = ViewBindings.findChildViewById(rootView, id);
      if (adRightLl == null) {
        break missingId;
      }

      id = R.id.book_shelf_chapter;
      TextView bookShelfChapter = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfChapter == null) {
        break missingId;
      }

      id = R.id.book_shelf_iv;
      ImageView bookShelfIv = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfIv == null) {
        break missingId;
      }

      id = R.id.book_shelf_name;
      TextView bookShelfName = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfName == null) {
        break missingId;
      }

      id = R.id.normal_hb_num;
      TextView normalHbNum = ViewBindings.findChildViewById(rootView, id);
      if (normalHbNum == null) {
        break missingId;
      }

      id = R.id.normal_left_ll;
      LinearLayout normalLeftLl = ViewBindings.findChildViewById(rootView, id);
      if (normalLeftLl == null) {
        break missingId;
      }

      id = R.id.recommend_iv;
      ImageView recommendIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendIv == null) {
        break missingId;
      }

      // Reached only with all ten views present; the cast to RelativeLayout is the last check and
      // throws ClassCastException if the root is another type.
      return new BookShelfItemBinding((RelativeLayout) rootView, adLayout, adLeftLl, adLeftRl,
          adRightLl, bookShelfChapter, bookShelfIv, bookShelfName, normalHbNum, normalLeftLl,
          recommendIv);
    }
    // Example: with normal_left_ll missing, eight lookups succeed and the ninth breaks out.
    // recommend_iv is never checked, and the message ends in id/normal_left_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
