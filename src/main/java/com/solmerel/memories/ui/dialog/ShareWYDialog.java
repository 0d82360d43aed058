/*
 * Offers a bottom share sheet that sends either a fixed web-page link or a local image to a WeChat
 * chat or to Moments, or opens the QR-code share screen. shareType picks the payload. setImagePath
 * sets it to 2 and stores the path, so the Moments and friend buttons call shareImage, while value
 * 1 sends them to shareWebpage. At the default 0, those buttons only dismiss. Both share paths
 * check that WeChat is installed, wrap a WXMediaMessage in a SendMessageToWX.Req, and send it
 * through the IWXAPI created in the constructor.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.ui.main.activity.ShareFriendActivity;
import com.solmerel.memories.utils.BitmapFileUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareWYDialog {

    private Context context;
    private CustomAlertDialog dialog;
    private String imagePath;
    private int shareType;
    private IWXAPI api;


    public ShareWYDialog(Context context) {
        this.context = context;
        // Created once per dialog and reused by every share call; the third argument turns on the
        // SDK's signature check.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
    }

    /**
     * Tags a request with the type prefix followed by the current milliseconds, e.g. "img" at
     * millis 12345 gives "img12345"; a null type yields only the digits.
     */
    private String buildTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void onWechatMomentsClicked(View view) {
        dialog.dismiss();
        // Dismisses the sheet first, then shares; passing true targets the Moments timeline rather
        // than a chat.
        if (shareType == 1){
            String url = "http://www.baidu.com";
            String title = "你好多读点";
            String description = "顶顶顶顶顶顶顶顶顶顶顶顶顶顶的公司是";
            shareWebpage(true,url,title,description);

        }else if (shareType == 2){
            shareImage(imagePath,true);
        }
    }

    private void onQrShareClicked(View view) {
        // Passes the stored image path and the QR_CODE type code for ShareFriendActivity to read,
        // then closes the sheet.
        Intent intent = new Intent(AppApplication.getInstance(), ShareFriendActivity.class);
        intent.putExtra("imgSharePath",imagePath);
        intent.putExtra("shareType", ShareTypeEnum.QR_CODE.type);
        ActivityUtils.startActivity(intent);
        dialog.dismiss();
    }

    private void onWechatFriendClicked(View view) {
        dialog.dismiss();
        if (shareType == 1){
            String url = "http://www.baidu.com";
            String title = "你好多读点";
            String description = "顶顶顶顶顶顶顶顶顶顶顶顶顶顶的公司是";
            shareWebpage(false,url,title,description);

        }else if (shareType == 2){
            shareImage(imagePath,false);
        }
    }

    /**
     * Only closes the sheet; show() hides this button.
     */
    private void onSquareShareClicked(View view) {
        dialog.dismiss();
    }

    private void onCancelClicked(View view) {
        dialog.dismiss();
    }

    private void shareImage(String imagePath,boolean timeline){
        // Without WeChat installed, a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils2.showToast("您还没有安装微信");
            return;
        }
        Bitmap bmp = BitmapFileUtils.loadBitmap(imagePath);
        WXImageObject imgObj = new WXImageObject(bmp);

        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        bmp.recycle();
        msg.thumbData = BitmapFileUtils.bitmapToBytes(thumbBmp);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("img");
        req.message = msg;
        // The timeline scene posts to Moments; the session scene sends to a chat.
        if (timeline){
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }else {
            req.scene =  SendMessageToWX.Req.WXSceneSession;
        }
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    public void dismiss(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Switches the payload to image sharing; it must be called before the user taps a WeChat
     * option.
     */
    public void setImagePath(String imagePath) {
        this.shareType = 2;
        this.imagePath = imagePath;
    }

    public void show(){
        dialog = new CustomAlertDialog.Builder(context)
                .useScaleAnimation()
                .setFullWidth()
                .setCancelable(false)
                .setFromBottom(true)
                .setContentView(R.layout.dialog_family_share)
                .setOnClickListener(R.id.ll_share_pyq,view -> onWechatMomentsClicked(view))
                .setOnClickListener(R.id.ll_share_qy,view -> onQrShareClicked(view))
                .setOnClickListener(R.id.ll_share_wx,view -> onWechatFriendClicked(view))
                .setOnClickListener(R.id.ll_share_sq,view -> onSquareShareClicked(view))
                .setOnClickListener(R.id.tv_share_cancel,view -> onCancelClicked(view))
                .create();
        // On every build of the sheet, the QR share option is shown and the square share option is
        // hidden.
        LinearLayout mQrShare = dialog.findViewById(R.id.ll_share_qy);
        LinearLayout mSquareShare = dialog.findViewById(R.id.ll_share_sq);
        mQrShare.setVisibility(View.VISIBLE);
        mSquareShare.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Builds a link card with a title, a description and no thumbnail, and returns early with a
     * toast when WeChat is missing.
     */
    public void shareWebpage(boolean isTimeline,String linkUrl, String webPageTitle, final String webPageDescription){
        if (!api.isWXAppInstalled()) {
            ToastUtils2.showToast("您还没有安装微信");
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = linkUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = webPageTitle;
        msg.description = webPageDescription;
        msg.setThumbImage(null);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        if (isTimeline){
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }else {
            req.scene =SendMessageToWX.Req.WXSceneSession;
        }
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }


}
