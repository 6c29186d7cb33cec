/*
 * Holds the interstitial ad unit id that Meaning assigns to its ad.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

public class Global {

	public static String ADMOB_ID = "ca-app-pub-0000000000000000/0000000000";
	
	

}
