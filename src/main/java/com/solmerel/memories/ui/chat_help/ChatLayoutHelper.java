/*
 * Keeps the Context it was built with and a conversation id supplied later, for use alongside a
 * ChatLayout and its MessageLayout.
 */
package com.solmerel.memories.ui.chat_help;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public class ChatLayoutHelper{

    private static final String TAG = "ChatLayoutHelper";

    private Context context;

    /**
     * Null until setConversationId is called; nothing in the constructor sets it.
     */
    private String conversationId;

    public ChatLayoutHelper(Context context) {
        this.context = context;
    }

    public void bindLayout(ChatLayout chatLayout) {

        chatLayout.getMessageLayout();

        chatLayout.getInputLayout();

    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void attachMessageLayout(MessageLayout messageLayout) {



    }

}
