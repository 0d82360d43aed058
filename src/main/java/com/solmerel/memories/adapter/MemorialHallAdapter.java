/*
 * Binds one memorial-hall card per FamilyMemorialHallItemBean: single or paired avatars with
 * gender-based placeholders, grade icon and label, lamp, incense and candle figures, and several
 * optional areas. Four setters and the readOnly constructor flag decide which areas show. They are
 * read only inside convert, so after changing one the caller must refresh the list for existing
 * rows to follow. readOnly hides the rank number and the enter button and keeps the grade
 * background off, while listType 2 or 3 swaps the enter button for a permission icon. In editable
 * mode the stored "userid" preference decides whether edit and delete or exit are offered.
 */
package com.solmerel.memories.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.CustomOvalImageView;

import org.jetbrains.annotations.NotNull;

public class MemorialHallAdapter extends BaseQuickAdapter<FamilyMemorialHallItemBean, BaseViewHolder> {
    /**
     * When true, the mHeadContent area is hidden on every row.
     */
    private Boolean headHidden = false;
    /**
     * When true, the rank number is hidden; readOnly hides it as well.
     */
    private Boolean rankHidden = false;
    /**
     * When true, each row shows the edit area with creator or admin actions.
     */
    private boolean editable;//可以编辑

    /**
     * Any other value shows the enter button instead, unless readOnly is set.
     */
    private int listType = 0;//列表类型，2和3时显示墓园权限

    /**
     * 是否是只读状态
     */
    private boolean readOnly = false;


    /**
     * Uses the default card layout, is not read-only, and starts with no data.
     */
    public MemorialHallAdapter() {
        super(R.layout.activity_memorial_hall_item, null);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, FamilyMemorialHallItemBean item) {
        // A null item leaves the recycled row exactly as it was.
        if (item != null) {
            //排名序号
            helper.setText(R.id.tvGradePm, (helper.getLayoutPosition() + 1) + "");
            // Any type other than 2 falls into the single-avatar branch.
            if (item.type == 2) {
                //双人纪念馆
                helper.getView(R.id.rlMemorialDoubleAvatar).setVisibility(View.VISIBLE);
                helper.getView(R.id.ovalMemorialOneAvatar).setVisibility(View.GONE);

                CustomOvalImageView doubleAvatar1 = helper.getView(R.id.ovalMemorialDoubleAvatar1);
                CustomOvalImageView doubleAvatar2 = helper.getView(R.id.ovalMemorialDoubleAvatar2);
                if (item.primaryUserSex == 1) {
                    Glide.with(getContext()).asBitmap()
                            .load("https://" + item.primaryUserHead)
                            .placeholder(R.mipmap.img_avatar_default_man)
                            .into(doubleAvatar1);
                } else {
                    Glide.with(getContext()).asBitmap()
                            .load("https://" + item.primaryUserHead)
                            .placeholder(R.mipmap.img_avatar_default_woman)
                            .into(doubleAvatar1);
                }

                if (item.secondaryUserSex == 1) {
                    Glide.with(getContext()).asBitmap()
                            .load("https://" + item.secondaryUserHead)
                            .placeholder(R.mipmap.img_avatar_default_man)
                            .into(doubleAvatar2);
                } else {
                    Glide.with(getContext()).asBitmap()
                            .load("https://" + item.secondaryUserHead)
                            .placeholder(R.mipmap.img_avatar_default_woman)
                            .into(doubleAvatar2);
                }

                // The two names are joined with two spaces, so "A" and "B" show as "A  B".
                helper.setText(R.id.tvMemorialItemName, item.primaryUserName + "  " + item.secondaryUserName);
            } else {//单人纪念馆
                helper.getView(R.id.rlMemorialDoubleAvatar).setVisibility(View.GONE);
                helper.getView(R.id.ovalMemorialOneAvatar).setVisibility(View.VISIBLE);


                CustomOvalImageView oneAvatar = helper.getView(R.id.ovalMemorialOneAvatar);
                if (item.primaryUserSex == 1) {//男
                    Glide.with(getContext()).asBitmap()
                            .load("https://" + item.primaryUserHead)
                            .placeholder(R.mipmap.img_avatar_default_man)
                            .into(oneAvatar);
                } else {
                    Glide.with(getContext()).asBitmap()
                            .load("https://" + item.primaryUserHead)
                            .placeholder(R.mipmap.img_avatar_default_woman)
                            .into(oneAvatar);
                }

                helper.setText(R.id.tvMemorialItemName, item.primaryUserName);
            }

            //纪念馆等级图片
            ImageView levelImg = helper.getView(R.id.ivMemorialGradIcon);
            // Grades 1 to 3 set the icon, the label and, unless readOnly, a tinted background; any
            // other grade changes none of these.
            switch (item.grade) {
                case 1://初级馆
                    Glide.with(getContext()).load(R.drawable.icon_cemetery_gradle_c).into(levelImg);
                    if (!readOnly) {
                        helper.getView(R.id.llMemorialItemLayout).setBackground(getContext().getDrawable(R.drawable.bg_gry_efeced_4));
                    }
                    helper.setText(R.id.tvMemorialType, "初级馆");
                    break;
                case 2://中级馆
                    Glide.with(getContext()).load(R.drawable.icon_cemetery_gradle_z).into(levelImg);
                    if (!readOnly) {
                        helper.getView(R.id.llMemorialItemLayout).setBackground(getContext().getDrawable(R.drawable.bg_blue_d9e9e7_4));
                    }
                    helper.setText(R.id.tvMemorialType, "中级馆");
                    break;
                case 3://高级馆
                    Glide.with(getContext()).load(R.drawable.icon_cemetery_gradle_g).into(levelImg);
                    if (!readOnly) {
                        helper.getView(R.id.llMemorialItemLayout).setBackground(getContext().getDrawable(R.drawable.bg_yellow_ffef09_4));
                    }
                    helper.setText(R.id.tvMemorialType, "高级馆");
                    break;
                default:
                    break;
            }

            //是否点灯
            if (item.lightStatus) {
                //点灯
                helper.getView(R.id.ivMemorialLzIcon).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivMemorialLzIcon).setVisibility(View.GONE);
            }
            //点香数量
            helper.setText(R.id.tvMemorialXhNum, item.smokeValue + "");
            //燃烛数量
            helper.setText(R.id.tvMemorialRqNum, item.candleCount + "");


            //是否隐藏头部
            if (headHidden) {
                helper.getView(R.id.mHeadContent).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.mHeadContent).setVisibility(View.VISIBLE);
            }

