/*
 * Moves particles along randomized cubic Bezier curves and provides the blurred fill paint used to
 * draw them. updateParticles runs on the live list: a particle's first step picks its lifespan and
 * four curve points. Each step then advances elapsed time, places the particle on its curve,
 * shrinks radius and fade, and writes its bounds. Spent particles are removed in place. All
 * randomness comes from the one shared Random.
 */
package com.obrenix.adengine.lk_view;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ParticleEffect {
    public Paint paint;

    public Random random = new Random();

    public Paint getPaint() {
        return paint;
    }

    public ParticleEffect() {
        initPaint();
    }

    /**
     * A null config leaves the list untouched. Example: lifeSpan 10 and speed 2 give t of 0.2, 0.4
     * up to 1.0 over five calls; on the sixth call elapsed is 12, so the particle is reset and
     * removed.
     */
    public void updateParticles(List<Particle> items, EffectConfig config) {
        if(config == null) {
            return;
        }
        Iterator<Particle> iter = items.iterator();
        while (iter.hasNext()) {
            Particle effectItem = iter.next();
            // Lifespan is count/4, cut to a quarter unless nextInt(15) returns 0, plus one; with
            // count 80 it lands in 1..5, or in 1..20 one time in fifteen.
            if(effectItem.lifeSpan == 0) {
                //寿命
                effectItem.lifeSpan = randomInt(config.count / 4,random.nextInt(15)) + 1;
            }
            if(effectItem.elapsed == 0) {
                // step caps how far each control point sits from its end point, while p3 lies
                // about lifeSpan pixels from the start.
                int step = (int)(config.count / config.divisorExpression.getValue());

                //四点
                effectItem.p0 = new Point((int)effectItem.startX, (int)effectItem.startY);
                effectItem.p3 = randomPointOnCircle(effectItem.p0.x,effectItem.p0.y, (int)effectItem.lifeSpan);

                //增加随机因子，不然运动轨迹一致。
                effectItem.control1 = randomPointOnCircle(effectItem.p0.x,effectItem.p0.y, random.nextInt(step));
                effectItem.control2 = randomPointOnCircle(effectItem.p3.x,effectItem.p3.y, random.nextInt(step));
            }
            //走过了时间
            effectItem.elapsed = effectItem.elapsed + config.speedExpression.getValue();
            float t = effectItem.elapsed / effectItem.lifeSpan;
            Point p = bezierPoint(t,effectItem.p0,effectItem.control1,
                    effectItem.control2,effectItem.p3);

            if(effectItem.elapsed <= effectItem.lifeSpan) {
                float delta = config.fadeExpression.getValue();
                effectItem.radius -= delta;
                effectItem.fade -= delta;
            }
            else if(effectItem.elapsed >= effectItem.lifeSpan) {
                // Zeroing radius here makes the check below remove the particle on this same call.
                effectItem.elapsed = 0;
                effectItem.lifeSpan = 0;
                effectItem.radius = 0;
                effectItem.fade = 0;
            }

            effectItem.bounds.left = p.x;
            effectItem.bounds.top = p.y;
            effectItem.bounds.right = p.x + (int)effectItem.radius;
            effectItem.bounds.bottom = p.y + (int)effectItem.radius;

            if(effectItem.radius <= 0 || effectItem.fade <= 0) {
                // Removing through the iterator keeps the loop free of
                // ConcurrentModificationException.
                iter.remove();
            }
        }
    }

    /**
     * tx is drawn from [0, rx) and ty completes the right triangle, each with a random sign; with
     * rx 5 and tx 3, ty is 4, giving (x±3, y±4), and rx of 0 or less acts as 1, giving (x, y±1).
     */
    public final Point randomPointOnCircle(int x,int y,int rx) {
        rx = rx <= 0 ? 1 : rx;
        int tx = random.nextInt(rx);
        int ty = (int)Math.sqrt(rx * rx - tx * tx);
        return new Point(x + randomSign(tx), y + randomSign(ty));
    }

    //随机数，标记不为0时上限缩小为四分之一
    public final int randomInt(int bound,int flag) {
        if(flag != 0) {
            bound /= 4;
        }
        return random.nextInt(bound);
    }

    //随机正负数
    public final int randomSign(int value) {
        boolean sign = random.nextBoolean();
        return sign ? value : 0 - value;
    }

    //三阶贝塞尔，不同点的。
    public final Point bezierPoint(float t,Point p0,Point p1,Point p2,Point p3) {
        // Applies the cubic weights (1-t)^3, 3(1-t)^2t, 3(1-t)t^2 and t^3, truncating to int after
        // each term; at t 0.5 they are 0.125, 0.375, 0.375, 0.125, and t 1 yields p3.
        float cy = 1.0f - t;
        float tt = t * t;
        float cyy = cy * cy;
        float cyyy = cy * cy * cy;

        float ttt = t * t * t;

        Point le = new Point((int)(p0.x * cyyy),(int)(cyyy * p0.y));

        float w1 = cyy * 3.0f * t;
        le.x = (int)(le.x + p1.x * w1);
        le.y = (int)(w1 * p1.y + le.y);

        float w2 = cy * 3.0f * tt;
        le.x = (int)(p2.x * w2 + le.x);
        le.y = (int)(w2 * p2.y + le.y);

        le.x = (int)(le.x + p3.x * ttt);
        le.y = (int)(le.y + p3.y * ttt);

        return le;
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        // SOLID keeps the shape opaque and blurs only a 5-pixel band outside its edge.
        BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.SOLID;
        BlurMaskFilter filter = new BlurMaskFilter(5,blur);
        paint.setMaskFilter(filter);
    }
}
