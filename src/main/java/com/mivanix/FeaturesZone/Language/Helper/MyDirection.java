/*
 * Builds a Locale from the stored language code and applies it to the activity's own resources. It
 * also returns a context made from the same configuration. setLocale also sets the layout
 * direction, so "fa" gives right-to-left.
 */
package com.mivanix.FeaturesZone.Language.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.mivanix.AppSetting.pref.Pref;

import java.util.Locale;

// Applies the stored language (the device's where none is stored) and its direction to the activity
public class MyDirection {
    private Activity activity;

    public MyDirection(Activity activity) {
        this.activity = activity;
    }

    public Context Init() {
        // Locale.getDefault is read on each call, so the fallback follows the device's current
        // language.
        Locale locale = new Locale(new Pref(activity).GetValue("pref_language", Locale.getDefault().getLanguage()));
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        // This updates the activity's resources in place as well as building the returned context,
        // so strings read through either one use the new locale.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return activity.createConfigurationContext(config);
    }
}
