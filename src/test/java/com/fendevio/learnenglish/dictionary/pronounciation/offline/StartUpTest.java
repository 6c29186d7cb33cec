/*
 * Launches after a fresh install and checks start-up. The loading dialog must have closed within
 * AppStart.launch's wait. A non-empty dictionary file must exist for each letter a to z, along
 * with the bookmarks file. The search view and recent list must be visible.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void startUpCopiesTheDatabasesAndClosesTheLoadingDialog() throws Exception {
        AppStart.freshInstall();
        main activity = AppStart.launch();

        assertFalse(activity.pDialog.isShowing());
        for (char letter = 'a'; letter <= 'z'; letter++) {
            assertTrue(new File(AppStart.databases(), letter + "_dictionary.db").length() > 0);
        }
        assertTrue(new File(AppStart.databases(), "bookmarks.db").length() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_view).getVisibility());
        assertEquals(View.VISIBLE, activity.recent_list.getVisibility());
    }
}
