/*
 * Shared string keys, request codes, a folder name and default colours for the keyboard code. It
 * also holds two mutable static slots, for a result bitmap and an image path, which any class can
 * read or overwrite.
 */
package com.Video.Photo.Studio.myphoto.keyboard.util;

import android.graphics.Bitmap;

public class Constance {
    /**
     * Theme identifier strings; the numbering skips 8 and 9, so the ids do not form a contiguous
     * range.
     */
    public static final String THEME_1 = "theme_1";
    public static final String THEME_2 = "theme_2";
    public static final String THEME_3 = "theme_3";
    public static final String THEME_4 = "theme_4";
    public static final String THEME_5 = "theme_5";
    public static final String THEME_6 = "theme_6";
    public static final String THEME_7 = "theme_7";
    public static final String THEME_10 = "theme_10";
    public static final String THEME_11 = "theme_11";
    public static final String THEME_IOS_DEFAULT = "theme_ios_default";
    public static final String THEME_GREEN_MEDIUM = "theme_green_medium";
    /**
     * The same value is reused below as PATH_BG_DEFAULT.
     */
    public static final String NAME_SHARE = "keyboard_share_name";
    public static final String STYLE = "style";
    public static final String KEY_THEME = "key_theme";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_SYMBOLS = "symbols";
    public static final String ENABLE_SOUND = "enable_sound";
    public static final String ENABLE_POPUP = "enable_popup";
    public static final String BACKGROUND = "background";
    public static final String IKEYBOARD = "ikeyboard";

    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Distinct values, 1 and 3, so the gallery request and the crop request can be told apart when
     * their results return.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    /**
     * Process-wide mutable static: it is null until assigned, and each write replaces the value
     * that every reader sees.
     */
    public static Bitmap RESULT_BITMAP;

    public static String IMAGE_PATH;

    public static final String MYFOLDER = "FilterPhoto";
    /**
     * The inner class is non-static, but its fields are compile-time constants, so
     * Constance.DefaultConfig.X works without an instance; the colours use the #RRGGBB form.
     */
    public class DefaultConfig {
        public static final String COLOR_TEXT_SMALL_DEFAULT = "#008800";
        public static final String COLOR_TEXT_MAIN_DEFAULT = "#000000";
        public static final String COLOR_BG_DEFAULT = "#d2d5da";
        /**
         * Tied to NAME_SHARE, so changing that key also changes this default.
         */
        public static final String PATH_BG_DEFAULT = Constance.NAME_SHARE;
    }
}
