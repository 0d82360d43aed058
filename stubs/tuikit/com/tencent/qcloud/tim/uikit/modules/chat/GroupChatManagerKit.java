// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

public class GroupChatManagerKit extends ChatManagerKit {
    private static final String TAG = GroupChatManagerKit.class.getSimpleName();
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    private GroupChatManagerKit() {
    }

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }

    @Override
    protected boolean isGroup() {
        return true;
    }

    @Override
    protected String getTag() {
        return TAG;
    }
}
