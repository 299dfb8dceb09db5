/*
 * Binds the book_shelf_add_item layout, holding its ImageView book_shelf_add_iv and its TextViews
 * book_shelf_chapter and book_shelf_name under a RelativeLayout root. inflate builds the tree and
 * calls bind, which checks those three ids in that order and throws on the first one absent.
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

public final class BookShelfAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookShelfAddIv;

  @NonNull
  public final TextView bookShelfChapter;

  @NonNull
  public final TextView bookShelfName;

  /**
   * Takes views that bind has already checked for null; the constructor does no checks of its own.
   */
  private BookShelfAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookShelfAddIv, @NonNull TextView bookShelfChapter,
      @NonNull TextView bookShelfName) {
    this.rootView = rootView;
    this.bookShelfAddIv = bookShelfAddIv;
    this.bookShelfChapter = bookShelfChapter;
    this.bookShelfName = bookShelfName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookShelfAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookShelfAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the item's root; parent, when given, only shapes its
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.book_shelf_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookShelfAddItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // The break target: control reaches the code after this block only through a failed lookup.
    missingId: {
      id = R.id.book_shelf_add_iv;
      ImageView bookShelfAddIv = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfAddIv == null) {
        break missingId;
      }

      id = R.id.book_shelf_chapter;
      TextView bookShelfChapter = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfChapter == null) {
        break missingId;
      }

      id = R.id.book_shelf_name;
      TextView bookShelfName = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfName == null) {
        break missingId;
      }

      return new BookShelfAddItemBinding((RelativeLayout) rootView, bookShelfAddIv,
          bookShelfChapter, bookShelfName);
    }
    // For example, with book_shelf_chapter missing, id is R.id.book_shelf_chapter when the block
    // exits, and book_shelf_name is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
