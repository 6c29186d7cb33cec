/*
 * Looks up words and meanings in per-letter dictionary files and keeps bookmarks and recent words
 * in bookmarks.db, all through one static SQLite connection. Create_Db_Name picks the dictionary
 * file from a word's first letter. Loadwords and LoadMeaning close the current connection and
 * reopen that file, while the bookmark and recent methods close it and reopen bookmarks.db by
 * name. Each reopening sets DBACESS.DATABASE_NAME just before building a new DBACESS, because that
 * constructor turns the name into a full path. The context field must already be set by a method
 * that takes one before any method that opens without it runs.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds one static connection shared by every method, switched between the dictionary file and
 * bookmarks.db by closing and reopening it. The methods that use it are synchronized, so the
 * start-up worker thread and the UI thread take turns with it.
 */
public class BusGeneral {
    public static int number;
    /**
     * Set by Loadwords, LoadMeaning, Delete_bookmark, getVersionInfo and setVersionInfo. Every
     * reopening passes it to DBACESS, which takes the package name from it for the file path.
     */
    public static Context context;
    /**
     * The one shared connection. After a close it stays non-null but not open, and that is the
     * branch each reopening checks first.
     */
    private static SQLiteDatabase mDB;
    private static DBACESS mDbAccess;
    // A shipped file until a search picks a dictionary, so the version check at start-up reads a
    // stored version and keeps the user's bookmarks.db.
    private static String DATABASE_NAME = "bookmarks.db";

    /**
     * Opens the file named by DATABASE_NAME only when no connection is open. An open connection is
     * kept even if it points at another file, so a caller that skips the close gets whichever file
     * the last call left open.
     */
    public static synchronized void CheckConnectionState() {
        if (mDB != null) {
            if (!mDB.isOpen()) {
                DBACESS.DATABASE_NAME = DATABASE_NAME;
                mDbAccess = new DBACESS(context);
                mDB = mDbAccess.getReadableDatabase();
            }
        } else {
            DBACESS.DATABASE_NAME = DATABASE_NAME;
            mDbAccess = new DBACESS(context);
            mDB = mDbAccess.getReadableDatabase();
        }
    }

