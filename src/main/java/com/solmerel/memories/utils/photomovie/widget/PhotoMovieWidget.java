/*
 * Pairs a caption with the index of its photo in the item list passed at the same time.
 */
package com.solmerel.memories.utils.photomovie.widget;

/** A caption drawn over one photo of a photo movie. */
public class PhotoMovieWidget {

    private final int itemIndex;
    private final String text;

    public PhotoMovieWidget(int itemIndex, String text) {
        this.itemIndex = itemIndex;
        this.text = text;
    }

    /** Index of the PhotoMovieItem the caption belongs to. */
    public int getItemIndex() {
        return itemIndex;
    }

    public String getText() {
        return text;
    }
}
