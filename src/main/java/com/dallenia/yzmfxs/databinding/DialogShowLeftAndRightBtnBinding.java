/*
 * Binds the dialog_show_left_and_right_btn layout, exposing a content TextView, a desc TextView,
 * an icon ImageView and left and right button TextViews. Either inflate overload inflates the
 * layout and passes its root to bind. bind resolves the five ids in field order under a root cast
 * to RelativeLayout. A binding is returned only when every view is found; otherwise bind throws a
 * NullPointerException naming the first missing id.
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
 * Binding for dialog_show_left_and_right_btn.
 */
public final class DialogShowLeftAndRightBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  /**
   * Private, so the five views are always supplied by bind after successful lookups.
   */
  private DialogShowLeftAndRightBtnBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText, @NonNull TextView desc, @NonNull ImageView icon, @NonNull TextView btnLeft, @NonNull TextView btnRight) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.desc = desc;
    this.icon = icon;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowLeftAndRightBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowLeftAndRightBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached so bind operates on it whether or not it is attached
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_show_left_and_right_btn, parent, false);
    // parent must be non-null here; the one-argument overload passes null with false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowLeftAndRightBtnBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup reassigns id before searching, so a break leaves it pointing at the view that
    // was not found.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      // Assigned to an ImageView; a different view class under icon fails with ClassCastException
      // rather than the missing-view exception.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      return new DialogShowLeftAndRightBtnBinding((RelativeLayout) rootView, contentText, desc, icon, btnLeft, btnRight);
    }
    // Suppose content_text, desc and icon are found but btn_left is not: the block exits with id
    // equal to R.id.btn_left, btn_right is never searched, and the message names btn_left by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
