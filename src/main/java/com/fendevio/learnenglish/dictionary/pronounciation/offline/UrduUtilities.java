package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import java.util.HashMap;
import java.util.Map;

/**
 * Shapes Urdu text for views that draw each stored letter as it is: every Arabic-script letter,
 * the Urdu ones included, becomes its isolated, initial, medial or final presentation form, and
 * lam followed by alef becomes one ligature. Other characters are left unchanged.
 */
public class UrduUtilities {

    private static final char LAM = '\u0644';

    /**
     * Each row: a letter, its isolated presentation form, and how many forms it has, in the
     * order isolated, final, initial, medial. 1: joins neither neighbour; 2: joins only the
     * letter before it; 4: joins both.
     */
    private static final char[][] LETTERS = {
            {'\u0621', '\uFE80', 1}, // hamza
            {'\u0622', '\uFE81', 2}, // alef with madda
            {'\u0623', '\uFE83', 2}, // alef with hamza above
            {'\u0624', '\uFE85', 2}, // waw with hamza
            {'\u0625', '\uFE87', 2}, // alef with hamza below
            {'\u0626', '\uFE89', 4}, // yeh with hamza
            {'\u0627', '\uFE8D', 2}, // alef
            {'\u0628', '\uFE8F', 4}, // beh
            {'\u0629', '\uFE93', 2}, // teh marbuta
            {'\u062A', '\uFE95', 4}, // teh
            {'\u062B', '\uFE99', 4}, // theh
            {'\u062C', '\uFE9D', 4}, // jeem
            {'\u062D', '\uFEA1', 4}, // hah
            {'\u062E', '\uFEA5', 4}, // khah
            {'\u062F', '\uFEA9', 2}, // dal
            {'\u0630', '\uFEAB', 2}, // thal
            {'\u0631', '\uFEAD', 2}, // reh
            {'\u0632', '\uFEAF', 2}, // zain
            {'\u0633', '\uFEB1', 4}, // seen
            {'\u0634', '\uFEB5', 4}, // sheen
            {'\u0635', '\uFEB9', 4}, // sad
            {'\u0636', '\uFEBD', 4}, // dad
            {'\u0637', '\uFEC1', 4}, // tah
            {'\u0638', '\uFEC5', 4}, // zah
            {'\u0639', '\uFEC9', 4}, // ain
            {'\u063A', '\uFECD', 4}, // ghain
            {'\u0641', '\uFED1', 4}, // feh
            {'\u0642', '\uFED5', 4}, // qaf
            {'\u0643', '\uFED9', 4}, // kaf
            {'\u0644', '\uFEDD', 4}, // lam
            {'\u0645', '\uFEE1', 4}, // meem
            {'\u0646', '\uFEE5', 4}, // noon
            {'\u0647', '\uFEE9', 4}, // heh
            {'\u0648', '\uFEED', 2}, // waw
            {'\u0649', '\uFEEF', 2}, // alef maksura
            {'\u064A', '\uFEF1', 4}, // yeh
            {'\u0679', '\uFB66', 4}, // tteh
            {'\u067E', '\uFB56', 4}, // peh
            {'\u0686', '\uFB7A', 4}, // tcheh
            {'\u0688', '\uFB88', 2}, // ddal
            {'\u0691', '\uFB8C', 2}, // rreh
            {'\u0698', '\uFB8A', 2}, // jeh
            {'\u06A9', '\uFB8E', 4}, // keheh
            {'\u06AF', '\uFB92', 4}, // gaf
            {'\u06BA', '\uFB9E', 2}, // noon ghunna
            {'\u06BE', '\uFBAA', 4}, // heh doachashmee
            {'\u06C1', '\uFBA6', 4}, // heh goal
            {'\u06CC', '\uFBFC', 4}, // farsi yeh
            {'\u06D2', '\uFBAE', 2}, // yeh barree
    };

    private static final Map<Character, char[]> FORMS = new HashMap<>();
    /** The isolated lam-alef ligature for each alef; its final form follows it. */
    private static final Map<Character, Character> LAM_ALEF = new HashMap<>();

    static {
        for (char[] letter : LETTERS) {
            FORMS.put(letter[0], letter);
        }
        LAM_ALEF.put('\u0622', '\uFEF5');
        LAM_ALEF.put('\u0623', '\uFEF7');
        LAM_ALEF.put('\u0625', '\uFEF9');
        LAM_ALEF.put('\u0627', '\uFEFB');
    }

    public static String reshape(String text) {
        StringBuilder shaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char letter = text.charAt(i);
            char[] forms = FORMS.get(letter);
            if (forms == null) {
                shaped.append(letter);
                continue;
            }
            boolean joinsBefore = forms[2] >= 2 && formCount(neighbour(text, i, -1)) == 4;
            Character ligature = letter == LAM && i + 1 < text.length() ? LAM_ALEF.get(text.charAt(i + 1)) : null;
            if (ligature != null) {
                shaped.append((char) (ligature + (joinsBefore ? 1 : 0)));
                i++;
                continue;
            }
            boolean joinsAfter = forms[2] == 4 && formCount(neighbour(text, i, 1)) >= 2;
            shaped.append((char) (forms[1] + (joinsBefore ? 1 : 0) + (joinsAfter ? 2 : 0)));
        }
        return shaped.toString();
    }

    private static int formCount(char letter) {
        char[] forms = FORMS.get(letter);
        return forms == null ? 0 : forms[2];
    }

    /** The nearest character in the given direction, passing over vowel marks; 0 past either end. */
    private static char neighbour(String text, int index, int step) {
        for (int i = index + step; i >= 0 && i < text.length(); i += step) {
            char c = text.charAt(i);
            if (!(c >= '\u064B' && c <= '\u065F' || c == '\u0670')) {
                return c;
            }
        }
        return 0;
    }
}
