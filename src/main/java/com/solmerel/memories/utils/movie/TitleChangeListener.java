/*
 * The screen a PhotoMovieHelper draws into and reports to. The helper reads the view and activity
 * and hands over the item and caption lists it built.
 */
package com.solmerel.memories.utils.movie;

import android.app.Activity;

import com.hw.photomovie.render.GLTextureView;
import com.solmerel.memories.utils.photomovie.widget.PhotoMovieItem;
import com.solmerel.memories.utils.photomovie.widget.PhotoMovieWidget;

import java.util.List;

/** The screen a PhotoMovieHelper plays into. */
public interface TitleChangeListener {

    /** The view the movie is drawn on. */
    GLTextureView getTextureView();

    /** Told the captions of the movie being played. */
    void setPhotoMovieWidgets(List<PhotoMovieWidget> photoMovieWidgets);

    /** Told the photos of the movie being played. */
    void setPhotoMovieItems(List<PhotoMovieItem> photoMovieItems);

    /**
     * At the end of the movie, the helper hides the loading state and shows a message on this
     * activity, and null skips both.
     */
    Activity getActivity();
}
