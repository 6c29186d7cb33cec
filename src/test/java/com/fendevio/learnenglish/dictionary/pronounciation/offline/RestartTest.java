/*
 * Leaves a bookmarks file with one saved word and the version row as shipped, as a previous
 * process would, and expects the next launch to load that word into main's bookmarks.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RestartTest {

    @Test
    public void aNewProcessKeepsTheBookmarksOfTheLastOne() throws Exception {
        AppStart.freshInstall();
        AppStart.leave("bookmarks.db", "INSERT INTO bookmarks VALUES ('apple')");

        main activity = AppStart.launch();

        assertEquals(Collections.singletonList("apple"), activity.bookmarks);
    }
}
