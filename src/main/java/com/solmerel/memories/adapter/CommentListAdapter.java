/*
 * Lists comments with author, relative time, avatar, like state and text, plus a quoted reply when
 * one is attached and a delete button on the signed-in user's own comments. Full binds draw the
 * whole row in convert, while payload binds go through handlePayloads and redraw only the like
 * icon or like count. Both paths share the two like helpers, so a row looks the same however it
 * was refreshed.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.CommentRespBean;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CommentListAdapter extends BaseQuickAdapter<CommentRespBean, BaseViewHolder> {
    /**
     * Used only to read the stored user id for the delete check.
     */
    private Context context;

    public CommentListAdapter(int layoutResId, @Nullable List<CommentRespBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Nested payload lists are walked recursively. An Integer is read as a view id:
     * R.id.iv_list_like redraws the icon, R.id.iv_list_likenum the count, and anything else is
     * ignored. Example: after raising likeCount, notifying the row with payload
     * R.id.iv_list_likenum updates only the number.
     */
    private void handlePayloads(BaseViewHolder holder, CommentRespBean item, List<?> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof List<?>) {
                handlePayloads(holder, item, (List<?>) payload);
            } else if (payload instanceof Integer) {
                int changeId = (int) payload;
                if (changeId == R.id.iv_list_like) {
                    bindLikeStatus(holder, item);
                } else if (changeId == R.id.iv_list_likenum) {
                    bindLikeCount(holder, item);
                }
            }
        }
    }

    private void bindLikeCount(BaseViewHolder helper, CommentRespBean item) {
        // String.valueOf picks the text overload of setText, so a count of 3 shows "3" rather than
        // being read as a resource id.
        helper.setText(R.id.iv_list_likenum, String.valueOf(item.likeCount));
    }

    private void bindLikeStatus(BaseViewHolder helper, CommentRespBean item) {
        // The like state is drawn as the view background, not as its image.
        if (item.likeStatus) {
            helper.setBackgroundResource(R.id.iv_list_like, R.drawable.likeselicon);
        } else {
            helper.setBackgroundResource(R.id.iv_list_like, R.drawable.likeicon);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentRespBean item) {
        //用户信息
        helper.setText(R.id.tv_list_name, item.userName);
        //更新时间
        if (item.createTime != null) {
            // The time string is converted to milliseconds before relative formatting; rows
            // without createTime skip this step.
            helper.setText(R.id.tv_list_timeloc, DateUtils.formatRelativeTime(TimeUtils.string2Millis(item.createTime)));
        }
        //头像
        GlideLoadUtils.loadImage((ImageView) helper.getView(R.id.iv_list_header), ChineseTextUtils.normalizeUrl(item.userHead), R.drawable.headerimg, 360);
        //点赞
        bindLikeStatus(helper, item);
        //点赞数量
        bindLikeCount(helper, item);

        //动态消息
        helper.setText(R.id.tv_list_title, item.content);

        //回复评论存为一条动态评论
        if (item.commentReplyEntity != null) {
            // Shown only when a reply entity exists, as the replier's name followed by ": " and
            // then the reply text.
            helper.setVisible(R.id.replyParent, true);
            helper.setText(R.id.relyName, String.valueOf(item.commentReplyEntity.userName + ": "));
            helper.setText(R.id.replyContent, String.valueOf(item.commentReplyEntity.content));
        } else {
            helper.setGone(R.id.replyParent, true);
        }
        //删除
        if (PreferencesUtils.getString2(context, "userid").equals(item.userId + "")) {
            // Delete shows only when the preference stored under "userid" equals item.userId as
            // text, so user 42 matches only the string "42".
            helper.setVisible(R.id.m_delete, true);
        } else {
            helper.setGone(R.id.m_delete, true);
        }
    }

    /**
     * Payload binds run the base handling, then apply the like updates from handlePayloads.
     */
    @Override
    protected void convert(@androidx.annotation.NonNull BaseViewHolder helper, CommentRespBean item, @androidx.annotation.NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        handlePayloads(helper, item, payloads);
    }
}
