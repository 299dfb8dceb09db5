/*
 * Binds the activity_barrage layout to typed fields. inflate builds the tree and delegates to
 * bind, which resolves five required children in a fixed order. The about_us_include subtree is
 * wrapped in an IncludeActivityTitleBackBinding. The private constructor stores the children in
 * final fields alongside the RelativeLayout root, and a missing child makes bind throw rather than
 * return a partial binding.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class ActivityBarrageBinding implements ViewBinding {
    @NonNull
    public final IncludeActivityTitleBackBinding aboutUsInclude;
    @NonNull
    public final ImageView checkboxIcon;
    @NonNull
    public final FrameLayout itemAvatar;
    @NonNull
    public final TextView itemAvatarTv;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    private final RelativeLayout rootView;

    private ActivityBarrageBinding(@NonNull RelativeLayout rootView, @NonNull IncludeActivityTitleBackBinding aboutUsInclude, @NonNull ImageView checkboxIcon, @NonNull FrameLayout itemAvatar, @NonNull TextView itemAvatarTv, @NonNull LinearLayout layoutContent) {
        this.rootView = rootView;
        this.aboutUsInclude = aboutUsInclude;
        this.checkboxIcon = checkboxIcon;
        this.itemAvatar = itemAvatar;
        this.itemAvatarTv = itemAvatarTv;
        this.layoutContent = layoutContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBarrageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityBarrageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.activity_barrage, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBarrageBinding bind(@NonNull View rootView) {
        // Lookups run in this order, and id is updated before each one. If both about_us_include
        // and checkbox_icon are absent, the message names about_us_include.
        int id = R.id.about_us_include;
        View aboutUsInclude = ViewBindings.findChildViewById(rootView, R.id.about_us_include);
        if (aboutUsInclude != null) {
            IncludeActivityTitleBackBinding binding_aboutUsInclude = IncludeActivityTitleBackBinding.bind(aboutUsInclude);
            id = R.id.checkbox_icon;
            ImageView checkboxIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.checkbox_icon);
            if (checkboxIcon != null) {
                id = R.id.item_avatar;
                FrameLayout itemAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.item_avatar);
                if (itemAvatar != null) {
                    id = R.id.item_avatar_tv;
                    TextView itemAvatarTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_avatar_tv);
                    if (itemAvatarTv != null) {
                        id = R.id.layout_content;
                        LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_content);
                        if (layoutContent != null) {
                            // Casts rootView to RelativeLayout, so the layout's root must be one
                            // or bind throws ClassCastException.
                            return new ActivityBarrageBinding((RelativeLayout) rootView, binding_aboutUsInclude, checkboxIcon, itemAvatar, itemAvatarTv, layoutContent);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
