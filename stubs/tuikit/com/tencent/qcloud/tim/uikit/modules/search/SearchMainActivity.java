// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** Searches the conversations by title and by the text of their last message. */
public class SearchMainActivity extends Activity {
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint("搜索");
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        ConversationManagerKit.getInstance().loadConversation(0, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                conversations.clear();
                conversations.addAll((List<ConversationInfo>) data);
                filter(input.getText().toString());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    /**
     * This stub matches only the conversations loaded from the first page, by title or by the last
     * message's text. TUIKit's search activity searches contacts, groups and chat history through
     * the SDK.
     */
    private void filter(String keyword) {
        adapter.clear();
        if (keyword.trim().isEmpty()) {
            return;
        }
        for (ConversationInfo info : conversations) {
            String title = info.getTitle() == null ? "" : info.getTitle();
            Object last = info.getLastMessage() == null ? null : info.getLastMessage().getExtra();
            String text = last == null ? "" : String.valueOf(last);
            if (title.contains(keyword) || text.contains(keyword)) {
                adapter.add(title + (text.isEmpty() ? "" : "：" + text));
            }
        }
    }
}
