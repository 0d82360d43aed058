// Stand-in for the TUIKit demo app (package com.tencent.qcloud.tim.demo, never published): only the members this app calls.
package com.tencent.qcloud.tim.demo.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solmerel.memories.ui.main.activity.ChartDetailActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/** Creates a group named as typed and opens its chat. Extra "type": 0 private group, 1 group chat, 2 chat room. */
public class StartGroupChatActivity extends Activity {
    private static final String[] GROUP_TYPES = {V2TIMManager.GROUP_TYPE_WORK, V2TIMManager.GROUP_TYPE_PUBLIC, V2TIMManager.GROUP_TYPE_MEETING};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("type", 0);
        final String groupType = GROUP_TYPES[type >= 0 && type < GROUP_TYPES.length ? type : 0];
        setTitle("创建群聊");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText nameInput = new EditText(this);
        nameInput.setHint("群名称");
        Button button = new Button(this);
        button.setText("创建");
        root.addView(nameInput);
        root.addView(button);
        setContentView(root);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = nameInput.getText().toString().trim();
                V2TIMManager.getInstance().createGroup(groupType, null, name, new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String groupID) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        chatInfo.setId(groupID);
                        chatInfo.setGroupType(groupType);
                        chatInfo.setChatName(name.isEmpty() ? groupID : name);
                        startActivity(new Intent(StartGroupChatActivity.this, ChartDetailActivity.class).putExtra("chatInfo", chatInfo));
                        finish();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage("出错了（" + code + "）：" + desc);
                    }
                });
            }
        });
    }
}
