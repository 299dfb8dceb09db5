/*
 * Builds both error page layouts directly, turns their 404 views on and off, and clicks their
 * buttons, recording each listener call in one list. The final assertion checks order as well as
 * count, so each click must reach its listener at once.
 */
package com.dalnora.pack.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.dallenia.yzmfxs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorPagesTest {
    @Test
    public void errorPagesShowAndTheirButtonsReachTheListeners() {
        List<String> calls = new ArrayList<>();

        NoNetFrameLayout page = new NoNetFrameLayout(RuntimeEnvironment.getApplication());
        page.setRefreshListener(() -> calls.add("refresh"));
        page.set404Visiable(true);
        assertEquals(View.VISIBLE, page.error404View.getVisibility());
        page.error404View.findViewById(R.id.btn_refresh).performClick();
        // Hiding sets GONE, not INVISIBLE.
        page.set404Visiable(false);
        assertEquals(View.GONE, page.error404View.getVisibility());

        NoNetWitheFrameLayout white = new NoNetWitheFrameLayout(RuntimeEnvironment.getApplication());
        white.setRefreshListener(() -> calls.add("white refresh"));
        white.setbackListener(() -> calls.add("back"));
        white.set404Visiable(true);
        assertEquals(View.VISIBLE, white.errorView.getVisibility());
        // Both buttons of the white page are clicked while its error view is shown.
        white.retryButton.performClick();
        white.backButton.performClick();

        assertEquals(List.of("refresh", "white refresh", "back"), calls);
    }
}
