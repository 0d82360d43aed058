/*
 * Lists friend requests the signed-in user has sent or received. Each row compares the request's
 * source user id with the id set through setCurrentUserId: a sent request shows the target user
 * and a status text, and a received one shows the source user and, while pending, the action
 * button container instead of the text. setCurrentUserId must be called before rows bind.
 */
package com.solmerel.memories.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.NewFriendsRespBean;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import org.jetbrains.annotations.NotNull;

public class NewFriendsAdapter extends BaseQuickAdapter<NewFriendsRespBean, BaseViewHolder> {
    /**
     * Kept as a string and parsed on every bind, so it must hold a decimal integer; a null or
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String currentUserId;//当前登录用户 Id

    public NewFriendsAdapter() {
        super(R.layout.item_new_friends, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewFriendsRespBean item) {

        //右侧按钮容器
        LinearLayout llRightBtn = helper.getView(R.id.llRightBtn);
        //右侧按钮显示文字
        TextView tvRightBtn = helper.getView(R.id.tvRightBtn);
        //申请内容
        helper.setText(R.id.tvContent, item.getContent());
        //申请时间
        helper.setText(R.id.tv_time, DateUtils.formatDate(item.getUpdateTime()));

        // Example: current id "15" and sourceUserId 15 mean the signed-in user sent this request,
        // so the row shows the target user's head and name.
        if (Integer.parseInt(currentUserId) == item.getSourceUserId()) {
            //我申请
            GlideLoadUtils.loadImage((ImageView) helper.getView(R.id.iv_avatar), "https://" + item.getTargetUserHead(), R.drawable.default_avatar, 360);
            helper.setText(R.id.tv_userName, item.getTargetUserName());

            //判断申请状态：1已申请待处理，2已同意，3已拒绝，4已忽略
            switch (item.getApplyStatus()) {
                // For a sent request, every status hides the action container and shows a text: 1
                // "等待处理", 2 "已添加", 3 "已拒绝", 4 "已删除".
                case 1:
                    //1已申请待处理
                    llRightBtn.setVisibility(View.GONE);
                    tvRightBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setText("等待处理");
                    break;
                case 2:
                    //2已同意
                    llRightBtn.setVisibility(View.GONE);
                    tvRightBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setText("已添加");
                    break;
                case 3:
                    //3已拒绝
                    llRightBtn.setVisibility(View.GONE);
                    tvRightBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setText("已拒绝");
                    break;
                case 4:
                    //4已忽略
                    llRightBtn.setVisibility(View.GONE);
                    tvRightBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setText("已删除");
                    break;
            }
        } else {
            //他申请
            GlideLoadUtils.loadImage((ImageView) helper.getView(R.id.iv_avatar), "https://" + item.getSourceUserHead(), R.drawable.default_avatar, 360);
            helper.setText(R.id.tv_userName, item.getSourceUserName());

            //判断申请状态：1已申请待处理，2已同意，3已拒绝，4已忽略
            switch (item.getApplyStatus()) {
                // Only a pending request received from someone else shows the action container and
                // hides the status text; statuses 2 to 4 show the same texts as for sent requests.
                case 1:
                    //1已申请待处理
                    llRightBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setVisibility(View.GONE);
                    break;
                case 2:
                    //2已同意
                    llRightBtn.setVisibility(View.GONE);
                    tvRightBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setText("已添加");
                    break;
                case 3:
                    //3已拒绝
                    llRightBtn.setVisibility(View.GONE);
                    tvRightBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setText("已拒绝");
                    break;
                case 4:
                    //4已忽略
                    llRightBtn.setVisibility(View.GONE);
                    tvRightBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setText("已删除");
                    break;
            }
        }
    }

    //设置当前登录用户 Id
    public void setCurrentUserId(String userId) {
        // Rebind visible rows if this id changes, because convert parses it again for each row.
        this.currentUserId = userId;
    }
}
