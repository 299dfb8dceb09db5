/*
 * Page transformer that shrinks banner pages as they move away from the centre, scaling toward
 * mMinScale and moving the horizontal pivot so neighbouring pages lean toward the current one.
 * ViewPager calls transformPage for each page with its offset: 0 is centred, and -1 or 1 is one
 * page away.
 */
package com.dalnora.pack.fragment.bookcitynew.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleInBanner implements ViewPager.PageTransformer {

    private static final float DEFAULT_CENTER = 0.5f;

    /**
     * Smallest scale, reached at one page or more from the centre; 0.85 unless the constructor
     * sets another value.
     */
    private float mMinScale = 0.85f;

    public ScaleInBanner() {
    }

    public ScaleInBanner(float minScale) {
        this.mMinScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        // Y pivot is the vertical centre; X pivot defaults to a quarter of the width, e.g. 100
        // for 400 px. Every branch then overrides the X pivot; the Y pivot stays.
        page.setPivotY(pageHeight >> 1);
        page.setPivotX(pageWidth >> 2);
        if (position < -1) {
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) {
            if (position < 0) {
                // At position -0.4 with scale 0.85, the X scale is 0.6*0.15+0.85 = 0.94 and the
                // pivot X is width*0.7, so the left page shrinks toward its right side; the Y
                // expression gives the same 0.94.
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(mMinScale + (1 - mMinScale) * (1 - Math.abs(position)));
                page.setPivotX(pageWidth * (DEFAULT_CENTER + ((DEFAULT_CENTER) * (-position))));
            } else {
                // At position 0.4 the scale is 0.94 and the pivot X is width*0.3. At 1 the scale
                // reaches mMinScale with pivot 0.
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * ((DEFAULT_CENTER) * (1 - position)));
            }
        } else {
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }
}
