/*
 * Holds a search box that a voice button can fill. The click starts the speech recogniser with
 * request code 100, and onActivityResult copies the first transcript into the box; onBackPressed
 * empties it. Both handlers need onViewCreated to have run, since query is only set there.
 */
package com.mivanix.FeaturesZone.MainPage.Views.Frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dayanstyle.R;

import java.util.ArrayList;

// The search page. The voice result comes back through the activity's onActivityResult.
public class Frg_Main_Search extends Fragment {
    /**
     * The request is started through the activity rather than the fragment, so this code is not
     * remapped and arrives as 100 at the activity.
     */
    static final int REQUEST_VOICE = 100;
    EditText query;

    public Frg_Main_Search() {
        super(R.layout.frg_main_search);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        query = view.findViewById(R.id.frg_main_search_query);
        view.findViewById(R.id.frg_main_search_voice).setOnClickListener(v ->
                getActivity().startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), REQUEST_VOICE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results, other request codes and null data all leave the text unchanged.
        if (requestCode == REQUEST_VOICE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                // The recogniser orders EXTRA_RESULTS best match first, so only the first result
                // is used.
                query.setText(results.get(0));
            }
        }
    }

    public void onBackPressed() {
        query.setText("");
    }
}