            //是否隐藏排名显示
            if (rankHidden || readOnly) {
                // The rank is hidden when either rankHidden or readOnly is true.
                helper.getView(R.id.tvGradePm).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tvGradePm).setVisibility(View.VISIBLE);
            }

            if (listType == 2 || listType == 3) {
                //显示墓园权限
                helper.getView(R.id.tvMemorialHomeGo).setVisibility(View.GONE);
                helper.getView(R.id.ivMemorialRighr).setVisibility(View.VISIBLE);
                // readRight values 1, 2 and 3 each pick one permission icon; any other value
                // leaves the icon as it was last set.
                switch (item.readRight) {
                    case 1:
                        ((ImageView) helper.getView(R.id.ivMemorialRighr)).setImageResource(R.drawable.icon_right_kj);
                        break;
                    case 2:
                        ((ImageView) helper.getView(R.id.ivMemorialRighr)).setImageResource(R.drawable.icon_right_qy);
                        break;
                    case 3:
                        ((ImageView) helper.getView(R.id.ivMemorialRighr)).setImageResource(R.drawable.icon_right_bkj);
                        break;
                    default:
                        break;
                }
            } else {
                //进入墓园
                if (readOnly) {
                    // Read-only lists never show the enter button, even for list types other than
                    // 2 and 3.
                    helper.getView(R.id.tvMemorialHomeGo).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tvMemorialHomeGo).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.ivMemorialRighr).setVisibility(View.GONE);
            }

            //可编辑时显示编辑区域
            if (editable) {
                helper.getView(R.id.rl_edit_content).setVisibility(View.VISIBLE);
                // item.userId is turned into text to compare with the stored "userid" preference;
                // for example, userId 42 matches only the stored text "42".
                String memorialAdminId = String.valueOf(item.userId);
                String userId = PreferencesUtils.getString2(getContext(), "userid");
                // setGone(id, false) shows a view and setGone(id, true) hides it, so the creator
                // gets edit and delete, and any other admin gets exit only.
                if (memorialAdminId.equals(userId)) {
                    //此管理员是创建者
                    helper.setGone(R.id.tvMemorialHallEdit, false);
                    helper.setGone(R.id.tvMemorialHallDelete, false);
                    helper.setGone(R.id.tvMemorialAdminExit, true);
                } else {
                    //此管理员是普通管理员
                    helper.setGone(R.id.tvMemorialHallEdit, true);
                    helper.setGone(R.id.tvMemorialHallDelete, true);
                    helper.setGone(R.id.tvMemorialAdminExit, false);
                }
            } else {
                helper.getView(R.id.rl_edit_content).setVisibility(View.GONE);
            }

            //隐藏蜡烛数量
            if (AppConstants.DEFAULT_FALSE_FLAG) {
                // When the app-wide flag is true, the candle count is hidden; when it is false,
                // this line does not touch the count's visibility.
                helper.getView(R.id.tvMemorialRqNum).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lets a screen supply its own layout and read-only mode; that layout must contain every view
     * id that convert looks up.
     */
    public MemorialHallAdapter(int layoutId, boolean readOnly) {
        super(layoutId, null);
        this.readOnly = readOnly;
    }

    /**
     * Read on each bind; set it before the data arrives, or refresh the list afterwards.
     */
    public void setHeadHidden(Boolean headHidden) {
        this.headHidden = headHidden;
    }

    public void setRankHidden(Boolean rankHidden) {
        this.rankHidden = rankHidden;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Values 2 and 3 switch rows to the permission icon; see the field.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }
}
