/*
 * Binds the item_boy_top layout, a RelativeLayout root holding a RecyclerView, a nested
 * RelativeLayout, a BoyNavigationView and a text view, and exposes each as a final public field.
 * inflate creates the tree and always ends in bind, which walks the four ids in order and returns
 * the binding only when every lookup succeeds.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.BoyNavigationView;
import com.dallenia.yzmfxs.R;

public final class ItemBoyTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list is exposed as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final BoyNavigationView topView;

  @NonNull
  public final TextView videoTitle2;

  private ItemBoyTopBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView bookList,
      @NonNull RelativeLayout topRl, @NonNull BoyNavigationView topView,
      @NonNull TextView videoTitle2) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.topRl = topRl;
    this.topView = topView;
    this.videoTitle2 = videoTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoyTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the parent, if any, only shapes layout
    // parameters, and the manual addView below throws on a null parent when attaching is asked
    // for.
    View root = inflater.inflate(R.layout.item_boy_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoyTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.book_list;
      RecyclerView bookList = ViewBindings.findChildViewById(rootView, id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.top_view;
      // The lookup is typed by the assignment, so a view with this id that is not a
      // BoyNavigationView fails with ClassCastException rather than reaching the null check.
      BoyNavigationView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.videoTitle2;
      TextView videoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle2 == null) {
        break missingId;
      }

      return new ItemBoyTopBinding((RelativeLayout) rootView, bookList, topRl, topView,
          videoTitle2);
    }
    // Only reached by a break, so id names the missing view; the NullPointerException carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
