/*
 * Wraps the dialog_update layout as an object with final fields for its root LinearLayout, a
 * ScrollTextView and a Toolbar. The inflate overloads inflate the layout and hand the root to
 * bind. bind checks text_view and then tool_bar, and throws naming the first one that is absent.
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
import io.legado.app.ui.widget.text.ScrollTextView;

@SuppressWarnings("unused")
public final class DialogUpdateBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ScrollTextView textView;

  @NonNull public final Toolbar toolBar;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ScrollTextView textView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.textView = textView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and layout_ attributes on the root element go
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. The
    // parent only supplies layout params, and a null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only two lookups guard this block; whichever fails first leaves its id behind for the
    // message below.
    missingId: {
      id = R.id.text_view;
      ScrollTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout.
      return new DialogUpdateBinding((LinearLayout) rootView, textView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
