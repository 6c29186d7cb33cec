/*
 * Checks a start over data left by an earlier install. The bookmarks file carries a different
 * version value and one saved word, and two letter files have lost their group rows. After launch
 * the saved word must survive, and both letter files must list words again.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void startAfterAnUpdateKeepsTheBookmarksAndRefreshesEveryLetterFile() throws Exception {
        AppStart.freshInstall();
        AppStart.leave("bookmarks.db", "UPDATE versioninfo SET version = '1.0.1'",
                "INSERT INTO bookmarks VALUES ('apple')");
        // Emptying a_Group and b_Group leaves these files with no words, so non-empty lists below
        // can only come from a fresh copy.
        AppStart.leave("a_dictionary.db", "DELETE FROM a_Group");
        AppStart.leave("b_dictionary.db", "DELETE FROM b_Group");

        main activity = AppStart.launch();

        assertEquals(Collections.singletonList("apple"), activity.bookmarks);
        for (String letter : new String[]{"a", "b"}) {
            BusGeneral.Create_Db_Name(letter);
            assertFalse(letter, BusGeneral.Loadwords(activity, letter).isEmpty());
        }
    }
}
