/*
 * Calls the main screen's word, meaning and recent-word rules directly, on an activity launched
 * after a fresh install, so they run against the copied letter files. Each lookup first names the
 * letter file with Create_Db_Name and then queries it.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rules the main screen's jobs rest on, on the files that start-up copies. */
@RunWith(RobolectricTestRunner.class)
public class BusGeneralTest {

    private main activity;

    @Before
    public void start() throws Exception {
        AppStart.freshInstall();
        activity = AppStart.launch();
    }

    private String meaning(String word) {
        // The file is named from the lower-cased word, while the lookup gets the word as given.
        BusGeneral.Create_Db_Name(word.toLowerCase());
        return BusGeneral.LoadMeaning(activity, word);
    }

    @Test
    public void wordsComeFromTheTableOfTheFirstLetterAndNeedALetterFirst() {
        BusGeneral.Create_Db_Name("zo");
        assertEquals(Arrays.asList("zone", "zoo"),
                activity.getStringList(BusGeneral.Loadwords(activity, "ZO")));
        // An empty prefix, a digit first, or a lone '%' all give no words, so '%' is not treated
        // as a pattern.
        assertTrue(BusGeneral.Loadwords(activity, "").isEmpty());
        assertTrue(BusGeneral.Loadwords(activity, "1zo").isEmpty());
        assertTrue(BusGeneral.Loadwords(activity, "%").isEmpty());
    }

    @Test
    public void aMeaningNeedsTheExactWord() {
        // The stored meaning is the plain letters seen, farsi yeh and beh; shaping them for
        // display is left to the meaning screen.
        assertEquals("\u0633\u06CC\u0628", meaning("apple"));
        assertEquals("", meaning("appl"));
        assertEquals("", meaning("apples"));
        // '_pple' has the same length as apple yet gives no meaning, so '_' matches only itself.
        assertEquals("", meaning("_pple"));
    }

    @Test
    public void aRecentWordIsSavedOnce() {
        BusGeneral.save_recent(activity, "tea");
        BusGeneral.save_recent(activity, "tree");
        // Saving 'tea' again adds no second entry and keeps it in first place.
        BusGeneral.save_recent(activity, "tea");
        assertEquals(Arrays.asList("tea", "tree"), BusGeneral.get_recents());
    }
}
