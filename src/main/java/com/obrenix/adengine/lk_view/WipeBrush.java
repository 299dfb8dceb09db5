/*
 * Maintains an offscreen wipe layer over a source image and measures how much of it has been
 * cleared. The constructor registers the brush with its owner and starts a private thread.
 * parseAttributes reads weight, threshold, color and transfer mode, setView supplies the host, and
 * initPaint builds the stroke paint and a layer bitmap filled with the color or a copy of the
 * source. schedulePercentCheck queues a pixel scan on that thread. The scan reports the
 * transparent share into the owner's variables and sets finished at the threshold. release tears
 * it all down.
 */
package com.obrenix.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.obrenix.adengine.lk_expression.Expression;
import com.obrenix.adengine.lk_sdk.EffectItem;
import com.obrenix.adengine.lk_util.XfermodeUtils;

import org.xmlpull.v1.XmlPullParser;

public class WipeBrush implements Expression.OnValueChangeListener {
    //结束标记
    public volatile boolean  finished = false;
    //笔宽度
    public Expression weightExpression;
    //清除面的百分比。超过多少，就认为是100%，然后结束。
    public Expression clearPercentExpression;
    //名字
    public String name;
    //画笔颜色
    public int color;
    //后台线程；
    public Handler handler;
    /**
     * One thread per brush, kept alive until release quits it.
     */
    public HandlerThread thread;
    //父亲节点
    public BrushHost view;
    //拥有者
    public EffectItem owner;
    //线，笔法
    public Paint paint;
    //裁剪模式
    public String xfermodeName;
    //绘制的内容
    public Bitmap bitmap;
    //绘制canvas
    public Canvas canvas;
    /**
     * Read and set under the brush lock; once true, release does nothing more.
     */
    public boolean recycled;
    public boolean bitmapDrawn;//标记原图是否已绘制到 canvas
    //画笔的计算完成标记
    public boolean isFinished() {
        return finished;
    }

