/*
 * Checks the generated view binding for the about-us layout. Inflating finds the included layout
 * and the view bound as abountApp2. Binding an empty RelativeLayout throws a NullPointerException
 * whose message names the first required view it fails to find.
 */
package com.dallenia.yzmfxs.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingTest {
    @Test
    public void bindsTheLayoutsViewsAndNamesTheFirstMissingOne() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityAboutUsBinding binding = ActivityAboutUsBinding.inflate(inflater);
        assertNotNull(binding.aboutUsInclude.getRoot());
        // The id is compared as a number, so it has to match the generated resource value for that
        // view.
        assertEquals(0x7f090010, binding.abountApp2.getId());

        RelativeLayout empty = new RelativeLayout(RuntimeEnvironment.getApplication());
        // An empty layout has none of the required children, so bind fails on the first one it
        // looks up, which the message shows is abount_app_2.
        NullPointerException e = assertThrows(NullPointerException.class, () -> ActivityAboutUsBinding.bind(empty));
        assertEquals("Missing required view with ID: com.dallenia.yzmfxs:id/abount_app_2", e.getMessage());
    }
}
