/*
 * Binds each journal entry row: its title, the day and month of its heirloom time, a weather icon,
 * a text preview, an image preview, and a background colour that cycles by position. The entry's
 * content is a JSON array of CommentBean blocks. fastjson parses it again on every bind. The text
 * preview comes from the first block with text. The image preview comes from the first block with
 * a picture or video cover.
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
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.HomeArticleItemContentBean;
import com.solmerel.memories.utils.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class JournalListAdapter extends BaseQuickAdapter<HomeArticleItemBean, BaseViewHolder> {
    /**
     * Stored by the constructor, but the image loads below use the base adapter's getContext()
     * instead.
     */
    private Context context;

    public JournalListAdapter(Context context) {
        super(R.layout.fragment_journal_list_item, null);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HomeArticleItemBean item) {
        HomeArticleItemContentBean artcileContent = item.articleContent;
        holder.setText(R.id.tvJournalContent, "");
        // Rows without article content bind nothing beyond the cleared preview text.
        if (artcileContent == null) {
            return;
        }
        holder.setText(R.id.tvJournalTitle, artcileContent.title);
        holder.setText(R.id.tvPublishDay, DateUtils.formatDay(item.heirloomTime));
        holder.setText(R.id.tvPublishMonth, DateUtils.formatMonth(item.heirloomTime) + "月");
        // A null weather becomes an empty string because a Java switch on a null String throws
        // NullPointerException. The empty string then matches no case and yields icon 0.
        holder.setBackgroundResource(R.id.mWeather, getWeatherIcon(item.heirloomWeather == null ? "" : item.heirloomWeather));

        ImageView mImage = holder.getView(R.id.ivJournalImg);
        // Blocks are read in list order, and the text search and the media search each stop at
        // their first hit. A later block is never used for either preview.
        List<CommentBean> content = JSON.parseArray(item.articleContent.content, CommentBean.class);
        if (content != null && content.size() > 0) {
            for (CommentBean comment : content) {
                if (!TextUtils.isEmpty(comment.textString)) {
                    holder.setText(R.id.tvJournalContent, comment.textString);
                    break;
                }
            }

            for (CommentBean comment : content) {
                if (!TextUtils.isEmpty(comment.picImageString) || !TextUtils.isEmpty(comment.videoIcon)) {
                    holder.setGone(R.id.ivJournalImg, false);
                    if (!TextUtils.isEmpty(comment.picImageString)) {
                        Glide.with(getContext()).load("https://" + comment.picImageString).into(mImage);
                    } else {
                        Glide.with(getContext()).load("https://" + comment.videoIcon).into(mImage);
                    }
                    break;
                } else {
                    holder.setGone(R.id.ivJournalImg, true);
                }
            }
        }

        // Backgrounds cycle through three colours by adapter position. For example, positions 0
        // and 3 get bg_pink, 1 and 4 get the yellow colour, and 2 and 5 get the blue colour.
        if (holder.getBindingAdapterPosition() % 3 == 0) {
            holder.getView(R.id.mOutContent).setBackgroundResource(R.drawable.bg_pink);
        } else if (holder.getBindingAdapterPosition() % 3 == 1) {
            holder.getView(R.id.mOutContent).setBackgroundResource(R.color.yellow_FDEEC4);
        } else if (holder.getBindingAdapterPosition() % 3 == 2) {
            holder.getView(R.id.mOutContent).setBackgroundResource(R.color.blue_DFF2FB);
        }
    }

    /**
     * Any label not among the eight cases returns 0 instead of a mipmap id.
     */
    public int getWeatherIcon(String weather) {
        switch (weather) {
            case "晴天":
                return R.mipmap.icon_weather_sunny;
            case "阴天":
                return R.mipmap.icon_weather_overcast;
            case "雨天":
                return R.mipmap.icon_weather_rain;
            case "雪天":
                return R.mipmap.icon_weather_snow;
            case "多云":
                return R.mipmap.icon_weather_cloudy;
            case "雾霾":
                return R.mipmap.icon_weather_smog;
            case "雨夹雪":
                return R.mipmap.icon_weather_rain_snow;
            case "雷阵雨":
                return R.mipmap.icon_weather_rain_thunder;
        }
        return 0;
    }
}
