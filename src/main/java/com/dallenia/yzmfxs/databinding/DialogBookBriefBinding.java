/*
 * Binds the dialog_book_brief layout, giving callers a TextView for the brief content and an
 * ImageView for the close control. Either inflate overload inflates the layout detached, attaches
 * it if asked, and passes the root to bind. bind resolves brief_content_tv and then close_iv, and
 * a missing id ends in a NullPointerException naming the first one not found.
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
 * Binding for dialog_book_brief.
 */
public final class DialogBookBriefBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView briefContentTv;

  @NonNull
  public final ImageView closeIv;

  private DialogBookBriefBinding(@NonNull RelativeLayout rootView, @NonNull TextView briefContentTv, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.briefContentTv = briefContentTv;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_book_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookBriefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brief_content_tv;
      // The result is assigned to a TextView, so a view of another class under this id fails with
      // ClassCastException here rather than returning null.
      TextView briefContentTv = ViewBindings.findChildViewById(rootView, id);
      if (briefContentTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      return new DialogBookBriefBinding((RelativeLayout) rootView, briefContentTv, closeIv);
    }
    // If brief_content_tv exists but close_iv does not, id still equals R.id.close_iv, so the
    // message names close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
