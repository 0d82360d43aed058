/*
 * Binds the album list, where each card cycles through three background images by position and
 * shows its cover, photo and video counts, and an editable title. The item's isEdit flag switches
 * the card between read-only display and an edit mode that shows the upload-cover and delete
 * controls. Title edits are reported through the OnAlbumTitleEditListener set with
 * setEditListener, together with the card's layout position at the time of the edit.
 */
package com.solmerel.memories.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.GalleryListItemRespBean;
import com.solmerel.memories.listener.OnAlbumTitleEditListener;

import org.jetbrains.annotations.NotNull;

public class AlbumListAdapter extends BaseQuickAdapter<GalleryListItemRespBean, BaseViewHolder> {
    public AlbumListAdapter() {
        super(R.layout.fragment_album_list_item, null);
    }

    /**
     * May stay null, in which case title edits are not reported.
     */
    private OnAlbumTitleEditListener editListener;

    public void setEditListener(OnAlbumTitleEditListener editListener) {
        this.editListener = editListener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GalleryListItemRespBean bean) {
        ImageView iv_album_fm = (ImageView) holder.getView(R.id.ivAlbumFm);
        EditText et_edit_album_name = (EditText) holder.getView(R.id.etEditAlbumName);

        int position = holder.getBindingAdapterPosition();
        // Position modulo 3 picks the background, so position 4 gives 1 and bg02. A holder with no
        // binding position reports -1, which modulo 3 is -1 in Java and matches no branch, so the
        // previous background stays.
        if ((holder.getBindingAdapterPosition() % 3) == 0) {
            holder.getView(R.id.llItemLayout).setBackgroundResource(R.drawable.img_album_bg01);
        } else if ((holder.getBindingAdapterPosition() % 3) == 1) {
            holder.getView(R.id.llItemLayout).setBackgroundResource(R.drawable.img_album_bg02);
        } else if ((holder.getBindingAdapterPosition() % 3) == 2) {
            holder.getView(R.id.llItemLayout).setBackgroundResource(R.drawable.img_album_bg03);
        }

        // In edit mode the title field is enabled and the line, upload and delete controls appear;
        // otherwise the field is disabled and those controls are hidden.
        if (bean.isEdit) {
            et_edit_album_name.setBackground(null);
            et_edit_album_name.setFocusable(true);
            holder.getView(R.id.mLine).setVisibility(View.VISIBLE);
            holder.getView(R.id.tvBtnUploadFm).setVisibility(View.VISIBLE);
            holder.getView(R.id.llDelAlbum).setVisibility(View.VISIBLE);
            et_edit_album_name.setEnabled(true);
        } else {
            et_edit_album_name.setEnabled(false);
            holder.getView(R.id.mLine).setVisibility(View.INVISIBLE);
            et_edit_album_name.setBackground(null);
            holder.getView(R.id.tvBtnUploadFm).setVisibility(View.GONE);
            holder.getView(R.id.llDelAlbum).setVisibility(View.INVISIBLE);
        }

        Glide.with(getContext()).load("https://" + bean.imgUrl).into(iv_album_fm);
        // The watcher added by an earlier bind of this recycled view is stored as a tag keyed by
        // the field's id. Removing it before setText stops the new title from being reported as an
        // edit against the previous item.
        Object oldWatcher = et_edit_album_name.getTag(R.id.etEditAlbumName);
        if (oldWatcher instanceof TextWatcher) {
            et_edit_album_name.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et_edit_album_name.setText(bean.title);

        holder.setText(R.id.tvPhotoNum,"" + bean.imgCount);
        holder.setText(R.id.tvVideoNum,"" + bean.videoCount);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editListener != null) {
                    // The layout position is read when the text changes rather than captured at
                    // bind time, so it follows moves made after binding.
                    editListener.onTitleChanged(holder.getLayoutPosition(), s.toString());
                }
            }
        };
        // Added after setText, so filling in the bound title does not fire the listener; the tag
        // lets the next bind remove it.
        et_edit_album_name.addTextChangedListener(watcher);
        et_edit_album_name.setTag(R.id.etEditAlbumName, watcher);


    }
}
