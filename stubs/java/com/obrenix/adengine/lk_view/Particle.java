// Stand-in for the ad engine's (com.obrenix.adengine, served by no registry) particle: the state
// that ParticleEffect moves, fades and drops.
package com.obrenix.adengine.lk_view;

import android.graphics.Point;
import android.graphics.Rect;

public class Particle {
    public float startX;
    public float startY;
    public float lifeSpan;
    public float elapsed;
    public float radius;
    public float fade;
    public Point p0;
    public Point p3;
    public Point control1;
    public Point control2;
    public final Rect bounds = new Rect();
}
