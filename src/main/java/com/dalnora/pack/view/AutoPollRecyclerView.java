/*
 * Makes a RecyclerView scroll by itself in bursts. start() posts an AutoPollTask on the view. Each
 * run scrolls 2 pixels further down the list and reposts itself, 16 ms later normally or 2000 ms
 * later after every 39th step. The chain continues only while running and canRun are both true and
 * the view can still be reached through the task's weak reference. scrollNum is one static value
 * shared by every instance and is used only through its accessors.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private boolean running;
    private boolean canRun;
    //滚动条数
    private static int scrollNum = 0;
    /**
     * Steps since the last pause. run() resets it to 0 at 39, so with 2 pixels per step each burst
     * moves 78 pixels.
     */
    private int stepCount = 0;

    public AutoPollRecyclerView(Context context,
                                @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each view has one task, so start() and stop() post and remove the same Runnable.
     * removeCallbacks matches that exact instance.
     */
    AutoPollTask autoPollTask = new AutoPollTask(this);


    public static class AutoPollTask implements Runnable {
        /**
         * Weak, so a pending post does not keep a discarded view alive. Once the view is cleared,
         * run() does nothing and the chain ends.
         */
        public final WeakReference<AutoPollRecyclerView> reference;

        public AutoPollTask(AutoPollRecyclerView autoPollRecyclerView) {
            this.reference = new
                    WeakReference<>(autoPollRecyclerView);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView
                    = this.reference.get();
            // If any check fails the task is not reposted, so scrolling stays stopped until
            // start() posts it again.
            if (recyclerView != null && AutoPollRecyclerView.isRunning(recyclerView)
                    && AutoPollRecyclerView.isAllowedToRun(recyclerView)) {
                recyclerView.scrollBy(0, 2);
                recyclerView.stepCount++;
                // After 39 steps pause for two seconds before scrolling on
                if (recyclerView.stepCount == 39) {
                    // Each instance keeps its own count.
                    recyclerView.stepCount = 0;
                    recyclerView.postDelayed(recyclerView.autoPollTask, 2000);
                } else {
                    recyclerView.postDelayed(recyclerView.autoPollTask, 16);
                }
            }
        }
    }

    public void start() {
        // Removing the pending task first keeps a second chain from running alongside it, which
        // would double the scroll speed.
        if (this.running) {
            this.stop();
        }
        this.canRun = true;
        this.running = true;
        this.postDelayed(this.autoPollTask,
                TIME_AUTO_POLL);
    }

    public void stop() {
        this.running = false;
        this.removeCallbacks(this.autoPollTask);
    }

    public static boolean isRunning(AutoPollRecyclerView
                                     autoPollRecyclerView) {
        return autoPollRecyclerView.running;
    }

    public static void setScrollNum(int num) {
        AutoPollRecyclerView.scrollNum = num;
    }

    public static boolean isAllowedToRun(AutoPollRecyclerView
                                          autoPollRecyclerView) {
        return autoPollRecyclerView.canRun;
    }

    public static int getScrollNum() {
        return AutoPollRecyclerView.scrollNum;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
