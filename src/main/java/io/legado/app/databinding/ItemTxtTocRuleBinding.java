/*
 * Wraps the item_txt_toc_rule layout as an object whose final fields hold its root LinearLayout, a
 * ThemeCheckBox, two AppCompatImageViews, a ThemeSwitch and a TextView. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the five children in a fixed order
 * and builds the instance through the private constructor only when every one is present;
 * otherwise it throws naming the first id not found.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeCheckBox;
import io.legado.app.lib.theme.view.ThemeSwitch;

@SuppressWarnings("unused")
public final class ItemTxtTocRuleBinding implements ViewBinding {

  /**
   * Handed out by getRoot typed as LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ThemeCheckBox cbSource;

  @NonNull public final AppCompatImageView ivEdit;

  @NonNull public final AppCompatImageView ivMenuMore;

  @NonNull public final ThemeSwitch swtEnabled;

  @NonNull public final TextView titleExample;

  private ItemTxtTocRuleBinding(@NonNull LinearLayout rootView, @NonNull ThemeCheckBox cbSource,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivMenuMore,
      @NonNull ThemeSwitch swtEnabled, @NonNull TextView titleExample) {
    this.rootView = rootView;
    this.cbSource = cbSource;
    this.ivEdit = ivEdit;
    this.ivMenuMore = ivMenuMore;
    this.swtEnabled = swtEnabled;
    this.titleExample = titleExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtTocRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and its layout_ attributes have no parent to apply
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtTocRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root and never the
    // parent. The parent is used only to build layout params.
    View root = inflater.inflate(R.layout.item_txt_toc_rule, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtTocRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is cb_source, iv_edit, iv_menu_more, swt_enabled, title_example. For example, if
    // iv_edit and title_example are both missing, the lookup stops at iv_edit and only that name
    // reaches the message.
    missingId: {
      id = R.id.cb_source;
      ThemeCheckBox cbSource = ViewBindings.findChildViewById(rootView, id);
      if (cbSource == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.swt_enabled;
      ThemeSwitch swtEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swtEnabled == null) {
        break missingId;
      }

      id = R.id.title_example;
      TextView titleExample = ViewBindings.findChildViewById(rootView, id);
      if (titleExample == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new ItemTxtTocRuleBinding((LinearLayout) rootView, cbSource, ivEdit, ivMenuMore,
          swtEnabled, titleExample);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
