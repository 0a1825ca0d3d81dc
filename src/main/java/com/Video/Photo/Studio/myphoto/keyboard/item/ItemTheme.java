/*
 * Immutable pairing of a numeric theme id with a name, both set once in the constructor and only
 * read after that.
 */
package com.Video.Photo.Studio.myphoto.keyboard.item;

@SuppressWarnings("ALL")
public class ItemTheme {
    private int idTheme;
    private String name;

    public ItemTheme(int idTheme, String name) {
        this.idTheme = idTheme;
        this.name = name;
    }

    public int getIdTheme() {
        return idTheme;
    }

    public String getName() {
        return name;
    }

}
