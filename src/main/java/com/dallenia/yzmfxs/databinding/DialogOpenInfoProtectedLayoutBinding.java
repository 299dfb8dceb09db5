/*
 * Binds the dialog_open_info_protected_layout layout, exposing a description TextView and ok and
 * cancel TextViews. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up dialog_description9, dialog_ok and dialog_cancel in that order, casting the root to
 * RelativeLayout. It returns a binding with all three set, or throws a NullPointerException naming
 * the first missing id.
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
 * Binding for dialog_open_info_protected_layout.
 */
public final class DialogOpenInfoProtectedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogDescription9;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView dialogCancel;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private DialogOpenInfoProtectedLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogDescription9, @NonNull TextView dialogOk, @NonNull TextView dialogCancel) {
    this.rootView = rootView;
    this.dialogDescription9 = dialogDescription9;
    this.dialogOk = dialogOk;
    this.dialogCancel = dialogCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenInfoProtectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenInfoProtectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always starts from this layout's own root.
    View root = inflater.inflate(R.layout.dialog_open_info_protected_layout, parent, false);
    // Attachment happens here instead; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenInfoProtectedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_description9;
      // Assigned to a TextView; a view of another class under this id throws ClassCastException
      // rather than reaching the null check.
      TextView dialogDescription9 = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription9 == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      return new DialogOpenInfoProtectedLayoutBinding((RelativeLayout) rootView, dialogDescription9, dialogOk, dialogCancel);
    }
    // If dialog_description9 and dialog_ok are found but dialog_cancel is not, id is
    // R.id.dialog_cancel and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
