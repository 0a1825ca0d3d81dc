/*
 * Single-method callback that passes on the string of a clicked emoji item.
 */
package com.Video.Photo.Studio.myphoto.keyboard.callbacks;

public interface EmojiCharItemClicked {
    void emojiCharItemClickedListenner(String emojiChar);
}
