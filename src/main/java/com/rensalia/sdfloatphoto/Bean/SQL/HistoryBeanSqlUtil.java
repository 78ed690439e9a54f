/*
 * Keeps one SQLite handle to history.db in a process-wide singleton. initDbHelp must run before
 * addImg, because addImg writes through mDb, which stays null until then. Each addImg call inserts
 * one row holding the path, the type and the current time in milliseconds. The AUTOINCREMENT id
 * grows with every insert, so ordering by id gives insertion order.
 */
package com.rensalia.sdfloatphoto.Bean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The history of screenshots, one row for each saved image.
 */
public class HistoryBeanSqlUtil {
    private static final HistoryBeanSqlUtil ourInstance = new HistoryBeanSqlUtil();
    private SQLiteDatabase mDb;

    public static HistoryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    public void initDbHelp(Context context) {
        // getWritableDatabase creates the file and runs onCreate on first use, and opens the
        // existing file after that; with version 1 and an empty onUpgrade, the table keeps its
        // first schema.
        mDb = new SQLiteOpenHelper(context, "history.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, type TEXT, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public void addImg(String path, String type) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("type", type);
        values.put("time", System.currentTimeMillis());
        // insert reports a failure by returning -1 rather than by throwing.
        mDb.insert("history", null, values);
    }
}
