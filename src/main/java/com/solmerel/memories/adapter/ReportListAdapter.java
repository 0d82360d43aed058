/*
 * Binds report records in one of two modes fixed at construction. viewType 1 fills the card for
 * reports the user filed, and viewType 2 fills the card for reports filed against the user; each
 * mode hides the other card. Both modes label the reported object by its type code, take a status
 * label from getAppealStateText, and preview an attached article through bindArticle. Mode 1 also
 * decodes the violation content JSON for a text and up to three images. Mode 2 shows an appeal
 * label instead, and only while an appeal is possible.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.CommentBean;
import com.solmerel.memories.bean.ReportListItemBean;
import com.solmerel.memories.message.ReportContentSubmitMsg;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReportListAdapter extends BaseQuickAdapter<ReportListItemBean, BaseViewHolder> {
    private Context context;
    /**
     * 1 binds the filed-report card and 2 the reported card. Any other value, or a null item,
     * leaves the row unbound.
     */
    private int viewType;
    /**
     * Reassigned by bindArticle on each bind, so it holds only the most recently parsed article,
     * not per-row state.
     */
    private List<CommentBean> commentBeanList = new ArrayList<>();

    /**
     * The layout must contain the view ids of both cards, because each mode hides the other card
     * by id.
     */
    public ReportListAdapter(int layoutResId, List<ReportListItemBean> data, Context context, int viewType) {
        super(layoutResId, data);
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ReportListItemBean item) {
        // 1：我的举报 2：被举报
        if (item != null && viewType == 1) {
            // setGone(id, false) shows a view and setGone(id, true) hides it, so this shows the
            // filed-report card.
            holder.setGone(R.id.report_card, false);
            holder.setGone(R.id.reported_card, true);
            holder.setText(R.id.tv_list_name, item.getTargetUserName());
            // The update time string is shown exactly as received, without formatting.
            holder.setText(R.id.iv_set_top, item.getUpdateTime());
            holder.setText(R.id.tv_state, getAppealStateText(item.getAppealStatus(), item.getCheckStatus()));

            RelativeLayout mArticle = holder.getView(R.id.mArticle);
            // 1 文章  2 评论  3 回复  4 纪念馆  5 其他
            switch (item.getObjectType()) {
                case 1:
                    mArticle.setVisibility(View.VISIBLE);
                    holder.setGone(R.id.iv_report_content, true);
                    break;
                case 2:
                    holder.setGone(R.id.iv_report_content, false);
                    if (item.getComment() != null) {
                        holder.setText(R.id.iv_report_content, "评论内容：" + item.getComment().content);
                    } else {
                        holder.setGone(R.id.iv_report_content, true);
                    }
                    mArticle.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.setGone(R.id.iv_report_content, false);
                    if (item.getReply() != null) {
                        holder.setText(R.id.iv_report_content, "回复内容：" + item.getReply().content);
                    } else {
                        holder.setGone(R.id.iv_report_content, true);
                    }
                    mArticle.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.setGone(R.id.iv_report_content, false);
                    if (item.getMemorial() != null) {
                        holder.setText(R.id.iv_report_content, item.getMemorial().primaryUserName + " 纪念馆");
                    } else {
                        holder.setGone(R.id.iv_report_content, true);
                    }
                    mArticle.setVisibility(View.GONE);
                    break;
                case 5:
                    holder.setGone(R.id.iv_report_content, false);
                    if (viewType == 1) {
                        holder.setText(R.id.iv_report_content, "用户举报");
                    } else if (viewType == 2) {
                        holder.setText(R.id.iv_report_content, "用户举报");
                    }
                    mArticle.setVisibility(View.GONE);
                    break;
            }

            // Runs for every object type, not only articles. It changes nothing unless the record
            // has an article with content.
            bindArticle(holder, item, R.id.tv_list_title, R.id.mArticleImg, R.id.mArticleContent);

            // Codes 1 to 7 map to fixed violation labels, and any other code gives an empty label.
            String violationType;
            switch (item.getViolationType()) {
                case 1:
                    violationType = "涉黄信息";
                    break;
                case 2:
                    violationType = "违法信息";
                    break;
                case 3:
                    violationType = "不实信息";
                    break;
                case 4:
                    violationType = "内容抄袭";
                    break;
                case 5:
                    violationType = "垃圾营销";
                    break;
                case 6:
                    violationType = "人身攻击";
                    break;
                case 7:
                    violationType = "其他";
                    break;
                default:
                    violationType = "";
                    break;
            }

            LinearLayout mIMgList = holder.getView(R.id.mIMgList);
            // Violation content is a JSON object with a text and a list of image paths. The text
            // is appended after three spaces only when non-empty. For example, code 4 with text
            // abc shows the type prefix, the code 4 label, three spaces, then abc.
            if (!TextUtils.isEmpty(item.getViolationContent())) {
                ReportContentSubmitMsg violationReportSubmit = JSON.parseObject(item.getViolationContent(), ReportContentSubmitMsg.class);
                holder.setText(R.id.iv_type_des, "举报类型：" + violationType + (!TextUtils.isEmpty(violationReportSubmit.text) ? "   " + violationReportSubmit.text : ""));

                // 0无图片 1一张 2两张 3三张
                if (violationReportSubmit.imageArr != null && violationReportSubmit.imageArr.size() > 0) {
                    mIMgList.setVisibility(View.VISIBLE);
                    holder.setGone(R.id.mReportImg1, true);
                    holder.setGone(R.id.mReportImg2, true);
                    holder.setGone(R.id.mReportImg3, true);

                    switch (violationReportSubmit.imageArr.size()) {
                        case 1:
                            holder.setGone(R.id.mReportImg1, false);
                            Glide.with(getContext()).load("https://" + violationReportSubmit.imageArr.get(0)).into((ImageView) holder.getView(R.id.mReportImg1));
                            break;
                        case 2:
                            holder.setGone(R.id.mReportImg1, false);
                            Glide.with(getContext()).load("https://" + violationReportSubmit.imageArr.get(0)).into((ImageView) holder.getView(R.id.mReportImg1));
                            holder.setGone(R.id.mReportImg2, false);
                            Glide.with(getContext()).load("https://" + violationReportSubmit.imageArr.get(1)).into((ImageView) holder.getView(R.id.mReportImg2));

                            break;
                        case 3:
                            holder.setGone(R.id.mReportImg1, false);
                            Glide.with(getContext()).load("https://" + violationReportSubmit.imageArr.get(0)).into((ImageView) holder.getView(R.id.mReportImg1));
                            holder.setGone(R.id.mReportImg2, false);
                            Glide.with(getContext()).load("https://" + violationReportSubmit.imageArr.get(1)).into((ImageView) holder.getView(R.id.mReportImg2));
                            holder.setGone(R.id.mReportImg3, false);
                            Glide.with(getContext()).load("https://" + violationReportSubmit.imageArr.get(2)).into((ImageView) holder.getView(R.id.mReportImg3));
                            break;
                    }
                } else {
                    mIMgList.setVisibility(View.GONE);
                }
            } else {
                // Without violation content, the type label appears alone, without the prefix, and
                // the image row is hidden.
                holder.setText(R.id.iv_type_des, violationType);
                mIMgList.setVisibility(View.GONE);
            }

        } else if (item != null && viewType == 2) {
            holder.setGone(R.id.report_card, true);
            holder.setGone(R.id.reported_card, false);
            // This card uses its own view ids ending in 2, and the object-type binding below
            // mirrors mode 1 against them.
            holder.setText(R.id.iv_set_top2, item.getUpdateTime());
            holder.setText(R.id.tv_list_appeal, "申诉");

            // The appeal label shows only for audit status 4 with appeal status 1. In that case
            // getAppealStateText returns the audit label, because it skips the appeal codes when
            // the appeal status is 1.
            if (item.getCheckStatus() == 4 && item.getAppealStatus() == 1) {
                holder.setGone(R.id.tv_list_appeal, false);
            } else {
                holder.setGone(R.id.tv_list_appeal, true);
            }

            holder.setText(R.id.tv_state2, getAppealStateText(item.getAppealStatus(), item.getCheckStatus()));

            RelativeLayout mArticle2 = (RelativeLayout) holder.getView(R.id.mArticle2);
            // 1 文章  2 评论  3 回复  4 纪念馆  5 其他
            switch (item.getObjectType()) {
                case 1:
                    mArticle2.setVisibility(View.VISIBLE);
                    holder.setGone(R.id.iv_report_content2, true);
                    break;
                case 2:
                    holder.setGone(R.id.iv_report_content2, false);
                    if (item.getComment() != null) {
                        holder.setText(R.id.iv_report_content2, "评论内容：" + item.getComment().content);
                    } else {
                        holder.setGone(R.id.iv_report_content2, true);
                    }
                    mArticle2.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.setGone(R.id.iv_report_content2, false);
                    if (item.getReply() != null) {
                        holder.setText(R.id.iv_report_content2, "回复内容：" + item.getReply().content);
                    } else {
                        holder.setGone(R.id.iv_report_content2, true);
                    }
                    mArticle2.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.setGone(R.id.iv_report_content2, false);
                    if (item.getMemorial() != null) {
                        holder.setText(R.id.iv_report_content2, item.getMemorial().primaryUserName + " 纪念馆");
                    } else {
                        holder.setGone(R.id.iv_report_content2, true);

                    }
                    mArticle2.setVisibility(View.GONE);
                    break;
                case 5:
                    holder.setGone(R.id.iv_report_content2, false);
                    if (viewType == 1) {
                        holder.setText(R.id.iv_report_content2, "用户举报");
                    } else if (viewType == 2) {
                        holder.setText(R.id.iv_report_content2, "用户举报");
                    }
                    mArticle2.setVisibility(View.GONE);
                    break;
            }

            // Mode 2 fills its own card's article views and shows no violation type or images.
            bindArticle(holder, item, R.id.tv_list_title2, R.id.mArticleImg2, R.id.mArticleContent2);
        }
    }

    /**
     * Starts from the audit label for codes 1 to 6, or an empty string for any other code. The
     * appeal label replaces it only when the audit code is 4 and the appeal code is not 1. So
     * audit 4 with appeal 3 gives the appeal-failed label, and audit 4 with appeal 1 keeps the
     * audit-4 label. Audit 5 gives the audit-5 label whatever the appeal code is.
     */
    public String getAppealStateText(int appealStatus, int auditStatus) {
        String state = "";
        switch (auditStatus) {
            case 1:
                state = "未审核";
                break;
            case 2:
                state = "审核中";
                break;
            case 3:
                state = "初审失败";
                break;
            case 4:
                state = "初审成功";
                break;
            case 5:
                state = "终审失败";
                break;
            case 6:
                state = "终审成功";
                break;
        }

        if (auditStatus == 4 && appealStatus != 1) {// 初审成功
            //  1：待申诉 2：申诉中 3：申诉失败 4：申诉成功
            switch (appealStatus) {
                case 1:
                    state = "未申诉";
                    break;
                case 2:
                    state = "申诉中";
                    break;
                case 3:
                    state = "申诉失败";
                    break;
                case 4:
                    state = "申诉成功";
                    break;
            }
        }
        return state;
    }

    /**
     * The article title goes to the view id passed as mContent, and the first non-empty text block
     * goes to the id passed as mTitle. Callers pass the title view id first, so the argument order
     * decides which view gets which text.
     */
    private void bindArticle(@NotNull BaseViewHolder holder, ReportListItemBean item, int mContent, int mImg, int mTitle) {
        // Records without an article or article content leave the preview views untouched.
        if (item.getArticle() != null && item.getArticle().articleContent != null) {
            commentBeanList = JSON.parseArray(item.getArticle().articleContent.content, CommentBean.class);
            holder.setText(mContent, TextUtils.isEmpty(item.getArticle().articleContent.title) ? "" : item.getArticle().articleContent.title);
            ImageView mImage = holder.getView(mImg);
            // A null or empty parsed list skips both searches.
            if (commentBeanList != null && commentBeanList.size() > 0) {
                // Each block without text clears the preview text before moving on, so a list with
                // no text ends with an empty preview. The first block with text stops the search.
                for (CommentBean commentBean : commentBeanList) {
                    if (!TextUtils.isEmpty(commentBean.textString)) {
                        holder.setText(mTitle, commentBean.textString);
                        break;
                    } else {
                        holder.setText(mTitle, "");
                    }
                }

                for (CommentBean commentBean : commentBeanList) {
                    if (!TextUtils.isEmpty(commentBean.picImageString) || !TextUtils.isEmpty(commentBean.videoIcon)) {
                        holder.setGone(mImg, false);
                        if (!TextUtils.isEmpty(commentBean.picImageString)) {
                            Glide.with(getContext()).load("https://" + commentBean.picImageString).into(mImage);
                        } else {
                            Glide.with(getContext()).load("https://" + commentBean.videoIcon).into(mImage);
                        }
                        break;
                    } else {
                        holder.setGone(mImg, true);
                    }
                }
            }
        }
    }
}