    public static synchronized HashMap<String, String> Loadwords(Context c, String startingLetters) {
        context = c;
        // Closing first forces the reopen below onto DATABASE_NAME, so a connection left on
        // bookmarks.db by a bookmark call is replaced by the chosen dictionary.
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
        CheckConnectionState();

        // The connection is reopened even for empty input, and an empty string then gives an empty
        // map without touching any table.
        if (startingLetters.length() < 1)
            return new HashMap<>();

        char fChar = startingLetters.toLowerCase().charAt(0);
        // A first character outside a to z, such as a digit or an accented letter, has no table
        // and yields an empty map.
        if (!(fChar >= 'a' && fChar <= 'z')) {
            return new HashMap<>();
        }

        // words are split into one table per starting letter
        String table_name;
        // For example "Apple" gives fChar 'a', table "a_Group" and the pattern "Apple%", with rows
        // ordered by word. SQLite's LIKE ignores ASCII case by default, so "apple" rows match too.
        table_name = fChar + "_Group";
        HashMap<String, String> words = new LinkedHashMap<>();
        String[] columns = new String[]{"word", "meaning"};
        String whereClause = "word LIKE ?";
        Cursor cursor = mDB.query(table_name, columns, whereClause, new String[]{startingLetters + "%"}, null, null, "word");
        if (cursor.moveToFirst()) {
            do {
                // The LinkedHashMap keeps the sort order. A repeated word keeps its first place and
                // the meaning of its last row.
                words.put(cursor.getString(0), cursor.getString(1));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return words;
    }

    public static synchronized String LoadMeaning(Context c, String word) {
        context = c;
        String meaning = "";
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
        CheckConnectionState();


        // An empty word returns the empty string after the reopen, before any table is chosen.
        if (word.length() < 1)
            return "";

        // The table comes from the lowercased first letter, but the lookup compares the word
        // exactly as passed, so "Cat" is looked up in "c_Group" as "Cat".
        char fChar = word.toLowerCase().charAt(0);
        if (!(fChar >= 'a' && fChar <= 'z')) {
            return "";
        }


        String table_name;
        table_name = fChar + "_Group";
        String[] columns = new String[]{"meaning"};
        String whereClause = "word = ?";
        Cursor cursor = mDB.query(table_name, columns, whereClause, new String[]{word}, null, null, "word");
        if (cursor.moveToFirst()) {
            // Only the first matching row is read, and no match leaves the empty string.
            meaning = cursor.getString(0);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return meaning;
    }

    public static synchronized boolean Delete_bookmark(String word, Context c){
        context = c;
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
        // Opens bookmarks.db by name whatever DATABASE_NAME holds, which leaves DATABASE_NAME
        // unchanged for the next dictionary call.
        if (mDB != null) {
            if (!mDB.isOpen()) {
                DBACESS.DATABASE_NAME = "bookmarks.db";
                mDbAccess = new DBACESS(context);
                mDB = mDbAccess.getReadableDatabase();
            }
        } else {
            DBACESS.DATABASE_NAME = "bookmarks.db";
            mDbAccess = new DBACESS(context);
            mDB = mDbAccess.getReadableDatabase();
        }
        try {

            // Removes every row with this exact description. A word with no row still returns
            // true, since only a thrown exception gives false.
            mDB.delete("bookmarks", "description=?", new String[]{word});

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static synchronized String getVersionInfo(Context c) {
        context = c;
        String version = "";
        // There is no close here, so unlike the other methods this reads versioninfo from the
        // connection already open, or from DATABASE_NAME when none is open.
        CheckConnectionState();
        try {
            String query = "SELECT version FROM versioninfo";
            Cursor c1 = mDB.rawQuery(query, null);
            // Takes the first row's version. An empty table or any exception leaves the empty
            // string.
            if (c1.moveToFirst()) {
                version = c1.getString(0);
            }
            if (c1 != null && !c1.isClosed()) {
                c1.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static synchronized void setVersionInfo(Context c, String version) {
        context = c;
        // Closing first makes the update go to DATABASE_NAME rather than to whatever file a
        // bookmark call left open.
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
        if (mDB != null) {
            if (!mDB.isOpen()) {
                DBACESS.DATABASE_NAME = BusGeneral.DATABASE_NAME;
                mDbAccess = new DBACESS(context);
                mDB = mDbAccess.getReadableDatabase();
            }
        } else {
            DBACESS.DATABASE_NAME = DATABASE_NAME;
            mDbAccess = new DBACESS(context);
            mDB = mDbAccess.getReadableDatabase();
        }

        try {
            ContentValues args = new ContentValues();
            args.clear();
            args.put("version", version);
            // Failures are printed and swallowed, so the caller gets no sign of whether the
            // version was stored.
            mDB.update("versioninfo", args, "version", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Names the file the dictionary methods will open: bookmarks.db until Create_Db_Name changes
     * it.
     */
    public static String getDatabaseName() {
        return DATABASE_NAME;
    }
        /**
         * Opens nothing and is not synchronized. The new name takes effect at the next method that
         * closes and reopens through CheckConnectionState. An empty string throws from charAt(0),
         * and a first character outside a to z keeps the previous name. For example "Zebra"
         * selects "z_dictionary.db".
         */
        public static void Create_Db_Name(String startingLetters) {
        char fChar = startingLetters.toLowerCase().charAt(0);
        switch (fChar) {
            case 'a':
                DATABASE_NAME = "a_dictionary.db";
                break;
            case 'b':
                DATABASE_NAME = "b_dictionary.db";
                break;
            case 'c':
                DATABASE_NAME = "c_dictionary.db";
                break;
            case 'd':
                DATABASE_NAME = "d_dictionary.db";
                break;
            case 'e':
                DATABASE_NAME = "e_dictionary.db";
                break;
            case 'f':
                DATABASE_NAME = "f_dictionary.db";
                break;
            case 'g':
                DATABASE_NAME = "g_dictionary.db";
                break;
            case 'h':
                DATABASE_NAME = "h_dictionary.db";
                break;
            case 'i':
                DATABASE_NAME = "i_dictionary.db";
                break;
            case 'j':
                DATABASE_NAME = "j_dictionary.db";
                break;
            case 'k':
                DATABASE_NAME = "k_dictionary.db";
                break;
            case 'l':
                DATABASE_NAME = "l_dictionary.db";
                break;
            case 'm':
                DATABASE_NAME = "m_dictionary.db";
                break;
            case 'n':
                DATABASE_NAME = "n_dictionary.db";
                break;
            case 'o':
                DATABASE_NAME = "o_dictionary.db";
                break;
            case 'p':
                DATABASE_NAME = "p_dictionary.db";
                break;
            case 'q':
                DATABASE_NAME = "q_dictionary.db";
                break;
            case 'r':
                DATABASE_NAME = "r_dictionary.db";
                break;
            case 's':
                DATABASE_NAME = "s_dictionary.db";
                break;
            case 't':
                DATABASE_NAME = "t_dictionary.db";
                break;
            case 'u':
                DATABASE_NAME = "u_dictionary.db";
                break;
            case 'v':
                DATABASE_NAME = "v_dictionary.db";
                break;
            case 'w':
                DATABASE_NAME = "w_dictionary.db";
                break;
            case 'x':
                DATABASE_NAME = "x_dictionary.db";
                break;
            case 'y':
                DATABASE_NAME = "y_dictionary.db";
                break;
            case 'z':
                DATABASE_NAME = "z_dictionary.db";
                break;
            default:
                break;
        }
    }

    /**
     * The reopen uses the context field from an earlier call rather than cntx, so a method that
     * stores a context has to run before this one.
     */
    public static synchronized boolean save_bookmarks(Context cntx, String word) {
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
        if (mDB != null) {
            if (!mDB.isOpen()) {
                DBACESS.DATABASE_NAME = "bookmarks.db";
                mDbAccess = new DBACESS(context);
                mDB = mDbAccess.getReadableDatabase();
            }
        } else {
            DBACESS.DATABASE_NAME = "bookmarks.db";
            mDbAccess = new DBACESS(context);
            mDB = mDbAccess.getReadableDatabase();
        }
        try {
            // Inserts only when no row with this description exists, so saving the same word twice
            // leaves one row. The method returns true whether it inserted or found the word
            // already saved.
            Cursor c1 = mDB.rawQuery("select * from bookmarks where description =?;",
                    new String[]{word});
            if (!c1.moveToFirst()) {
                ContentValues initialValues = new ContentValues();
                initialValues.put("description", word);
                mDB.insert("bookmarks", null, initialValues);
            }
            c1.close();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static synchronized List<String> get_bookmarks() {
        List<String> bookmarks = new ArrayList<String>();
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
        if (mDB != null) {
            if (!mDB.isOpen()) {
                DBACESS.DATABASE_NAME = "bookmarks.db";
                mDbAccess = new DBACESS(context);
                mDB = mDbAccess.getReadableDatabase();
            }
        } else {
            DBACESS.DATABASE_NAME = "bookmarks.db";
            mDbAccess = new DBACESS(context);
            mDB = mDbAccess.getReadableDatabase();
        }
        String[] columns = new String[]{"description"};
        // No order is given, so rows come back in SQLite's scan order. An empty table gives an
        // empty list.
        Cursor cursor = mDB.query("bookmarks", columns, null,
                null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                bookmarks.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return bookmarks;
    }

    /**
     * Works like get_bookmarks, but on the recent_words column of the recent table, and also
     * relies on a context stored earlier.
     */
    public static synchronized List<String> get_recents() {
        List<String> recentItems = new ArrayList<String>();
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
        if (mDB != null) {
            if (!mDB.isOpen()) {
                DBACESS.DATABASE_NAME = "bookmarks.db";
                mDbAccess = new DBACESS(context);
                mDB = mDbAccess.getReadableDatabase();
            }
        } else {
            DBACESS.DATABASE_NAME = "bookmarks.db";
            mDbAccess = new DBACESS(context);
            mDB = mDbAccess.getReadableDatabase();
        }
        String[] columns = new String[]{"recent_words"};
        Cursor cursor = mDB.query("recent", columns, null,
                null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                recentItems.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return recentItems;
    }

    public static synchronized boolean save_recent(Context cntx, String word) {
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
        if (mDB != null) {
            if (!mDB.isOpen()) {
                DBACESS.DATABASE_NAME = "bookmarks.db";
                mDbAccess = new DBACESS(context);
                mDB = mDbAccess.getReadableDatabase();
            }
        } else {
            DBACESS.DATABASE_NAME = "bookmarks.db";
            mDbAccess = new DBACESS(context);
            mDB = mDbAccess.getReadableDatabase();
        }
        try {
            // Uses the same check-then-insert as save_bookmarks, so a word appears once in recent
            // however often it is saved. It returns false only on an exception and prints nothing.
            Cursor c1 = mDB.rawQuery("select * from recent where recent_words =?;", new String[]{word});
            if (!c1.moveToFirst()) {
                ContentValues initialValues = new ContentValues();
                initialValues.put("recent_words", word);
                mDB.insert("recent", null, initialValues);
            }
            c1.close();

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static synchronized void delete_all_bookmarks() {
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
        if (mDB != null) {
            if (!mDB.isOpen()) {
                DBACESS.DATABASE_NAME = "bookmarks.db";
                mDbAccess = new DBACESS(context);
                mDB = mDbAccess.getReadableDatabase();
            }
        } else {
            DBACESS.DATABASE_NAME = "bookmarks.db";
            mDbAccess = new DBACESS(context);
            mDB = mDbAccess.getReadableDatabase();
        }
        // A null where clause deletes every row. With no try block, a failure here reaches the
        // caller.
        mDB.delete("bookmarks", null, null);
    }

    public static synchronized void delete_all_recent() {
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
        if (mDB != null) {
            if (!mDB.isOpen()) {
                DBACESS.DATABASE_NAME = "bookmarks.db";
                mDbAccess = new DBACESS(context);
                mDB = mDbAccess.getReadableDatabase();
            }
        } else {
            DBACESS.DATABASE_NAME = "bookmarks.db";
            mDbAccess = new DBACESS(context);
            mDB = mDbAccess.getReadableDatabase();
        }
        // Clears every row of recent, with the same propagation of failures as
        // delete_all_bookmarks.
        mDB.delete("recent", null, null);
    }
}
