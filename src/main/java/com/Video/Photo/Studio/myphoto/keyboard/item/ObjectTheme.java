package com.Video.Photo.Studio.myphoto.keyboard.item;

/**
 * The keyboard's theme as saved by ShareTheme.
 */
public class ObjectTheme {
    private BackgroundKeyboard backgroundKeyboard = new BackgroundKeyboard();

    public BackgroundKeyboard getBackgroundKeyboard() {
        return backgroundKeyboard;
    }
}
