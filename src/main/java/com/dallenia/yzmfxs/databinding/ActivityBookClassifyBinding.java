/*
 * Binds the activity_book_classify layout to two required children on a RelativeLayout root. One
 * is a LinearLayout; the other is the setting_back_include title-bar subtree, wrapped in
 * IncludeActivityTitleBackBinding. inflate creates the tree, and bind does the lookups and builds
 * the instance.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class ActivityBookClassifyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout parentLl;
    @NonNull
    public final IncludeActivityTitleBackBinding settingBackInclude;
    @NonNull
    private final RelativeLayout rootView;

    private ActivityBookClassifyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout parentLl, @NonNull IncludeActivityTitleBackBinding settingBackInclude) {
        this.rootView = rootView;
        this.parentLl = parentLl;
        this.settingBackInclude = settingBackInclude;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBookClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityBookClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind searches from the layout's own root; attaching, if
        // asked, follows separately.
        View root = inflater.inflate(R.layout.activity_book_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookClassifyBinding bind(@NonNull View rootView) {
        // parent_ll is checked first. If it is absent, the message names it even when
        // setting_back_include is also missing.
        int id = R.id.parent_ll;
        LinearLayout parentLl = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.parent_ll);
        if (parentLl != null) {
            id = R.id.setting_back_include;
            View settingBackInclude = ViewBindings.findChildViewById(rootView, R.id.setting_back_include);
            if (settingBackInclude != null) {
                // Unlike the other bindings, the include is bound inline, only after both lookups
                // have succeeded.
                return new ActivityBookClassifyBinding((RelativeLayout) rootView, parentLl, IncludeActivityTitleBackBinding.bind(settingBackInclude));
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