    /**
     * The owner must be non-null, since the brush adds itself to owner.brushes straight away.
     */
    public WipeBrush(EffectItem owner) {
        this.owner = owner;
        this.owner.brushes.add(this);
        this.thread = new HandlerThread("brush_paint");
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public void release() {
        // Shares the lock with checkRunnable, so a scan in progress completes before the bitmap is
        // recycled; the recycled flag makes repeat calls harmless.
        synchronized (this) {
            if(!recycled) {
                if(bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                canvas = null;
                recycled = true;
                handler.removeCallbacksAndMessages(null);
                thread.quit();
            }
        }
    }

    public Paint getPaint() {
        return paint;
    }
    /**
     * After reading, the threshold is clamped: above 100 becomes 100 and 0 becomes 60. An
     * exception, such as Color.parseColor rejecting the color, skips the clamp and the mode
     * assignment, yet true is still returned.
     */
    public boolean parseAttributes(XmlPullParser xpp) {
        try {
            this.name = xpp.getAttributeValue(null,"name");

            String weightString = xpp.getAttributeValue(null,"weight");
            this.weightExpression = new Expression(owner,"weight",weightString,0,this,true);
            String CPString = xpp.getAttributeValue(null,"clear_percent");
            this.clearPercentExpression = new Expression(owner,"clear_percent",CPString,60.0f,this,false);
            //涂层
            String colorString = xpp.getAttributeValue(null,"color");
            //模式
            String modeString = xpp.getAttributeValue(null,"xfermode");
            if(!TextUtils.isEmpty(colorString)) {
                this.color = Color.parseColor(colorString);
            }
            if(this.clearPercentExpression.getValue() > 100.0f) {
                this.clearPercentExpression.setValue(100.0f);
            }
            else if(this.clearPercentExpression.getValue() == 0) {
                this.clearPercentExpression.setValue(60);
            }
            if(!TextUtils.isEmpty(modeString)) {
                xfermodeName = modeString;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Needs setView and parseAttributes first, as it reads view.source and weightExpression. A
     * color of 0 counts as unset, so the layer starts as a copy of the source instead; with no
     * source, no bitmap or canvas is made.
     */
    public void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setAlpha(0);
        //圆头
        this.paint.setStrokeCap(Paint.Cap.ROUND);

        //连接处
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        //描边
        this.paint.setStyle(Paint.Style.STROKE);
        //宽度
        this.paint.setStrokeWidth(this.weightExpression.getValue());
        //模式
        this.paint.setXfermode(XfermodeUtils.getXfermode(xfermodeName));
        if(view.source != null) {
            this.bitmap = Bitmap.createBitmap(view.source.getWidth(),
                    view.source.getHeight(),Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(this.bitmap);
            if (color != 0) {
                // 填充纯色
                canvas.drawColor(color);
            } else {
                // 将源的bitmap画到canvas上
                Bitmap sourceBitmap = view.source.getBitmap();
                if (sourceBitmap != null) {
                    canvas.drawBitmap(sourceBitmap, 0, 0, null);
                    bitmapDrawn = true; // 标记原图已绘制，避免重复
                }
            }
        }
        //重新绘制
        this.view.invalidate();
    }
    public Canvas getCanvas() {
        return canvas;
    }

    //未绘制过源bitmap时，在返回前补充绘制到canvas上
    public Bitmap ensureBitmapDrawn() {
        // Covers a source bitmap that was not yet available in initPaint; bitmapDrawn then stops a
        // second copy.
        if (!bitmapDrawn) {
            Bitmap sourceBitmap = view.source.getBitmap();
            if (sourceBitmap != null) {
                canvas.drawBitmap(sourceBitmap, 0, 0, null);
                bitmapDrawn = true;
            }
        }
        return bitmap;
    }

    //上报擦除百分比
    public final void reportPercent(int percent) {
        // Example: a brush named card reporting 42 stores the string 42 under card.wipe; unnamed
        // brushes report nothing.
        if(!TextUtils.isEmpty(this.name)) {
            this.owner.variables.put(this.name + ".wipe","" + percent);
        }
    }

    public void schedulePercentCheck() {
        // Clearing pending scans first debounces the check, so a burst of calls yields one scan 50
        // ms after the last.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(this.checkRunnable,50);
    }
    public void setView(BrushHost view) {
        this.view = view;
    }
    public Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (WipeBrush.this) {
            if(bitmap != null && !bitmap.isRecycled() && view != null) {
                // 计算被擦除百分比
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                //像素点
                float pixel = w * h;
                float erase = 0;
                Bitmap nbitmap = getBitmap(WipeBrush.this);
                int[] pixels = new int[w * h];
                nbitmap.getPixels(pixels,0,w,0,0,w,h);
                // Only pixels whose ARGB value is exactly 0 count as cleared; partly transparent
                // ones do not.
                int targetColor = Color.TRANSPARENT;
                //扫描所有的像素，
                for(int i = 0; i < w; ++i) {
                    for(int j = 0; j < h; ++j) {
                        int pixel2 = pixels[i +j * w];
                        //透明了？
                        if(pixel2 == targetColor) {
                            erase +=  1.0f;
                        }
                    }
                }
                if(erase > 0.0f && pixel > 0.0f) {
                    // Example: a 200 by 100 layer holds 20000 pixels; 12500 cleared gives 62,
                    // which is reported, and against a threshold of 60 the brush finishes and
                    // reports 100. With no cleared pixels nothing is reported.
                    int per = (int)((erase * 100.0f) / (pixel));
                    //报告
                    setPercent(WipeBrush.this,per);
                    //当前百分比达到清除阈值
                    if(per >= getClearPercentExpression(WipeBrush.this).getValue()) {
                        finished = true;
                        // postInvalidate is needed because this runs off the UI thread.
                        view.postInvalidate();
                        setPercent(WipeBrush.this,100);
                    }
                }
            }
            }
        }
    };

    @Override
    public void onValueChanged(String name, float value) {
        // Keeps the stroke width in step with later changes to the weight expression.
        if(name != null) {
            //线的宽度
            if(name.equals("weight") && weightExpression != null) {
                paint.setStrokeWidth(value);
            }
        }
    }
    /**
     * Static accessors taking the brush explicitly; the check runnable calls setPercent, getBitmap
     * and getClearPercentExpression.
     */
    public static void setPercent(WipeBrush brush,int percent) {
        brush.reportPercent(percent);
    }
    public static Bitmap getBitmap(WipeBrush brush) {
        return brush.bitmap;
    }
    public static BrushHost getView(WipeBrush brush) {
        return brush.view;
    }
    public static boolean setFinished(WipeBrush brush,boolean finished) {
        brush.finished = finished;
        return finished;
    }
    public static Expression getClearPercentExpression(WipeBrush brush) {
        return brush.clearPercentExpression;
    }
}
