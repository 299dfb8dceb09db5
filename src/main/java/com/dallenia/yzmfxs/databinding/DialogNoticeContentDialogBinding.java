/*
 * Binds the dialog_notice_content_dialog layout, exposing the notice TextView and a dialog_exist
 * TextView. Either inflate overload inflates the layout detached, adds it to parent when asked,
 * and passes the root to bind. bind resolves tv_notice, then dialog_exist. It builds the binding
 * only when both are present and otherwise throws a NullPointerException naming the first id not
 * found.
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
 * Binding for dialog_notice_content_dialog.
 */
public final class DialogNoticeContentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView dialogExist;

  /**
   * Private; bind is the only caller, so both TextViews are known to exist.
   */
  private DialogNoticeContentDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNotice, @NonNull TextView dialogExist) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
    this.dialogExist = dialogExist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with parent.addView.
    View root = inflater.inflate(R.layout.dialog_notice_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeContentDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.dialog_exist;
      // Reached only after tv_notice was found, so a failure here reports dialog_exist.
      TextView dialogExist = ViewBindings.findChildViewById(rootView, id);
      if (dialogExist == null) {
        break missingId;
      }

      return new DialogNoticeContentDialogBinding((RelativeLayout) rootView, tvNotice, dialogExist);
    }
    // getResourceName converts the failing int id to its name, such as package:id/tv_notice when
    // the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
