/*
 * Binds the activity_book_list layout, a RecyclerView plus an included title bar that is wrapped
 * in its own IncludeActivityTitleBackBinding. The inflate methods inflate the layout and hand the
 * root to bind. bind finds both views by ID and throws a NullPointerException naming the first one
 * that is missing. It also casts the root to RelativeLayout.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class ActivityBookListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The include is held as a nested binding rather than a raw View, so its inner views are reached
   * through this field's own fields.
   */
  @NonNull
  public final IncludeActivityTitleBackBinding settingBackInclude;

  private ActivityBookListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull IncludeActivityTitleBackBinding settingBackInclude) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.settingBackInclude = settingBackInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting_back_include;
      // Looked up as a plain View, because the type of the include's root is checked by the nested
      // binding's bind, not here.
      View settingBackInclude = ViewBindings.findChildViewById(rootView, id);
      if (settingBackInclude == null) {
        break missingId;
      }
      // The nested bind runs before the constructor, so any exception it throws leaves this method
      // unchanged and bypasses the missingId message below.
      IncludeActivityTitleBackBinding binding_settingBackInclude = IncludeActivityTitleBackBinding.bind(settingBackInclude);

      return new ActivityBookListBinding((RelativeLayout) rootView, recyclerView,
          binding_settingBackInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
