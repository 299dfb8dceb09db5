/*
 * Holds typed references to the views of the activity_personal_settings layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, which inflates the layout and passes the
 * root to bind, or they call bind on a view that is already inflated. bind looks up each required
 * child by ID, wraps the included title bar in its own binding, and throws if any lookup fails, so
 * every field of a constructed instance is non-null.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

/**
 * Binding for activity_personal_settings.
 */
public final class ActivityPersonalSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkboxIcon;

  @NonNull
  public final ImageView checkboxIcon2;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final IncludeActivityTitleBackBinding settingBackInclude;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvLogout2;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserNickName;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private ActivityPersonalSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkboxIcon, @NonNull ImageView checkboxIcon2, @NonNull ImageView imgUserAvatar, @NonNull IncludeActivityTitleBackBinding settingBackInclude, @NonNull TextView tvLogout, @NonNull TextView tvLogout2, @NonNull TextView txtUserId, @NonNull TextView txtUserNickName) {
    this.rootView = rootView;
    this.checkboxIcon = checkboxIcon;
    this.checkboxIcon2 = checkboxIcon2;
    this.imgUserAvatar = imgUserAvatar;
    this.settingBackInclude = settingBackInclude;
    this.tvLogout = tvLogout;
    this.tvLogout2 = tvLogout2;
    this.txtUserId = txtUserId;
    this.txtUserNickName = txtUserNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from the XML; the caller must
    // supply them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. This way
    // bind receives the layout's own root rather than parent, which the inflater would return when
    // attaching, while parent still supplies the layout parameters. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_personal_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id at that
    // view's ID and the exception below names it. For example, if tv_logout is absent, the message
    // ends with its resource name and the IDs after it are never checked.
    missingId: {
      id = R.id.checkbox_icon;
      ImageView checkboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = R.id.checkbox_icon2;
      ImageView checkboxIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon2 == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.setting_back_include;
      View settingBackInclude = ViewBindings.findChildViewById(rootView, id);
      if (settingBackInclude == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to IncludeActivityTitleBackBinding.bind to
      // get a nested binding.
      IncludeActivityTitleBackBinding binding_settingBackInclude = IncludeActivityTitleBackBinding.bind(settingBackInclude);

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_logout2;
      TextView tvLogout2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout2 == null) {
        break missingId;
      }

      id = R.id.txt_user_id;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txt_user_nick_name;
      TextView txtUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNickName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityPersonalSettingsBinding((LinearLayout) rootView, checkboxIcon, checkboxIcon2, imgUserAvatar, binding_settingBackInclude, tvLogout, tvLogout2, txtUserId, txtUserNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
