/*
 * Wraps the item_class_sigle layout, whose RelativeLayout root carries four ImageViews, in a
 * holder with one final field per image. Views come either from inflate, which routes through
 * bind, or from bind called directly on an existing tree. bind checks class_icon, class_name2,
 * class_name3 and class_name4 in that order and builds the holder only when all four are present.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class ItemClassSigleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView classIcon;

  @NonNull
  public final ImageView className2;

  @NonNull
  public final ImageView className3;

  @NonNull
  public final ImageView className4;

  private ItemClassSigleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView classIcon,
      @NonNull ImageView className2, @NonNull ImageView className3,
      @NonNull ImageView className4) {
    this.rootView = rootView;
    this.classIcon = classIcon;
    this.className2 = className2;
    this.className3 = className3;
    this.className4 = className4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassSigleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassSigleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attachment happens below, so the view passed
    // to bind is the inflated item itself rather than the parent.
    View root = inflater.inflate(R.layout.item_class_sigle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassSigleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.class_icon;
      ImageView classIcon = ViewBindings.findChildViewById(rootView, id);
      if (classIcon == null) {
        break missingId;
      }

      id = R.id.class_name2;
      ImageView className2 = ViewBindings.findChildViewById(rootView, id);
      if (className2 == null) {
        break missingId;
      }

      id = R.id.class_name3;
      ImageView className3 = ViewBindings.findChildViewById(rootView, id);
      if (className3 == null) {
        break missingId;
      }

      id = R.id.class_name4;
      ImageView className4 = ViewBindings.findChildViewById(rootView, id);
      if (className4 == null) {
        break missingId;
      }

      // The cast root and the four found images are stored as given, and the binding never looks
      // them up again. Views removed from the tree afterwards therefore stay referenced here.
      return new ItemClassSigleBinding((RelativeLayout) rootView, classIcon, className2, className3,
          className4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
