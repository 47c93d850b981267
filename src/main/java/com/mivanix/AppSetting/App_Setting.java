/*
 * Reads settings from a JSON string, with a per-key default when the key is absent. It converts
 * hex colour text into colour ints, and decides whether the stored status bar colour counts as
 * light.
 */
package com.mivanix.AppSetting;

import android.content.Context;
import android.graphics.Color;

import com.mivanix.AppSetting.pref.Pref;

import org.json.JSONException;
import org.json.JSONObject;

// The settings JSON kept under pref_jsonsetting. Empty or unreadable means no settings.
public class App_Setting {
    private JSONObject json;

    public App_Setting(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e) {
            // Malformed JSON leaves an empty object, so every GetValue call returns its default
            // instead of failing.
            this.json = new JSONObject();
        }
    }

    public String GetValue(String key, String def) {
        return json.optString(key, def);
    }

    // The value is a hex colour without "#"
    public int GetColor(String key, String def) {
        // Color.parseColor throws IllegalArgumentException unless the text after "#" has 6 or 8
        // hex digits. For example, a stored "red" fails as "#red".
        return Color.parseColor("#" + GetValue(key, def));
    }

    // A light status bar colour needs dark icons
    public static boolean ColorStatusbarIsLight(Context context) {
        // Reads the status bar colour from Pref directly, not from the JSON. The default f53600
        // has a luminance of about 0.22, so it counts as dark; eeeeee gives about 0.85 and counts
        // as light.
        return Color.luminance(Color.parseColor("#" + new Pref(context).GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600"))) > 0.5;
    }
}
