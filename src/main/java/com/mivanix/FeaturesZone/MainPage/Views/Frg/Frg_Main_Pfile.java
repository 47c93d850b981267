/*
 * A fragment that only inflates the profile layout. Both constructors give the same page, and the
 * Context argument is unused.
 */
package com.mivanix.FeaturesZone.MainPage.Views.Frg;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dayanstyle.R;

// The profile page
public class Frg_Main_Pfile extends Fragment {
    // The fragment manager calls this one when it restores the page
    public Frg_Main_Pfile() {
        super(R.layout.frg_main_pfile);
    }

    public Frg_Main_Pfile(Context context) {
        this();
    }
}
