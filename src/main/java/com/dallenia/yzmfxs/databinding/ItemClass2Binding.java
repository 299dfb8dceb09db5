/*
 * Holds typed references to the views of the item_class2 layout: a RelativeLayout root with one
 * ImageView and three TextViews. A caller either inflates the layout with one of the inflate
 * methods or hands an already inflated view to bind. Both routes end in bind, which finds each
 * child by id and only then builds the holder. The fields are set once in the private constructor
 * and are never reassigned, so a binding stays tied to the one view tree it was built from.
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

public final class ItemClass2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView choiceImg;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView redTv;

  @NonNull
  public final TextView titleView;

  private ItemClass2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView choiceImg,
      @NonNull TextView content, @NonNull TextView redTv, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.choiceImg = choiceImg;
    this.content = content;
    this.redTv = redTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClass2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClass2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's LayoutParams
    // from the parent without adding the view to it. The addView below then attaches it only when
    // asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_class2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClass2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.choice_img;
      ImageView choiceImg = ViewBindings.findChildViewById(rootView, id);
      if (choiceImg == null) {
        break missingId;
      }

      id = com.dallenia.yzmfxs.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.red_tv;
      TextView redTv = ViewBindings.findChildViewById(rootView, id);
      if (redTv == null) {
        break missingId;
      }

      id = com.dallenia.yzmfxs.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemClass2Binding((RelativeLayout) rootView, choiceImg, content, redTv, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
