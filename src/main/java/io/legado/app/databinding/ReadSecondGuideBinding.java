/*
 * Wraps the read_second_guide layout as an object whose final fields hold its root RelativeLayout
 * and two ImageViews. Both inflate overloads finish in bind. bind looks up second_guide_bottom and
 * then second_guide_top, and either returns a fully populated instance or throws naming the absent
 * id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

@SuppressWarnings("unused")
public final class ReadSecondGuideBinding implements ViewBinding {

  /**
   * getRoot returns this typed as RelativeLayout rather than View.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView secondGuideBottom;

  @NonNull public final ImageView secondGuideTop;

  private ReadSecondGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView secondGuideBottom, @NonNull ImageView secondGuideTop) {
    this.rootView = rootView;
    this.secondGuideBottom = secondGuideBottom;
    this.secondGuideTop = secondGuideTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadSecondGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and ignores its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadSecondGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which is what bind needs. The
    // parent only provides layout params, and when attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.read_second_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadSecondGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A miss breaks out with id still set, so the first absent image of the two is the one
    // reported.
    missingId: {
      id = R.id.second_guide_bottom;
      ImageView secondGuideBottom = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideBottom == null) {
        break missingId;
      }

      id = R.id.second_guide_top;
      ImageView secondGuideTop = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideTop == null) {
        break missingId;
      }

      // Any root other than a RelativeLayout makes this cast throw ClassCastException.
      return new ReadSecondGuideBinding((RelativeLayout) rootView, secondGuideBottom, secondGuideTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
