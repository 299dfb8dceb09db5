/*
 * Binds the dialog_no_net layout, exposing one child view, hb_balance_bottom, typed as a plain
 * View. Either inflate overload inflates the layout and hands its root to bind. bind returns the
 * binding when that id exists under the root and otherwise throws, naming the id.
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
 * Binding for dialog_no_net.
 */
public final class DialogNoNetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, so any view class under hb_balance_bottom binds without a cast failure. The
   * same id is bound as an ImageView in DialogBaseCenterHbBinding.
   */
  @NonNull
  public final View hbBalanceBottom;

  private DialogNoNetBinding(@NonNull RelativeLayout rootView, @NonNull View hbBalanceBottom) {
    this.rootView = rootView;
    this.hbBalanceBottom = hbBalanceBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params for the root; attaching is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.dialog_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoNetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hb_balance_bottom;
      View hbBalanceBottom = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceBottom == null) {
        break missingId;
      }

      return new DialogNoNetBinding((RelativeLayout) rootView, hbBalanceBottom);
    }
    // With a single lookup, id can only be R.id.hb_balance_bottom when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
