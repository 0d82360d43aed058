/*
 * Binds one home-feed article row: convert resets the media containers, picks a title and the
 * first text line, parses the article's JSON content into CommentBean entries, then shows either a
 * share card with a single cover or a one-image or three-slot media layout, followed by author,
 * counts, owner actions and three badges. The payload overload refreshes only the like, collect,
 * wish or comment counters, so callers can update those without re-parsing content. The three
 * badge click listeners share state through Boolean view tags on iv_vip, iv_yqr and iv_creator, so
 * that at most one badge shows its full icon while the others fall back to thumbnails.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.CommentBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class HomeArticleAdapter extends BaseQuickAdapter<HomeArticleItemBean, BaseViewHolder> {
    /**
     * Read only by the owner check in convert; the two-argument constructor leaves it unset.
     */
    private Context context;
    /**
     * When true every row hides its share, comment, like, wish and collect actions; the first two
     * constructors leave it false.
     */
    private boolean hideActions;

    public HomeArticleAdapter(int layoutResId, List<HomeArticleItemBean> data) {
        super(layoutResId, data);

    }

    public HomeArticleAdapter(int layoutResId, List<HomeArticleItemBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public HomeArticleAdapter(int layoutResId, List<HomeArticleItemBean> data, Context context, boolean hideActions) {
        super(layoutResId, data);
        this.hideActions = hideActions;
        this.context = context;
    }

    /**
     * Chooses the badge drawable from two flags: vipStatus true selects the thumbnail variant,
     * false the full icon, and permanentMemberStatus picks the svip image over the vip image in
     * either case.
     */
    private void setVipIcon(final BaseViewHolder holder, HomeArticleItemBean bean, boolean vipStatus) {
        if (vipStatus) {
            if (bean.permanentMemberStatus) {
                holder.setImageResource(R.id.iv_vip, R.drawable.icon_svip_thumbnail);
            } else {
                holder.setImageResource(R.id.iv_vip, R.drawable.icon_vip_thumbnail);
            }
        } else {
            if (bean.permanentMemberStatus) {
                holder.setImageResource(R.id.iv_vip, R.drawable.icon_svip);
            } else {
                holder.setImageResource(R.id.iv_vip, R.drawable.icon_vip);
            }
        }
    }

    /**
     * Returns picImageString unless it is empty and the entry has a non-empty ppt image list, in
     * which case the first ppt image is used instead, so a ppt-only entry still yields a picture
     * path.
     */
    private String singleImage(CommentBean b) {
        if (TextUtils.isEmpty(b.picImageString) && b.ppt != null && b.ppt.imgList != null && b.ppt.imgList.size() > 0) {
            return String.valueOf(b.ppt.imgList.get(0));
        }
        return b.picImageString;
    }

    /**
     * Also reached through the payload overload when it receives R.id.iv_list_editnum.
     */
    private void setCommentCount(BaseViewHolder helper, HomeArticleItemBean item) {
        helper.setText(R.id.iv_list_editnum, String.valueOf(item.commentCount));
    }

    /**
     * Sets the like counter and swaps the heart background by likeStatus; used by full binding and
     * by the item_like payload.
     */
    private void bindLike(BaseViewHolder helper, HomeArticleItemBean item) {
        helper.setText(R.id.iv_list_likenum, String.valueOf(item.likeCount));
        if (item.likeStatus) {
            helper.setBackgroundResource(R.id.iv_list_like, R.drawable.likeselicon);
        } else {
            helper.setBackgroundResource(R.id.iv_list_like, R.drawable.likeicon);
        }
    }

    /**
     * Sets the collect counter and star image by collectStatus; used by full binding and by the
     * item_star payload.
     */
    private void bindCollect(BaseViewHolder helper, HomeArticleItemBean item) {
        helper.setText(R.id.iv_list_starnum, String.valueOf(item.collectCount));
        if (item.collectStatus) {
            helper.setImageResource(R.id.iv_list_star, R.drawable.icon_yes_like);
        } else {
            helper.setImageResource(R.id.iv_list_star, R.drawable.icon_no_like);
        }
    }

    private void bindWish(BaseViewHolder helper, HomeArticleItemBean item) {
        helper.setText(R.id.iv_list_flowernum, String.valueOf(item.wishCount));
    }

    @Override
    protected void convert(final BaseViewHolder holder, HomeArticleItemBean bean) {
        // Visibility is set in both branches because view holders are recycled and keep whatever
        // state the previous row left.
        if (hideActions) {
            holder.setGone(R.id.item_share, true).setGone(R.id.item_edit, true).setGone(R.id.item_like, true)
                    .setGone(R.id.item_flower, true).setGone(R.id.item_star, true);
        } else {
            holder.setGone(R.id.item_share, false).setGone(R.id.item_edit, false).setGone(R.id.item_like, false)
                    .setGone(R.id.item_flower, false).setGone(R.id.item_star, false);
        }

        if (bean != null) {
            // All three media containers start gone so that a recycled row never shows an old
            // layout; the code below turns on only the one this row needs, and none when it has no
            // media.
            holder.setGone(R.id.item_relayout0, true).
                    setGone(R.id.item_relayout1, true).
                    setGone(R.id.item_lilayout0, true);

            if (bean.articleContent != null) {
                // A shared post titles the row with shareTitle when one is present and otherwise
                // with the article title; an unshared post always uses the article title.
                if (bean.shareStatus) {
                    if (TextUtils.isEmpty(bean.shareTitle)) {
                        holder.setText(R.id.tv_list_title, bean.articleContent.title);
                    } else {

                        holder.setText(R.id.tv_list_title, bean.shareTitle);
                    }
                } else {
                    holder.setText(R.id.tv_list_title, bean.articleContent.title);
                }
                try {
                    // The article body is a JSON array of CommentBean blocks; a parse failure, or
                    // any later exception such as a bad number, is caught below and leaves the row
                    // partly bound.
                    List<CommentBean> listCo = JSON.parseArray(bean.articleContent.content, CommentBean.class);

                    // Only the first non-empty text block is shown as the preview line; with no
                    // text blocks the content view is hidden.
                    List<String> listString = new ArrayList<>();
                    for (CommentBean commentBean : listCo) {
                        if (!TextUtils.isEmpty(commentBean.textString)) {
                            listString.add(commentBean.textString);
                        }
                    }
                    if (listString.size() > 0) {
                        holder.setGone(R.id.tv_list_content, false);
                        holder.setText(R.id.tv_list_content, listString.get(0));
                    } else {
                        holder.setGone(R.id.tv_list_content, true);
                    }
                    // Collects, in document order, every block that carries a picture, a video
                    // icon or a ppt, so the media count below counts all three kinds together.
                    List<CommentBean> listImage = new ArrayList<>();
                    for (CommentBean commentBean : listCo) {
                        if (!TextUtils.isEmpty(commentBean.picImageString)) {
                            listImage.add(commentBean);
                        } else if (!TextUtils.isEmpty(commentBean.videoIcon)) {
                            listImage.add(commentBean);
                        } else if (!(commentBean.ppt == null)) {
                            listImage.add(commentBean);
                        }
                    }
                    int imgLen = listImage.size();

                    // A shared post shows one cover in the embedded card. The first media entry
                    // supplies it, trying picImageString, then videoIcon when videoUrl is set, then
                    // the first ppt image.
                    if (bean.shareStatus) {
                        holder.setVisible(R.id.mArticle, true);
                        holder.setText(R.id.mArticleTitleInShare, bean.articleContent.title);
                        if (imgLen > 0) {
                            holder.setVisible(R.id.mArticleImgInShare, true);
                            if (!TextUtils.isEmpty(listImage.get(0).picImageString)) {
                                GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.mArticleImgInShare),
                                        "https://" + listImage.get(0).picImageString,
                                        R.drawable.bg_white, 0);
                            } else if (!TextUtils.isEmpty(listImage.get(0).videoUrl)) {
                                GlideLoadUtils.loadImage(((ImageView) holder.getView(R.id.mArticleImgInShare)), "https://" + listImage.get(0).videoIcon,
                                        R.drawable.bg_white, 0);
                            } else if ((listImage.get(0).ppt != null) && listImage.get(0).ppt.imgList != null && listImage.get(0).ppt.imgList.size() > 0) {
                                GlideLoadUtils.loadImage(((ImageView) holder.getView(R.id.mArticleImgInShare)), "https://" + String.valueOf(listImage.get(0).ppt.imgList.get(0)),
                                        R.drawable.bg_white, 0);
                            }
                        } else {
                            holder.setGone(R.id.mArticleImgInShare, true);
                        }
                    } else {
                        holder.setGone(R.id.mArticle, true);
                        // The media count picks the layout: 0 shows nothing, 1 uses a single large
                        // container, and 2 or more use the three-slot grid.
                        switch (imgLen) {
                            case 0:
                                break;
                            case 1:
                                CommentBean dataBean = listImage.get(0);
                                //根据比例加载哪个容器
                                if (!TextUtils.isEmpty(dataBean.imgHeight) && !(Double.parseDouble(dataBean.imgHeight) < Double.parseDouble(dataBean.imgWidth))) {
                                    holder.setVisible(R.id.item_relayout1, true);
                                    // In the tall container only videoUrl decides between picture
                                    // and video, while the wide container below treats an entry
                                    // with either videoUrl or videoIcon as a video and shows the
                                    // play mark.
                                    if (TextUtils.isEmpty(dataBean.videoUrl)) {
                                        GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_v1), "https://" + singleImage(dataBean), R.drawable.defaultlist, 0);
                                        holder.setGone(R.id.iv_play1, true);
                                    } else {
                                        GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_v1), "https://" + dataBean.videoIcon, R.drawable.defaultlist, 0);
                                        holder.setVisible(R.id.iv_play1, true);
                                    }
                                } else {
                                    holder.setVisible(R.id.item_relayout0, true);
                                    if (TextUtils.isEmpty(dataBean.videoUrl) && TextUtils.isEmpty(dataBean.videoIcon)) {
                                        GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_v0), "https://" + singleImage(dataBean), R.drawable.defaultlist, 0);
                                        holder.setGone(R.id.iv_play0, true);
                                    } else {
                                        GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_v0), "https://" + dataBean.videoIcon, R.drawable.defaultlist, 0);
                                        holder.setVisible(R.id.iv_play0, true);
                                    }
                                }
                                break;
                            default:
                                holder.setVisible(R.id.item_lilayout0, true);
                                // The third slot is hidden first so that with exactly two entries
                                // it stays hidden; slots are then shown one by one as the loop
                                // reaches them.
                                holder.setGone(R.id.item_relayout4, true);
                                // The inner switch handles indices 0, 1 and 2 only, so entries
                                // beyond the third are skipped here and counted in the overflow
                                // label instead.
                                for (int i = 0; i < imgLen; i++) {
                                    CommentBean dataBean2 = listImage.get(i);
                                    switch (i) {
                                        case 0:
                                            holder.setVisible(R.id.item_relayout2, true);
                                            // Grid slots use picImageString directly rather than
                                            // singleImage, so a ppt-only entry gets the prefix
                                            // with an empty or null picture path.
                                            if (TextUtils.isEmpty(dataBean2.videoUrl)) {
                                                GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_v2), "https://" + dataBean2.picImageString, R.drawable.bg_white, 0);
                                                holder.setGone(R.id.iv_play2, true);
                                            } else {
                                                GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_v2), "https://" + dataBean2.videoIcon, R.drawable.bg_white, 0);
                                                holder.setVisible(R.id.iv_play2, true);
                                            }
                                            break;
                                        case 1:
                                            holder.setVisible(R.id.item_relayout3, true);
                                            if (TextUtils.isEmpty(dataBean2.videoUrl)) {
                                                GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_v3), "https://" + dataBean2.picImageString, R.drawable.bg_white, 0);
                                                holder.setGone(R.id.iv_play3, true);
                                            } else {
                                                GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_v3), "https://" + dataBean2.videoIcon, R.drawable.bg_white, 0);
                                                holder.setVisible(R.id.iv_play3, true);
                                            }
                                            break;
                                        case 2:
                                            holder.setVisible(R.id.item_relayout4, true);
                                            if (TextUtils.isEmpty(dataBean2.videoUrl)) {
                                                GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_v4), "https://" + dataBean2.picImageString, R.drawable.bg_white, 0);
                                                holder.setGone(R.id.iv_play4, true);
                                            } else {
                                                GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_v4), "https://" + dataBean2.videoIcon, R.drawable.bg_white, 0);
                                                holder.setVisible(R.id.iv_play4, true);
                                            }
                                            break;
                                    }

                                }
                                // The overflow label counts the entries beyond the three slots,
                                // for example 5 media entries give "+2".
                                if (imgLen > 3) {
                                    holder.setText(R.id.tv_num, "+" + (imgLen - 3));
                                    holder.setVisible(R.id.tv_num, true);
                                } else {
                                    holder.setGone(R.id.tv_num, true);
                                }
                                break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                holder.setGone(R.id.tv_list_content, true);
            }

            holder.setText(R.id.iv_list_sharenum, String.valueOf(bean.shareCount));
            holder.setText(R.id.iv_list_editnum, String.valueOf(bean.commentCount));
            holder.setText(R.id.tv_list_name, bean.userName);
            // The time and location line is filled only when both updateTime and addr are present,
            // and cleared otherwise. The two parts are joined by two spaces.
            if (bean.updateTime != null && bean.addr != null) {
                // updateTime is parsed by TimeUtils.string2Millis with its default pattern and
                // then formatted by DateUtils.formatMillis.
                holder.setText(R.id.tv_list_timeloc, DateUtils.formatMillis(TimeUtils.string2Millis(bean.updateTime)) + "  " + bean.addr);
            } else {
                holder.setText(R.id.tv_list_timeloc, "");
            }
            // A head path that already contains "http" is used as is; any other value gets the
            // https prefix, and 360 is passed to the loader as its last argument for the avatar.
            if(bean.userHead!=null&&bean.userHead.contains("http")) {
                GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_list_header), bean.userHead, R.drawable.headerimg, 360);
            } else {
                GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_list_header), "https://" + bean.userHead, R.drawable.headerimg, 360);
            }
            bindCollect(holder, bean);
            bindLike(holder, bean);
            bindWish(holder, bean);
            // The string is stored under the key R.id.iv_list_star, separate from the view's plain
            // tag.
            holder.getView(R.id.iv_list_star).setTag(R.id.iv_list_star, "start");
            // Compares the stored "userid" preference with the article's userId: the owner sees
            // delete and not report, every other user sees report and not delete.
            if (PreferencesUtils.getString2(context, "userid").equals(bean.userId)) {
                holder.setVisible(R.id.tv_delete, true);
                holder.setGone(R.id.iv_report, true);

            } else {
                holder.setGone(R.id.tv_delete, true);
                holder.setVisible(R.id.iv_report, true);
            }

            // Each bind starts the VIP badge in its thumbnail form, matching the thumbnails set
            // for the other two badges below.
            setVipIcon(holder, bean, true);
            if (bean.shareTaskStatus) {
                holder.setVisible(R.id.iv_yqr, true);
                holder.setImageResource(R.id.iv_yqr, R.drawable.icon_yqr_thumbnail);
            } else {
                holder.setGone(R.id.iv_yqr, true);
            }

            if (bean.authorStatus) {
                holder.setVisible(R.id.iv_creator, true);
                holder.setImageResource(R.id.iv_creator, R.drawable.icon_creator_thumbnail);
            } else {
                holder.setGone(R.id.iv_creator, true);
            }
            // Clicking a badge toggles it: its tag records whether it is expanded, with a missing
            // tag treated as false. Expanding shows its full icon, shrinks the other two to
            // thumbnails and resets their tags to false; clicking again returns it to its
            // thumbnail.
            holder.getView(R.id.iv_vip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is read from the view at click time rather than captured at bind
                    // time, so successive clicks see the value written by the previous click.
                    Boolean vipStatus = (Boolean) holder.getView(R.id.iv_vip).getTag();
                    if (vipStatus == null)
                        vipStatus = false;
                    if (vipStatus) {
                        setVipIcon(holder, bean, vipStatus);
                    } else {
                        setVipIcon(holder, bean, vipStatus);

                        holder.setImageResource(R.id.iv_yqr, R.drawable.icon_yqr_thumbnail);
                        holder.setImageResource(R.id.iv_creator, R.drawable.icon_creator_thumbnail);
                        holder.getView(R.id.iv_yqr).setTag(false);
                        holder.getView(R.id.iv_creator).setTag(false);
                    }
                    // Flipped after both branches, so the next click on this badge takes the
                    // opposite branch.
                    holder.getView(R.id.iv_vip).setTag(!vipStatus);
                }
            });
            holder.getView(R.id.iv_yqr).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean vipStatus = (Boolean) holder.getView(R.id.iv_yqr).getTag();
                    if (vipStatus == null)
                        vipStatus = false;
                    if (vipStatus) {
                        holder.setImageResource(R.id.iv_yqr, R.drawable.icon_yqr_thumbnail);
                    } else {
                        holder.setImageResource(R.id.iv_yqr, R.drawable.icon_yqr);
                        // vipStatus is false here, so passing its negation sets the VIP badge to
                        // its thumbnail form.
                        setVipIcon(holder, bean, !vipStatus);
                        holder.setImageResource(R.id.iv_creator, R.drawable.icon_creator_thumbnail);
                        holder.getView(R.id.iv_vip).setTag(false);
                        holder.getView(R.id.iv_creator).setTag(false);
                    }
                    holder.getView(R.id.iv_yqr).setTag(!vipStatus);
                }
            });

            holder.getView(R.id.iv_creator).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean vipStatus = (Boolean) holder.getView(R.id.iv_creator).getTag();
                    if (vipStatus == null)
                        vipStatus = false;
                    if (vipStatus) {
                        holder.setImageResource(R.id.iv_creator, R.drawable.icon_creator_thumbnail);
                    } else {
                        holder.setImageResource(R.id.iv_creator, R.drawable.icon_creator);
                        setVipIcon(holder, bean, !vipStatus);
                        holder.setImageResource(R.id.iv_yqr, R.drawable.icon_yqr_thumbnail);
                        holder.getView(R.id.iv_yqr).setTag(false);
                        holder.getView(R.id.iv_vip).setTag(false);
                    }
                    holder.getView(R.id.iv_creator).setTag(!vipStatus);
                }
            });
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeArticleItemBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                int payloadInt = (int) payload;
                if (payloadInt == R.id.item_star) {
                    bindCollect(helper, item);
                } else if (payloadInt == R.id.item_like) {
                    bindLike(helper, item);
                } else if (payloadInt == R.id.item_flower) {
                    bindWish(helper, item);
                } else if (payloadInt == R.id.iv_list_editnum) {
                    setCommentCount(helper, item);
                }
            }
        }
    }
}
