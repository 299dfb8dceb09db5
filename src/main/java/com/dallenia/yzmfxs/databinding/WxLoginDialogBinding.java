/*
 * Gives typed access to the wx_login_dialog layout: three image views and a rules text view under
 * a RelativeLayout root. inflate turns the layout into a view tree and passes it to bind. bind
 * walks the four required ids in order and builds the binding only if all of them resolve.
 * Otherwise it throws an exception naming the first missing one.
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

/**
 * Binding for wx_login_dialog.
 */
public final class WxLoginDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView ibWxLoginBtn;

  @NonNull
  public final TextView tvUserRules;

  /**
   * All five arguments are non-null by the time bind reaches this constructor.
   */
  private WxLoginDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkBox, @NonNull ImageView closeIv, @NonNull ImageView ibWxLoginBtn, @NonNull TextView tvUserRules) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.closeIv = closeIv;
    this.ibWxLoginBtn = ibWxLoginBtn;
    this.tvUserRules = tvUserRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same result as attaching during
    // inflation. However, attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.wx_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.check_box;
      // check_box is bound as an ImageView. A view of another class under that id throws a
      // ClassCastException instead of the missing-view error.
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ib_wx_login_btn;
      ImageView ibWxLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibWxLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_user_rules;
      TextView tvUserRules = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRules == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new WxLoginDialogBinding((RelativeLayout) rootView, checkBox, closeIv, ibWxLoginBtn, tvUserRules);
    }
    // For example, a layout without tv_user_rules passes the first three checks. It then reaches
    // this line with id equal to tv_user_rules, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
