/*
 * Checks two pieces of Glide wiring. The transition options class u1b9b_2 keeps the factory it is
 * given, returns itself for chaining, and after clone compares and hashes equal to the copy but
 * unequal to a fresh instance. Glide's private lookup of its generated module finds one whose
 * appGlideModule is AppOversGlideModule, after which Glide.get builds a registry.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.melneza.baseutils.glideprofile.AppOversGlideModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideOptionsTest {
    @Test
    public void transitionOptionsKeepAndCompareTheirFactory() {
        // A factory that returns null is enough, since only its identity is checked.
        TransitionFactory<Object> factory = (dataSource, isFirstResource) -> null;
        u1b9b_2<Object> options = new u1b9b_2<>();
        // A new instance starts with the no-transition factory.
        assertSame(NoTransition.getFactory(), options.ᮛ());
        assertSame(options, options.䁒(factory));
        assertSame(factory, options.ᮛ());

        u1b9b_2<Object> copy = options.clone();
        assertEquals(options, copy);
        assertEquals(options.hashCode(), copy.hashCode());
        assertNotEquals(options, new u1b9b_2<>());
    }

    @Test
    public void glideStartsWithTheAppsModule() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The lookup method is not public, so setAccessible is needed to call it; it is static,
        // hence the null receiver below.
        Method lookup = Glide.class.getDeclaredMethod("getAnnotationGeneratedGlideModules", Context.class);
        lookup.setAccessible(true);
        Object module = lookup.invoke(null, context);
        assertTrue(((GeneratedAppGlideModuleImpl) module).appGlideModule instanceof AppOversGlideModule);
        assertNotNull(Glide.get(context).getRegistry());
    }
}
