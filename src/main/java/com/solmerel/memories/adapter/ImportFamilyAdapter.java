/*
 * Shows a mixed list for importing families. Type 1 rows are families with an editable name and a
 * checkbox, and type 2 rows are members with a checkbox and an editable relation. Text edits and
 * checkbox clicks write straight into the item beans. Every click redraws the whole list with
 * notifyDataSetChanged so all rows show the new flags. A checked family click clears the "mine"
 * flag on every entry before setting it on the clicked one, while member checkboxes are
 * independent of each other.
 */
package com.solmerel.memories.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.FamilyImportRestructureBean;
import com.solmerel.memories.bean.FamilyListBean;
import com.solmerel.memories.view.CustomerEditText;

import java.util.List;

import org.jetbrains.annotations.NotNull;

//家谱列表适配器
public class ImportFamilyAdapter extends BaseMultiItemQuickAdapter<FamilyImportRestructureBean, BaseViewHolder> {
    /**
     * Kept for the family checkbox, which walks it to clear the flag on every entry. That loop
     * reads familyListBean on each entry, so each entry must have one.
     */
    private List<FamilyImportRestructureBean> items;

    public ImportFamilyAdapter(List<FamilyImportRestructureBean> data) {
        this.items = data;
        // Type 1 is the family row and type 2 the member row. Each bean must report one of these
        // types to get a layout.
        addItemType(1, R.layout.item_import_family_list);
        addItemType(2, R.layout.item_import_family_member_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FamilyImportRestructureBean item) {
        switch (holder.getItemViewType()) {
            case 1: {
                FamilyListBean itemData = item.familyListBean;
                if (itemData != null) {
                    //编辑家谱名称
                    CustomerEditText mFamilyName = (CustomerEditText) holder.getView(R.id.mFamilyName);
                    // Edits go straight into the bean, so the typed name survives rebinding. The
                    // row's own watcher is set before its name, so a reused row's old watcher
                    // doesn't write this name into the family it showed before.
                    mFamilyName.setCustomerTextWatcher(editable -> {
                        item.familyListBean.familyName = editable.toString();
                    });
                    holder.setText(R.id.mFamilyName, itemData.familyName);

                    CheckBox mCheckBox = holder.getView(R.id.mCheckBox);

                    // When this family is flagged as the user's own, the family layout and its
                    // edit icon are hidden. Otherwise they are shown.
                    if (item.familyListBean.myFamilyStatus) {
                        holder.setGone(R.id.mLLFamily, true);
                        holder.setGone(R.id.mEditIcon, true);
                    } else {
                        holder.setGone(R.id.mLLFamily, false);
                        holder.setGone(R.id.mEditIcon, false);
                    }

                    mCheckBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox cb = (CheckBox) v;
                            // A checked click clears the flag everywhere and then sets it on this
                            // family. For example, clicking the second family while the first is
                            // flagged leaves only the second one flagged.
                            if (cb.isChecked()) {
                                for (FamilyImportRestructureBean restructureBean : items) {
                                    restructureBean.familyListBean.myFamilyStatus = false;
                                }
                                item.familyListBean.myFamilyStatus = true;
                            } else {
                                item.familyListBean.myFamilyStatus = false;
                            }
                            // A full refresh is needed because the checkboxes of other family rows
                            // may have changed too.
                            ImportFamilyAdapter.this.notifyDataSetChanged();
                        }
                    });
                    // The checked state is applied after the listener is set. setChecked does not
                    // fire an OnClickListener, so binding never writes to the bean.
                    mCheckBox.setChecked(item.familyListBean.myFamilyStatus);
                }
                break;
            }
            case 2: {
                if (item.memberListBean != null) {
                    CustomerEditText mRelation = (CustomerEditText) holder.getView(R.id.mRelation);
                    mRelation.setCustomerTextWatcher(editable -> {
                        item.memberListBean.relation = editable.toString();
                    });
                    CheckBox mCheckBox = holder.getView(R.id.mCheckBox);
                    // The relation field is editable, and its edit icon visible, only for selected
                    // members.
                    mRelation.setEnabled(item.memberListBean.isSelected);
                    holder.setVisible(R.id.mMemberEditIcon, item.memberListBean.isSelected);

                    // The checkbox's own text carries the member's name.
                    holder.setText(R.id.mCheckBox, item.memberListBean.userName);
                    // Setting the text runs the watcher attached above, which writes the same
                    // relation back into this item's bean.
                    holder.setText(R.id.mRelation, item.memberListBean.relation);
                    mCheckBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox cb = (CheckBox) v;
                            if (cb.isChecked()) {
                                item.memberListBean.isSelected = true;
                            } else {
                                item.memberListBean.isSelected = false;
                            }
                            // The refresh makes the relation field and the edit icon follow the
                            // new selection.
                            ImportFamilyAdapter.this.notifyDataSetChanged();
                        }
                    });
                    mCheckBox.setChecked(item.memberListBean.isSelected);
                }
                break;
            }
        }
    }
}
