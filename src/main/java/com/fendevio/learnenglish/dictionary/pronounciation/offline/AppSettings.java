/*
 * Holds mutable static defaults for background color, text size, text color and heading color,
 * readable from anywhere.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import android.graphics.Color;

public class AppSettings {

    public static int bck_color = Color.LTGRAY;
    public static int txt_size = 20;
    public static int txt_color = Color.BLACK;
    public static int text_heading_color = Color.LTGRAY;

}
