/*
 * App invitation screen that shows an invite list and shares a download link to a WeChat chat or
 * to Moments. initViewObservable reads the user info extra, sets up the list adapter, wires the
 * close and share buttons, loads the invite list and requests a share code. When shareResult
 * arrives, the code and the user's name and id are appended to shareUrl as query parameters. The
 * two share methods build the same web page message and differ only in scene. The WeChat API
 * object is created by whichever share runs first and reused afterwards.
 */
package com.solmerel.memories.ui.main.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ShareYqrAdapter;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.ShareRequestResultBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.binding.ShareBinding;
import com.solmerel.memories.ui.dialog.ShareDialog;
import com.solmerel.memories.ui.main.viewmodel.UserShareViewModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享
 */
public class ShareActivity extends BaseActivity<ShareBinding, UserShareViewModel> {


    private ShareYqrAdapter shareAdapter;


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // userInfo must be set before shareResult emits, because that observer reads userName and
        // userId from it.
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfo");

        initAdapter();

        binding.icon1.setOnClickListener(v -> {
            finish();
        });

        // Both buttons read shareUrl at click time, so a click before the share code arrives
        // shares the base URL without parameters. shareText becomes the message title, and the
        // literal becomes its description.
        binding.text1.setOnClickListener(v -> {
            shareToTimeline(shareUrl, shareText, "APP\u5206\u4eab");
        });

        binding.text3.setOnClickListener(v -> {
            shareToSession(shareUrl, shareText, "APP\u5206\u4eab");
        });

        viewModel.loadShareList();
        viewModel.inviteList.observe(this, list -> {
            // Clearing, notifying and then adding replaces the whole list on each emission.
            shareAdapter.getData().clear();
            shareAdapter.notifyDataSetChanged();
            shareAdapter.addData(list);
        });

        viewModel.shareApp(null, null, "1");
        viewModel.shareResult.observe(this, data -> {
            // Example: code "abc", name "u1" and id "7" give the base URL plus
            // "?shareCode=abc&userName=u1&userId=7". The values are joined without URL encoding,
            // and the result overwrites shareUrl.
            shareUrl = shareUrl + "?shareCode=" + data.code + "&userName=" + userInfo.userName + "&userId=" + userInfo.userId;
        });
    }

    private void initAdapter() {
        shareAdapter = new ShareYqrAdapter();
        // The layout manager and adapter are handed to the data binding rather than set on a
        // RecyclerView here.
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(shareAdapter);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    public int getVariableId() {
        return 16;
    }


    /**
     * Stays null until the first share; from then on both share methods use the same instance.
     */
    private IWXAPI wxApi;
    private String shareText = "\u8fd9\u6b3e\u4eb2\u60c5\u7c7b\u7684APP\u5f88\u4e0d\u9519\u54e6\uff0c\u63a8\u8350\u7ed9\u4f60\u4e0b\u8f7d\u7528\u7528\u5427";
    private String shareUrl = "https://www.sample-host.example/shareApp/index.html#/";
    private ShareRequestResultBean shareResult;
    private UserInfoBean userInfo;

    /**
     * Scene 0 is the SDK's chat session scene, so the page goes to a chosen conversation.
     */
    public void shareToSession(String subUrl,String title,String desc) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(AppApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = subUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        // The launcher icon is decoded and compressed by ShareDialog.compressThumb to make the
        // thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        wxMediaMessage.thumbData = ShareDialog.compressThumb(bitmap, true);
        wxMediaMessage.title = title;
        wxMediaMessage.description = desc;
        wxMediaMessage.mediaObject = wxWebpageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareDialog.buildTransaction("webpage");
        req.message = wxMediaMessage;
        req.scene = 0;
        // Only hands the request to WeChat; the boolean that sendReq returns is not checked.
        wxApi.sendReq(req);
    }

    /**
     * The same message as shareToSession, but scene 1 is the SDK's Moments timeline scene.
     */
    public void shareToTimeline(String subUrl,String title,String desc) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(AppApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = subUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        wxMediaMessage.thumbData = ShareDialog.compressThumb(bitmap, true);
        wxMediaMessage.title = title;
        wxMediaMessage.description = desc;
        wxMediaMessage.mediaObject = wxWebpageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareDialog.buildTransaction("webpage");
        req.message = wxMediaMessage;
        req.scene = 1;
        wxApi.sendReq(req);
    }

}
