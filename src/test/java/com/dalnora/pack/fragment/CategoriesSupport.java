package com.dalnora.pack.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.config.AppConfigManager;
import app.device.id.DeviceInfo2;
import app.util.ClickThrottle;
import backend.Backend;
import backend.Store;

/**
 * What the category, list and fund tests share: a fresh backend, a signed-in user with the
 * server's categories loaded, the main looper run while replies come in, and a list scrolled to
 * its end the way a user's fling ends there.
 */
public final class CategoriesSupport {
    private CategoriesSupport() {
    }

    public static Store.User signedInWithUserInfo() {
        Backend.start();
        Backend.get().reset();
        AccountManager.sInstance = null;
        AccountManager.mYID = "yid_not_init";
        AppConfigManager.versionCode = 0;
        ClickThrottle.lastClickTime = 0;
        DeviceInfo2.androidId = "android-id-of-the-test";
        Store.User u = Backend.get().store().newUser(true);
        AccountManager.getInstance().saveAccount(u.yid, u.user_name, u.user_id);
        AccountManager.getInstance().setYid(u.yid);
        boolean[] loaded = new boolean[1];
        AccountManager.getInstance().updateUserInfo(ok -> loaded[0] = ok);
        runUntil(() -> loaded[0], 5);
        return u;
    }

    /** Copies of a seed book under new ids, after every book in the given sequence. */
    public static void addCopies(String bookId, int copies, String sequence) {
        Store store = Backend.get().store();
        int last = 0;
        for (JsonObject b : store.books) {
            last = Math.max(last, b.get(sequence).getAsInt());
        }
        for (int i = 1; i <= copies; i++) {
            JsonObject copy = store.book(bookId).deepCopy();
            copy.addProperty("_id", bookId + "_" + i);
            copy.addProperty(sequence, last + i);
            store.books.add(copy);
        }
    }

    public static void scrollToEnd(RecyclerView list) {
        ClickThrottle.lastClickTime = 0;
        list.smoothScrollBy(0, 100000);
        idle(500);
    }

    public static void runUntil(BooleanSupplier done, int maxSeconds) {
        for (int i = 0; i < maxSeconds * 20 && !done.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
