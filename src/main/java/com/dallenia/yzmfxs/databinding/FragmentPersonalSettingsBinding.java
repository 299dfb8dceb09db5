/*
 * Holds typed references to the LinearLayout root of fragment_personal_settings and to eleven
 * views beneath it. One of them is the included layout, wrapped in an
 * IncludeActivityTitleBackBinding. inflate creates the view tree and hands it to bind, which looks
 * up each required ID in a fixed order. The private constructor is reached only when all are
 * found; the first missing ID stops the lookups and is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

/**
 * Binding for fragment_personal_settings.
 */
public final class FragmentPersonalSettingsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPersonalKefu;

  @NonNull
  public final ImageView checkboxIcon2;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final RelativeLayout itemAboutUs;

  @NonNull
  public final RelativeLayout itemCustomerRules;

  @NonNull
  public final RelativeLayout itemCustomerService;

  @NonNull
  public final RelativeLayout itemUnregisterAccount;

  /**
   * Binding of the included layout rather than a view; reach the include's views through its own
   * fields.
   */
  @NonNull
  public final IncludeActivityTitleBackBinding settingBackInclude;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserNickName;

  private FragmentPersonalSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPersonalKefu, @NonNull ImageView checkboxIcon2, @NonNull ImageView imgUserAvatar, @NonNull RelativeLayout itemAboutUs, @NonNull RelativeLayout itemCustomerRules, @NonNull RelativeLayout itemCustomerService, @NonNull RelativeLayout itemUnregisterAccount, @NonNull IncludeActivityTitleBackBinding settingBackInclude, @NonNull TextView tvLogout, @NonNull TextView txtUserId, @NonNull TextView txtUserNickName) {
    this.rootView = rootView;
    this.btnPersonalKefu = btnPersonalKefu;
    this.checkboxIcon2 = checkboxIcon2;
    this.imgUserAvatar = imgUserAvatar;
    this.itemAboutUs = itemAboutUs;
    this.itemCustomerRules = itemCustomerRules;
    this.itemCustomerService = itemCustomerService;
    this.itemUnregisterAccount = itemUnregisterAccount;
    this.settingBackInclude = settingBackInclude;
    this.tvLogout = tvLogout;
    this.txtUserId = txtUserId;
    this.txtUserNickName = txtUserNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_personal_settings, parent, false);
    // Needs a non-null parent when true; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw; the return at its end runs
    // only if every ID was found.
    missingId: {
      id = R.id.btn_personal_kefu;
      // Searches only the root's descendants. A view of another class under this ID fails the
      // assignment cast with ClassCastException instead of counting as missing.
      TextView btnPersonalKefu = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalKefu == null) {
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

      id = R.id.item_about_us;
      RelativeLayout itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_customer_rules;
      RelativeLayout itemCustomerRules = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerRules == null) {
        break missingId;
      }

      id = R.id.item_customer_service;
      RelativeLayout itemCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerService == null) {
        break missingId;
      }

      id = R.id.item_unregister_account;
      RelativeLayout itemUnregisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemUnregisterAccount == null) {
        break missingId;
      }

      id = R.id.setting_back_include;
      // Fetched as a plain View. IncludeActivityTitleBackBinding.bind then checks the include's
      // own children and may throw for an ID inside it.
      View settingBackInclude = ViewBindings.findChildViewById(rootView, id);
      if (settingBackInclude == null) {
        break missingId;
      }
      IncludeActivityTitleBackBinding binding_settingBackInclude = IncludeActivityTitleBackBinding.bind(settingBackInclude);

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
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

      return new FragmentPersonalSettingsBinding((LinearLayout) rootView, btnPersonalKefu, checkboxIcon2, imgUserAvatar, itemAboutUs, itemCustomerRules, itemCustomerService, itemUnregisterAccount, binding_settingBackInclude, tvLogout, txtUserId, txtUserNickName);
    }
    // id still holds the ID whose lookup failed. For example, with all earlier views present and
    // tv_logout absent, the message ends with a name of the form package:id/tv_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
