/*
 * Shows a two-level share-selection list in which type-1 rows are families and type-2 rows are
 * their members, each with a checkbox. Ticking a box looks up the matching node in the shared
 * FamilyTreeViewModel by id and asks that node to change its selection. When the node reports a
 * change, the whole list is redrawn so rows bound to other nodes pick up their new checked flags.
 * The RecyclerView is held only to tell whether a layout pass is running, so the redraw can be put
 * off until that pass ends.
 */
package com.solmerel.memories.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.FamilyDetailListRestructureBean;
import com.solmerel.memories.bean.FamilyNode;
import com.solmerel.memories.ui.main.viewmodel.FamilyTreeViewModel;
import com.youth.banner.util.LogUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FamilyDetailAdapter extends BaseMultiItemQuickAdapter<FamilyDetailListRestructureBean, BaseViewHolder> {

    /**
     * Used only to test isComputingLayout before a refresh.
     */
    private RecyclerView recyclerView;
    private FamilyTreeViewModel familyTreeViewModel;


    public FamilyDetailAdapter(FamilyTreeViewModel familyTreeViewModel, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.familyTreeViewModel = familyTreeViewModel;
        // Rows whose item type is 1 use the family layout and rows whose type is 2 use the member
        // layout; convert switches on the same two values.
        addItemType(1, R.layout.item_share_family_list);
        addItemType(2, R.layout.item_share_family_member_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FamilyDetailListRestructureBean item) {
        int index = holder.getLayoutPosition();
        List<FamilyDetailListRestructureBean> dataList = getData();

        switch (holder.getItemViewType()) {
            case 1:
                if (item.getFamilyBean() != null) {
                    holder.setText(R.id.mName, item.getFamilyBean().getFamilyName());
                    CheckBox checkBox = holder.getView(R.id.mCheckBox);
                    // The listener is attached before setChecked, so when a recycled box changes
                    // state, setChecked fires this listener for the newly bound item; the node's
                    // select result then decides whether anything is redrawn.
                    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onFamilyCheckChanged(item, buttonView, isChecked));
                    checkBox.setChecked(item.getFamilyBean().shareFamilyChecked);
                }
                break;
            case 2:
                if (item.getMemberBean() != null) {
                    holder.setText(R.id.mName, item.getMemberBean().getUserName());
                    holder.setText(R.id.mRelation, item.getMemberBean().getRelation());
                    CheckBox checkBox = holder.getView(R.id.mCheckBox);
                    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onMemberCheckChanged(item, buttonView, isChecked));
                    checkBox.setChecked(item.getMemberBean().shareMemberChecked);
                }

                break;
        }
    }

    private void onFamilyCheckChanged(FamilyDetailListRestructureBean item, CompoundButton buttonView, boolean isChecked) {
        // Family rows are looked up by family id alone; a null result logs an error and leaves the
        // list untouched.
        FamilyNode familyNode = familyTreeViewModel.findFamilyNode(item.getFamilyBean().getId());
        if (familyNode != null) {
            //选中此家族节点
            if (familyNode.select(isChecked)) {
                // RecyclerView throws if notifyDataSetChanged runs during a layout pass, which is
                // what happens when setChecked inside convert fires this listener; posting runs
                // the refresh after the pass ends.
                if (recyclerView.isComputingLayout()) {
                    //正在计算布局
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    notifyDataSetChanged();
                }
            }
        } else {
            LogUtils.e("找不到家庭节点");
        }
    }

    private void onMemberCheckChanged(FamilyDetailListRestructureBean item, CompoundButton buttonView, boolean isChecked) {
        // Member rows need both the family id and the member id to find their node.
        FamilyNode memberNode = familyTreeViewModel.findMemberNode(item.getMemberBean().getFamilyId(), item.getMemberBean().getId());
        if (memberNode != null) {
            //切换此成员节点选中状态
            if (memberNode.select(isChecked)) {
                // Same deferral as for family rows, for the same reason.
                if (recyclerView.isComputingLayout()) {
                    //正在计算布局
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    notifyDataSetChanged();
                }
            }
        } else {
            LogUtils.e("找不到成员节点");
        }

    }
}
