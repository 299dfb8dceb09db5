/*
 * Binds the activity_about_us layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id. bind then passes the children to the
 * private constructor, so callers read views from final fields instead of repeating lookups. The
 * title-bar include is wrapped in its own IncludeActivityTitleBackBinding. Instances exist only
 * through bind, called directly or via inflate, and bind throws if any of the eight children is
 * absent.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    public final TextView abountApp2;
    /**
     * A nested binding rather than a raw View. The view found under about_us_include is passed to
     * IncludeActivityTitleBackBinding.bind, so the include's own children are reached through this
     * object.
     */
    @NonNull
    public final IncludeActivityTitleBackBinding aboutUsInclude;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutContent;
    /**
     * Kept private and exposed only through getRoot, which returns the same RelativeLayout that
     * bind received.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView settingChannel;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppTips;
    @NonNull
    public final TextView tvAppVersion;

    /**
     * Private, so the only caller is bind, and only after every lookup returned non-null. That is
     * why each field can be marked NonNull.
     */
    private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView abountApp2, @NonNull IncludeActivityTitleBackBinding aboutUsInclude, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutContent, @NonNull TextView settingChannel, @NonNull TextView tvAppName, @NonNull TextView tvAppTips, @NonNull TextView tvAppVersion) {
        this.rootView = rootView;
        this.abountApp2 = abountApp2;
        this.aboutUsInclude = aboutUsInclude;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.settingChannel = settingChannel;
        this.tvAppName = tvAppName;
        this.tvAppTips = tvAppTips;
        this.tvAppVersion = tvAppVersion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. LayoutInflater.inflate with true returns the parent
        // instead of the inflated root, and bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a lookup returns null the nested
        // ifs fall through with id naming that view. For example, if layout_content is absent, id
        // is R.id.layout_content at the throw.
        int id = R.id.abount_app_2;
        TextView abountApp2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.abount_app_2);
        if (abountApp2 != null) {
            id = R.id.about_us_include;
            View aboutUsInclude = ViewBindings.findChildViewById(rootView, R.id.about_us_include);
            if (aboutUsInclude != null) {
                // The include is bound as soon as it is found, before the remaining lookups run.
                IncludeActivityTitleBackBinding binding_aboutUsInclude = IncludeActivityTitleBackBinding.bind(aboutUsInclude);
                id = com.dallenia.yzmfxs.R.id.layout_bottom;
                LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, com.dallenia.yzmfxs.R.id.layout_bottom);
                if (layoutBottom != null) {
                    id = R.id.layout_content;
                    LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_content);
                    if (layoutContent != null) {
                        id = R.id.setting_channel;
                        TextView settingChannel = (TextView) ViewBindings.findChildViewById(rootView, R.id.setting_channel);
                        if (settingChannel != null) {
                            id = com.dallenia.yzmfxs.R.id.tv_app_name;
                            TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, com.dallenia.yzmfxs.R.id.tv_app_name);
                            if (tvAppName != null) {
                                id = R.id.tv_app_tips;
                                TextView tvAppTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_app_tips);
                                if (tvAppTips != null) {
                                    id = com.dallenia.yzmfxs.R.id.tv_app_version;
                                    TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(rootView, com.dallenia.yzmfxs.R.id.tv_app_version);
                                    if (tvAppVersion != null) {
                                        // rootView is cast to RelativeLayout only here, so binding
                                        // a view of any other type throws ClassCastException.
                                        return new ActivityAboutUsBinding((RelativeLayout) rootView, abountApp2, binding_aboutUsInclude, layoutBottom, layoutContent, settingChannel, tvAppName, tvAppTips, tvAppVersion);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its resource name for the message. Because lookups
        // stop at the first null, only the first missing view is reported even when several are
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
