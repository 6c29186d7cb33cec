package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /** Copies a shipped file into the databases folder, as an older version left it. */
    private static void leave(String name, String... statements) throws Exception {
        File file = new File(AppStart.databases(), name);
        Files.copy(new File("src/main/res/raw/" + name).toPath(), file.toPath());
        SQLiteDatabase left = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String sql : statements) {
            left.execSQL(sql);
        }
        left.close();
    }

    @Test
    public void startAfterAnUpdateKeepsTheBookmarksAndRefreshesEveryLetterFile() throws Exception {
        AppStart.freshInstall();
        AppStart.databases().mkdirs();
        leave("bookmarks.db", "UPDATE versioninfo SET version = '1.0.1'",
                "INSERT INTO bookmarks VALUES ('apple')");
        leave("a_dictionary.db", "DELETE FROM a_Group");
        leave("b_dictionary.db", "DELETE FROM b_Group");

        main activity = AppStart.launch();

        assertEquals(Collections.singletonList("apple"), activity.bookmarks);
        for (String letter : new String[]{"a", "b"}) {
            BusGeneral.Create_Db_Name(letter);
            assertFalse(letter, BusGeneral.Loadwords(activity, letter).isEmpty());
        }
    }
}
