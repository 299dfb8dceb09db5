/*
 * Binds the cashing_item layout: a RelativeLayout root with two RelativeLayout containers and two
 * TextViews. inflate inflates the layout and forwards it to bind. bind resolves each child by ID
 * and throws NullPointerException carrying the resource name of the first child not found.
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
 * Binding for cashing_item.
 */
public final class CashingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cashItemRoot;

  @NonNull
  public final TextView cashingItemNewLeft;

  @NonNull
  public final RelativeLayout cashingItemRl;

  @NonNull
  public final TextView txtCashingItemTitle;

  private CashingItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cashItemRoot, @NonNull TextView cashingItemNewLeft, @NonNull RelativeLayout cashingItemRl, @NonNull TextView txtCashingItemTitle) {
    this.rootView = rootView;
    this.cashItemRoot = cashItemRoot;
    this.cashingItemNewLeft = cashingItemNewLeft;
    this.cashingItemRl = cashingItemRl;
    this.txtCashingItemTitle = txtCashingItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the root is attached separately so that bind
    // gets the item root.
    View root = inflater.inflate(R.layout.cashing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashingItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; after a break it still holds the missing view's ID, which
    // the message below reports.
    missingId: {
      id = R.id.cash_item_root;
      RelativeLayout cashItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (cashItemRoot == null) {
        break missingId;
      }

      id = R.id.cashing_item_new_left;
      TextView cashingItemNewLeft = ViewBindings.findChildViewById(rootView, id);
      if (cashingItemNewLeft == null) {
        break missingId;
      }

      id = R.id.cashing_item_rl;
      RelativeLayout cashingItemRl = ViewBindings.findChildViewById(rootView, id);
      if (cashingItemRl == null) {
        break missingId;
      }

      id = R.id.txt_cashing_item_title;
      TextView txtCashingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCashingItemTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new CashingItemBinding((RelativeLayout) rootView, cashItemRoot, cashingItemNewLeft, cashingItemRl, txtCashingItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
