/*
 * Holds one photo of a slideshow. The fields are fixed at construction and are read by the player
 * for decoding, captions and the transition direction.
 */
package com.solmerel.memories.utils.photomovie.widget;

import com.hw.photomovie.PhotoMovieFactory;

/** One photo of a photo movie: the image file, its caption and the transition into it. */
public class PhotoMovieItem {

    private final String imagePath;
    private final String text;
    /**
     * Only VERTICAL_TRANS slides vertically, and every other value slides horizontally.
     */
    private final PhotoMovieFactory.PhotoMovieType type;

    public PhotoMovieItem(String imagePath, String text, PhotoMovieFactory.PhotoMovieType type) {
        this.imagePath = imagePath;
        this.text = text;
        this.type = type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getText() {
        return text;
    }

    public PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }
}
