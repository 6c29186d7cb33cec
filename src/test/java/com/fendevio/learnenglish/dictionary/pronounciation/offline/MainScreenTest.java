/*
 * Drives the main screen as a user does after a fresh install: typing and submitting searches,
 * tapping and long-pressing rows, toggling the bookmark list, voice search, the options menu and
 * exit. Tests read list contents from adapters and follow opened screens through the intents
 * Robolectric records. They read messages from the latest toast or dialog. The main looper is
 * idled after actions whose effects are posted rather than run at once.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private main activity;
    private EditText search;

    @Before
    public void start() throws Exception {
        AppStart.freshInstall();
        activity = AppStart.launch();
        search = AppStart.searchViewPart(activity, EditText.class);
    }

    /**
     * Reads rows from the adapter's items rather than from laid-out views, so rows that have no
     * view yet are counted too.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i).toString());
        }
        return rows;
    }

    private void submit(String text) {
        search.setText(text);
        // Firing the search action runs the submit path, which typing alone does not.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling runs any work the submit posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses a row, as a user does, and picks the context menu entry with this title. */
    private void contextMenu(ListView list, int row, String title) {
        // Running 100 ms of main-looper work first lets the list lay out its rows, since
        // getChildAt returns null for a row that has no view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(list.showContextMenuForChild(list.getChildAt(row)));
        // The context menu comes up as a dialog, so the newest dialog is taken as the menu and its
        // entries are searched by title; a missing title fails the test.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(title)) {
                shadowOf(items).performItemClick(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(title + " not in the context menu");
    }

    private Intent startedMeaning() {
        // Each call consumes one recorded start, so a second call sees the following one.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Meaning.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void typingListsTheWordsThatStartWithTheTextInOrder() {
        search.setText("app");
        assertEquals(Arrays.asList("apple", "apply"), rows(activity.word_list));
        // Upper-case input still finds the lower-case words.
        search.setText("BOOK");
        assertEquals(Arrays.asList("book", "bookmark"), rows(activity.word_list));
    }

    @Test
    public void submittingSearchesAndRejectsAnEmptyQuery() {
        submit("qu");
        assertEquals(Arrays.asList("queen", "question", "quick", "quiet"), rows(activity.word_list));

        submit("");
        assertEquals("Please Enter a Keyword", ShadowToast.getTextOfLatestToast());
        // Clearing recorded toasts means the next check can pass only on a toast raised by this
        // second submit.
        ShadowToast.reset();
        submit("type ANY keyword");
        assertEquals("Please Enter a Keyword", ShadowToast.getTextOfLatestToast());

        // A prefix with no words leaves the list empty and shows an alert whose body holds the
        // message in its first child.
        submit("quz");
        assertEquals(Collections.emptyList(), rows(activity.word_list));
        AlertDialog noRecord = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(noRecord.isShowing());
        ViewGroup body = (ViewGroup) shadowOf(noRecord).getView();
        assertEquals("No Such Record Found", ((TextView) body.getChildAt(0)).getText().toString());
    }

    @Test
    public void tappingAWordSavesItToRecentsAndOpensItsMeaning() {
        search.setText("app");
        shadowOf(activity.word_list).performItemClick(1);

        Intent meaning = startedMeaning();
        assertEquals("apply", meaning.getStringExtra("word"));
        // The default passed here is true, so the check passes only if the extra is really set to
        // false.
        assertFalse(meaning.getBooleanExtra("bookmarked", true));
        assertEquals(Collections.singletonList("apply"), BusGeneral.get_recents());
    }

    @Test
    public void bookmarksAreAddedOnceShownOpenedAndDeleted() {
        // With no bookmarks yet, the bookmark menu item gives a hint toast instead of showing the
        // list.
        shadowOf(activity).clickMenuItem(R.id.image_bookmark);
        assertEquals("Long Press on word for Bookmark.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.bookmark_list.getVisibility() == View.VISIBLE);

        search.setText("b");
        contextMenu(activity.word_list, 1, "Add to Bookmarks");
        assertEquals("bookmark added Successfully", ShadowToast.getTextOfLatestToast());
        // Adding the same row a second time must not add a second entry, since the list below
        // holds 'bookmark' only once.
        contextMenu(activity.word_list, 1, "Add to Bookmarks");
        search.setText("c");
        contextMenu(activity.word_list, 0, "Add to Bookmarks");
        assertEquals(Arrays.asList("bookmark", "car"), rows(activity.bookmark_list));

        // A second press of the same item shows the list now that it has entries; a third press,
        // below, hides it.
        shadowOf(activity).clickMenuItem(R.id.image_bookmark);
        assertEquals(View.VISIBLE, activity.bookmark_list.getVisibility());
        shadowOf(activity.bookmark_list).performItemClick(1);
        Intent meaning = startedMeaning();
        assertEquals("car", meaning.getStringExtra("word"));
        // The default here is false, so the extra must really be set to true for a word opened
        // from bookmarks.
        assertTrue(meaning.getBooleanExtra("bookmarked", false));

        // Deleting row 0 removes only 'bookmark', and Delete All then empties the list even though
        // it is picked from a single row.
        contextMenu(activity.bookmark_list, 0, "Delete Bookmark");
        assertEquals(Collections.singletonList("car"), rows(activity.bookmark_list));
        contextMenu(activity.bookmark_list, 0, "Delete All Bookmarks");
        assertEquals(Collections.emptyList(), rows(activity.bookmark_list));

        shadowOf(activity).clickMenuItem(R.id.image_bookmark);
        assertEquals(View.GONE, activity.bookmark_list.getVisibility());
    }

    @Test
    public void recentWordsAreReloadedOnResumeAndOpenTheirMeaning() {
        search.setText("z");
        shadowOf(activity.word_list).performItemClick(3);
        startedMeaning();
        // Pausing and resuming by hand makes the screen reload its recents, which then hold the
        // word just opened.
        activity.onPause();
        activity.onResume();

        assertEquals(Collections.singletonList("zoo"), rows(activity.recent_list));
        shadowOf(activity.recent_list).performItemClick(0);
        assertEquals("zoo", startedMeaning().getStringExtra("word"));
    }

    @Test
    public void voiceSearchFillsTheSearchTextWithoutSubmitting() {
        search.setText("r");
        // The search view's own voice button starts recognition for a result, and that result is
        // then fed back by hand.
        AppStart.searchViewPart(activity, ImageButton.class).performClick();
        Intent voice = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());

        ArrayList<String> heard = new ArrayList<>(Arrays.asList("rainy", "rain"));
        shadowOf(activity).receiveResult(voice, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));

        // Of the two heard phrases only the first goes into the search text, and since no word
        // starts with it the list stays empty.
        assertEquals("rainy", search.getText().toString());
        assertEquals(Collections.emptyList(), rows(activity.word_list));
        // A submitted search with no match would have shown the "No Such Record Found" dialog.
        assertEquals(activity.pDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuOpensSettingsStoreLinksShareAndAsksBeforeExit() {
        shadowOf(activity).clickMenuItem(R.id.dictionary_opt_menu_settings);
        assertEquals(Dictionary_font_settings.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.dictionary_opt_menu_about);
        // About opens a store search link, and Rate Us opens the store page of this app's own
        // package.
        assertEquals("market://search?id=Apps_Forest",
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser, and the wrapped intent's text carries the same store page
        // link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));

        shadowOf(activity).clickMenuItem(R.id.dictionary_opt_menu_exit);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Really Exit?", shadowOf(exit).getTitle().toString());
        // Answering no to the exit question leaves the activity running.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // Back raises the same question, and answering yes finishes the activity.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeLinksFallBackToTheWebThenToAToast() {
        // With activity checks on, Robolectric starts only intents that some activity resolves;
        // none resolves the link, so the user gets a toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());
    }
}
