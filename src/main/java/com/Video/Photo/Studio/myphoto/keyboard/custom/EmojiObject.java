/*
 * Mutable holder that pairs an emoji key with an optional name and an optional asset path. The
 * three constructors differ only in which fields they fill, and every field can be changed later
 * through its setter.
 */
package com.Video.Photo.Studio.myphoto.keyboard.custom;

@SuppressWarnings("WeakerAccess")
public class EmojiObject {
    private String keyEmoji;
    private String nameEmoji;
    private String pathEmojiInAssert;

    public EmojiObject(String nameEmoji, String keyEmoji) {
        this.nameEmoji = nameEmoji;
        this.keyEmoji = keyEmoji;
    }

    /**
     * Leaves the name and asset path null, so their getters return null until the setters are
     * called.
     */
    public EmojiObject(String keyEmoji) {
        this.keyEmoji = keyEmoji;
    }

    /**
     * Only constructor that fills the asset path; the other two leave it null.
     */
    public EmojiObject(String nameEmoji, String keyEmoji, String pathEmojiInAssert) {
        this.nameEmoji = nameEmoji;
        this.keyEmoji = keyEmoji;
        this.pathEmojiInAssert = pathEmojiInAssert;
    }

    public String getNameEmoji() {
        return nameEmoji;
    }

    public void setNameEmoji(String nameEmoji) {
        this.nameEmoji = nameEmoji;
    }

    public String getKeyEmoji() {
        return keyEmoji;
    }

    public void setKeyEmoji(String keyEmoji) {
        this.keyEmoji = keyEmoji;
    }

    public String getPathEmojiInAssert() {
        return pathEmojiInAssert;
    }

    public void setPathEmojiInAssert(String pathEmojiInAssert) {
        this.pathEmojiInAssert = pathEmojiInAssert;
    }
}
