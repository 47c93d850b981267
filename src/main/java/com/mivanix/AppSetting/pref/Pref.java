/*
 * Wraps the app's default SharedPreferences for string lookups and builds the app typeface from
 * the stored family name.
 */
package com.mivanix.AppSetting.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

// The app's stored values
public class Pref {
    private SharedPreferences preferences;

    public Pref(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String GetValue(String key, String def) {
        // SharedPreferences.getString throws ClassCastException if the key holds a value that is
        // not a string.
        return preferences.getString(key, def);
    }

    // The font family stored under pref_font, sans-serif where none is stored
    public static Typeface GetFontApp(Context context) {
        // Typeface.create falls back to the default typeface for a family name it does not know,
        // so a bad stored name does not throw.
        return Typeface.create(new Pref(context).GetValue("pref_font", "sans-serif"), Typeface.NORMAL);
    }
}
