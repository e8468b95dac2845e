/*
 * putData only opens an editor, so nothing is saved until the caller puts values and calls apply
 * or commit; getData gives null for a key that was never stored.
 */
package com.evrovio.gardenphotoeditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Hands values from one screen to the next through the app's default SharedPreferences.
 */
public class PreferenceUtil {

    public static SharedPreferences.Editor putData(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).edit();
    }

    public static String getData(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
