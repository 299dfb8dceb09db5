// Stand-in for the banner library com.to.aboomy.banner (JitPack only, not served by any
// registry): the page indicator, dots for the pages with the current one drawn wider.
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float ratio = 1f, radius = 3f, selectedRatio = 1f, selectedRadius = 3f;
    private int color = 0x88FFFFFF, selectedColor = 0xFFFFFFFF;
    private int style;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public IndicatorView setIndicatorRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        this.selectedRatio = ratio;
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float radius) {
        this.selectedRadius = radius;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        this.selectedColor = color;
        return this;
    }

    /**
     * The style is stored but onDraw never reads it, so every style draws the same rounded bars
     * here, unlike the library, where each style draws its own shapes.
     */
    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        return this;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        return this;
    }

    void setPages(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float x = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == current;
            float r = (selected ? selectedRadius : radius) * density;
            float w = 2 * r * (selected ? selectedRatio : ratio);
            paint.setColor(selected ? selectedColor : color);
            canvas.drawRoundRect(new RectF(x, 0, x + w, 2 * r), r, r, paint);
            x += w + 2 * radius * density;
        }
    }
}
