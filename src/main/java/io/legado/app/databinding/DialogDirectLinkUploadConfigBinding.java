/*
 * Wraps the dialog_direct_link_upload_config layout as an object whose final fields hold its root
 * LinearLayout and seven child views. Both inflate overloads end in bind. bind looks up each child
 * id in a fixed order and either builds the instance through the private constructor or throws
 * when an id is absent, so callers never get a binding with a null field.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.text.AccentTextView;

@SuppressWarnings("unused")
public final class DialogDirectLinkUploadConfigBinding implements ViewBinding {

  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout rather than plain View.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ThemeEditText editDownloadUrlRule;

  @NonNull public final ThemeEditText editSummary;

  @NonNull public final ThemeEditText editUploadUrl;

  @NonNull public final Toolbar toolBar;

  @NonNull public final AccentTextView tvCancel;

  @NonNull public final AccentTextView tvFooterLeft;

  @NonNull public final AccentTextView tvOk;

  private DialogDirectLinkUploadConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeEditText editDownloadUrlRule, @NonNull ThemeEditText editSummary,
      @NonNull ThemeEditText editUploadUrl, @NonNull Toolbar toolBar,
      @NonNull AccentTextView tvCancel, @NonNull AccentTextView tvFooterLeft,
      @NonNull AccentTextView tvOk) {
    this.rootView = rootView;
    this.editDownloadUrlRule = editDownloadUrlRule;
    this.editSummary = editSummary;
    this.editUploadUrl = editUploadUrl;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvFooterLeft = tvFooterLeft;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDirectLinkUploadConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive the root's layout params from, so
    // layout_ attributes on the root element are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDirectLinkUploadConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true, because it would
    // then return the parent instead of the layout root. The parent is passed only to build the
    // root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_direct_link_upload_config, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDirectLinkUploadConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block with id still set, so one throw serves
    // all seven views. If several are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.edit_download_url_rule;
      ThemeEditText editDownloadUrlRule = ViewBindings.findChildViewById(rootView, id);
      if (editDownloadUrlRule == null) {
        break missingId;
      }

      id = R.id.edit_summary;
      ThemeEditText editSummary = ViewBindings.findChildViewById(rootView, id);
      if (editSummary == null) {
        break missingId;
      }

      id = R.id.edit_upload_url;
      ThemeEditText editUploadUrl = ViewBindings.findChildViewById(rootView, id);
      if (editUploadUrl == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AccentTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      AccentTextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogDirectLinkUploadConfigBinding((LinearLayout) rootView, editDownloadUrlRule,
          editSummary, editUploadUrl, toolBar, tvCancel, tvFooterLeft, tvOk);
    }
    // Resolves the numeric id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
