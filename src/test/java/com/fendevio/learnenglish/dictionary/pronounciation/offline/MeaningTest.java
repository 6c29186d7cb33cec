/*
 * Opens the meaning screen the way main does, from the intent recorded when a word row is tapped.
 * Tests check the word shown with its Urdu meaning shaped for display, speech that waits on the
 * speech data check, bookmarking, and closing. The controller is kept so a test can drive the rest
 * of the lifecycle.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MeaningTest {

    private main start;
    /**
     * Set by open to the last screen opened, so its lifecycle can still be driven after close.
     */
    private ActivityController<Meaning> screen;

    @Before
    public void start() throws Exception {
        AppStart.freshInstall();
        start = AppStart.launch();
    }

    /** Opens a word's meaning as a user does: types it in main and taps its row. */
    private Meaning open(String word) {
        AppStart.searchViewPart(start, EditText.class).setText(word);
        // Tapping row 0 takes the first word listed for the typed text, which each test expects to
        // be that word.
        shadowOf(start.word_list).performItemClick(0);
        Intent opened = shadowOf(start).getNextStartedActivity();
        screen = Robolectric.buildActivity(Meaning.class, opened).setup();
        return screen.get();
    }

    @Test
    public void showsTheWordAndItsReshapedUrduMeaningInTheAssetFont() {
        Meaning meaning = open("apple");

        assertEquals("apple", ((TextView) meaning.findViewById(R.id.textword)).getText().toString());
        TextView urdu = meaning.findViewById(R.id.textMeaning);
        // seen initial, farsi yeh medial, beh final
        assertEquals("\uFEB3\uFBFF\uFE90", urdu.getText().toString());
        // Checks only that the meaning is not in the default typeface, not which font is loaded.
        assertNotEquals(Typeface.DEFAULT, urdu.getTypeface());
    }

    @Test
    public void speaksTheWordOnceTheSpeechDataCheckPasses() {
        Meaning meaning = open("kite");
        ImageButton speak = meaning.findViewById(R.id.img_speak);
        // Creating the screen starts a speech data check for a result. Until that result arrives,
        // speaking fails with a toast and sends the user to install speech data.
        Intent check = shadowOf(meaning).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());

        speak.performClick();
        assertEquals("Sorry!Text To Speech failed...", ShadowToast.getTextOfLatestToast());
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
                shadowOf(meaning).getNextStartedActivity().getAction());

        // Feeding back a passing check result is what lets the next tap speak the word.
        shadowOf(meaning).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        speak.performClick();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("kite", shadowOf(speech).getLastSpokenText());

        meaning.findViewById(R.id.close).performClick();
        // Close only finishes the screen, so the controller has to run pause, stop and destroy
        // before the speech engine is shut down.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(speech).isShutdown());
    }

    @Test
    public void bookmarkingSavesTheWordAndDisablesTheButton() {
        Meaning meaning = open("moon");
        ImageButton bookmark = meaning.findViewById(R.id.img_bookmark);
        assertTrue(bookmark.isEnabled());

        bookmark.performClick();
        assertEquals("bookmark added", ShadowToast.getTextOfLatestToast());
        assertFalse(bookmark.isEnabled());
        assertEquals(R.mipmap.bookmark2, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        // Main reloads its bookmark list on resume, so the word saved on this screen shows up
        // there.
        start.onResume();
        assertEquals("moon", start.bookmark_list.getAdapter().getItem(0));

        // Opening the same word again starts with the button disabled, and the word is stored only
        // once.
        ImageButton again = open("moon").findViewById(R.id.img_bookmark);
        assertFalse(again.isEnabled());
        assertEquals(Collections.singletonList("moon"), BusGeneral.get_bookmarks());
    }

    @Test
    public void closeFinishesTheScreen() {
        Meaning meaning = open("zoo");
        meaning.findViewById(R.id.close).performClick();
        assertTrue(meaning.isFinishing());
    }
}
