/*
 * Builds the share card inside a chat bubble. Each call inflates share_message_layout and adds it
 * to the holder's content area. It fills in the title, and sets the type label and icon from
 * shareType. Tapping the card opens the screen for the shared item, and a long press is forwarded
 * to the kit's message long-click listener. Nothing is stored between calls; the bean, position
 * and message are captured in the listeners of each drawn view.
 */
package com.solmerel.memories.ui.chat_help.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.ui.main.activity.DetailActivity;
import com.solmerel.memories.ui.main.activity.DynamicPhonePPTImageActivity;
import com.solmerel.memories.ui.main.activity.FamilyTreeHomeActivity;
import com.solmerel.memories.ui.main.activity.MemorialActivity;
import com.tencent.qcloud.tim.demo.DemoApplication;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ShareTIMUIController {
    private static final String TAG = ShareTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, ShareMessage bean, int position,
                              MessageLayout.OnItemLongClickListener onItemClickListener, MessageInfo info) {

        LayoutInflater inflater = LayoutInflater.from(DemoApplication.instance());
        // The view is inflated with no root, so it gets its layout params only when
        // addMessageContentView attaches it.
        View view = inflater.inflate(R.layout.share_message_layout, null, false);
        parent.addMessageContentView(view);

        TextView contentTv = (TextView) view.findViewById(R.id.article_content);
        TextView typeTv = (TextView) view.findViewById(R.id.articlle_type);
        ImageView mImg = (ImageView) view.findViewById(R.id.mImg);


        String noSupportMsg = DemoApplication.instance().getString(R.string.no_support_msg);
        // A null bean shows the no_support_msg string in place of a title.
        if (bean == null) {
            contentTv.setText(noSupportMsg);
        } else {
            contentTv.setText(bean.title);
        }

        // No bean, or a shareType that matches no branch, leaves the label and icon as the layout
        // defines them.
        int type = bean == null ? -1 : bean.shareType;
        // The first matching type wins. Home and journal articles get different labels and icons,
        // but a tap opens the same detail screen for both.
        if (type == ShareTypeEnum.ARTICLE_HOME.type) {
            typeTv.setText("社区文章分享");
            mImg.setImageResource(R.drawable.icon_share_article);
        } else if (type == ShareTypeEnum.FAMILY.type) {
            typeTv.setText("家族分享");
            mImg.setImageResource(R.drawable.icon_share_family);
        } else if (type == ShareTypeEnum.ARTICLE_JOURNAL.type) {
            typeTv.setText("日记分享");
            mImg.setImageResource(R.drawable.icon_share_diary);
        } else if (type == ShareTypeEnum.ALBUM.type) {
            typeTv.setText("动感相册分享");
            mImg.setImageResource(R.drawable.icon_share_album);
        } else if (type == ShareTypeEnum.MEMORIES.type) {
            typeTv.setText("纪念馆分享");
            mImg.setImageResource(R.drawable.icon_share_memary);
        }

        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a card drawn without a bean does nothing.
                if (bean == null) {
                    return;
                }
                int type = bean.shareType;
                if (type == ShareTypeEnum.ARTICLE_HOME.type) {
                    Intent intent = new Intent(AppApplication.getInstance(), DetailActivity.class);
                    intent.putExtra("articleId", bean.id);
                    // The activity is started from the application context rather than an
                    // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppApplication.getInstance().startActivity(intent);
                } else if (type == ShareTypeEnum.FAMILY.type) {
                    Intent intent = new Intent(AppApplication.getInstance(), FamilyTreeHomeActivity.class);
                    // chuangYiId is the other participant: on the sender's own message it is the
                    // receiver, on a received message it is the sender. For example, when A sends
                    // to B, A's device passes B's id and B's device passes A's id.
                    intent.putExtra("isSelf", info.isSelf());
                    if (info.isSelf()) {
                        intent.putExtra("chuangYiId", info.getTimMessage().getMessage().getReceiverUserID());
                    } else {
                        intent.putExtra("chuangYiId", info.getFromUser());
                    }
                    intent.putExtra("jumpToHome", false);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppApplication.getInstance().startActivity(intent);
                } else if (type == ShareTypeEnum.ARTICLE_JOURNAL.type) {
                    Intent intent = new Intent(AppApplication.getInstance(), DetailActivity.class);
                    intent.putExtra("articleId", bean.id);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppApplication.getInstance().startActivity(intent);
                } else if (type == ShareTypeEnum.ALBUM.type) {
                    Intent intent = new Intent(AppApplication.getInstance(), DynamicPhonePPTImageActivity.class);
                    intent.putExtra("source_type", 3);
                    intent.putExtra("id", bean.id);
                    intent.putExtra("code", bean.shareCode);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppApplication.getInstance().startActivity(intent);
                } else if (type == ShareTypeEnum.MEMORIES.type) {
                    Intent intent = new Intent(AppApplication.getInstance(), MemorialActivity.class);
                    // For example, an id of "42" opens memorial 42; a null or non-numeric id makes
                    // parseInt throw NumberFormatException inside this click handler.
                    intent.putExtra("memorialId", Integer.parseInt(bean.id));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppApplication.getInstance().startActivity(intent);
                }
            }
        });


        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener may be null, in which case the long press is still consumed but
                // nothing else happens.
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, info);
                }
                // Returning true consumes the long press after it has been forwarded.
                return true;
            }
        });
    }
}
