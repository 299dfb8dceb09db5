/*
 * Stores visitor login records in SQLite, in table guest_user of ysdk_guest.db, keyed by open_id.
 * Each static method goes through open(), which keeps a single helper for whatever context
 * d.k().e() returns and closes and replaces that helper when the context changes. When that
 * context is null, open returns null and each caller falls back: 0, an empty record, or false.
 * saveLoginRet stamps login_time on each row, and loadLastLoginRet reads the row with the newest
 * stamp.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.ysdk.shell.framework.d;

import app.log3.Logger2;
import user.GuestLoginRet;

/**
 * The visitors' login records on this device, one row per open_id; the last saved one is the
 * record a local login finds.
 */
public class GuestDb extends SQLiteOpenHelper {
    public static final String TABLE = "guest_user";

    public GuestDb(Context context) {
        // Schema version 1. onUpgrade is empty, so raising the version would leave the table as it
        // is.
        super(context, "ysdk_guest.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because open_id is the PRIMARY KEY, saving the same visitor again replaces that row
        // instead of adding a second one.
        db.execSQL("CREATE TABLE " + TABLE + " (open_id TEXT PRIMARY KEY, ret INTEGER, flag INTEGER,"
                + " msg TEXT, pf TEXT, pf_key TEXT, login_source TEXT, reg_channel TEXT,"
                + " user_type INTEGER, login_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static GuestDb shared;
    private static Context sharedContext;

    /** One helper per context, so every thread goes through the one connection pool. */
    public static synchronized GuestDb open() {
        Context context = d.k().e();
        // Contexts are compared by reference, so a different Context object closes the old helper
        // and builds a new one. The method is synchronized so two threads cannot create two
        // helpers.
        if (context != sharedContext) {
            if (shared != null) {
                shared.close();
            }
            sharedContext = context;
            // A null context leaves shared null, which callers treat as having no storage.
            shared = context == null ? null : new GuestDb(context);
        }
        return shared;
    }

    public static int getUserNum() {
        GuestDb helper = open();
        if (helper == null) {
            return 0;
        }
        // try-with-resources closes the cursor, while the database stays open because the shared
        // helper owns it.
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** The last saved record, or an empty one (no open_id) when none is kept. */
    public static GuestLoginRet loadLastLoginRet() {
        GuestLoginRet ret = new GuestLoginRet();
        GuestDb helper = open();
        if (helper == null) {
            return ret;
        }
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT open_id, ret, flag, msg, pf, pf_key,"
                + " login_source, reg_channel, user_type FROM " + TABLE + " ORDER BY login_time DESC LIMIT 1", null)) {
            if (c.moveToFirst()) {
                ret.open_id = c.getString(0);
                ret.ret = c.getInt(1);
                ret.flag = c.getInt(2);
                ret.msg = c.getString(3);
                ret.pf = c.getString(4);
                ret.pf_key = c.getString(5);
                ret.loginSource = c.getString(6);
                ret.setRegChannel(c.getString(7));
                ret.setUserType(c.getInt(8));
            }
        }
        return ret;
    }

    public static boolean saveLoginRet(GuestLoginRet ret) {
        GuestDb helper = open();
        // A record without an open_id is refused, because open_id is the table's key.
        if (helper == null || ret == null || ret.open_id == null || ret.open_id.isEmpty()) {
            Logger2.e("YSDK_USER_GUEST", "guest record not saved");
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("open_id", ret.open_id);
        values.put("ret", ret.ret);
        values.put("flag", ret.flag);
        values.put("msg", ret.msg);
        values.put("pf", ret.pf);
        values.put("pf_key", ret.pf_key);
        values.put("login_source", ret.loginSource);
        values.put("reg_channel", ret.getRegChannel());
        values.put("user_type", ret.getUserType());
        // Milliseconds since the epoch, which is the value loadLastLoginRet sorts on.
        values.put("login_time", System.currentTimeMillis());
        // CONFLICT_REPLACE deletes any existing row with the same open_id and then inserts this
        // one. insertWithOnConflict returns -1 on failure, which becomes false here.
        return helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }
}
