/*
 * Tests two ad effects without a running ad. ParticleEffect.updateParticles steps one particle
 * under an EffectConfig built from constant expressions. WipeBrush erases a bitmap layer and
 * reports the cleared share into its owner's variables. The brush is wired by hand in a fixed
 * order: parse attributes, set the host view, init paint, then draw. Its percent check runs on the
 * brush's own thread, which the test idles and finally quits.
 */
package com.obrenix.adengine.lk_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Xml;

import com.obrenix.adengine.lk_expression.Expression;
import com.obrenix.adengine.lk_sdk.EffectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdEffectsTest {
    @Test
    public void particlesMoveFadeAndDropPerTheConfig() {
        EffectConfig config = new EffectConfig();
        // count is set to 40, though only one particle is put in the list.
        config.count = 40;
        config.divisorExpression = new Expression(null, "divisor", "4", 1, null, false);
        config.speedExpression = new Expression(null, "speed", "1", 1, null, false);
        config.fadeExpression = new Expression(null, "fade", "0.5", 1, null, false);
        Particle particle = new Particle();
        particle.startX = 100;
        particle.startY = 100;
        particle.radius = 20;
        particle.fade = 20;
        List<Particle> particles = new ArrayList<>();
        particles.add(particle);

        ParticleEffect effect = new ParticleEffect();
        effect.updateParticles(particles, config);
        // One update takes 0.5 off both radius and fade, so 20 becomes 19.5.
        assertEquals(19.5f, particle.radius, 0);
        assertEquals(19.5f, particle.fade, 0);
        // Bounds are whole pixels and come out 19 wide for a radius of 19.5.
        assertEquals(19, particle.bounds.width());

        // It lives until its elapsed time passes its life span, ending on the far end of its path.
        Point end = null;
        // Counts the update above; the loop ends when updateParticles removes the particle from
        // the list.
        int updates = 1;
        while (!particles.isEmpty()) {
            // end holds the bounds from before each update, so after the loop it is where the
            // particle stood on its last step.
            end = new Point(particle.bounds.left, particle.bounds.top);
            effect.updateParticles(particles, config);
            updates++;
        }
        // At most ten more updates after the first.
        assertTrue(updates <= 11);
        assertNotEquals(new Point(100, 100), end);
    }

    @Test
    public void wipeBrushClearsWhatItIsDrawnOver() throws Exception {
        EffectItem owner = new EffectItem();
        WipeBrush brush = new WipeBrush(owner);
        // Constructing the brush adds it to its owner's brush list.
        assertTrue(owner.brushes.contains(brush));
        XmlPullParser xpp = Xml.newPullParser();
        xpp.setInput(new StringReader("<brush name=\"card\" weight=\"20\" clear_percent=\"0\" xfermode=\"clear\"/>"));
        // next() moves onto the brush start tag so parseAttributes can read its attributes; the
        // name card prefixes the card.wipe variable read below.
        xpp.next();
        brush.parseAttributes(xpp);

        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        BrushHost host = new BrushHost(RuntimeEnvironment.getApplication());
        host.source = new BrushHost.Source(picture);
        brush.setView(host);
        brush.initPaint();

        // A stroke 20 wide across y = 50 in a 100 by 100 picture covers 2000 of 10000 pixels,
        // about 20%, hence the 18 to 22 range.
        brush.getCanvas().drawLine(0, 50, 100, 50, brush.getPaint());
        Bitmap layer = brush.ensureBitmapDrawn();
        assertEquals(Color.TRANSPARENT, layer.getPixel(50, 50));
        // y = 10 lies outside the stroke, so the red is still there.
        assertEquals(Color.RED, layer.getPixel(50, 10));
        brush.schedulePercentCheck();
        // The check runs on brush.thread, so that looper is idled and not the main one.
        shadowOf(brush.thread.getLooper()).idleFor(Duration.ofMillis(50));
        int percent = Integer.parseInt(owner.variables.get("card.wipe"));
        assertTrue(percent >= 18 && percent <= 22);
        assertFalse(brush.isFinished());

        // Past the clear percent (0 falls back to 60) the brush finishes and reports 100.
        brush.onValueChanged("weight", 200);
        brush.getCanvas().drawLine(0, 50, 100, 50, brush.getPaint());
        brush.schedulePercentCheck();
        shadowOf(brush.thread.getLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("100", owner.variables.get("card.wipe"));
        assertTrue(brush.isFinished());
        // Quits the brush thread so it does not outlive the test.
        brush.thread.quit();
    }
}
