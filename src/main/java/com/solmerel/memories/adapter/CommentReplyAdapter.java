/*
 * Binds comment replies to rows: time, round avatar, like icon and count, author with an optional
 * reply target, text, and a delete control shown only on the current user's own replies. The
 * payload overload of convert refreshes just the like icon or the like count, keyed by view id,
 * without a full rebind.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.CommentReplyBean;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentReplyBean, BaseViewHolder> {
    private Context context;

    public CommentReplyAdapter(int layoutResId, @Nullable List<CommentReplyBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentReplyBean bean) {
        String createTime = bean.createTime;
        if (null != createTime) {
            // The string is parsed to epoch millis by TimeUtils and then formatted by DateUtils;
            // when createTime is null the time text is not set.
            long timeMillis = TimeUtils.string2Millis(createTime);
            holder.setText(R.id.tv_list_timeloc, DateUtils.formatMillis(timeMillis));
        }
        //头像
        GlideLoadUtils.loadRoundImage(holder.getView(R.id.iv_list_header), ChineseTextUtils.normalizeUrl(bean.userHead), R.drawable.default_head, 360);

        updateLikeStatus(holder, bean);
        //点赞数
        holder.setText(R.id.iv_list_likenum, String.valueOf(bean.likeCount));
        String userName = bean.userName;
        // With a target the row reads author, arrow, target, so Ann and Bo give "Ann➡️Bo"; an
        // empty or null target leaves the author alone.
        if (!TextUtils.isEmpty(bean.targetUserName)) {
            userName = userName + "➡️" + bean.targetUserName;
        }
        //名字
        holder.setText(R.id.tv_list_name, userName);
        //评论内容
        holder.setText(R.id.tv_list_title, bean.content);

        // The comparison is on strings: the stored user id is matched against the bean's id turned
        // into text, so a stored "42" matches userId 42. Other users' replies get the delete
        // control set gone, not just invisible.
        if (PreferencesUtils.getString2(context, "userid").equals("" + bean.userId)) {
            holder.setVisible(R.id.m_delete, true);
        } else {
            holder.setGone(R.id.m_delete, true);
        }
    }

    private void updateLikeStatus(BaseViewHolder holder, CommentReplyBean item) {
        //点赞
        if (item.likeStatus) {
            holder.setBackgroundResource(R.id.iv_list_like, R.drawable.likeselicon);
        } else {
            holder.setBackgroundResource(R.id.iv_list_like, R.drawable.likeicon);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommentReplyBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        handlePayloads(helper, item, payloads);
    }

    private void handlePayloads(BaseViewHolder holder, CommentReplyBean item, List<?> payloads) {
        // Payloads may arrive nested in lists, which are walked recursively. Each Integer is read
        // as a view id: the like icon id refreshes the icon, the like count id refreshes the
        // number, and any other value is ignored.
        for (Object o : payloads) {
            if (o instanceof List) { // 递归处理嵌套的列表
                handlePayloads(holder, item, (List<?>) o);
            } else if (o instanceof Integer) {
                int id = (int) o;
                if (id == R.id.iv_list_like) {
                    updateLikeStatus(holder, item);
                } else if (id == R.id.iv_list_likenum) {
                    updateLikeCount(holder, item);
                }
            }
        }
    }

    private void updateLikeCount(BaseViewHolder helper, CommentReplyBean item) {
        helper.setText(R.id.iv_list_likenum, String.valueOf(item.likeCount));
    }
}
