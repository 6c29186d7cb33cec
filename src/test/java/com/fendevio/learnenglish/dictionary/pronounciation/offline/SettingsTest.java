/*
 * Drives the settings screen opened from main's menu. Three spinners choose text size, text colour
 * and background colour, and each choice is previewed at once. OK stores the choice in AppSettings
 * and finishes, Cancel resets the spinners, and a further button clears recents. Main applies
 * stored settings to its word rows when it regains window focus. Spinner selections report through
 * the main looper, so each change is followed by idling.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private main start;

    @Before
    public void start() throws Exception {
        AppStart.freshInstall();
        start = AppStart.launch();
    }

    /** Opens the settings screen from main's menu, as a user does. */
    private Dictionary_font_settings open() {
        shadowOf(start).clickMenuItem(R.id.dictionary_opt_menu_settings);
        Dictionary_font_settings settings = Robolectric.buildActivity(Dictionary_font_settings.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        // Idling lets the spinners' initial selection callbacks run before the test changes them.
        idle();
        return settings;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Spinner spinner(Dictionary_font_settings settings, int id) {
        return settings.findViewById(id);
    }

    private static int background(View view) {
        // Fails with a cast error if the background is not a plain colour drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void okStoresTheChoiceAndMainsRowsShowItWhenMainRegainsFocus() {
        // Typing first gives main a word row on which to check the stored style later.
        AppStart.searchViewPart(start, EditText.class).setText("app");
        Dictionary_font_settings settings = open();
        spinner(settings, R.id.spinnerfontsize).setSelection(4);
        spinner(settings, R.id.spinnerhadithcolor).setSelection(3);
        spinner(settings, R.id.spinnerbackcolor).setSelection(5);
        // Entries 4, 3 and 5 preview as 30 px text, the red colour resource and blue.
        idle();
        int red = ContextCompat.getColor(settings, R.color.redColor);
        assertEquals(30f, ((TextView) settings.findViewById(R.id.fontsize)).getTextSize(), 0f);
        assertEquals(red, ((TextView) settings.findViewById(R.id.hedithcolor)).getCurrentTextColor());
        assertEquals(Color.BLUE, background(spinner(settings, R.id.spinnerbackcolor)));

        settings.findViewById(R.id.btnok).performClick();
        assertTrue(settings.isFinishing());
        // Main applies the stored settings when its window regains focus, which is called by hand
        // here.
        start.onWindowFocusChanged(true);
        idle();
        TextView row = start.word_list.getChildAt(0).findViewById(R.id.main_txt_worditem);
        assertEquals("apple", row.getText().toString());
        assertEquals(30f, row.getTextSize(), 0f);
        assertEquals(red, row.getCurrentTextColor());
        assertEquals(Color.BLUE, background(row));

        // Reopening restores each spinner to the entry stored by OK.
        Dictionary_font_settings again = open();
        assertEquals(4, spinner(again, R.id.spinnerfontsize).getSelectedItemPosition());
        assertEquals(3, spinner(again, R.id.spinnerhadithcolor).getSelectedItemPosition());
        assertEquals(5, spinner(again, R.id.spinnerbackcolor).getSelectedItemPosition());
    }

    @Test
    public void everyBackgroundEntryIsPreviewedStoredAndRestoredAsItsOwnColour() {
        // The expected colour of each background entry, by position.
        int[] colours = {Color.BLACK, Color.LTGRAY, 0xFFFFA500, Color.RED, Color.GREEN, Color.BLUE};
        for (int entry = 0; entry < colours.length; entry++) {
            Dictionary_font_settings settings = open();
            spinner(settings, R.id.spinnerbackcolor).setSelection(entry);
            idle();
            assertEquals(colours[entry], background(spinner(settings, R.id.spinnerbackcolor)));
            settings.findViewById(R.id.btnok).performClick();
            // OK stores the colour itself in AppSettings.bck_color, not the entry position; entry
            // 0 stores black, for example, not zero.
            assertEquals(colours[entry], AppSettings.bck_color);

            // Reopening must map the stored colour back to its entry and preview it again.
            Spinner restored = spinner(open(), R.id.spinnerbackcolor);
            assertEquals(entry, restored.getSelectedItemPosition());
            assertEquals(colours[entry], background(restored));
        }
    }

    @Test
    public void cancelResetsTheControlsWithoutStoringAndClearRecentEmptiesRecents() {
        // The stored values before the test, to show that Cancel leaves them alone.
        int size = AppSettings.txt_size, text = AppSettings.txt_color, back = AppSettings.bck_color;
        Dictionary_font_settings settings = open();
        spinner(settings, R.id.spinnerfontsize).setSelection(6);
        spinner(settings, R.id.spinnerhadithcolor).setSelection(5);
        spinner(settings, R.id.spinnerbackcolor).setSelection(0);
        settings.findViewById(R.id.btncancel).performClick();
        idle();
        // Cancel moves the spinners to entries 3, 0 and 1 rather than back to the earlier picks,
        // and keeps the screen open.
        assertEquals(3, spinner(settings, R.id.spinnerfontsize).getSelectedItemPosition());
        assertEquals(0, spinner(settings, R.id.spinnerhadithcolor).getSelectedItemPosition());
        assertEquals(1, spinner(settings, R.id.spinnerbackcolor).getSelectedItemPosition());
        assertFalse(settings.isFinishing());
        assertEquals(size, AppSettings.txt_size);
        assertEquals(text, AppSettings.txt_color);
        assertEquals(back, AppSettings.bck_color);

        BusGeneral.save_recent(start, "sun");
        // button1 clears the recent words, but main shows the empty list only after it reloads on
        // resume.
        settings.findViewById(R.id.button1).performClick();
        start.onResume();
        assertEquals(Collections.emptyList(), BusGeneral.get_recents());
        assertEquals(0, start.recent_list.getAdapter().getCount());
    }
}
