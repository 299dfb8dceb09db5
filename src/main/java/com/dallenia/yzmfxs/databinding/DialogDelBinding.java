/*
 * Binds dialog_del to an object that exposes only its root RelativeLayout; no child views are
 * looked up. inflate delegates to bind as the other bindings do. bind throws NullPointerException
 * with the text rootView for a null root, and ClassCastException if the root is not a
 * RelativeLayout.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallenia.yzmfxs.R;

/**
 * Binding of the delete confirmation dialog; callers look its buttons up by id.
 */
public final class DialogDelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogDelBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only by the explicit addView below; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast is the only check on the layout's shape here.
    return new DialogDelBinding((RelativeLayout) rootView);
  }
}
