// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/** Title bar over the conversation list. */
public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        conversationList = new ConversationListLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Sets the default title and loads the conversations. */
    public void initDefault() {
        titleBar.setTitle("会话", ITitleBarLayout.POSITION.MIDDLE);
        conversationList.loadConversation(0);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void setConversationTop(ConversationInfo conversation, final IUIKitCallBack callBack) {
        ConversationManagerKit.getInstance().setConversationTop(conversation, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                conversationList.loadConversation(0);
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onError(module, errCode, errMsg);
                }
            }
        });
    }

    public void deleteConversation(int index, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(index, conversation);
        conversationList.loadConversation(0);
    }

    public void clearConversationMessage(int index, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().clearConversationMessage(index, conversation);
        conversationList.loadConversation(0);
    }

    /** Empties the shown list, as after logging out. */
    public void clearMsg() {
        conversationList.clear();
    }
}
