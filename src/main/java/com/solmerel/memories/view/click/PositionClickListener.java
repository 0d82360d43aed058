/*
 * Click listener that captures a fixed position at construction and passes it, with the clicked
 * view, to an OnPositionClickListener on every click.
 */
package com.solmerel.memories.view.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface OnPositionClickListener {
        void onPositionClick(int position, View view);
    }

    final OnPositionClickListener listener;
    final int position;

    public PositionClickListener(OnPositionClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onPositionClick(position, v);
    }
}
