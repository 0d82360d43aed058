/*
 * Callback contract of eight methods covering selection, title edits, removal, rename, update,
 * refresh, deletion through a CommentListAdapter, and text messages, keyed by ids, positions and
 * titles.
 */
package com.solmerel.memories.listener;

import com.solmerel.memories.adapter.CommentListAdapter;

public interface AlbumActionListener {
    void onSelectionChanged(int id,int position,boolean isDropDown);
    void onTitleEdit(CommentListAdapter adapter, int position, String title);
    void onItemRemoved(int position);
    void onItemRename(int id, String title, int position);
    void onItemUpdate(int id,int position,String title,int dep);


    void onRefresh();

    void onItemDelete(CommentListAdapter adapter,int position);


    void onMessage(String msg);
}
