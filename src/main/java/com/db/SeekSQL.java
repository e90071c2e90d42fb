/*
 * Keeps name strings in one SQLite table of seek.db at version 1: insert adds, update renames
 * matching rows, delete clears all and query reads back in order. Each method opens the database
 * itself, and the first open runs onCreate to build the table.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores the names that ActivitySeek enters, one row each, in the seek table.
 */
public class SeekSQL extends SQLiteOpenHelper {

    public static final String NAME = "name";
    private static final String TABLE = "seek";

    public SeekSQL(Context context) {
        super(context, "seek.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrements, so ordering by it gives insertion order; NAME has no unique rule, so
        // duplicates are kept.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(String name) {
        ContentValues values = new ContentValues();
        values.put(NAME, name);
        // The returned row id is not used.
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** Removes every row. */
    public void delete() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    /** Renames the rows named oldName to newName. */
    public void update(String oldName, String newName) {
        ContentValues values = new ContentValues();
        values.put(NAME, newName);
        // oldName is bound through ?, so quotes in it need no escaping; with no matching row
        // nothing changes.
        getWritableDatabase().update(TABLE, values, NAME + " = ?", new String[]{oldName});
    }

    /** All rows in insertion order, each a map holding its name under NAME. */
    public List<Map<String, Object>> query() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // Only NAME is selected, so column 0 in getString is the name.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{NAME}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(NAME, cursor.getString(0));
            list.add(map);
        }
        cursor.close();
        return list;
    }
}
