package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrduUtilitiesTest {

    @Test
    public void aLetterTakesItsFormFromTheLettersItJoins() {
        assertEquals("\uFE8F", UrduUtilities.reshape("\u0628")); // beh alone
        assertEquals("\uFE91\uFE92\uFE90", UrduUtilities.reshape("\u0628\u0628\u0628")); // start, middle, end
        // shadda between teh and alef does not break their join
        assertEquals("\uFB58\uFE98\u0651\uFE8E", UrduUtilities.reshape("\u067E\u062A\u0651\u0627"));
    }

    @Test
    public void rightJoiningLettersBreakTheJoinAfterThem() {
        // alef, dal, reh, waw and yeh barree join the letter before them only
        assertEquals("\uFE8D\uFE8F", UrduUtilities.reshape("\u0627\u0628"));
        assertEquals("\uFE91\uFEAA\uFE8F", UrduUtilities.reshape("\u0628\u062F\u0628"));
        assertEquals("\uFE91\uFEAE\uFE8F", UrduUtilities.reshape("\u0628\u0631\u0628"));
        assertEquals("\uFEED\uFE8F", UrduUtilities.reshape("\u0648\u0628"));
        assertEquals("\uFE91\uFBAF\uFE8F", UrduUtilities.reshape("\u0628\u06D2\u0628"));
    }

    @Test
    public void urduLettersAreShapedToo() {
        // tteh, heh doachashmee, noon, ddal, alef
        assertEquals("\uFB68\uFBAD\uFEE8\uFB89\uFE8D", UrduUtilities.reshape("\u0679\u06BE\u0646\u0688\u0627"));
        // gaf, heh doachashmee, reh; meem, farsi yeh, noon ghunna; heh goal, yeh barree
        assertEquals("\uFB94\uFBAD\uFEAE \uFEE3\uFBFF\uFB9F \uFBA8\uFBAF",
                UrduUtilities.reshape("\u06AF\u06BE\u0631 \u0645\u06CC\u06BA \u06C1\u06D2"));
        // peh, alef, keheh, seen, teh, alef, noon; tcheh, rreh, jeh
        assertEquals("\uFB58\uFE8E\uFB90\uFEB4\uFE98\uFE8E\uFEE5 \uFB7A \uFB8C \uFB8A",
                UrduUtilities.reshape("\u067E\u0627\u06A9\u0633\u062A\u0627\u0646 \u0686 \u0691 \u0698"));
    }

    @Test
    public void lamAlefBecomesOneLigature() {
        assertEquals("\uFEFB", UrduUtilities.reshape("\u0644\u0627"));
        // seen, lam-alef as a final ligature, then meem alone
        assertEquals("\uFEB3\uFEFC\uFEE1", UrduUtilities.reshape("\u0633\u0644\u0627\u0645"));
        assertEquals("\uFEF5 \uFEF7 \uFEF9", UrduUtilities.reshape("\u0644\u0622 \u0644\u0623 \u0644\u0625"));
    }

    @Test
    public void otherTextIsLeftAsItIs() {
        assertEquals("book 12, ok?", UrduUtilities.reshape("book 12, ok?"));
        assertEquals("book \uFB90\uFE98\uFE8E\uFE8F", UrduUtilities.reshape("book \u06A9\u062A\u0627\u0628"));
        assertEquals("", UrduUtilities.reshape(""));
    }
}
