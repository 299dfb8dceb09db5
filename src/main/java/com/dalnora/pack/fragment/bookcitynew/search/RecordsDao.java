/*
 * Stores search keywords in a small SQLite table, keeping each user key's rows apart by filtering
 * every statement on the username column. The writable database is opened once in the constructor
 * and shared by every method. Each method is synchronized on the DAO, so calls from different
 * threads run one at a time. Every insert or delete ends by calling the listener.
 */
package com.dalnora.pack.fragment.bookcitynew.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history of one user key, newest first. A query searched again moves to the top instead
 * of being stored twice. The listener hears every insert and delete.
 */
public class RecordsDao {
    private static final String TABLE = "records";
    private final String userKey;
    private RecordsHelper helper;
    private SQLiteDatabase db;
    private OnChangeListener onChangeListener;

    public interface OnChangeListener {
        void onChanged();
    }

    public RecordsDao(Context context, String userKey) {
        this.userKey = userKey;
        // Uses the application context so the helper does not hold on to the caller's context.
        helper = new RecordsHelper(context.getApplicationContext());
        db = helper.getWritableDatabase();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    public synchronized void insert(String record) {
        // Deleting any earlier row with the same keyword first means the new row gets a larger
        // _id. For example, inserting "a", "b", then "a" again leaves two rows, and queryRecords
        // returns "a", "b".
        db.delete(TABLE, "username = ? AND keyword = ?", new String[]{userKey, record});
        ContentValues values = new ContentValues();
        values.put("username", userKey);
        values.put("keyword", record);
        values.put("time", System.currentTimeMillis());
        db.insert(TABLE, null, values);
        changed();
    }

    public synchronized List<String> queryRecords(int limit) {
        List<String> records = new ArrayList<>();
        // Orders by _id, not by the time column, so the order is insertion order. The limit is
        // passed as text, and a limit of 0 returns an empty list.
        Cursor cursor = db.query(TABLE, new String[]{"keyword"}, "username = ?", new String[]{userKey},
                null, null, "_id DESC", String.valueOf(limit));
        while (cursor.moveToNext()) {
            records.add(cursor.getString(0));
        }
        cursor.close();
        return records;
    }

    public synchronized void deleteByName(String record) {
        db.delete(TABLE, "username = ? AND keyword = ?", new String[]{userKey, record});
        // The listener is called even when no row matched the keyword.
        changed();
    }

    public synchronized void deleteAll() {
        db.delete(TABLE, "username = ?", new String[]{userKey});
        changed();
    }

    /**
     * close releases the database handle, while release closes the helper and drops the listener.
     * The two are separate calls.
     */
    public synchronized void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    public synchronized void release() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        onChangeListener = null;
    }

    /**
     * Called inside the synchronized methods, so the listener runs on the caller's thread while
     * the DAO's lock is still held.
     */
    private void changed() {
        if (onChangeListener != null) {
            onChangeListener.onChanged();
        }
    }

    private static class RecordsHelper extends SQLiteOpenHelper {
        RecordsHelper(Context context) {
            super(context, "search_records.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created. With version 1 and an empty
            // onUpgrade, the schema is never changed afterwards.
            db.execSQL("CREATE TABLE IF NOT EXISTS records (_id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, keyword TEXT, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
