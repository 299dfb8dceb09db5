/*
 * Binds the dialog_ban layout, which exposes no child views, so the binding holds only its root.
 * inflate still goes through bind. bind rejects a null root itself, because no child lookup would
 * catch it, and the cast to RelativeLayout throws ClassCastException for any other root type.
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
 * Binding for dialog_ban.
 */
public final class DialogBanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogBanBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the flag alone decides whether the root is added to parent below.
    View root = inflater.inflate(R.layout.dialog_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogBanBinding((RelativeLayout) rootView);
  }
}
