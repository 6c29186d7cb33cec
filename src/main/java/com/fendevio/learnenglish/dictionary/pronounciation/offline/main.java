/*
 * Runs the dictionary's main screen: a search box whose typed or submitted text loads matching
 * words through BusGeneral into a list, with bookmark and recent-word lists beside it and a banner
 * plus interstitial ads. On creation a background thread copies the per-letter raw dictionary
 * databases, a to z, into the app's databases folder while a progress dialog shows, and a handler
 * on the UI thread closes that dialog once the copy ends; the bookmarks database is copied on the
 * UI thread. Tapping a word records it as recent and opens the Meaning activity with a flag
 * telling whether it is already bookmarked. The words and bookmarks fields are read by the
 * adapters and by the click and context-menu handlers, so each is replaced together with its
 * list's adapter to keep row positions aligned. Returning to the screen reloads bookmarks and
 * recents from BusGeneral.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class main extends AppCompatActivity {

	InputStream letterStream;
	ListView word_list, bookmark_list, recent_list;
	ProgressDialog pDialog;

	CountDownTimer cdt1,cdt2;
	private MaterialSearchView searchView;

	public Context ctx;
	SharedPreferences prefs;
    InterstitialAd mInterstitialAd;
	LinearLayout adlayout;
	AdView mAdView;

	InputStream bookmarksStream;
	String Meaning, pkg[];
	boolean check_bookmark, check_recent;
	ImageView main_imgbtn_search;
	EditText edttxt_KeywordEditText;
	public String Searchquery;
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	AlertDialog dlg = null, noRecordDialog = null;
	AlertDialog dlg3;
    /**
     * Current search results; the word list's adapter, its click listener and the Add to Bookmarks
     * menu all index into this same list, so it is only reassigned right before a new adapter is
     * set.
     */
    List<String> words;
	/**
	 * Reloaded by setbookmarks from BusGeneral; show_meanings scans it to decide the bookmarked
	 * flag and bookmark_list clicks index into it.
	 */
	List<String> bookmarks = new ArrayList<String>();
    public static final int MAXAIR = 5;
    public static int CUR_AIR =3;
    List<String> recent = new ArrayList<String>();

     ArrayList<String> matches=null;
	/**
	 * True while the bookmark list was opened from the toolbar item, so the next press hides it
	 * instead of showing it.
	 */
	public boolean bookmark_list_toggle = false;
	public int flag = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
        MobileAds.initialize(main.this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // Starts loading the first interstitial early, so it may be ready when a settings or
        // bookmark menu item is pressed.
        InterstitialAdmob();
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		adlayout = findViewById(R.id.Ladview);
		mAdView = new AdView(this);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		adlayout.addView(mAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The banner is hidden on a failed request so the layout does not keep empty space for it.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Code to be executed when an ad finishes loading.
				mAdView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Code to be executed when an ad request fails.
				mAdView.setVisibility(View.GONE);
			}
		});

		searchView = findViewById(R.id.search_view);
		searchView.showSearch();
		searchView.setVoiceSearch(true);
		searchView.setCursorDrawable(R.drawable.custom_cursor);
		searchView.setEllipsize(true);
		searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				hideKeybord(searchView);
				Searchquery = query;

				// The hint text is treated like an empty query, so submitting it never reaches the
				// database lookup.
				if (Searchquery.equalsIgnoreCase("")
						|| Searchquery.equalsIgnoreCase("Type any keyword")) {
					Toast.makeText(main.this, "Please Enter a Keyword",
							Toast.LENGTH_SHORT).show();
				} else {

					BusGeneral.Create_Db_Name(Searchquery);
					words = getStringList(BusGeneral.Loadwords(main.this, Searchquery));

					// An empty result still gets an empty adapter, which clears whatever the
					// previous search left in the list before the dialog appears.
					if (words.isEmpty()) {
						words.clear();
						MyCustomAdapter adp = new MyCustomAdapter(main.this,
								R.layout.worditem, words);

						word_list.setAdapter(adp);
						noRecordDialog = new AlertDialog.Builder(main.this).create();
						noRecordDialog.setTitle("RESULT");
						LinearLayout ll_MainLayout = new LinearLayout(main.this);
						TextView txtTitle = new TextView(main.this);
						txtTitle.setGravity(Gravity.CENTER);
						txtTitle.setText("No Such Record Found");

						Button btn_mDismissBtn = new Button(main.this);
						btn_mDismissBtn.setText("OK");
						btn_mDismissBtn.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								noRecordDialog.dismiss();
							}
						});

						ll_MainLayout.setOrientation(LinearLayout.VERTICAL);
						ll_MainLayout.addView(txtTitle);
						ll_MainLayout.addView(btn_mDismissBtn);
						noRecordDialog.setView(ll_MainLayout);

						noRecordDialog.show();
					} else {
						MyCustomAdapter adp = new MyCustomAdapter(main.this,
								R.layout.worditem, words);
						word_list.setAdapter(adp);
					}

				}
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Any typing hides the bookmark list so it does not cover the live results.
				bookmark_list.setVisibility(View.GONE);

				// An empty box keeps the previous results on screen, since no new adapter is set
				// in that case.
				if (!newText.equalsIgnoreCase("")) {
					// The database name is chosen from the lowercased text while Loadwords gets
					// the text as typed; for "Apple" that is Create_Db_Name("apple") then
					// Loadwords(this, "Apple").
					BusGeneral.Create_Db_Name(newText.toLowerCase());
					words = getStringList(BusGeneral.Loadwords(main.this, newText));
					MyCustomAdapter adp = new MyCustomAdapter(main.this,
							R.layout.worditem, words);
					word_list.setAdapter(adp);
				}

				return false;
			}
		});

		searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
			@Override
			public void onSearchViewShown() {
			}

			@Override
			public void onSearchViewClosed() {

			}
		});

		searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		main.this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
		ctx = this;
		word_list = findViewById(R.id.word_list);
		bookmark_list = findViewById(R.id.bookmark_list);
		recent_list = findViewById(R.id.list_recent);

		 // Shows the progress dialog built by onCreateDialog for id 1; the handler removes it when
		 // the copy thread finishes.
		 showDialog(1);

		// Copying every dictionary file is slow, so it runs off the UI thread; the thread only
		// sends message 1 and leaves the dialog work to the handler.
		new Thread(new Runnable() {
			public void run() {
				// do the thing that takes a long time
				init();

				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			}
		}).start();

		// Runs on the UI thread while the copy thread may still be running, and both read and
		// write the stored version value.
		Create_Bookmark_Db();

        Log.d("AIR PUSH", "onCreate... ");

		check_bookmark = prefs.getBoolean("check_recent", true);
		if (check_bookmark) {
			bookmark_list.setVisibility(View.INVISIBLE);
		} else {

			bookmark_list.setVisibility(View.GONE);
		}

		check_recent = prefs.getBoolean("check_recent", true);
		if (check_recent) {
			recent_list.setVisibility(View.VISIBLE);
		} else {

			recent_list.setVisibility(View.GONE);
		}

		word_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // The word is saved as recent before the meanings screen opens, and onResume
                // rebuilds the recent list on return so it appears there.
                BusGeneral.save_recent(main.this, words.get(position));
                show_meanings(words.get(position));
                bookmark_list.setVisibility(View.GONE);

            }
        });

        word_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                bookmark_list.setVisibility(View.GONE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

		bookmark_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                show_meanings(bookmarks.get(position));

            }
        });

		recent_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Reads the word from the list's own adapter, which onResume rebuilds from
                // BusGeneral.get_recents.
                show_meanings(recent_list.getItemAtPosition(position).toString());
            }
        });

		setbookmarks(); // show bookmarks

		// Only these two lists get a long-press menu; recent_list has none, and
		// onCreateContextMenu tells them apart by view id.
		registerForContextMenu(word_list);
		registerForContextMenu(bookmark_list);

	}

	@Override
	public Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(true);
			pDialog.setCancelable(true);
			return pDialog;
		default:
			return null;
		}
	}

	@Override
	protected void onResume() {

		setbookmarks();
		recent = BusGeneral.get_recents();
		ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, recent);
		recent_list.setAdapter(listAdapter);

		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	/**
	 * Makes sure the databases folder exists before CreateDbFile writes into it; it runs on the
	 * background thread started in onCreate.
	 */
	private void init() {

		File appDBFolder = new File("/data/data/" + getPackageName()
				+ "/databases/");
		if (!appDBFolder.exists()) {
			appDBFolder.mkdirs();

		}
		CreateDbFile();
	}

	/**
	 * The bookmark match is an exact, case-sensitive comparison against every stored bookmark, and
	 * the result travels with the word so the meanings screen can show its bookmark state.
	 */
	private void show_meanings(String word) {
		boolean bookmarked = false;

		for (String bkmrk : bookmarks) {
			if (bkmrk.equals(word))
				bookmarked = true;
		}
		Intent intt = new Intent(getApplicationContext(), Meaning.class);
		intt.putExtra("word", word);
		intt.putExtra("bookmarked", bookmarked);
		startActivity(intt);

	}

    /**
     * Asks the platform recognizer for free-form speech under request code
     * VOICE_RECOGNITION_REQUEST_CODE, with a prompt shown to the user.
     */
    private void speechRecognition() {
        Intent i = new Intent(	RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,	RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search your word");

        startActivityForResult(i, VOICE_RECOGNITION_REQUEST_CODE);


    }

    /**
     * Only the search view's voice request code with RESULT_OK is handled here. The first
     * recognized phrase fills the search field, and the false argument leaves it unsubmitted.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == RESULT_OK) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if(null != thingsYouSaid && 0 < thingsYouSaid.size()) {
                String selectedWord = thingsYouSaid.get(0);
                if (!TextUtils.isEmpty(selectedWord)) {
                    searchView.setQuery(selectedWord, false);

                }
            }

            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lists the phrases held in matches in a plain dialog; tapping any row only closes the dialog.
     */
    public void showSpeekResult(){

        final Dialog dialog = new Dialog(main.this);
        dialog.setTitle("Choose single item:");
        dialog.setCancelable(true);

        LinearLayout ll = new LinearLayout(main.this);
        ll.setOrientation(LinearLayout.VERTICAL);

        ListView lv = new ListView(main.this);
        lv.setBackgroundColor(Color.BLACK);
        lv.setAdapter(new ArrayAdapter<String>(main.this, android.R.layout.simple_list_item_1, matches));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                dialog.dismiss();
            }
        });

        ll.addView(lv);
        dialog.setContentView (ll);
        dialog.show();

    }

	/**
	 * Replacing the field and the adapter together keeps bookmark_list clicks and Delete Bookmark
	 * pointed at the rows actually shown.
	 */
	private void setbookmarks() {
		bookmarks = BusGeneral.get_bookmarks();
		ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this,	R.layout.worditem2, bookmarks);
		bookmark_list.setAdapter(listAdapter);

	}

	/**
	 * Set when a long-press menu opens and read when an item is chosen, so the chosen action
	 * applies to the row that was pressed.
	 */
	AdapterView.AdapterContextMenuInfo adapterinfo;

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		adapterinfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
		if (v.getId() == R.id.word_list) {

			// Menu items are matched later by their title text, so these strings must stay
			// identical to the ones compared in onContextItemSelected.
			menu.add("Add to Bookmarks");

		} else if (v.getId() == R.id.bookmark_list) {
			menu.add("Delete Bookmark");
			menu.add("Delete All Bookmarks");
		}

		super.onCreateContextMenu(menu, v, menuInfo);

	}

	/**
	 * Dispatches on the title text; adding reads the word from the search results, while deleting
	 * reads it from the bookmark list's adapter, and a bookmark list refresh follows each change
	 * so positions stay current.
	 */
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getTitle().toString()
				.equalsIgnoreCase("Add to Bookmarks"))// ADD to
																// bookmarks
		{
			if (BusGeneral.save_bookmarks(this, words.get(adapterinfo.position))) {
				Toast.makeText(this, "bookmark added Successfully",
						Toast.LENGTH_SHORT).show();
				setbookmarks();

			} else {
				Toast.makeText(this, "!!!BOOKMARK!!!!", Toast.LENGTH_SHORT)
						.show();

			}
		} else if (item.getTitle().toString()
				.equalsIgnoreCase("Delete Bookmark")) {
			if (BusGeneral.Delete_bookmark(bookmark_list.getItemAtPosition(
					adapterinfo.position).toString(), ctx)) {
				Toast.makeText(this, "bookmark deleted", Toast.LENGTH_SHORT)
						.show();
				setbookmarks();
			} else {
				Toast.makeText(this, "!!!!!!ahaann!!!!!", Toast.LENGTH_SHORT)
						.show();
			}

		}

		else if (item.getTitle().toString()
				.equalsIgnoreCase("Delete All Bookmarks")) {
			BusGeneral.delete_all_bookmarks();
			setbookmarks();

		}

		return super.onContextItemSelected(item);
	}

	/**
	 * Lists are redrawn only when the settings screen has flagged a change and this window regains
	 * focus. The new AppSettings size, text color and background color then apply to the visible
	 * rows.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		if (Dictionary_font_settings.focuschange == true) {
			if (hasFocus) {
				// focuschange is not reset here, so once set every later focus gain redraws the
				// rows; invalidateViews makes getView run again and pick up the current
				// AppSettings values.
				word_list.refreshDrawableState();
				word_list.invalidateViews();

			}
		}
		super.onWindowFocusChanged(hasFocus);
	}


	/**
	 * Hides the soft keyboard for the window that holds the given view, with no extra flags.
	 */
	public void hideKeybord(View inputPW) {
		InputMethodManager imm = (InputMethodManager) main.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inputPW.getWindowToken(), 0);
	}

	/**
	 * Tries the store app's link scheme first and falls back to a web address when no app can open
	 * it; if neither opens, a toast is shown.
	 */
	public void GetFullVersion() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jt.english.urdu.dictionary.pro"));
			startActivity(intent);
		} catch (Exception gpe) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=com.jt.english.urdu.dictionary.pro"));
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(main.this, "No Application Found to open link",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Created on the main thread with the activity, so handleMessage runs there and may safely
	 * touch the dialog that the background thread cannot.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// removeDialog drops the managed dialog for id 1 so it is not restored later;
				// pDialog is also dismissed directly in case it is still showing.
				removeDialog(1);
				if (pDialog != null) {
					pDialog.dismiss();
				}
			}
		}
	};
    Activity activity=this;

	/**
	 * Copies the bundled bookmarks database into databases/bookmarks.db in 256-byte chunks when no
	 * usable file is there, then records version "1.0.2"; CreateDbFile reads that same stored
	 * version to decide whether letter files are replaced.
	 */
	public void Create_Bookmark_Db() {

		bookmarksStream = getResources().openRawResource(R.raw.bookmarks);
		int size;
		byte[] buffer = new byte[256];
		BufferedOutputStream out = null;
		FileOutputStream outStream = null;

		File appDBFile = new File("/data/data/" + getPackageName()	+ "/databases/" + "bookmarks.db");
		File parentDBfolder = appDBFile.getParentFile();
		if (!parentDBfolder.exists()) {
			parentDBfolder.mkdir();
		}

		// An existing file holds the user's bookmarks and recents, so it is kept whatever version it
		// stores. Only a file with no version, such as an empty one opened before the copy, is
		// deleted and copied again below. If reading the version throws, the file is left as it is.
		if (appDBFile.exists()) {
			try {
				if (BusGeneral.getVersionInfo(this).equals("")) {
					appDBFile.delete();

				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		if (appDBFile.exists() == false) {
			// Creating the file as 1st time.
			try {
				outStream = new FileOutputStream(appDBFile);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			out = new BufferedOutputStream(outStream, 256);
			try {
				while ((size = bookmarksStream.read(buffer, 0, 256)) != -1) {
					out.write(buffer, 0, size);
				}
				out.flush();
				out.close();

				// Written only after a successful copy, so a failed copy leaves no version
				// recorded.
				BusGeneral.setVersionInfo(this, "1.0.2");

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * For each letter a to z, opens that letter's raw dictionary and copies it to
	 * databases/<letter>_dictionary.db, such as c_dictionary.db for 'c', when the file is missing
	 * or the stored version is not "1.0.2".
	 */
	public void CreateDbFile() {
		// Resources set
		Resources resources = getResources();

		letterStream = resources.openRawResource(R.raw.bookmarks);

		// Every letter in the loop has its own case, so letterStream always points at that
		// letter's resource before the copy below.
		for (char ch = 'a'; ch <= 'z'; ++ch) {
			switch (ch) {
			case 'a':
				// Dictionary1 set
				letterStream = resources.openRawResource(R.raw.a_dictionary);
				break;

			case 'b':
				// Dictionary2 set
				letterStream = resources.openRawResource(R.raw.b_dictionary);
				break;

			case 'c':
				// Dictionary3 set
				letterStream = resources.openRawResource(R.raw.c_dictionary);
				break;

			case 'd':
				// Dictionary4 set
				letterStream = resources.openRawResource(R.raw.d_dictionary);
				break;

			case 'e':
				// Dictionary5 set
				letterStream = resources.openRawResource(R.raw.e_dictionary);
				break;

			case 'f':
				// Dictionary6 set
				letterStream = resources.openRawResource(R.raw.f_dictionary);
				break;

			case 'g':
				// Dictionary7 set
				letterStream = resources.openRawResource(R.raw.g_dictionary);
				break;

			case 'h':
				// Dictionary8 set
				letterStream = resources.openRawResource(R.raw.h_dictionary);
				break;

			case 'i':
				// Dictionary9 set
				letterStream = resources.openRawResource(R.raw.i_dictionary);
				break;

			case 'j':
				// Dictionary10 set
				letterStream = resources.openRawResource(R.raw.j_dictionary);
				break;

			case 'k':
				// Dictionary11 set
				letterStream = resources.openRawResource(R.raw.k_dictionary);
				break;

			case 'l':
				// Dictionary12 set
				letterStream = resources.openRawResource(R.raw.l_dictionary);
				break;

			case 'm':
				// Dictionary13 set
				letterStream = resources.openRawResource(R.raw.m_dictionary);
				break;

			case 'n':
				// Dictionary14 set
				letterStream = resources.openRawResource(R.raw.n_dictionary);
				break;
			case 'o':
				// Dictionary15 set
				letterStream = resources.openRawResource(R.raw.o_dictionary);
				break;
			case 'p':
				// Dictionary16 set
				letterStream = resources.openRawResource(R.raw.p_dictionary);
				break;
			case 'q':
				// Dictionary17 set
				letterStream = resources.openRawResource(R.raw.q_dictionary);
				break;
			case 'r':
				// Dictionary18 set
				letterStream = resources.openRawResource(R.raw.r_dictionary);
				break;
			case 's':
				// Dictionary19 set
				letterStream = resources.openRawResource(R.raw.s_dictionary);
				break;
			case 't':
				// Dictionary20 set
				letterStream = resources.openRawResource(R.raw.t_dictionary);
				break;
			case 'u':
				// Dictionary21 set
				letterStream = resources.openRawResource(R.raw.u_dictionary);
				break;
			case 'v':
				// Dictionary22 set
				letterStream = resources.openRawResource(R.raw.v_dictionary);
				break;
			case 'w':
				// Dictionary23 set
				letterStream = resources.openRawResource(R.raw.w_dictionary);
				break;
			case 'x':
				// Dictionary24 set
				letterStream = resources.openRawResource(R.raw.x_dictionary);
				break;
			case 'y':
				// Dictionary25 set
				letterStream = resources.openRawResource(R.raw.y_dictionary);
				break;
			case 'z':
				// Dictionary26 set
				letterStream = resources.openRawResource(R.raw.z_dictionary);
				break;

			default:
			}

			int size;
			byte[] buffer = new byte[256];
			BufferedOutputStream out = null;
			FileOutputStream outStream = null;

			File appDBFile = new File("/data/data/" + getPackageName()
					+ "/databases/" + ch + "_dictionary.db");
			File parentDBfolder = appDBFile.getParentFile();
			if (!parentDBfolder.exists()) {
				parentDBfolder.mkdir();
			}

			// Worked case: with "1.0.1" stored, each existing letter file fails the comparison, is
			// deleted and copied again; the version is then set to "1.0.2", so on the next launch
			// all of them are kept.
			if (appDBFile.exists()) {
				try {
					if (!BusGeneral.getVersionInfo(this).equalsIgnoreCase(
							"1.0.2")) {
						appDBFile.delete();

					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			if (appDBFile.exists() == false) {
				// Creating the file as 1st time.
				try {
					outStream = new FileOutputStream(appDBFile);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				out = new BufferedOutputStream(outStream, 256);
				try {
					// Copies in 256-byte chunks until read returns -1; the last chunk may be
					// shorter, which is why only size bytes are written.
					while ((size = letterStream.read(buffer, 0, 256)) != -1) {
						out.write(buffer, 0, size);
					}
					out.flush();
					out.close();

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Recorded once every letter file is checked, so each compares with the older version.
		BusGeneral.setVersionInfo(this, "1.0.2");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.dictionary_opt_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;

		switch (item.getItemId()) {
		case R.id.dictionary_opt_menu_settings:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
			intent = new Intent(this, Dictionary_font_settings.class);
			// SINGLE_TOP avoids stacking a second settings screen if one is already on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);

			break;
		case R.id.image_bookmark:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
			if (bookmark_list_toggle) {
				bookmark_list.setVisibility(View.GONE);
				bookmark_list_toggle = false;

			} else {
				// An empty bookmark list is never shown; the toast explains that bookmarks are
				// added by long-pressing a word.
				if (bookmarks.isEmpty()) {
					Toast.makeText(getApplicationContext(),
							"Long Press on word for Bookmark.",
                            Toast.LENGTH_SHORT).show();
				} else {
					bookmark_list.setVisibility(View.VISIBLE);
					bookmark_list_toggle = true;
				}
			}
			// Refreshes the bookmark contents after each toggle, whether the list ended up shown
			// or hidden.
			setbookmarks();

			break;
		case R.id.dictionary_opt_menu_about:
			try {
				Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
						.parse("market://search?id=Apps_Forest"));
				startActivity(goToMarket);
			} catch (Exception ae) {
				try {
					Uri uri = Uri
							.parse("https://play.google.com/store/apps/developer?id=Apps_Forest");
					Intent gotoWeb = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(gotoWeb);
				} catch (Exception gpe) {
					Toast.makeText(main.this,
							"No Application Found to open link",
							Toast.LENGTH_SHORT).show();
				}
			}

			break;

		case R.id.dictionary_opt_menu_exit:
			// Goes through the exit confirmation dialog rather than finishing directly.
			onBackPressed();
			break;

        case R.id.rate_us:
            // Opens the store page for this package, falling back to the web page and then to a
            // toast, as in GetFullVersion.
            try {
                Intent in = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.fendevio.learnenglish.dictionary.pronounciation.offline"));
                startActivity(in);

            } catch (Exception e) {
                try {
                    Intent in = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + "com.fendevio.learnenglish.dictionary.pronounciation.offline"));
                    startActivity(in);
                } catch (Exception ex) {
                    Toast.makeText(this, "No Application Found to open link",
                            Toast.LENGTH_SHORT).show();
                }
            }
            break;

		case R.id.share:
			// Sends a plain-text recommendation through the system chooser; any failure to start
			// it is ignored.
			try {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
				String sAux = "\nI recommend you this application download and enjoy\n\n";
				sAux = sAux
						+ "https://play.google.com/store/apps/details?id=com.fendevio.learnenglish.dictionary.pronounciation.offline \n\n";
				i.putExtra(Intent.EXTRA_TEXT, sAux);

				startActivity(Intent.createChooser(i, "choose one"));
			} catch (Exception e) {

			}
			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * Renders result rows from the outer words list rather than the adapter's own item, which
	 * lines up because each adapter is built from that same list.
	 */
	public class MyCustomAdapter extends ArrayAdapter<String> {

		public MyCustomAdapter(Context context, int textViewResourceId,
				List<String> objects) {
			super(context, textViewResourceId, objects);

		}

		TextView txt_worditem;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			try {

				// A new row is inflated for every call and convertView is not reused, so each row
				// gets the current AppSettings size and colors.
				row = getLayoutInflater().inflate(R.layout.worditem, parent,
						false);
				txt_worditem = row
						.findViewById(R.id.main_txt_worditem);
				txt_worditem.setText(words.get(position));
				txt_worditem.setTextSize(AppSettings.txt_size);
				txt_worditem.setTextColor(AppSettings.txt_color);
				txt_worditem.setBackgroundColor(AppSettings.bck_color);

			} catch (Exception ex) {

				// Any failure while building a row is shown as a long toast, and convertView is
				// returned in place of the new row.
				Toast.makeText(main.this, ex.toString(), Toast.LENGTH_LONG)
						.show();
			}

			return row;
		}

	}

	/**
	 * The list follows the map's key order, which Loadwords keeps sorted by word. An empty map
	 * gives an empty list that can still be changed. A null map throws.
	 */
	List<String> getStringList(HashMap<String, String> wordsmap) {
		if (wordsmap.size() > 0) {
			return new ArrayList<String>(wordsmap.keySet());
		} else {
			return new ArrayList<String>();
		}
	}

	/**
	 * Asks for confirmation; only the yes button finishes through the superclass, and no just
	 * closes the dialog.
	 */
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setTitle("Really Exit?")
				.setMessage("Are you sure you want to exit?")
				.setNegativeButton(android.R.string.no, null)
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

								// for finish your activity
								main.super.onBackPressed();

							}
						}).create().show();
	}

	/**
	 * Creates the interstitial with the unit id from Global and reloads it each time one is
	 * closed, so the next menu press can show a fresh ad.
	 */
	public void InterstitialAdmob() {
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
	 * Builds a default ad request; the interstitial shows only after this load completes.
	 */
	protected void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

}
