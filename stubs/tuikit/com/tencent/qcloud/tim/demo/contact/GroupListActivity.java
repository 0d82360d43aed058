// Stand-in for the TUIKit demo app (package com.tencent.qcloud.tim.demo, never published): only the members this app calls.
package com.tencent.qcloud.tim.demo.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solmerel.memories.ui.main.activity.ChartDetailActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** Lists the joined groups; picking one opens its chat. */
public class GroupListActivity extends Activity {
    private final List<V2TIMGroupInfo> groups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("群聊");
        ListView list = new ListView(this);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        TextView empty = new TextView(this);
        empty.setText("暂无群聊");
        android.widget.FrameLayout root = new android.widget.FrameLayout(this);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        setContentView(root);
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> result) {
                groups.clear();
                groups.addAll(result);
                for (V2TIMGroupInfo group : result) {
                    adapter.add(group.getGroupName());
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
                V2TIMGroupInfo group = groups.get(position);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                chatInfo.setId(group.getGroupID());
                chatInfo.setGroupType(group.getGroupType());
                chatInfo.setChatName(group.getGroupName());
                startActivity(new Intent(GroupListActivity.this, ChartDetailActivity.class).putExtra("chatInfo", chatInfo));
            }
        });
    }
}
