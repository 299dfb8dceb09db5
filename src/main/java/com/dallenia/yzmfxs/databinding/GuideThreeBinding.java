/*
 * Binds the guide_three layout, whose two required views, guide_three_text and iv_guide, are both
 * ImageView. inflate creates the tree and passes it to bind. bind checks guide_three_text first
 * and then iv_guide, so when both are missing the exception names guide_three_text. After both are
 * found, bind casts the root to RelativeLayout.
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

public final class GuideThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView despite its name, so no TextView methods are available on it.
   */
  @NonNull
  public final ImageView guideThreeText;

  @NonNull
  public final ImageView ivGuide;

  private GuideThreeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guideThreeText,
      @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.guideThreeText = guideThreeText;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the root is added below only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.guide_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.guide_three_text;
      ImageView guideThreeText = ViewBindings.findChildViewById(rootView, id);
      if (guideThreeText == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      // Searches only below this rootView, so the iv_guide id shared with the other guide layouts
      // finds this layout's view.
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type fails with
      // ClassCastException.
      return new GuideThreeBinding((RelativeLayout) rootView, guideThreeText, ivGuide);
    }
    // Turns the id left by the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
