package com.mivanix.FeaturesZone.MainPage.Views.Frg;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dayanstyle.R;

// The home page
public class Frg_Main_Home extends Fragment {
    public Frg_Main_Home(Context context) {
        super(R.layout.frg_main_home);
    }
}
