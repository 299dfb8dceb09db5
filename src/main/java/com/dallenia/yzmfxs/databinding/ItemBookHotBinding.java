/*
 * Binds the hot-book item layout: a RelativeLayout root with an image and three text views. Used
 * standalone through inflate, and also by ItemChoiceMaxBinding, which calls bind on three included
 * copies of this layout. bind requires all four children and throws a NullPointerException naming
 * the first missing id.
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

public final class ItemBookHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView redTv;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView titleView;

  private ItemBookHotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookImg,
      @NonNull TextView redTv, @NonNull TextView textCount, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bookImg = bookImg;
    this.redTv = redTv;
    this.textCount = textCount;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; attaching happens only through the
    // addView below, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_book_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookHotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bookImg;
      // The search covers the descendants of rootView but not rootView itself; a view with this id
      // but another class fails the assignment with ClassCastException instead of reaching the
      // null check.
      ImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.red_tv;
      TextView redTv = ViewBindings.findChildViewById(rootView, id);
      if (redTv == null) {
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

      // rootView must itself be a RelativeLayout; for the copies bound from ItemChoiceMaxBinding
      // that means each included root.
      return new ItemBookHotBinding((RelativeLayout) rootView, bookImg, redTv, textCount,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
