/*
 * Opens a SQLite file by full path under the app's databases folder. The path is built from the
 * static DATABASE_NAME at construction, and the file is opened directly rather than through the
 * helper's own open logic.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBACESS extends SQLiteOpenHelper {
    /**
     * Holds the bare file name before construction and the full path after it. The constructor
     * prefixes whatever is stored, so callers reset it to a bare name before each new instance.
     */
    public static String DATABASE_NAME = "";
    private static int DATABASE_VERSION = 1;

    public DBACESS(Context context) {

        super(context, "/data/data/" + context.getPackageName() + "/databases/" + DATABASE_NAME, null, DATABASE_VERSION);
        DATABASE_NAME = "/data/data/" + context.getPackageName() + "/databases/" + DATABASE_NAME;
    }

    // opens the database file directly by its full path instead of through the helper
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db = null;

        try {
            // CREATE_IF_NECESSARY makes an empty file when none exists. If opening throws, the
            // method returns null.
            db = SQLiteDatabase.openDatabase(DATABASE_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        } catch (Exception e) {
            Log.e("openOrCreateDatabase", "FAILED");
        }
        Log.d("openOrCreateDatabase", "PASSED");
        return db;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {

        try {
            db = SQLiteDatabase.openOrCreateDatabase(DATABASE_NAME, null);
        } catch (Exception e) {
            Log.e("openOrCreateDatabase", "FAILED");
        }
        Log.d("openOrCreateDatabase", "PASSED");
        super.onOpen(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
