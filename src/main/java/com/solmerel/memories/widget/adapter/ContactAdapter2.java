/*
 * Shows a contact list where each row has a name, an avatar loaded through Glide and a letter
 * header that appears only on the first row of each sort key. convert compares each user's sort
 * key with the key of the row before it to decide the header. getSections walks the whole list to
 * build the section titles and two lookup tables, which the SectionIndexer methods then read.
 * Section 0 is a fixed first section tied to position 0, so letter sections start from position 1.
 * Only getSections creates the tables, so it must run before either lookup method.
 */
package com.solmerel.memories.widget.adapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter2 extends BaseQuickAdapter<User, BaseViewHolder> implements SectionIndexer {

    List<String> sectionTitles;
    private SparseIntArray positionToSection;
    private SparseIntArray sectionToPosition;

    public ContactAdapter2() {
        super(R.layout.item_contact_list, null);
        LogUtils.e("++++++++++++++++");

    }

    /**
     * Returns null at position 0 or below, which includes the unknown position -1, so such a row
     * always shows its header.
     */
    private String getPreviousSortKey(int adapterPosition) {
        String sortKey = null;
        if (adapterPosition > 0) {
            sortKey = getItem(adapterPosition-1).getSortKey();
        }
        return sortKey;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, User item) {
        LogUtils.e("++++++++++++++++");
        final TextView header= helper.getView(R.id.header);
        header.setVisibility(View.VISIBLE);
        String name=item.getNickname();
        String avatar=item.getAvatar();
        String sortKey=item.getSortKey();
        String previousSortKey=getPreviousSortKey(helper.getAdapterPosition());

        // Calling equals with a null previous key gives false, so the first row gets a header. For
        // keys A, A, B, the second A row hides its header and the B row shows it.
        if (sortKey.equals(previousSortKey)) {
            header.setVisibility(View.GONE);
        } else {
            header.setVisibility(View.VISIBLE);
            header.setText(sortKey);
        }
        helper.setText(R.id.tv_name, name);
        Glide.with(getContext()).load(avatar).
                diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into((ImageView) helper.getView(R.id.iv_avatar));

    }



    @Override
    public int getPositionForSection(int sectionIndex) {
        // SparseIntArray gives 0 for an unknown section, so that lookup returns 0.
        int position = sectionToPosition.get(sectionIndex);
        //位置已包含搜索的头
        return position;
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = positionToSection.get(position);
        return section;
    }


    // 数据变化的时候更新
    @Override
    public Object[] getSections() {
        // 首字母的要显示的地方的position
        sectionToPosition = new SparseIntArray();
        // position所对应的首字母
        positionToSection = new SparseIntArray();
        int count = getItemCount();
        sectionTitles = new ArrayList<>();
        sectionTitles.add("搜");
        sectionToPosition.put(0,0);
        positionToSection.put(0,0);
        // Starting at 1 leaves position 0 to section 0. For keys A, A, B at positions 1 to 3, the
        // titles become 搜, A, B; sectionToPosition holds 0→0, 1→1, 2→3; positionToSection holds
        // 1→1, 2→1, 3→2.
        for (int i = 1; i < count; i++) {
            String letter = getItem(i).getSortKey();
            LogUtils.e("=---=="+letter+" name:"+getItem(i).getUserId());
            int section = sectionTitles.size() - 1;
            // A new section opens only when the key differs from the last title, so the list must
            // already be grouped by key. A key that appears again later opens a second section
            // with the same title.
            if(sectionTitles.get(section) != null &&!sectionTitles.get(section).equals(letter)) {
                sectionTitles.add(letter);
                section ++;
                sectionToPosition.put(section, i);
            }
            positionToSection.put(i, section);
        }
        return sectionTitles.toArray(new String[sectionTitles.size()]);
    }
}
