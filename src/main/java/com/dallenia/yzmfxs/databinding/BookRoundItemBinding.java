/*
 * Binds the six child views of the book_round_item layout under a RelativeLayout root: five
 * TextViews, read_btn among them, and a ProgressBar. inflate builds the tree and calls bind, which
 * resolves coin_tv, first_progress, progress_tv, read_btn, tips1 and tips2 in that order and
 * throws with the first id not found.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class BookRoundItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final TextView progressTv;

  /**
   * Typed TextView; bind assigns its generic lookup to this type, so a view with this id that is
   * not a TextView or subclass would throw ClassCastException there.
   */
  @NonNull
  public final TextView readBtn;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  private BookRoundItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView coinTv,
      @NonNull ProgressBar firstProgress, @NonNull TextView progressTv,
      @NonNull TextView readBtn, @NonNull TextView tips1, @NonNull TextView tips2) {
    this.rootView = rootView;
    this.coinTv = coinTv;
    this.firstProgress = firstProgress;
    this.progressTv = progressTv;
    this.readBtn = readBtn;
    this.tips1 = tips1;
    this.tips2 = tips2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookRoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_round_item, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating detached; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookRoundItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Any null lookup breaks to the code after this block, with id naming that view.
    missingId: {
      id = R.id.coin_tv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.first_progress;
      ProgressBar firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.read_btn;
      TextView readBtn = ViewBindings.findChildViewById(rootView, id);
      if (readBtn == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new BookRoundItemBinding((RelativeLayout) rootView, coinTv, firstProgress, progressTv,
          readBtn, tips1, tips2);
    }
    // Example: a layout lacking tips2 passes five lookups, breaks on the sixth, and reports a name
    // ending in id/tips2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
