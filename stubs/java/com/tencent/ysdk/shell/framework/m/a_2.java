// Stand-in for Tencent YSDK's periodic task m.a_2 (not served by any registry): a named task that
// the timer m.b runs every a() minutes through f().
package com.tencent.ysdk.shell.framework.m;

public abstract class a_2 implements Runnable {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }

    /** The period in minutes. */
    public abstract int a();

    /** One run of the task. */
    public abstract void f();

    @Override
    public void run() {
        f();
    }
}
