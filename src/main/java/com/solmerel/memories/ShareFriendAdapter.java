/*
 * Binds contacts into checkable rows for choosing friends to share with, and collects the chosen
 * ones in a list the caller reads through getSelectedContacts. Each row's checkbox and its whole
 * content area both drive one bean's select flag, and the checkbox listener is where that list
 * changes.
 */
package com.solmerel.memories;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ShareFriendAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {

    /**
     * Within this class, filled and emptied only by the checkbox listener in convert, in the order
     * boxes are ticked.
     */
    private ArrayList<ContactBean> selectedContacts = new ArrayList<>();

    public ArrayList<ContactBean> getSelectedContacts() {
        return selectedContacts;
    }

    public ShareFriendAdapter() {
        super(R.layout.item_share_friend, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ContactBean contact) {
        // Shows the note name when one is set, otherwise the friend's user name.
        holder.setText(R.id.tvFriendsName, TextUtils.isEmpty(contact.friendUserNameNote) ? contact.getFriendUserName() : contact.friendUserNameNote);
        holder.setGone(R.id.tvFriendsSex, true);
        GlideLoadUtils.loadCornerImage( holder.getView(R.id.ivFriendsHeadImg), "https://"+contact.getFriendUserHead(),
                R.drawable.default_avatar, 360);
        CheckBox checkBox = holder.getView(R.id.mCheckBox);
        // Detaching the old listener first stops setChecked from firing a recycled row's listener,
        // which would add or remove the wrong contact.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(contact.isSelect());
        LinearLayout content = holder.getView(R.id.mContent);
        content.setOnClickListener(new View.OnClickListener() {                    // 条目点击事件
            @Override
            public void onClick(View v) {
                contact.setSelect(!contact.isSelect());
                // Tapping the row flips the flag, then setChecked runs the checkbox listener
                // below, which records the change in the selected list.
                checkBox.setChecked(contact.isSelect());
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                contact.setSelect(isChecked);
                if (isChecked) {
                    selectedContacts.add(contact);
                } else {
                    selectedContacts.remove(contact);
                }
            }
        });
    }
}
