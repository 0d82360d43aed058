// Stand-in for the TUIKit demo app (package com.tencent.qcloud.tim.demo, never published): only the members this app calls.
package com.tencent.qcloud.tim.demo.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solmerel.memories.ui.main.activity.ChartDetailActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** Lists the friends; picking one opens the chat with them. */
public class StartC2CChatActivity extends Activity {
    private final List<V2TIMFriendInfo> friends = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发起会话");
        ListView list = new ListView(this);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        TextView empty = new TextView(this);
        empty.setText("暂无好友");
        android.widget.FrameLayout root = new android.widget.FrameLayout(this);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        setContentView(root);
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> result) {
                friends.clear();
                friends.addAll(result);
                for (V2TIMFriendInfo friend : result) {
                    adapter.add(name(friend));
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("出错了（" + code + "）：" + desc);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                V2TIMFriendInfo friend = friends.get(position);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                chatInfo.setId(friend.getUserID());
                chatInfo.setChatName(name(friend));
                startActivity(new Intent(StartC2CChatActivity.this, ChartDetailActivity.class).putExtra("chatInfo", chatInfo));
                finish();
            }
        });
    }

    private static String name(V2TIMFriendInfo friend) {
        return TextUtils.isEmpty(friend.getFriendRemark()) ? friend.getUserID() : friend.getFriendRemark();
    }
}
