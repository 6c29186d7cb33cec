// Stand-in for the MaterialSearchView library, which is not served here: a search field with an
// optional voice control, holding only the members the app calls.
package com.miguelcatalan.materialsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MaterialSearchView extends LinearLayout {
    /** The request code the voice control starts speech recognition with. */
    public static final int REQUEST_VOICE = 9999;

    private final EditText searchText;
    private final ImageButton voiceButton;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        /**
         * No code in this stub ever calls onSearchViewClosed, because the stub has no way to close
         * the search, unlike the library, whose closeSearch calls it.
         */
        void onSearchViewClosed();
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener((view, actionId, event) -> {
            submit();
            return true;
        });
        addView(searchText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        voiceButton = new ImageButton(context);
        voiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        voiceButton.setContentDescription("Voice search");
        // The library shows this control only when speech recognition is available, but here
        // setVoiceSearch(true) shows it unconditionally.
        voiceButton.setVisibility(GONE);
        voiceButton.setOnClickListener(view -> {
            Intent voice = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            voice.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            ((Activity) getContext()).startActivityForResult(voice, REQUEST_VOICE);
        });
        addView(voiceButton);
    }

    private void submit() {
        if (queryTextListener != null) {
            queryTextListener.onQueryTextSubmit(searchText.getText().toString());
        }
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        searchText.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    public void setQuery(CharSequence query, boolean submit) {
        searchText.setText(query);
        searchText.setSelection(searchText.length());
        if (submit) {
            submit();
        }
    }

    public void setVoiceSearch(boolean voiceSearch) {
        voiceButton.setVisibility(voiceSearch ? VISIBLE : GONE);
    }

    public void setCursorDrawable(int drawable) {
        searchText.setTextCursorDrawable(drawable);
    }

    public void setEllipsize(boolean ellipsize) {
        searchText.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }
}
