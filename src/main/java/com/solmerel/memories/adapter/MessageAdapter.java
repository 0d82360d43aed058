/*
 * Renders message notifications whose layout is chosen first by the site value and then by the
 * operate type. Site 1 uses the article block with a title, the first text of the parsed article
 * content and the first picture or video cover; site 2 hides that block and shows the memorial's
 * head image; site 3 hides both and relies on the comment line. Within a site, the operate type
 * decides whether the comment line carries text or an action icon such as the star, like or light
 * is shown. Parsed article parts go into the commentList field, which site-1 binds clear and
 * refill.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.CommentBean;
import com.solmerel.memories.bean.MessageInfoBean;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageAdapter extends BaseQuickAdapter<MessageInfoBean, BaseViewHolder> {
    private Context context;

    /**
     * Holds the article parts from the latest site-1 parse; this one field is reused by every row,
     * so its contents only mean something during a single bind.
     */
    private List<CommentBean> commentList = new ArrayList<>();

    /**
     * The context is used only to fetch the action icon drawables; other resource lookups go
     * through getContext().
     */
    public MessageAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MessageInfoBean bean) {
        // In the holder, setGone(id, true) removes a view from layout and setGone(id, false) makes
        // it visible, while setVisible(id, false) hides a view but keeps its space. A null bean is
        // skipped without touching the row.
        if (bean != null) {
            GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_list_header), "https://" + bean.getSourceUserHead(), R.drawable.headerimg, 360);
            holder.setText(R.id.tv_list_name, bean.getSourceUserName());
            //时间显示
            holder.setText(R.id.iv_set_top, bean.getUpdateTime());

            ImageView iv_msg_article = holder.getView(R.id.mArticleImg);
            // A site value other than 1, 2 or 3 matches no case and leaves the row's views as they
            // are.
            switch (bean.getSite()) {
                case 1:
                    //站内动态
                    holder.setGone(R.id.mArticle, false);
                    holder.setGone(R.id.mMemoryHead, true);
                    // the previous parse may have left the list null
                    if (commentList != null) {
                        commentList.clear();
                    }
                    // Article content is a JSON array string; fastjson maps each element to a
                    // CommentBean that may carry text, a picture path or a video cover path.
                    if (bean.getArticle() != null && bean.getArticle().articleContent != null) {
                        //站内动态消息
                        holder.setVisible(R.id.tv_list_title, true);
                        holder.setVisible(R.id.mArticleContent, true);
                        holder.setText(R.id.tv_list_title, TextUtils.isEmpty(bean.getArticle().articleContent.title) ? "" : bean.getArticle().articleContent.title);
                        commentList = JSON.parseArray(bean.getArticle().articleContent.content, CommentBean.class);
                        if (commentList != null && commentList.size() > 0) {
                            // Shows the first part with non-empty text; parts before it clear the
                            // view, so parts [picture, text "hi"] end as "hi", and parts with no
                            // text at all leave it empty.
                            for (CommentBean item : commentList) {
                                if (!TextUtils.isEmpty(item.textString)) {
                                    //文字
                                    holder.setText(R.id.mArticleContent, item.textString);
                                    break;
                                } else {
                                    holder.setText(R.id.mArticleContent, "");
                                }
                            }
                            // Pure-text parts hide the image and the scan goes on; the first part
                            // with a picture or cover shows the image and stops. That part's
                            // picture beats its video cover, so [text, video, picture] loads the
                            // video cover, and all-text content keeps the image hidden.
                            for (CommentBean item : commentList) {
                                if (TextUtils.isEmpty(item.picImageString) && TextUtils.isEmpty(item.videoIcon)) {
                                    //纯文
                                    holder.setGone(R.id.mArticleImg, true);
                                } else {
                                    holder.setGone(R.id.mArticleImg, false);
                                    if (!TextUtils.isEmpty(item.picImageString)) {
                                        //图片
                                        Glide.with(getContext()).load("https://" + item.picImageString).into(iv_msg_article);
                                        break;
                                    } else {
                                        //视频
                                        Glide.with(getContext()).load("https://" + item.videoIcon).into(iv_msg_article);
                                        break;
                                    }
                                }
                            }
                        }

                    } else {
                        // Without article content, objectType 7 is shown as a wish with the fixed
                        // "点击查看" title, the wish text and no image; any other object type hides
                        // the title, the content and the image.
                        if (bean.getObjectType() == 7) {
                            //心愿
                            holder.setVisible(R.id.tv_list_title, true);
                            holder.setVisible(R.id.mArticleContent, true);
                            holder.setGone(R.id.mArticleImg, true);
                            holder.setText(R.id.tv_list_title, "点击查看");
                            holder.setText(R.id.mArticleContent, bean.getDesire().getContent());
                        } else {
                            holder.setVisible(R.id.tv_list_title, false);
                            holder.setVisible(R.id.mArticleContent, false);
                            //没有图片信息
                            holder.setGone(R.id.mArticleImg, true);
                        }
                    }
                    //操作类型
                    switch (bean.getOperateType()) {
                        // Site-1 operate types: 1 comment, 2 reply, 3 star icon, 4 like icon, 6
                        // and 7 the message content; any other type leaves the comment line and
                        // icon as they were.
                        case 1:
                            // Type 1 shows the comment after the "评论：" prefix, or hides the line
                            // when no comment is attached; the action icon stays hidden either
                            // way.
                            if (bean.getComment() != null) {
                                //站内动态-评论
                                holder.setGone(R.id.mComment, false);
                                holder.setText(R.id.mComment, "评论：" + bean.getComment().content);
                            } else {
                                holder.setGone(R.id.mComment, true);
                            }
                            holder.setGone(R.id.mOperateImg, true);
                            break;
                        case 2:
                            //回复
                            holder.setGone(R.id.mArticleImg, true);
                            if (bean.getComment() != null && bean.getReply() != null) {
                                //回复 -- comment 被回复的评论; reply 回复
                                holder.setVisible(R.id.tv_list_title, true);
                                holder.setVisible(R.id.mArticleContent, true);
                                holder.setVisible(R.id.mComment, true);
                                holder.setText(R.id.mComment, bean.getReply().content);
                                holder.setText(R.id.tv_list_title, "评论");
                                holder.setText(R.id.mArticleContent, bean.getComment().content);
                            } else if (bean.getReply() != null && bean.getReplyReply() != null) {
                                //回复 -- comment 被评论的评论; reply 回复
                                holder.setVisible(R.id.tv_list_title, true);
                                holder.setVisible(R.id.mArticleContent, true);
                                holder.setVisible(R.id.mComment, true);
                                holder.setText(R.id.mComment, bean.getReplyReply().content);
                                holder.setText(R.id.tv_list_title, "回复");
                                holder.setText(R.id.mArticleContent, bean.getReply().content);
                            }
                            holder.setGone(R.id.mOperateImg, true);
                            break;
                        case 3:
                            // 收藏
                            holder.setGone(R.id.mComment, true);
                            // Favorites and likes hide the comment line and show the action view,
                            // with the star or like drawable set as its background.
                            holder.setGone(R.id.mOperateImg, false);
                            holder.getView(R.id.mOperateImg).setBackground(context.getResources().getDrawable(R.drawable.starselicon));
                            break;
                        case 4:
                            //点赞
                            holder.setGone(R.id.mComment, true);
                            holder.setGone(R.id.mOperateImg, false);
                            holder.getView(R.id.mOperateImg).setBackground(context.getResources().getDrawable(R.drawable.likeselicon));
                            break;
                        // Types 6 and 7 both put the message's own content in the comment line and
                        // hide the action icon.
                        case 6:
                            //留言
                            holder.setText(R.id.mComment, bean.getContent());
                            holder.setGone(R.id.mComment, false);
                            holder.setGone(R.id.mOperateImg, true);
                            break;
                        case 7:
                            //许愿 -- 许愿成功
                            holder.setText(R.id.mComment, bean.getContent());
                            holder.setGone(R.id.mComment, false);
                            holder.setGone(R.id.mOperateImg, true);
                            break;
                    }
                    break;
                // Memorial messages swap the article block for the memorial head view, which loads
                // the primary user's head with default_avatar_new as placeholder when a memorial
                // is attached.
                case 2:
                    //站内纪念馆
                    holder.setGone(R.id.mArticle, true);
                    holder.setGone(R.id.mMemoryHead, false);
                    if (bean.getMemorial() != null) {
                        //主体头像
                        GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.mMemoryHead), "https://" + bean.getMemorial().primaryUserHead, R.drawable.default_avatar_new, 360);
                    }
                    //操作类型
                    switch (bean.getOperateType()) {
                        // Site-2 operate types: 3 star and 5 light icons, 7 and 10 the message
                        // content, 8 the memorial message after "留言: " (line hidden without one),
                        // 9 the goods title after "纪念: "; without goods, 9 still shows the bare
                        // prefix.
                        case 3:
                            // 收藏
                            holder.setGone(R.id.mComment, true);
                            holder.setGone(R.id.mOperateImg, false);
                            holder.getView(R.id.mOperateImg).setBackground(context.getResources().getDrawable(R.drawable.starselicon));
                            break;
                        case 5:
                            // 点亮
                            holder.setGone(R.id.mComment, true);
                            holder.setGone(R.id.mOperateImg, false);
                            holder.getView(R.id.mOperateImg).setBackground(context.getResources().getDrawable(R.drawable.icon_light));
                            break;
                        case 7:
                            // 评论
                            holder.setText(R.id.mComment, bean.getContent());
                            holder.setGone(R.id.mComment, false);
                            holder.setGone(R.id.mOperateImg, true);
                            break;
                        case 8:
                            // 留言
                            if (bean.getMemorialMessage() != null) {
                                holder.setGone(R.id.mComment, false);
                                holder.setText(R.id.mComment, "留言: " + bean.getMemorialMessage().content);
                            } else {
                                holder.setGone(R.id.mComment, true);
                            }
                            holder.setGone(R.id.mOperateImg, true);
                            break;
                        case 9:
                            // 纪念
                            if (bean.getMemorialGoods() != null) {
                                holder.setGone(R.id.mComment, false);
                                holder.setText(R.id.mComment, "纪念: " + bean.getMemorialGoods().title);
                            } else {
                                holder.setText(R.id.mComment, "纪念: ");
                                holder.setGone(R.id.mComment, false);
                            }
                            holder.setGone(R.id.mOperateImg, true);
                            break;
                        case 10:
                            // 打卡
                            holder.setGone(R.id.mComment, false);
                            holder.setText(R.id.mComment, bean.getContent());
                            holder.setGone(R.id.mOperateImg, true);
                            break;
                    }
                    break;
                // System messages always show the comment line and hide the action icon; operate
                // type 11 fills it with the title in blue_30b3ff, and any other type fills it with
                // the content in color_6e7a8f.
                case 3:
                    //消息为站外系统消息
                    holder.setGone(R.id.mComment, false);
                    holder.setGone(R.id.mOperateImg, true);
                    if (bean.getOperateType() == 11) {
                        //亲人信息修改通知
                        holder.setText(R.id.mComment, bean.getTitle());
                        holder.setTextColor(R.id.mComment, getContext().getResources().getColor(R.color.blue_30b3ff));
                    } else {
                        //其他
                        holder.setText(R.id.mComment, bean.getContent());
                        holder.setTextColor(R.id.mComment, getContext().getResources().getColor(R.color.color_6e7a8f));
                    }
                    // Both the article block and the memorial head are removed, so the comment
                    // line carries the whole message.
                    holder.setGone(R.id.mArticle, true);
                    holder.setGone(R.id.mMemoryHead, true);
                    break;
            }
        }
    }
}
