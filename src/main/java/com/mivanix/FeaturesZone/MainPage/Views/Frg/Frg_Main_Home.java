/*
 * A fragment that only inflates the home layout. Both constructors give the same page, and the
 * Context argument is unused.
 */
package com.mivanix.FeaturesZone.MainPage.Views.Frg;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dayanstyle.R;

// The home page
public class Frg_Main_Home extends Fragment {
    // The fragment manager calls this one when it restores the page
    public Frg_Main_Home() {
        super(R.layout.frg_main_home);
    }

    public Frg_Main_Home(Context context) {
        this();
    }
}
