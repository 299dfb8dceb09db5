/*
 * Binds the dialog_selectl layout, exposing three tab views and a close view, all typed as plain
 * View. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * tab1, tab2, tab3 and close in that order under the root and returns the binding only when all
 * four exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

/**
 * Binding for dialog_selectl.
 */
public final class DialogSelectlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, so the layout may use any view class for tab1, tab2, tab3 and close without a
   * cast failure.
   */
  @NonNull
  public final View tab1;

  @NonNull
  public final View tab2;

  @NonNull
  public final View tab3;

  @NonNull
  public final View close;

  private DialogSelectlBinding(@NonNull RelativeLayout rootView, @NonNull View tab1, @NonNull View tab2, @NonNull View tab3, @NonNull View close) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.close = close;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params; the add happens below only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_selectl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab1;
      // A non-ViewGroup root makes findChildViewById return null, so such a root is reported as
      // missing tab1.
      View tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      View tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      View tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new DialogSelectlBinding((RelativeLayout) rootView, tab1, tab2, tab3, close);
    }
    // With tab1 and tab2 present but tab3 absent, id stays at R.id.tab3 and close is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
