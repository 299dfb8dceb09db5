/*
 * Holds typed references to a RelativeLayout root and its list RecyclerView, TitleView and search
 * TextView so callers avoid repeated view lookups. Both inflate overloads end in bind, which finds
 * each required child in a fixed order and either builds the holder or throws naming the first
 * absent ID.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.TitleView;
import com.dallenia.yzmfxs.R;

public final class FragmentBookclassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView classList;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView titleViewSearchTv;

  private FragmentBookclassBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView classList, @NonNull TitleView titleView,
      @NonNull TextView titleViewSearchTv) {
    this.rootView = rootView;
    this.classList = classList;
    this.titleView = titleView;
    this.titleViewSearchTv = titleViewSearchTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater derive layout params from it;
    // addView then attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131493092, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookclassBinding bind(@NonNull View rootView) {
    // Each required view must be present; otherwise the missing ID is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that failed,
      // e.g. a missing TitleView reports R.id.title_view.
      id = 2131296621;
      RecyclerView classList = ViewBindings.findChildViewById(rootView, id);
      if (classList == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131298814;
      TextView titleViewSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (titleViewSearchTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout fails
      // this cast.
      return new FragmentBookclassBinding((RelativeLayout) rootView, classList, titleView,
          titleViewSearchTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
