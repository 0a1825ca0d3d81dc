package com.Video.Photo.Studio.myphoto.keyboard.util;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the theme screen.
 */
public class MethodUltilts {

    public MethodUltilts(Context context) {
    }

    /**
     * The files of an assets folder as paths relative to the assets root, in the order the assets
     * list them; empty when the folder can't be read.
     */
    public List<String> getAllBackground(Context context, String folder) {
        List<String> list = new ArrayList<>();
        try {
            for (String name : context.getAssets().list(folder)) {
                list.add(folder + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
