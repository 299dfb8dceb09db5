/*
 * Binds the activity_book_ranking layout, which has a RecyclerView, an included title bar bound as
 * IncludeActivityTitleBackBinding, and a Material TabLayout. The inflate methods inflate the
 * layout and delegate to bind. bind looks the three views up in order, binds the include as soon
 * as it is found, and throws with the resource name of the first missing ID. The root is cast to
 * RelativeLayout.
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

import com.google.android.material.tabs.TabLayout;
import com.dallenia.yzmfxs.R;

public final class ActivityBookRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeActivityTitleBackBinding settingBackInclude;

  /**
   * A TabLayout from the Material Components library; it is found by ID like the other views and
   * must be present.
   */
  @NonNull
  public final TabLayout tablayout;

  private ActivityBookRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull IncludeActivityTitleBackBinding settingBackInclude, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.settingBackInclude = settingBackInclude;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookRankingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting_back_include;
      View settingBackInclude = ViewBindings.findChildViewById(rootView, id);
      if (settingBackInclude == null) {
        break missingId;
      }
      // The include is bound before tablayout is looked up, so when tablayout is missing the
      // nested binding is built and then discarded as the error is thrown.
      IncludeActivityTitleBackBinding binding_settingBackInclude = IncludeActivityTitleBackBinding.bind(settingBackInclude);

      // id is reassigned before each lookup; without this the error for a missing tablayout would
      // name setting_back_include instead.
      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so none of the constructor arguments is
      // null.
      return new ActivityBookRankingBinding((RelativeLayout) rootView, recyclerView,
          binding_settingBackInclude, tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
