/*
 * Binds the activity_book_class layout. bind finds five required children: a RelativeLayout, a
 * RecyclerView, two TextViews and a LinearLayout. It holds them in final fields with the
 * RelativeLayout root, while inflate creates the tree and delegates to bind. No include is bound
 * here, so every field is a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class ActivityBookClassBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout clToolbar;
    @NonNull
    public final RecyclerView classList;
    @NonNull
    public final TextView className;
    /**
     * Typed as LinearLayout, and bind casts the found view to that type. The element carrying
     * iv_back must therefore be a LinearLayout, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout ivBack;
    @NonNull
    public final TextView noData;
    @NonNull
    private final RelativeLayout rootView;

    private ActivityBookClassBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clToolbar, @NonNull RecyclerView classList, @NonNull TextView className, @NonNull LinearLayout ivBack, @NonNull TextView noData) {
        this.rootView = rootView;
        this.clToolbar = clToolbar;
        this.classList = classList;
        this.className = className;
        this.ivBack = ivBack;
        this.noData = noData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBookClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityBookClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the inflated root that bind
        // expects, whatever parent is given.
        View root = inflater.inflate(R.layout.activity_book_class, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookClassBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. If class_list is the first absent view, the fall-through
        // leaves id at R.id.class_list and the message names it.
        int id = R.id.cl_toolbar;
        RelativeLayout clToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cl_toolbar);
        if (clToolbar != null) {
            id = R.id.class_list;
            RecyclerView classList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.class_list);
            if (classList != null) {
                id = R.id.class_name;
                TextView className = (TextView) ViewBindings.findChildViewById(rootView, R.id.class_name);
                if (className != null) {
                    id = R.id.iv_back;
                    LinearLayout ivBack = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                    if (ivBack != null) {
                        id = R.id.no_data;
                        TextView noData = (TextView) ViewBindings.findChildViewById(rootView, R.id.no_data);
                        if (noData != null) {
                            // Reached only when all five lookups succeeded. The root is cast to
                            // RelativeLayout here.
                            return new ActivityBookClassBinding((RelativeLayout) rootView, clToolbar, classList, className, ivBack, noData);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
