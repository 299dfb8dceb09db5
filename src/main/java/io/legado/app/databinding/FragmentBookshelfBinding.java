/*
 * Wraps the fragment_bookshelf layout as an object with final fields for its root LinearLayout, a
 * TitleBar and a ViewPager. Either inflate overload inflates the layout and passes its root to
 * bind. bind is the single place where children are looked up and the instance is built, so an
 * already inflated view can also be bound directly.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

@SuppressWarnings("unused")
public final class FragmentBookshelfBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TitleBar titleBar;

  @NonNull public final ViewPager viewPagerBookshelf;

  private FragmentBookshelfBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull ViewPager viewPagerBookshelf) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewPagerBookshelf = viewPagerBookshelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment, and the root's layout_ attributes have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. The parent is used only for layout
    // params and is attached to manually when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run title_bar then view_pager_bookshelf. A miss breaks out with that id in hand, so
    // only the first absent view is named.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager_bookshelf;
      ViewPager viewPagerBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBookshelf == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentBookshelfBinding((LinearLayout) rootView, titleBar, viewPagerBookshelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
