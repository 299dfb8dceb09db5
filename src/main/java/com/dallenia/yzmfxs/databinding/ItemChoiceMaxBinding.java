/*
 * Binds item_choice_max, a RelativeLayout whose required children include three included copies of
 * the hot-book layout alongside the image, text and container views of a choice item. Plain views
 * are stored directly; each of the three included roots is found by id and then wrapped by
 * ItemBookHotBinding.bind, so hotItem1 to hotItem3 are bindings of their own rather than views. A
 * missing view at either level ends binding with a NullPointerException, and nothing is returned
 * partly filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class ItemChoiceMaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView choiceImg;

  @NonNull
  public final TextView content;

  /**
   * Reached through hotItem1.getRoot() for the included root and through its public fields for the
   * inner views.
   */
  @NonNull
  public final ItemBookHotBinding hotItem1;

  @NonNull
  public final ItemBookHotBinding hotItem2;

  @NonNull
  public final ItemBookHotBinding hotItem3;

  @NonNull
  public final RelativeLayout middleItem;

  @NonNull
  public final TextView redTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout topView;

  private ItemChoiceMaxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView choiceImg,
      @NonNull TextView content, @NonNull ItemBookHotBinding hotItem1,
      @NonNull ItemBookHotBinding hotItem2, @NonNull ItemBookHotBinding hotItem3,
      @NonNull RelativeLayout middleItem, @NonNull TextView redTv, @NonNull TextView scoreTv,
      @NonNull TextView textCount, @NonNull TextView titleView, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.choiceImg = choiceImg;
    this.content = content;
    this.hotItem1 = hotItem1;
    this.hotItem2 = hotItem2;
    this.hotItem3 = hotItem3;
    this.middleItem = middleItem;
    this.redTv = redTv;
    this.scoreTv = scoreTv;
    this.textCount = textCount;
    this.titleView = titleView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the addView below rather than by the inflater, so bind gets the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_choice_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceMaxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.choice_img;
      ImageView choiceImg = ViewBindings.findChildViewById(rootView, id);
      if (choiceImg == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hot_item1;
      // Found as a plain View because only ItemBookHotBinding.bind knows its type; that bind casts
      // it to RelativeLayout and throws ClassCastException otherwise.
      View hotItem1 = ViewBindings.findChildViewById(rootView, id);
      if (hotItem1 == null) {
        break missingId;
      }
      // If the included layout lacks one of its own four children, the NullPointerException thrown
      // here names that inner id, not hot_item1, and this method's own message is never built.
      ItemBookHotBinding binding_hotItem1 = ItemBookHotBinding.bind(hotItem1);

      id = R.id.hot_item2;
      View hotItem2 = ViewBindings.findChildViewById(rootView, id);
      if (hotItem2 == null) {
        break missingId;
      }
      ItemBookHotBinding binding_hotItem2 = ItemBookHotBinding.bind(hotItem2);

      id = R.id.hot_item3;
      View hotItem3 = ViewBindings.findChildViewById(rootView, id);
      if (hotItem3 == null) {
        break missingId;
      }
      ItemBookHotBinding binding_hotItem3 = ItemBookHotBinding.bind(hotItem3);

      id = R.id.middle_item;
      RelativeLayout middleItem = ViewBindings.findChildViewById(rootView, id);
      if (middleItem == null) {
        break missingId;
      }

      id = R.id.red_tv;
      // red_tv, text_count and title_view are also required inside every hot item, and the lookup
      // returns the first match in child order below rootView, so the view stored here depends on
      // where the layout places its own copy relative to the included items.
      TextView redTv = ViewBindings.findChildViewById(rootView, id);
      if (redTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ItemChoiceMaxBinding((RelativeLayout) rootView, choiceImg, content,
          binding_hotItem1, binding_hotItem2, binding_hotItem3, middleItem, redTv, scoreTv,
          textCount, titleView, topView);
    }
    // id can only be a top-level id here, since failures inside the nested binds throw before any
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
