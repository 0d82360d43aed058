// Stand-in for PhotoMovie (yellowcath/PhotoMovie, JitPack com.github.yellowcath:PhotoMovie), which is not
// served here: only the members this app uses (the movie-type enum). The app's own generated
// com.hw.photomovie.R/BuildConfig are separate files and are not touched here.
package com.hw.photomovie;

public class PhotoMovieFactory {

    /** Transition style between the photos of a movie. */
    public enum PhotoMovieType {
        HORIZONTAL_TRANS,
        VERTICAL_TRANS
    }
}
