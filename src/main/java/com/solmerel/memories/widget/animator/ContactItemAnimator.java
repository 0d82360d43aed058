/*
 * Sets every timing in the constructor, so each list gets its own configured instance.
 */
package com.solmerel.memories.widget.animator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animations of the contact lists: the default add/remove/move animations, shorter, and
 * without the cross-fade on item changes (so ticking a contact does not flash its row).
 */
public class ContactItemAnimator extends DefaultItemAnimator {

    public ContactItemAnimator(RecyclerView recyclerView) {
        setAddDuration(150);
        setRemoveDuration(150);
        setMoveDuration(200);
        setChangeDuration(0);
        // With change animations off, notifyItemChanged rebinds the row in place instead of
        // animating an old and a new holder.
        setSupportsChangeAnimations(false);
    }
}
