/*
 * Shows one word's meaning in a dialog-sized window, with buttons to speak the word, bookmark it
 * and close. onCreate takes the word and its bookmarked flag from the intent extras, has
 * BusGeneral look up the meaning, reshapes it with UrduUtilities and shows it in an asset font.
 * Speech is set up in stages: a data-check intent is sent, onActivityResult creates the
 * TextToSpeech engine only on a pass, and onInit picks UK English when the engine offers it. An
 * interstitial ad starts loading in onCreate, reloads each time it is closed, and is shown on
 * close only if one has loaded.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class Meaning extends Activity implements TextToSpeech.OnInitListener {
	
	/**
	 * Read from the "bookmarked" extra; when true, onCreate disables the bookmark button at once.
	 */
	private boolean isBookmarked=false;
	/**
	 * Stays null until onActivityResult receives a passing data check; speakWords and onDestroy
	 * both test for null.
	 */
	private TextToSpeech myTTS;
	/**
	 * Request code for the speech data check, matched again in onActivityResult.
	 */
	private int MY_DATA_CHECK_CODE = 0;
	private ImageButton bookmarkButton;
	/**
	 * Keeps this value only when the intent carries no extras.
	 */
	String word="Error";
	
	InterstitialAd mInterstitialAd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// admob initialization
		MobileAds.initialize(this,
				"ca-app-pub-0000000000000000~0000000000");
		// Called before the layout is set, so the first ad starts loading as early as possible.
		InterstitialAdmob();
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.new_dialog);
		final Bundle b = getIntent().getExtras();
		if (b != null) {
			word = b.getString("word");
			isBookmarked = b.getBoolean("bookmarked");
		}

		// Called with the lowercased word before LoadMeaning, which receives the word in its
		// original case.
		BusGeneral.Create_Db_Name(word.toLowerCase());
		String meaning = BusGeneral.LoadMeaning(this, word);
		TextView txtword = findViewById(R.id.textword);
		txtword.setText(word);
		txtword.setTextColor(ContextCompat.getColor(this,R.color.blackColor));
		TextView txtMeaning = findViewById(R.id.textMeaning);
		txtMeaning.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"Font/arabic simple.ttf"));
		txtMeaning.setTextSize(30);
		txtMeaning.setTextColor(Color.BLACK);

		// Reshaped before setText, so the view shows the processed form rather than the raw
		// meaning.
		meaning = UrduUtilities.reshape(meaning);
		txtMeaning.setText(meaning);

		ImageButton buttonSpeak = findViewById(R.id.img_speak);
		buttonSpeak.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speakWords(word);
			}
		});
		bookmarkButton = findViewById(R.id.img_bookmark);
		// Swaps the icon and disables the button before the save result is known; a toast then
		// reports whether the save succeeded.
		bookmarkButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeBookmarkButton();
				if (BusGeneral.save_bookmarks(getApplicationContext(), word)) {
					Toast.makeText(getApplicationContext(), "bookmark added",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(),
							"Error! bookmark not added", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		Button close = findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish only schedules the close, so the ad can still be shown afterwards; if
				// none has loaded yet, the dialog simply closes.
				Meaning.this.finish();
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});
		
		if (isBookmarked)
		{
			changeBookmarkButton();
		}
		
		// Asks the speech engine whether its voice data is installed; the answer arrives in
		// onActivityResult under MY_DATA_CHECK_CODE.
		Intent checkIntent = new Intent();
		checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);
		
	}

	/**
	 * Marks the word as bookmarked, and disabling the button stops a second save from this screen.
	 */
	private void changeBookmarkButton() {
		bookmarkButton.setImageResource(R.mipmap.bookmark2);
		bookmarkButton.setEnabled(false);
	}
	/**
	 * Opens the install-data screen whenever the engine is missing, for example before the check
	 * result has come back or after a failed check.
	 */
	private void speakWords(String speech) {
		if (myTTS != null) {
			myTTS.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
		} else {
			Toast.makeText(this, "Sorry!Text To Speech failed...",Toast.LENGTH_SHORT).show();
			Intent installIntent = new Intent();
			installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
			startActivity(installIntent);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == MY_DATA_CHECK_CODE) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// the user has the necessary data - create the TTS
				myTTS = new TextToSpeech(getApplicationContext(), this);
			}
		}
	}
	@Override
	public void onInit(int initStatus) {
		 
    	//check for successful instantiation
    	if (initStatus == TextToSpeech.SUCCESS) {
    		// UK English is set when the engine has it at language, country or variant level.
    		// Otherwise the engine's default language is kept.
    		if(myTTS.isLanguageAvailable(Locale.UK)>=TextToSpeech.LANG_AVAILABLE)
    			myTTS.setLanguage(Locale.UK);
    	}
    	else if (initStatus == TextToSpeech.ERROR) {
    		// Status values other than SUCCESS and ERROR are ignored.
    		Toast.makeText(this, "Sorry! Word Speech failed...",Toast.LENGTH_LONG).show();
    	}
    	
		
	}


	@Override
	protected void onDestroy() {
		// The speech engine keeps its service connection until it is shut down.
		if (myTTS != null) {
			myTTS.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onResume()
	{
	   super.onResume();
	   // Same resizing as the settings screen: a fixed dialog width from resources, a wrapped
	   // height and a transparent background.
	   changeWindowSizes(getResources().getDimensionPixelSize(R.dimen.important_action_dialog_width), WindowManager.LayoutParams.WRAP_CONTENT);
	}

	private void changeWindowSizes(int width, int height)
	{
	   Window window = getWindow();

	   if(window!=null) {
	      window.setLayout(width, height);
	      window.setBackgroundDrawableResource(android.R.color.transparent);
	   }
	}

	//admob codes
		public void InterstitialAdmob() {
			// Takes the unit id from Global; the listener reloads after each close so a later
			// close can show a fresh ad.
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(Global.ADMOB_ID);
			mInterstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdClosed() {
					requestNewInterstitial();
				}
			});
			requestNewInterstitial();
		}

		/**
		 * Builds a default request with no extra options and starts loading; isLoaded in the close
		 * handler turns true once the ad arrives.
		 */
		protected void requestNewInterstitial() {
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			mInterstitialAd.loadAd(adRequest);
		}
}
