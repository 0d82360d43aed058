/*
 * Binds rows for managing memorial halls, each dedicated to one or two commemorated people. Each
 * person gets a name, a year subtitle built from the first four characters of their birth and
 * death dates, and an avatar with a placeholder chosen by sex. Type 1 hides the second person's
 * block; any other type fills it in. The edit, delete and exit actions are chosen by comparing the
 * hall's userId with the "userid" value stored in preferences.
 */
package com.solmerel.memories.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.CustomOvalImageView;

import org.jetbrains.annotations.NotNull;

public class MemorialHallAdapter2 extends BaseQuickAdapter<FamilyMemorialHallItemBean, BaseViewHolder> {
    public MemorialHallAdapter2() {
        super(R.layout.activity_memorial_hall_manager_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FamilyMemorialHallItemBean item) {
        CustomOvalImageView covMemorialAvatar1 = holder.getView(R.id.covMemorialAvatar1);
        CustomOvalImageView covMemorialAvatar2 = holder.getView(R.id.covMemorialAvatar2);
        holder.setText(R.id.tvMemorialName1, item.primaryUserName);
        // Subtitle rules: both dates give "1930年-2010年", only a birth date gives "1930年", only a
        // death date gives "-2010年", and no dates set an empty string so recycled text is cleared.
        // substring(0, 4) needs each present date to be at least four characters long; a shorter
        // one throws StringIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(item.primaryUserBirthDay) && !TextUtils.isEmpty(item.primaryUserDeathDay)) {
            holder.setText(R.id.tvMemorialSubTitle1, item.primaryUserBirthDay.substring(0, 4) + "年" + "-" + item.primaryUserDeathDay.substring(0, 4) + "年");
        } else if (!TextUtils.isEmpty(item.primaryUserBirthDay)) {
            holder.setText(R.id.tvMemorialSubTitle1, item.primaryUserBirthDay.substring(0, 4) + "年");
        } else if (!TextUtils.isEmpty(item.primaryUserDeathDay)) {
            holder.setText(R.id.tvMemorialSubTitle1, "-" + item.primaryUserDeathDay.substring(0, 4) + "年");
        } else {
            holder.setText(R.id.tvMemorialSubTitle1, "");
        }

        // Sex 1 selects the male placeholder, and any other value selects the female one. The
        // placeholder shows while the image loads.
        if (item.primaryUserSex == 1) {
            Glide.with(getContext())
                    .load("https://" + item.primaryUserHead)
                    .placeholder(R.mipmap.img_avatar_default_man)
                    .into(covMemorialAvatar1);
        } else {
            Glide.with(getContext())
                    .load("https://" + item.primaryUserHead)
                    .placeholder(R.mipmap.img_avatar_default_woman)
                    .into(covMemorialAvatar1);
        }

        // Type 1 has a single person. Every other type shows the second block and binds the
        // secondary fields into it.
        if (item.type == 1) {
            holder.getView(R.id.llTwoUserView).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.llTwoUserView).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvMemorialName2, item.secondaryUserName);
            if (!TextUtils.isEmpty(item.secondaryUserBirthDay) && !TextUtils.isEmpty(item.secondaryUserDeathDay)) {
                holder.setText(R.id.tvMemorialSubTitle2, item.secondaryUserBirthDay.substring(0, 4) + "年" + "-" + item.secondaryUserDeathDay.substring(0, 4) + "年");
            } else if (!TextUtils.isEmpty(item.secondaryUserBirthDay)) {
                holder.setText(R.id.tvMemorialSubTitle2, item.secondaryUserBirthDay.substring(0, 4) + "年");
            } else if (!TextUtils.isEmpty(item.secondaryUserDeathDay)) {
                holder.setText(R.id.tvMemorialSubTitle2, "-" + item.secondaryUserDeathDay.substring(0, 4) + "年");
            } else {
                holder.setText(R.id.tvMemorialSubTitle2, "");
            }
            if (item.secondaryUserSex == 1) {
                Glide.with(getContext())
                        .load("https://" + item.secondaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_man)
                        .into(covMemorialAvatar2);
            } else {
                Glide.with(getContext())
                        .load("https://" + item.secondaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_woman)
                        .into(covMemorialAvatar2);
            }
        }

        // String.valueOf(item.userId) is the receiver of equals, so a missing preference makes the
        // check fail instead of throwing.
        if (String.valueOf(item.userId).equals(PreferencesUtils.getString2(getContext(), "userid"))) { //是创建人
            // setGone(id, false) shows a view and true hides it. The creator sees edit and delete,
            // while everyone else sees only exit.
            holder.setGone(R.id.tvMemorialHallEdit, false);
            holder.setGone(R.id.tvMemorialHallDelete, false);
            holder.setGone(R.id.tvMemorialAdminExit, true);
        } else {
            holder.setGone(R.id.tvMemorialHallEdit, true);
            holder.setGone(R.id.tvMemorialHallDelete, true);
            holder.setGone(R.id.tvMemorialAdminExit, false);
        }

    }
}
