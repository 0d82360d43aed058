// Stand-in for the TUIKit demo app (package com.tencent.qcloud.tim.demo, never published): only the members this app calls.
package com.tencent.qcloud.tim.demo.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/** Adds a friend, or joins a group when the "isGroup" extra is true, by the id typed in. */
public class AddMoreActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean isGroup = getIntent().getBooleanExtra("isGroup", false);
        setTitle(isGroup ? "加入群组" : "添加好友");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText idInput = new EditText(this);
        idInput.setHint(isGroup ? "群 ID" : "用户 ID");
        final EditText wordingInput = new EditText(this);
        wordingInput.setHint("验证信息");
        Button button = new Button(this);
        button.setText("发送");
        root.addView(idInput);
        root.addView(wordingInput);
        root.addView(button);
        setContentView(root);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = idInput.getText().toString().trim();
                String wording = wordingInput.getText().toString();
                if (id.isEmpty()) {
                    return;
                }
                if (isGroup) {
                    V2TIMManager.getInstance().joinGroup(id, wording, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.toastShortMessage("加群成功");
                            finish();
                        }

                        @Override
                        public void onError(int code, String desc) {
                            ToastUtil.toastShortMessage("出错了（" + code + "）：" + desc);
                        }
                    });
                } else {
                    V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(id);
                    application.setAddWording(wording);
                    application.setAddSource("android");
                    V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                        @Override
                        public void onSuccess(V2TIMFriendOperationResult result) {
                            if (result.getResultCode() == 0) {
                                ToastUtil.toastShortMessage("添加成功");
                                finish();
                            } else {
                                ToastUtil.toastShortMessage(result.getResultCode() + " " + result.getResultInfo());
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            ToastUtil.toastShortMessage("出错了（" + code + "）：" + desc);
                        }
                    });
                }
            }
        });
    }
}
