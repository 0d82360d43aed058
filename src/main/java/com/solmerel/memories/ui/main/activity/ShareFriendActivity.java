/*
 * Lets the user pick contacts and sends a shared item to each of them as an instant message.
 * initView reads the share fields from the launching intent, asks FriendViewModel for contacts and
 * shows them through ShareFriendAdapter. Tapping emptyText takes the adapter's current selection;
 * for a family share it first sends a family invite through the view model, then for every
 * selected contact builds a one-to-one ChatInfo and either a JSON custom message or, for QR code
 * shares, an image message, and hands it to the TUIKit message sender. followResult closes the
 * screen and posts FINISH_SHARE_MY_FAMILY so the family screen closes too.
 */
package com.solmerel.memories.ui.main.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.ShareFriendAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.bean.FamilyBeforeCreateBean;
import com.solmerel.memories.binding.ActivityShareFriendBinding;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.ui.chat_help.message.ShareMessage;
import com.solmerel.memories.ui.main.viewmodel.FriendViewModel;
import com.solmerel.memories.utils.BitmapFileUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tim.uikit.base.IBaseMessageSender;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享给好友
 */
public class ShareFriendActivity extends BaseActivity<ActivityShareFriendBinding, FriendViewModel> {

    /**
     * Holds the contact rows; the send handler reads the checked ones back with
     * getSelectedContacts.
     */
    private ShareFriendAdapter friendAdapter;
    private ArrayList<ContactBean> allContacts = new ArrayList<>();
    private ArrayList<ContactBean> selectedContacts = new ArrayList<>();
    private String shareId;
    private String shareCode;
    private String title;
    /**
     * Intent extras default to 0 when absent; shareType chooses between family invite, JSON custom
     * message and image message.
     */
    private int memorialId;
    private int shareType;
    private String shareData;
    private String imgSharePath;
    /**
     * Read only for family shares, where the selected friend ids are written into it before
     * sendFamilyInvite.
     */
    private FamilyBeforeCreateBean familyInfo;

    private void initRecycler() {
        friendAdapter = new ShareFriendAdapter();
        binding.friendList.setLayoutManager(new LinearLayoutManager(this));
        binding.friendList.setAdapter(friendAdapter);
    }

    /**
     * Ignores null. A non-empty list replaces the adapter data; an empty one clears allContacts
     * but leaves the rows the adapter already had.
     */
    private void updateContacts(List<ContactBean> list) {
        if (null != list) {
            allContacts.clear();
            allContacts.addAll(list);
            if (allContacts.size() > 0) {
                friendAdapter.setNewInstance(allContacts);
                friendAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initView() {
        super.initView();

        // getStringExtra returns null for a missing key, so a share launched without id, code or
        // data leaves those fields null in the ShareMessage.
        shareId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        memorialId = getIntent().getIntExtra("memorialId", 0);
        shareType = getIntent().getIntExtra("shareType", 0);
        shareCode = getIntent().getStringExtra("code");
        shareData = getIntent().getStringExtra("data");
        imgSharePath = getIntent().getStringExtra("imgSharePath");
        familyInfo = (FamilyBeforeCreateBean) getIntent().getSerializableExtra("familyInfo");

        viewModel.loadContacts();
        initRecycler();

        viewModel.contactList.observe(this, new Observer<List<ContactBean>>() {
            @Override
            public void onChanged(List<ContactBean> contactBeans) {
                updateContacts(contactBeans);
            }
        });

        // The value is not read: any emission closes this screen, shows the success toast and
        // posts FINISH_SHARE_MY_FAMILY, which ShareMyFamilyActivity listens for to close itself.
        viewModel.followResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ShareFriendActivity.this.finish();
                ToastUtil.toastShortMessage("分享成功");
                LiveEventBus.get("FINISH_SHARE_MY_FAMILY").post(true);
            }
        });

        binding.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is read at tap time; with nothing selected the message loop below runs
                // zero times and finish is never reached.
                selectedContacts = friendAdapter.getSelectedContacts();
                if (shareType == ShareTypeEnum.FAMILY.getType()) {
                    List<Integer> targetIds = new ArrayList<>();
                    for (ContactBean item : selectedContacts) {
                        // Friend ids are parsed as integers; an id that is not a decimal number
                        // makes Integer.valueOf throw NumberFormatException before any message is
                        // sent.
                        targetIds.add(Integer.valueOf(item.getFriendUserId()));
                    }
                    familyInfo.targetUserIdList = targetIds;
                    viewModel.sendFamilyInvite(familyInfo);
                }

                // One message per contact, addressed by friendUserNum rather than friendUserId.
                for (ContactBean contactBean : selectedContacts) {
                    MessageInfo msgInfo;
                    ChatInfo info = new ChatInfo();
                    info.setType(1);
                    info.setId(contactBean.getFriendUserNum());
                    // The chat name prefers the contact's note, then the user name, then an empty
                    // string.
                    if (!TextUtils.isEmpty(contactBean.friendUserNameNote)) {
                        info.setChatName(contactBean.friendUserNameNote);
                    } else {
                        info.setChatName(!TextUtils.isEmpty(contactBean.getFriendUserName()) ? contactBean.getFriendUserName() : "");
                    }

                    // Every type other than QR code sends the share fields as a Gson-serialised
                    // ShareMessage inside a custom message.
                    if (shareType != ShareTypeEnum.QR_CODE.getType()) {
                        Gson gson = new Gson();
                        ShareMessage shareMessage = new ShareMessage();
                        shareMessage.id = shareId;
                        shareMessage.shareCode = shareCode;
                        shareMessage.title = title;
                        shareMessage.memorialId = memorialId;
                        shareMessage.shareType = shareType;
                        shareMessage.data = shareData;
                        msgInfo = MessageInfoUtil.buildCustomMessage(gson.toJson(shareMessage));
                    } else {
                        // The image is loaded and inserted into the MediaStore once per contact,
                        // so sharing to three contacts adds three copies; the returned content URI
                        // backs the image message.
                        Bitmap bitmap = BitmapFileUtils.loadBitmap(imgSharePath);
                        Uri bitmapUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                        msgInfo = MessageInfoUtil.buildImageMessage(bitmapUri, true);
                    }

                    // The chat info is set before the C2C manager is installed as sender so
                    // sendMessage goes to this contact; both steps are redone on every pass of the
                    // loop.
                    C2CChatManagerKit.getInstance().setCurrentChatInfo(info);
                    TUIKitListenerManager.getInstance().setMessageSender(C2CChatManagerKit.getInstance());
                    IBaseMessageSender messageSender = TUIKitListenerManager.getInstance().getMessageSender();
                    if (messageSender != null) {
                        messageSender.sendMessage(msgInfo, null, info.getId(), false, false, new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                //当前界面并没有监听新消息的发送，因此直接finish
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                            }
                        });
                    }
                    // finish only asks the activity to close; the loop still sends to the
                    // remaining contacts before the screen goes away.
                    finish();
                }

            }
        });

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share_friend;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
