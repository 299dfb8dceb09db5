/*
 * Binds the dialog_chapter_list layout, exposing a RecyclerView and a nested RelativeLayout
 * alongside the root. Either inflate overload inflates the layout and passes its root to bind.
 * bind resolves grid_recycler first, then dialog_chapter_rl, under the root. The binding is built
 * only when both are found; otherwise it throws, naming the missing id.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

/**
 * Binding for dialog_chapter_list.
 */
public final class DialogChapterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gridRecycler;

  /**
   * A child of the root, not the root itself: getRoot returns the outer RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dialogChapterRl;

  private DialogChapterListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView gridRecycler, @NonNull RelativeLayout dialogChapterRl) {
    this.rootView = rootView;
    this.gridRecycler = gridRecycler;
    this.dialogChapterRl = dialogChapterRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChapterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_recycler;
      RecyclerView gridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      id = R.id.dialog_chapter_rl;
      // findChildViewById searches only the root's children and their descendants, so this id is
      // not matched against the root itself; if the root carried dialog_chapter_rl, this lookup
      // would return null and bind would throw.
      RelativeLayout dialogChapterRl = ViewBindings.findChildViewById(rootView, id);
      if (dialogChapterRl == null) {
        break missingId;
      }

      return new DialogChapterListBinding((RelativeLayout) rootView, gridRecycler, dialogChapterRl);
    }
    // id holds R.id.grid_recycler if the first lookup failed and R.id.dialog_chapter_rl if only
    // the second did; the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
