package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RestartTest {

    @Test
    public void aNewProcessKeepsTheBookmarksOfTheLastOne() throws Exception {
        AppStart.freshInstall();
        File bookmarks = new File(AppStart.databases(), "bookmarks.db");
        AppStart.databases().mkdirs();
        Files.copy(new File("src/main/res/raw/bookmarks.db").toPath(), bookmarks.toPath());
        SQLiteDatabase left = SQLiteDatabase.openDatabase(bookmarks.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        left.execSQL("INSERT INTO bookmarks VALUES ('apple')");
        left.close();

        main activity = AppStart.launch();

        assertEquals(Collections.singletonList("apple"), activity.bookmarks);
    }
}
