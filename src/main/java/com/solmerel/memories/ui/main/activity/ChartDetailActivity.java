/*
 * Opens a chat conversation screen for the ChatInfo passed in the intent. initView reads it, gives
 * its id to a ChatLayoutHelper bound to the chat layout, and then calls initPageViews.
 * initPageViews loads the info into the layout, sets the @-mention banner and styles the title
 * bar. getAtInfoType reduces the conversation's at-info list to one code, which updateAtInfoLayout
 * turns into banner text or uses to hide the banner. The intent must carry chatInfo, because
 * initView calls its getId straight away.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.ChartDetailBinding;
import com.solmerel.memories.ui.chat_help.ChatLayoutHelper;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.qcloud.tim.demo.DemoApplication;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class ChartDetailActivity extends BaseActivity<ChartDetailBinding, BaseViewModel> {

    private TitleBarLayout titleBar;
    /**
     * Set once in initView; both initPageViews and updateAtInfoLayout read it, so they must run
     * after it is set.
     */
    private ChatInfo chatInfo;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_chart_detail;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        ChatLayoutHelper helper = new ChatLayoutHelper(this);
        helper.setConversationId(chatInfo.getId());
        helper.bindLayout(binding.chatLayout);

        initPageViews();
    }

    /**
     * 获取 atinfo at消息类型
     *
     * @param infoList
     * @return 0 未@ 1 @你 2 @全部 3 @全部和你
     */
    private int getAtInfoType(List<V2TIMGroupAtInfo> infoList) {
        // A null or empty list returns 0 without scanning.
        if (infoList != null && !infoList.isEmpty()) {
            boolean atAll = false;
            boolean atMe = false;
            // The flags build up across every entry. For example, one TIM_AT_ME entry plus one
            // TIM_AT_ALL entry sets both flags and gives 3, the same as a single TIM_AT_ALL_AT_ME
            // entry; other at types change neither flag.
            for (int i = 0; i < infoList.size(); ++i) {
                V2TIMGroupAtInfo atInfo = infoList.get(i);
                if (atInfo.getAtType() == V2TIMGroupAtInfo.TIM_AT_ME) {
                    atMe = true;
                } else if (atInfo.getAtType() == V2TIMGroupAtInfo.TIM_AT_ALL) {
                    atAll = true;
                } else if (atInfo.getAtType() == V2TIMGroupAtInfo.TIM_AT_ALL_AT_ME) {
                    atAll = true;
                    atMe = true;
                }
            }
            // Checked from most to least specific, so having both flags returns 3 rather than 2 or
            // 1.
            if (atAll && atMe) {
                return 3;
            }
            if (atAll) {
                return 2;
            }
            if (atMe) {
                return 1;
            }
            return 0;
        } else {
            return 0;
        }
    }

    private void updateAtInfoLayout() {
        int type = getAtInfoType(chatInfo.getAtInfoList());
        // Codes 1, 2 and 3 show the banner with the matching string; 0 and any other value hide
        // it.
        switch (type) {
            case 1:
                binding.chatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                // The text comes from the application instance's resources, not from this
                // activity.
                binding.chatLayout.getAtInfoLayout().setText(DemoApplication.instance().getString(R.string.ui_at_me));
                break;
            case 2:
                binding.chatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                binding.chatLayout.getAtInfoLayout().setText(DemoApplication.instance().getString(R.string.ui_at_all));
                break;
            case 3:
                binding.chatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                binding.chatLayout.getAtInfoLayout().setText(DemoApplication.instance().getString(R.string.ui_at_all_me));
                break;
            default:
                binding.chatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
        }
    }

    private void initPageViews() {
        // 会话界面
        binding.chatLayout.initDefault();
        // The layout is initialised with defaults before the conversation info is applied, and the
        // banner is updated only after that.
        binding.chatLayout.setChatInfo(chatInfo);
        updateAtInfoLayout();

        titleBar = binding.chatLayout.getTitleBar();
        titleBar.setLeftIcon(R.mipmap.img_title_back);
        titleBar.setRightIcon(R.mipmap.icon_chat_left);
        titleBar.setBackground(getDrawable(R.drawable.bg_white));
        titleBar.setPadding(0,0,0,0);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (chatInfo.getType() == 1) {
            titleBar.setOnRightClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }

            });
        }
        binding.chatLayout.setForwardSelectActivityListener(new AbsChatLayout.onForwardSelectActivityListener() {
            @Override
            public void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> mergeForwardInfoList) {
            }
        });
        // 消息长按事件
        binding.chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, final int position, final MessageInfo messageInfo) {
                // The popup is given the reported position minus one; for example, a long press
                // reported at 5 opens the menu for index 4.
                binding.chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });
        binding.chatLayout.getInputLayout().setStartActivityListener(new InputLayout.OnStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
            }

        });

    }

}
