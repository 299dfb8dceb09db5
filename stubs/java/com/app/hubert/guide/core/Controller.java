// Stand-in for NewbieGuide's (com.github.huburt-Hu:NewbieGuide, JitPack only, not served by any
// registry) guide controller: shows the first page as a dimmed layer over the activity's content
// (the page's tip layout, a click target over each highlighted view), once per label unless
// alwaysShow, and tells the listener when it is shown and removed.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

import java.util.ArrayList;
import java.util.List;

import app.guide.GuideListener;

public class Controller {
    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private final GuideListener listener;
    private FrameLayout layer;

    public Controller(Activity activity, String label, boolean alwaysShow, List<GuidePage> pages, GuideListener listener) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.pages = new ArrayList<>(pages);
        this.listener = listener;
    }

    public void show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
        // Only pages.get(0) is ever shown and no later page follows, unlike NewbieGuide, which
        // steps through every added page in turn.
        if ((!alwaysShow && sp.getInt(label, 0) > 0) || pages.isEmpty() || layer != null) {
            return;
        }
        sp.edit().putInt(label, sp.getInt(label, 0) + 1).apply();
        ViewGroup content = activity.findViewById(android.R.id.content);
        GuidePage page = pages.get(0);
        layer = new FrameLayout(activity);
        // The dim covers the highlighted views with no cut-outs, unlike NewbieGuide, which leaves
        // each highlight visible through a hole; here only the invisible click targets added below
        // mark them.
        layer.setBackgroundColor(Color.parseColor("#B2000000"));
        layer.setClickable(true);
        if (page.everywhereCancelable) {
            layer.setOnClickListener(v -> remove());
        }
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        for (int i = 0; i < page.highLights.size(); i++) {
            View target = page.highLights.get(i);
            HighlightOptions options = page.options.get(i);
            if (target == null || options == null || options.onClickListener == null) continue;
            int[] at = new int[2];
            target.getLocationInWindow(at);
            View hit = new View(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
            lp.leftMargin = at[0] - origin[0];
            lp.topMargin = at[1] - origin[1];
            hit.setOnClickListener(options.onClickListener);
            layer.addView(hit, lp);
        }
        if (page.layoutRes != 0) {
            View tip = LayoutInflater.from(activity).inflate(page.layoutRes, layer, false);
            layer.addView(tip);
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutView(tip, this);
            }
        }
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    public void remove() {
        if (layer == null) return;
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        if (listener != null) {
            listener.onRemoved(this);
        }
    }
}
