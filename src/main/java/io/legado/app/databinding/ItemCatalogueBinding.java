/*
 * Wraps the item_catalogue layout as an object holding its root RelativeLayout, one ImageView and
 * two TextViews in final fields. bind looks up ca_hb, ca_name and ca_right in that order and
 * builds the instance only when all three exist. The inflate overloads are thin paths into bind.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

@SuppressWarnings("unused")
public final class ItemCatalogueBinding implements ViewBinding {

  /**
   * Returned by getRoot typed as RelativeLayout, so callers need no cast.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView caHb;

  @NonNull public final TextView caName;

  @NonNull public final TextView caRight;

  private ItemCatalogueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView caHb,
      @NonNull TextView caName, @NonNull TextView caRight) {
    this.rootView = rootView;
    this.caHb = caHb;
    this.caName = caName;
    this.caRight = caRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; root layout_ attributes are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that the returned view is the layout root that
    // bind expects. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ca_hb;
      ImageView caHb = ViewBindings.findChildViewById(rootView, id);
      if (caHb == null) {
        break missingId;
      }

      id = R.id.ca_name;
      TextView caName = ViewBindings.findChildViewById(rootView, id);
      if (caName == null) {
        break missingId;
      }

      id = R.id.ca_right;
      TextView caRight = ViewBindings.findChildViewById(rootView, id);
      if (caRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemCatalogueBinding((RelativeLayout) rootView, caHb, caName, caRight);
    }
    // Reached only through a break, so id names the first of the three views not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
