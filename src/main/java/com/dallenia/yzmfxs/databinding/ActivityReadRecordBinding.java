/*
 * Exposes the RelativeLayout root and five required children of activity_read_record: an image, a
 * text view, a RelativeLayout, a RecyclerView and the included title bar as a nested binding. Both
 * inflate overloads end in bind, which performs every ID lookup, so a binding obtained either way
 * has been checked.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

/**
 * Holds the views of R.layout.activity_read_record, the reading record. bind throws if a view is missing.
 */
public final class ActivityReadRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookShelfAddIv;

  @NonNull
  public final TextView bookShelfChapter;

  @NonNull
  public final RelativeLayout noHaveRl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeActivityTitleBackBinding settingBackInclude;

  /**
   * Only bind calls this, after checking that each argument was found.
   */
  private ActivityReadRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookShelfAddIv, @NonNull TextView bookShelfChapter, @NonNull RelativeLayout noHaveRl, @NonNull RecyclerView recyclerView, @NonNull IncludeActivityTitleBackBinding settingBackInclude) {
    this.rootView = rootView;
    this.bookShelfAddIv = bookShelfAddIv;
    this.bookShelfChapter = bookShelfChapter;
    this.noHaveRl = noHaveRl;
    this.recyclerView = recyclerView;
    this.settingBackInclude = settingBackInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. When attachToParent
    // is true, the root is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_read_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out with id still set to that
    // view's ID. For example, a missing recycler_view aborts the binding before
    // setting_back_include is searched.
    missingId: {
      id = R.id.book_shelf_add_iv;
      ImageView bookShelfAddIv = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfAddIv == null) {
        break missingId;
      }

      id = R.id.book_shelf_chapter;
      TextView bookShelfChapter = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfChapter == null) {
        break missingId;
      }

      id = R.id.no_have_rl;
      RelativeLayout noHaveRl = ViewBindings.findChildViewById(rootView, id);
      if (noHaveRl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting_back_include;
      View settingBackInclude = ViewBindings.findChildViewById(rootView, id);
      if (settingBackInclude == null) {
        break missingId;
      }
      IncludeActivityTitleBackBinding binding_settingBackInclude = IncludeActivityTitleBackBinding.bind(settingBackInclude);

      // Casting to RelativeLayout requires the bound root to be one; otherwise ClassCastException
      // is thrown.
      return new ActivityReadRecordBinding((RelativeLayout) rootView, bookShelfAddIv, bookShelfChapter, noHaveRl, recyclerView, binding_settingBackInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
