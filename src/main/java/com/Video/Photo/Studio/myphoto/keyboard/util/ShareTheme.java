/*
 * Stores the keyboard theme for the whole process. getmIntance returns one instance bound to the
 * application context, getObjectTheme parses the saved JSON with Gson, and saveData writes the
 * theme back as JSON.
 */
package com.Video.Photo.Studio.myphoto.keyboard.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.Video.Photo.Studio.myphoto.keyboard.item.ObjectTheme;
import com.google.gson.Gson;

/**
 * The keyboard theme, kept as JSON under Constance.KEY_THEME in the preferences file
 * Constance.NAME_SHARE.
 */
public class ShareTheme {
    private static ShareTheme mIntance;
    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();

    private ShareTheme(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(Constance.NAME_SHARE, Context.MODE_PRIVATE);
    }

    public static ShareTheme getmIntance(Context context) {
        // Holding the application context instead of the caller's activity lets the single
        // instance outlive any screen.
        Context appContext = context.getApplicationContext();
        // Builds a new instance when none exists or when the stored one was made with a different
        // application context.
        if (mIntance == null || mIntance.context != appContext) {
            mIntance = new ShareTheme(appContext);
        }
        return mIntance;
    }

    /**
     * The saved theme, or a new default one when none is saved yet.
     */
    public ObjectTheme getObjectTheme() {
        String json = sharedPreferences.getString(Constance.KEY_THEME, null);
        // With nothing stored, a fresh default theme is returned; fields missing from stored JSON
        // keep their initialiser defaults.
        return json == null ? new ObjectTheme() : gson.fromJson(json, ObjectTheme.class);
    }

    public void saveData(ObjectTheme objectTheme) {
        // apply writes to disk in the background, while a following getObjectTheme already sees
        // the new value.
        sharedPreferences.edit().putString(Constance.KEY_THEME, gson.toJson(objectTheme)).apply();
    }
}
