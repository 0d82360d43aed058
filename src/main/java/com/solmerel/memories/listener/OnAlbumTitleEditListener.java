/*
 * Callback reporting a new album title together with its list position.
 */
package com.solmerel.memories.listener;

public interface OnAlbumTitleEditListener {
    void onTitleChanged(int position, String title);
}
