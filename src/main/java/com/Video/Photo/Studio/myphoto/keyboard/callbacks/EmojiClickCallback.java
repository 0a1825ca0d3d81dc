/*
 * Single-method callback that passes on a clicked emoji together with its key string.
 */
package com.Video.Photo.Studio.myphoto.keyboard.callbacks;

public interface EmojiClickCallback {
    void emojiClickedListenner(String emoji, String keyEmoji);
}
