/*
 * Shows a bottom share sheet for an article, a memorial, a QR image or an app invitation, and
 * routes each button to an in-app screen or to a WeChat send. The two WeChat buttons set channel
 * to 3 or 4 and ask UserShareViewModel to record the share. The WeChat message itself is sent from
 * the shareResult observer registered in the constructor, which builds links from the returned
 * code and picks the message by channel and shareType. setArticle parses the article body and
 * starts a background thumbnail download that the observer uses if it has finished; setters should
 * run before showShareDialog.
 */
package com.solmerel.memories.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.bean.CommentBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.ShareRequestResultBean;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.ui.main.activity.ArticlePublishActivity;
import com.solmerel.memories.ui.main.activity.ShareFriendActivity;
import com.solmerel.memories.ui.main.viewmodel.UserShareViewModel;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog {
    private Context context;

    private CustomAlertDialog dialog;
    /**
     * Compared with ShareTypeEnum values to decide which buttons are visible, which screen opens,
     * which share kind is recorded and which WeChat message is built.
     */
    private int shareType;
    private String id;
    private String title;
    private String subtitle;
    /**
     * Image path passed to ShareFriendActivity, and only for the QR_CODE type.
     */
    private String imagePath;

    private HomeArticleItemBean article;
    private List<CommentBean> comments;
    private UserShareViewModel viewModel;
    /**
     * Holds the bare article base URL until a share result arrives; the observer then rebuilds it
     * with the article id, user id and code.
     */
    private String shareUrl = AppConstants.SHARE_ARTICLE_URL;
    private static final String SHARE_APP_BASE_URL = "https://share.example/shareApp/index.html#/";
    private String shareAppUrl = SHARE_APP_BASE_URL;
    private String imageUrl;
    private String description;
    private String articleTitle;
    /**
     * Written by the thread in loadThumbnail and read by the observer; while it is still null,
     * article messages use the launcher icon as their thumbnail.
     */
    private Bitmap thumbnail;
    private String defaultDescription = "带上思念，来念园为TA点亮长明灯，让回忆永不泯灭！";

    /**
     * Set by each button before its action runs, so the observer acts on the last button pressed
     * and sends only when the value is 3 or 4; the other two buttons set 1 and 2.
     */
    private int channel;//3:微信好友 4：朋友圈

    /**
     * Created on the first WeChat send and reused by every later send from this instance.
     */
    private IWXAPI api;

    public ShareDialog(Activity activity) {

    }

    /**
     * The share-result observer is registered here, before any button is pressed, and follows the
     * lifecycle of the context given.
     */
    public ShareDialog(int shareType, Context context) {
        this.shareType = shareType;
        this.context = context;
        viewModel = new UserShareViewModel(AppApplication.getInstance());
        observeShareCode();
    }

    private void onSqClick(View view) {
        channel = 1;
        publishArticle();
        dismissDialog();
    }

    /**
     * dismissDialog checks isShowing, so calling it after the QR branch of shareToFriend has
     * already dismissed the dialog does nothing.
     */
    private void onQyClick(View view) {
        channel = 2;
        shareToFriend();
        dismissDialog();
    }

    /**
     * Only records the share; the WeChat message goes out later from the observer once the view
     * model posts a result.
     */
    private void onWxClick(View view) {
        channel = 3;
        recordShare();
        dismissDialog();
    }

    /**
     * Same flow as the chat button; the observer tells the two apart by channel 4.
     */
    private void onPyqClick(View view) {
        channel = 4;
        recordShareFromPyq();
        dismissDialog();
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    /**
     * Opens ShareFriendActivity with extras chosen by shareType. Article types first record a
     * share of kind 2, then pass the article id, title and memorial id. MEMORIES passes id and
     * title with a suffix, and QR_CODE passes only the image path. Any other type does nothing.
     * Article types need setArticle first, because article is dereferenced here.
     */
    private void shareToFriend() {
        if (shareType == ShareTypeEnum.ARTICLE_HOME.getType()
                || shareType == ShareTypeEnum.ARTICLE_JOURNAL.getType()
                || shareType == ShareTypeEnum.ARTICLE_MEMORIES.getType()) {
            recordShareType("2");
            Intent intent = new Intent(AppApplication.getInstance(), ShareFriendActivity.class);
            intent.putExtra("id", article.id);
            // A non-empty shareTitle on the article wins; otherwise the title parsed from the
            // article content is used.
            intent.putExtra("title", "" + (TextUtils.isEmpty(article.shareTitle) ? articleTitle : article.shareTitle));
            intent.putExtra("shareType", shareType);
            intent.putExtra("memorialId", article.memorialId);
            ActivityUtils.startActivity(intent);
        } else if (shareType == ShareTypeEnum.MEMORIES.getType()) {
            Intent intent = new Intent(AppApplication.getInstance(), ShareFriendActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("title", title + "  纪念馆");
            intent.putExtra("shareType", shareType);
            ActivityUtils.startActivity(intent);
        } else if(shareType == ShareTypeEnum.QR_CODE.getType()){
            Intent intent = new Intent(AppApplication.getInstance(), ShareFriendActivity.class);
            intent.putExtra("imgSharePath", imagePath);
            intent.putExtra("shareType", ShareTypeEnum.QR_CODE.getType());
            ActivityUtils.startActivity(intent);
            dialog.dismiss();
        }
    }

    /**
     * Only ARTICLE_HOME and ARTICLE_JOURNAL open the publish screen with the article bean.
     * MEMORIES, QR_CODE and APP_INVITE_FRIEND hide this button in showShareDialog.
     */
    private void publishArticle() {
        if (shareType == ShareTypeEnum.ARTICLE_HOME.getType()
                || shareType == ShareTypeEnum.ARTICLE_JOURNAL.getType()) {
            Intent intent = new Intent(AppApplication.getInstance(), ArticlePublishActivity.class);
            intent.putExtra("shareArticleItemBean", article);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Maps shareType to the share kind sent to the view model: article home and journal send 2,
     * while invite, memories and QR send 1. ARTICLE_MEMORIES and any other type send no request
     * from this click.
     */
    private void recordShare() {
        if (shareType == ShareTypeEnum.ARTICLE_HOME.getType()
                || shareType == ShareTypeEnum.ARTICLE_JOURNAL.getType()) {
            recordShareType("2");
        } else if (shareType == ShareTypeEnum.APP_INVITE_FRIEND.getType()) {
            recordShareType("1");
        } else if (shareType == ShareTypeEnum.MEMORIES.getType()
                || shareType == ShareTypeEnum.QR_CODE.getType()) {
            recordShareType("1");
        }
    }

    /**
     * Downloads on a new thread because Android rejects network reads on the main thread. The
     * image is scaled to exactly 100x100 without keeping its aspect ratio, so 400x200 becomes
     * 100x100, and the full-size bitmap is then recycled. A failed read, a null URL
     * (MalformedURLException is an IOException) or an undecodable stream leaves thumbnail
     * unchanged.
     */
    private void loadThumbnail(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 加载原图
                    URL url1 = new URL(url);
                    Bitmap bitmap = BitmapFactory.decodeStream(url1.openStream());

                    if (bitmap != null) {
                        thumbnail = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                        bitmap.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 压缩缩略图
     * @param bmp 要压缩的图片
     * @param recycle 是否要销毁原图
     * @return 图片内存
     */
    public static byte[] compressThumb(Bitmap bmp, boolean recycle) {
        // Encodes at JPEG quality 100. When recycle is true, bmp must not be used by the caller
        // afterwards.
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (recycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 生成这次调用的交易
     * @param type 交易类型，如 Webpage, Picture, Music等
     */
    public static String buildTransaction(final String type) {
        // Example: type webpage at millisecond 12345 gives webpage12345, and a null type gives
        // just 12345. Two sends in the same millisecond get the same value.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Runs once for each share result and first builds both links from its code. Article types
     * send the article link with the article title and parsed description. Invite, memories and QR
     * types send the app link, with defaultDescription as the message title and the computed label
     * as its description. Channels 1 and 2 send nothing.
     */
    private void observeShareCode() {
        // The cast throws ClassCastException unless the constructor's context is a LifecycleOwner.
        viewModel.shareResult.observe((LifecycleOwner) context, shareRequestResultBean -> {
            String title = "";
            // Reads the title from setTitle at the moment the result arrives. With title X the
            // label wraps X in the fixed memorial prefix and parentheses; with no title a fixed
            // app-share label is used.
            if (TextUtils.isEmpty(this.title)) {
                title = "APP分享";
            } else {
                title = "来念园纪念(" + this.title + ")";
            }
            // Example: articleId a1, userId u2 and code c3 give SHARE_ARTICLE_URL followed
            // directly by articleId=a1&userId=u2&codeStr=c3.
            shareUrl = AppConstants.SHARE_ARTICLE_URL + "articleId=" + shareRequestResultBean.articleId
                    + "&userId=" + shareRequestResultBean.userId
                    + "&codeStr=" + shareRequestResultBean.code;

            // The user name is read from preferences. Example: code c3 and userId u2 give the base
            // followed by ?shareCode=c3&userName=<stored name>&userId=u2.
            shareAppUrl = SHARE_APP_BASE_URL + "?shareCode=" + shareRequestResultBean.code
                    + "&userName=" + PreferencesUtils.getString2(context.getApplicationContext(), "userName")
                    + "&userId=" + shareRequestResultBean.userId;

            if (channel == 3) {
                if (shareType == ShareTypeEnum.ARTICLE_HOME.getType()
                        || shareType == ShareTypeEnum.ARTICLE_JOURNAL.getType()) {
                    // thumbnail is still null if the background download has not finished or has
                    // failed; in that case the launcher icon is used.
                    if (thumbnail != null) {
                        shareWebpageWithBitmap(shareUrl, TextUtils.isEmpty(article.shareTitle) ? articleTitle : article.shareTitle, thumbnail, description);
                    } else {
                        shareWebpage(shareUrl, TextUtils.isEmpty(article.shareTitle) ? articleTitle : article.shareTitle, description);
                    }
                } else if (shareType == ShareTypeEnum.APP_INVITE_FRIEND.getType()
                        || shareType == ShareTypeEnum.MEMORIES.getType()
                        || shareType == ShareTypeEnum.QR_CODE.getType()) {
                    shareWebpage(shareAppUrl, defaultDescription, title);
                }
            } else if (channel == 4) {
                if (shareType == ShareTypeEnum.ARTICLE_HOME.getType()
                        || shareType == ShareTypeEnum.ARTICLE_JOURNAL.getType()) {
                    if (thumbnail != null) {

                        shareWebpageToTimelineWithBitmap(shareUrl, TextUtils.isEmpty(article.shareTitle) ? articleTitle : article.shareTitle, thumbnail, description);
                    } else {
                        shareWebpageToTimeline(shareUrl, TextUtils.isEmpty(article.shareTitle) ? articleTitle : article.shareTitle, description);
                    }
                } else if (shareType == ShareTypeEnum.APP_INVITE_FRIEND.getType()
                        || shareType == ShareTypeEnum.MEMORIES.getType()
                        || shareType == ShareTypeEnum.QR_CODE.getType()) {
                    shareWebpageToTimeline(shareAppUrl, defaultDescription, title);
                }
            }
        });
    }

    /**
     * The parameter shadows the field and holds the share kind string, not a ShareTypeEnum value.
     * Without an article, the id sent is an empty string.
     */
    private void recordShareType(String shareType) {
        if (article == null) {
            viewModel.shareApp("", "", shareType);
        } else {
            viewModel.shareApp(article.id, "", shareType);
        }
    }

    /**
     * Same mapping as recordShare, used by the Moments button.
     */
    private void recordShareFromPyq() {
        if (shareType == ShareTypeEnum.ARTICLE_HOME.getType()
                || shareType == ShareTypeEnum.ARTICLE_JOURNAL.getType()) {
            recordShareType("2");
        } else if (shareType == ShareTypeEnum.APP_INVITE_FRIEND.getType()) {
            recordShareType("1");
        } else if (shareType == ShareTypeEnum.MEMORIES.getType()
                || shareType == ShareTypeEnum.QR_CODE.getType()) {
            recordShareType("1");
        }
    }

    /**
     * Sends a webpage card to a WeChat chat with the launcher icon as thumbnail; title and
     * description are passed through unchanged.
     */
    public void shareWebpage(String url, String title, String description) {
        if (api == null) {
            // Every send method shares this lazily created api, so the first send to run registers
            // the app id for the instance.
            api = WXAPIFactory.createWXAPI(AppApplication.getInstance(), "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }

        // 创建网页类型的WXWebpageObject
        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = url;

        // 创建WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        // decodeResource returns a fresh bitmap on each call, so compressThumb recycling it
        // touches nothing else.
        msg.thumbData = compressThumb(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), true);
        msg.title = title;
        msg.description = description;

        msg.mediaObject = webObj;

        // 创建发送请求的Req对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // WXSceneSession表示分享到好友

        // 发送请求
        api.sendReq(req);
    }

    /**
     * Like shareWebpage, but the thumbnail comes from the given bitmap scaled to 100x100.
     */
    public void shareWebpageWithBitmap(String url, String title, Bitmap bmp, String description) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }

        // 创建网页类型的WXWebpageObject
        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = url;

        // 创建WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.thumbData = compressThumb(Bitmap.createScaledBitmap(bmp, 100, 100, true), true);
        msg.title = title;
        // Keeps only the first 20 chars, so a 25-char text keeps chars 0 to 19; null and shorter
        // texts pass unchanged.
        if (description != null && description.length() > 20) {
            msg.description = description.substring(0, 20);
        } else {
            msg.description = description;
        }

        msg.mediaObject = webObj;

        // 创建发送请求的Req对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // WXSceneSession表示分享到好友

        // 发送请求
        api.sendReq(req);
    }

    /**
     * Sends the whole bitmap as an image message to a chat, with a 150x150 JPEG of it as the
     * thumbnail; compressThumb recycles the scaled bitmap.
     */
    public void shareImage(Bitmap bmp) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }

        // 创建图片类型的WXImageObject
        WXImageObject imgObj = new WXImageObject(bmp);

        // 创建WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        // 设置缩略图
        byte[] result = new byte[thumb.getRowBytes() * thumb.getHeight()];
        msg.thumbData = compressThumb(thumb, true);

        // 创建发送请求的Req对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // WXSceneSession表示分享到好友

        // 发送请求
        api.sendReq(req);
    }

    /**
     * Chat-card counterpart for Moments: the same message, but sent with the timeline scene.
     */
    public void shareWebpageToTimeline(String url, String title, String description) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }

        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage();
        msg.thumbData = compressThumb(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), true);
        msg.title = title;
        msg.description = description;
        msg.mediaObject = webObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline; // WXSceneTimeline表示分享到朋友圈

        api.sendReq(req);
    }

    /**
     * Moments counterpart of shareWebpageWithBitmap, except that the description is not shortened.
     */
    public void shareWebpageToTimelineWithBitmap(String url, String title, Bitmap thumb, String description) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }

        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage();
        msg.thumbData = compressThumb(Bitmap.createScaledBitmap(thumb, 100, 100, true), true);
        msg.title = title;
        msg.description = description;
        msg.mediaObject = webObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline; // WXSceneTimeline表示分享到朋友圈

        api.sendReq(req);
    }

    /**
     * Moments counterpart of shareImage, with the same 150x150 thumbnail.
     */
    public void shareImageToTimeline(Bitmap bmp) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }

        // 创建图片类型的WXImageObject
        WXImageObject imgObj = new WXImageObject(bmp);

        // 创建WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        // 设置缩略图
        byte[] result = new byte[thumb.getRowBytes() * thumb.getHeight()];
        msg.thumbData = compressThumb(thumb, true);

        // 创建发送请求的Req对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline; // 设置为朋友圈

        // 发送请求
        api.sendReq(req);
    }

    public void parseArticleContent() {
        if (article.articleContent != null) {
            comments = new ArrayList<>();
            List<CommentBean> addCommentList = JSON.parseArray(article.articleContent.content, CommentBean.class);
            comments.addAll(addCommentList);
            articleTitle = article.articleContent.title;
            for (CommentBean commentBean : comments) {
                if (!TextUtils.isEmpty(commentBean.textString)) {
                    description = commentBean.textString;
                    break;
                }
            }
            for (CommentBean commentBean : comments) {
                if (!TextUtils.isEmpty(commentBean.picImageString) || !TextUtils.isEmpty(commentBean.videoIcon)) {
                    // Within one item, the picture path is preferred over the video icon.
                    if (!TextUtils.isEmpty(commentBean.picImageString)) {
                        imageUrl = "https://" + commentBean.picImageString;
                    } else {
                        imageUrl = "https://" + commentBean.videoIcon;
                    }
                    break;
                }
            }
            loadThumbnail(imageUrl);
        }
    }

    /**
     * Does nothing before showShareDialog or once the dialog is closed, so click handlers can call
     * it after an action that has already dismissed the dialog.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Also starts the thumbnail download, so the earlier this runs, the more likely the thumbnail
     * is ready when a WeChat button is pressed.
     */
    public void setArticle(HomeArticleItemBean article) {
        this.article = article;
        parseArticleContent();
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Builds a new sheet on every call with all five buttons wired. It then sets visibility by
     * shareType: invite shows the invite image and only the two WeChat buttons; memories and QR
     * hide the sq button; other types show both sq and qy.
     */
    public void showShareDialog() {
        //弹出分享框
        dialog = new CustomAlertDialog.Builder(context)
                .useScaleAnimation()
                .setFullWidth()
                .setCancelable(false)//设置点空白退出
                .setFromBottom(true)
                .setContentView(R.layout.dialog_family_share)
                .setOnClickListener(R.id.ll_share_sq, this::onSqClick)
                .setOnClickListener(R.id.ll_share_qy, this::onQyClick)
                .setOnClickListener(R.id.ll_share_wx, this::onWxClick)
                .setOnClickListener(R.id.ll_share_pyq, this::onPyqClick)
                .setOnClickListener(R.id.tv_share_cancel, this::onCancelClick)
                .create();
        if (shareType == ShareTypeEnum.APP_INVITE_FRIEND.getType()) {
            dialog.getView(R.id.ivInvite).setVisibility(View.VISIBLE);
            dialog.getView(R.id.ll_share_sq).setVisibility(View.GONE);
            dialog.getView(R.id.ll_share_qy).setVisibility(View.GONE);
        } else if (shareType == ShareTypeEnum.MEMORIES.getType()
                || shareType == ShareTypeEnum.QR_CODE.getType()) {
            dialog.getView(R.id.ll_share_sq).setVisibility(View.GONE);
            dialog.getView(R.id.ivInvite).setVisibility(View.GONE);
        } else {
            dialog.getView(R.id.ivInvite).setVisibility(View.GONE);
            dialog.getView(R.id.ll_share_sq).setVisibility(View.VISIBLE);
            dialog.getView(R.id.ll_share_qy).setVisibility(View.VISIBLE);
        }
        dialog.show();
    }

}
