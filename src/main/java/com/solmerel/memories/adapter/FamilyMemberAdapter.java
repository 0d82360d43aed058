/*
 * Shows family members as cards. A member with a name gets an avatar, relation and name on a
 * background tinted by sex and death status. An entry with an empty name is drawn as the add card
 * instead. The delete icon follows each item's edit flag.
 */
package com.solmerel.memories.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.FamilyMemberListResp;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import org.jetbrains.annotations.NotNull;

//家庭成员页面适配器
public class FamilyMemberAdapter extends BaseQuickAdapter<FamilyMemberListResp, BaseViewHolder> {
    public FamilyMemberAdapter() {
        super(R.layout.activity_family_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FamilyMemberListResp familyMemberListResp) {
        // Visibility is set in both branches so a recycled view never keeps the previous row's
        // icon state.
        if (familyMemberListResp.isEdit) {
            holder.getView(R.id.ivDelMember).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ivDelMember).setVisibility(View.GONE);
        }
        // An empty or null user name marks the placeholder entry, which shows the add card.
        if (!TextUtils.isEmpty(familyMemberListResp.userName)) {
            holder.getView(R.id.mCardViewContent).setVisibility(View.VISIBLE);
            holder.getView(R.id.mCardViewAdd).setVisibility(View.GONE);
            RoundedImageView user_avatar = (RoundedImageView) holder.getView(R.id.user_avatar);
            // Sex 1 gets the default avatar placeholder and any other value the pink one. The same
            // rule picks the card colour below.
            if (familyMemberListResp.sex == 1) {
                Glide.with(getContext())
                        .load(ChineseTextUtils.normalizeUrl(familyMemberListResp.userHead))
                        .placeholder(R.drawable.default_avatar)
                        .into(user_avatar);
            } else {
                Glide.with(getContext())
                        .load(ChineseTextUtils.normalizeUrl(familyMemberListResp.userHead))
                        .placeholder(R.drawable.default_avatar_pink)
                        .into(user_avatar);
            }
            holder.setText(R.id.tvFamilyCw, familyMemberListResp.relation);
            holder.setText(R.id.tvFamilyUserName, familyMemberListResp.userName);
            // Death status takes priority over sex: such a card is grey whatever the member's sex.
            if (familyMemberListResp.deathStatus) {
                holder.getView(R.id.mCardViewContent).setBackgroundResource(R.color.gry_E4E4E4);
            } else {
                if (familyMemberListResp.sex == 1) {
                    holder.getView(R.id.mCardViewContent).setBackgroundResource(R.color.blue_e5f6ff);
                } else {
                    holder.getView(R.id.mCardViewContent).setBackgroundResource(R.color.pink_FFEAEA);
                }
            }
        } else {
            // Only the two cards are swapped here. The avatar and text views keep whatever an
            // earlier bind put in them.
            holder.getView(R.id.mCardViewContent).setVisibility(View.GONE);
            holder.getView(R.id.mCardViewAdd).setVisibility(View.VISIBLE);
        }
    }
}
