/*
 * Holds typed references to a RelativeLayout root and fifteen named descendants, including a shelf
 * RecyclerView, a NestedScrollView, a TitleView and several ImageViews and TextViews, so a screen
 * can reach them without repeated lookups. The inflate overloads turn the layout into views and
 * hand the root to bind. bind checks each child in a fixed order and passes them to the private
 * constructor only when every one is found; otherwise it throws with the resource name of the
 * first missing ID. All fields are final and set once, so the binding keeps the same views for its
 * whole life.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.TitleView;
import com.dallenia.yzmfxs.R;

public final class FragmentBookshelfBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through that typed accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under ID 2131296430 and typed as RelativeLayout, so a layout holding a different view
   * class there fails with a ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout bookCityCenterLlL;

  @NonNull
  public final ImageView bookRecentlyIv;

  @NonNull
  public final RecyclerView bookShelfRecyclerView;

  @NonNull
  public final TextView centerFirstContent;

  @NonNull
  public final TextView centerFirstHb;

  @NonNull
  public final LinearLayout centerFirstHbLl;

  @NonNull
  public final TextView centerFirstState;

  @NonNull
  public final ImageView centerFirstStateIv;

  @NonNull
  public final TextView centerFirstTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView titleViewSearchTv;

  @NonNull
  public final ImageView topMoreIv;

  @NonNull
  public final ImageView topSearchIv;

  @NonNull
  public final ImageView zuijinIv;

  private FragmentBookshelfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bookCityCenterLlL, @NonNull ImageView bookRecentlyIv,
      @NonNull RecyclerView bookShelfRecyclerView, @NonNull TextView centerFirstContent,
      @NonNull TextView centerFirstHb, @NonNull LinearLayout centerFirstHbLl,
      @NonNull TextView centerFirstState, @NonNull ImageView centerFirstStateIv,
      @NonNull TextView centerFirstTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull TitleView titleView, @NonNull TextView titleViewSearchTv,
      @NonNull ImageView topMoreIv, @NonNull ImageView topSearchIv, @NonNull ImageView zuijinIv) {
    this.rootView = rootView;
    this.bookCityCenterLlL = bookCityCenterLlL;
    this.bookRecentlyIv = bookRecentlyIv;
    this.bookShelfRecyclerView = bookShelfRecyclerView;
    this.centerFirstContent = centerFirstContent;
    this.centerFirstHb = centerFirstHb;
    this.centerFirstHbLl = centerFirstHbLl;
    this.centerFirstState = centerFirstState;
    this.centerFirstStateIv = centerFirstStateIv;
    this.centerFirstTitle = centerFirstTitle;
    this.nestedScrollView = nestedScrollView;
    this.titleView = titleView;
    this.titleViewSearchTv = titleViewSearchTv;
    this.topMoreIv = topMoreIv;
    this.topSearchIv = topSearchIv;
    this.zuijinIv = zuijinIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent; the manual
    // addView below then attaches it, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(2131493095, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // Each required view must be present; otherwise the missing ID is reported below.
    int id;
    // Each step stores the ID before searching so a break leaves the failing ID in id; e.g. if the
    // first five views are found but centerFirstHbLl is not, id is 2131296569 and the message
    // names that resource, while the five views already found are dropped.
    missingId: {
      id = 2131296430;
      RelativeLayout bookCityCenterLlL = ViewBindings.findChildViewById(rootView, id);
      if (bookCityCenterLlL == null) {
        break missingId;
      }

      id = 2131296453;
      ImageView bookRecentlyIv = ViewBindings.findChildViewById(rootView, id);
      if (bookRecentlyIv == null) {
        break missingId;
      }

      id = 2131296461;
      RecyclerView bookShelfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfRecyclerView == null) {
        break missingId;
      }

      id = 2131296567;
      TextView centerFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstContent == null) {
        break missingId;
      }

      id = 2131296568;
      TextView centerFirstHb = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstHb == null) {
        break missingId;
      }

      id = 2131296569;
      LinearLayout centerFirstHbLl = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstHbLl == null) {
        break missingId;
      }

      id = 2131296571;
      TextView centerFirstState = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstState == null) {
        break missingId;
      }

      id = 2131296572;
      ImageView centerFirstStateIv = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstStateIv == null) {
        break missingId;
      }

      id = 2131296573;
      TextView centerFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstTitle == null) {
        break missingId;
      }

      id = 2131298298;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Unlike the other lookups this one uses the R constant rather than a literal number; the
      // failure path treats both the same.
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

      id = 2131298821;
      ImageView topMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (topMoreIv == null) {
        break missingId;
      }

      id = 2131298823;
      ImageView topSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (topSearchIv == null) {
        break missingId;
      }

      id = 2131299174;
      ImageView zuijinIv = ViewBindings.findChildViewById(rootView, id);
      if (zuijinIv == null) {
        break missingId;
      }

      // Runs only once all fifteen lookups succeed; the root is not cast until here, so a
      // non-RelativeLayout root fails at this point.
      return new FragmentBookshelfBinding((RelativeLayout) rootView, bookCityCenterLlL,
          bookRecentlyIv, bookShelfRecyclerView, centerFirstContent, centerFirstHb,
          centerFirstHbLl, centerFirstState, centerFirstStateIv, centerFirstTitle, nestedScrollView,
          titleView, titleViewSearchTv, topMoreIv, topSearchIv, zuijinIv);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
