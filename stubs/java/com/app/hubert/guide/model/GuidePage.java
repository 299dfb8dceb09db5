// Stand-in for NewbieGuide's (JitPack only, not served by any registry) guide page: the views to
// highlight, the tip layout and its inflated listener.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.guide.OnLayoutListener;

public class GuidePage {
    public final List<View> highLights = new ArrayList<>();
    public final List<HighlightOptions> options = new ArrayList<>();
    public boolean everywhereCancelable = true;
    public int layoutRes;
    public OnLayoutListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        return addHighLightWithOptions(view, HighLight.Shape.RECTANGLE, 0, 0, null);
    }

    public GuidePage addHighLight(View view, HighlightOptions highlightOptions) {
        return addHighLightWithOptions(view, HighLight.Shape.RECTANGLE, 0, 0, highlightOptions);
    }

    /**
     * Shape, round and padding are ignored in this stub, unlike NewbieGuide, which uses them to
     * draw the highlight's outline.
     */
    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions highlightOptions) {
        highLights.add(view);
        options.add(highlightOptions);
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        layoutRes = resId;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }
}
