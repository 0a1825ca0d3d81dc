/*
 * Static helpers that read and write int, string and boolean values in one private
 * SharedPreferences file named after the app package. The setters save through apply, so each
 * returns before the value reaches disk, though later reads in the same process already see it.
 */
package com.Video.Photo.Studio.myphoto.keyboard.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefrences {

    public static SharedPreferences sharedPreferences;
    /**
     * Overwritten by each setter with a fresh editor, so it only ever refers to the most recent
     * write.
     */
    public static SharedPreferences.Editor ed;
    public static void setPref(Context context,String key,int value)
    {
        ed=context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).edit();
        ed.putInt(key,value);
        ed.apply();
    }

    public static int getPref(Context context,String key)
    {
        // Returns 0 when the key has never been written.
        return context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).getInt(key,0);
    }

    public static void setStringPref(Context context,String key,String value)
    {
        ed=context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).edit();
        ed.putString(key,value);
        ed.apply();
    }

    public static String getStringPref(Context context,String key)
    {
        // When the key is missing, the default is the font file name Roboto-Regular.ttf.
        return context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).getString(key,"Roboto-Regular.ttf");
    }

    public static void setBoolPref(Context context,String key,boolean value)
    {
        ed=context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).edit();
        ed.putBoolean(key,value);
        ed.apply();
    }

    public static boolean getBoolPref(Context context,String key)
    {
        // Defaults to true, so a flag that was never written counts as enabled.
        return context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).getBoolean(key,true);
    }
}
