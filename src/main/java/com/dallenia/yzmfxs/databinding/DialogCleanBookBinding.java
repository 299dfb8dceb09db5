/*
 * Binds the dialog_clean_book layout, exposing a title TextView and two button TextViews, left and
 * right. Either inflate overload inflates the layout and passes its root to bind, which resolves
 * center_title, left_btn and right_btn in that order under the root. The binding is returned only
 * when all three exist. Otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

/**
 * Binding for dialog_clean_book.
 */
public final class DialogCleanBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  /**
   * Reachable only from bind, so the three TextViews are never null.
   */
  private DialogCleanBookBinding(@NonNull RelativeLayout rootView, @NonNull TextView centerTitle, @NonNull TextView leftBtn, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCleanBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleanBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind always receives this layout's root even when parent is given.
    View root = inflater.inflate(R.layout.dialog_clean_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleanBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // center_title is also bound by DialogBaseCenterHbBinding; each binding searches only under
      // its own root, so the shared id does not mix the two layouts.
      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      return new DialogCleanBookBinding((RelativeLayout) rootView, centerTitle, leftBtn, rightBtn);
    }
    // With left_btn missing, id is R.id.left_btn and the exception text carries its resource name;
    // right_btn is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
