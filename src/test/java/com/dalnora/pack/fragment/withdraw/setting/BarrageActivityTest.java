/*
 * Checks that BarrageActivity shows the stored BARRAGE_SWITCH value as an on or off icon and
 * writes a tap back through MmkvStore, so a second instance built afterwards reads the new value.
 */
package com.dalnora.pack.fragment.withdraw.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.dallenia.yzmfxs.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.MmkvStore;

/**
 * The barrage switch page: a tap turns the barrage off and the choice is kept for the next visit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarrageActivityTest {

    @Test
    public void theBarrageSwitchIsKeptForTheNextVisit() {
        // BaseApplication starts MMKV in the app; this test runs without it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Starts from on, so the single click must turn it off.
        MmkvStore.putBoolean("BARRAGE_SWITCH", true);
        Activity page = Robolectric.buildActivity(BarrageActivity.class).setup().get();
        View icon = page.findViewById(R.id.checkbox_icon);
        // getCreatedFromResId tells which drawable resource the background was loaded from.
        assertEquals(R.drawable.ic_public_btn_on, shadowOf(icon.getBackground()).getCreatedFromResId());

        icon.performClick();
        assertFalse(MmkvStore.getBoolean("BARRAGE_SWITCH", true));

        // A new activity can only learn the value from storage, so its off icon shows the choice
        // was stored and not just held by the first page.
        Activity again = Robolectric.buildActivity(BarrageActivity.class).setup().get();
        View iconAgain = again.findViewById(R.id.checkbox_icon);
        assertEquals(R.drawable.ic_public_btn_off, shadowOf(iconAgain.getBackground()).getCreatedFromResId());
    }
}
