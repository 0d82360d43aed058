/*
 * Adapts RecyclerView's ItemTouchHelper to a two-method listener: drags report the dragged and
 * target adapter positions through onMove, and swipes would report a position through
 * onItemSwiped. getMovementFlags allows four-way drags in grids and vertical drags elsewhere, with
 * swiping off. A row being dragged turns light gray and the device vibrates briefly, and clearView
 * restores the background when the gesture ends.
 */
package com.solmerel.memories.module.drag;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.mvvmlib.base.AppContext;

import org.jetbrains.annotations.NotNull;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private static final String TAG = "RecycleItemTouchHelper";

    private final ItemTouchListener listener;

    /**
     * Receives adapter positions only; the callback changes no data itself, so reordering and
     * adapter updates are left to the implementer.
     */
    public interface ItemTouchListener {
        void onItemSwiped(int vid);
        void onMove(int id, int position);
    }

    public ItemTouchCallback(ItemTouchListener listener){
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        //滑动事件
        boolean isSuccess = true;

        // Returning true tells ItemTouchHelper the move was accepted, whatever the listener did
        // with the positions.
        listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());

        return isSuccess;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        Vibrator vibrator = (Vibrator)AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The view holder is used only for non-idle states, where it is the item being dragged;
        // the vibration lasts 70 milliseconds.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            vibrator.vibrate(70);
            //手指触摸屏幕
        }

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(@NonNull @NotNull RecyclerView recyclerView, @NonNull @NotNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Color 0 is fully transparent, clearing the gray set when the drag began.
        viewHolder.itemView.setBackgroundColor(0);
    }


    //侧滑关闭及拖拽开启
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //如果是GridLayout控制上下左右拖拽
        if(layoutManager instanceof GridLayoutManager){
            int dragFlags = ItemTouchHelper.UP|ItemTouchHelper.DOWN|ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT;
            // Swipe flags are 0 in both branches, so swiping is disabled and onSwiped is not
            // expected to fire.
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }else {
            //如果是列表控制上下来拖拽
            int dragFlags = ItemTouchHelper.UP|ItemTouchHelper.DOWN;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return super.isLongPressDragEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return super.isItemViewSwipeEnabled();
    }
}
