/*
 * Serves as the process-wide Application: it exposes itself as a static singleton and owns an
 * app-scoped ViewModelStore, a GreenDAO session and a lazily built video proxy cache. It also sets
 * up push, WeChat, crash handling and the Tencent IM chat kit. onCreate sets the singleton, loads
 * the version name, builds the event ViewModel and configures LiveEventBus, then runs initServices
 * only when the stored first_start flag is false. initServices registers IM listeners that fill
 * the shared chatInfo for each incoming message and pass it to notifyNewMessage, which posts a
 * notification on the chat channel. Group messages first go through loadGroupInfo, which fetches
 * the group name asynchronously.
 */
package com.solmerel.memories.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.solmerel.memories.R;
import com.solmerel.memories.event.AuthEventViewModel;
import com.solmerel.memories.ui.chat_help.message.ShareMessage;
import com.solmerel.memories.ui.chat_help.message.ShareMessageController;
import com.solmerel.memories.ui.main.activity.ChartDetailActivity;
import com.solmerel.memories.ui.main.activity.TabBarActivity;
import com.solmerel.memories.util.AppViewModelKt;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.base.AppContext;
import com.solmerel.mvvmlib.crash.CaocConfig;
import com.solmerel.mvvmlib.utils.LogUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galletec.greendao.gen.DaoMaster;
import com.galletec.greendao.gen.DaoSession;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.demo.DemoApplication;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageRevokedManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 作用：自定义Application
 */
public class AppApplication extends AppContext implements ViewModelStoreOwner {
    private final String defaultKey = "";
    private final String defaultValue = "";
    /**
     * Stays null if the package lookup in loadVersionName fails.
     */
    private String versionName; // App版本名
    /**
     * 数据库相关
     */
    private DaoMaster.DevOpenHelper dbHelper;
    /**
     * Writable handle opened in initDatabase; null until initServices has run.
     */
    private SQLiteDatabase database;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * Built in onCreate from the provider scoped to this Application, so it lives as long as the
     * process.
     */
    public AuthEventViewModel eventViewModel;

    private IWXAPI wxApi;
    /**
     * Assigned at the start of onCreate; getInstance returns null before that.
     */
    private static AppApplication instance;
    /**
     * Assigned near the end of initServices and used by showChatNotification to post chat
     * notifications.
     */
    private NotificationManager notificationManager;

    /**
     * Lazily builds one proxy server per process and caches it on the Application. The cast means
     * the context's application must be this class; a second call returns the cached instance.
     */
    public static HttpProxyCacheServer getProxyServer(Context context) {
        AppApplication app = (AppApplication) context.getApplicationContext();
        HttpProxyCacheServer proxy = app.proxyServer;
        return proxy == null ? (app.proxyServer = app.createProxyServer()) : proxy;
    }
    /**
     * Created on first request by getProxyServer rather than at startup.
     */
    private HttpProxyCacheServer proxyServer;
    /**
     * chatInfo is created once here and reused: each incoming message overwrites its fields
     * instead of allocating a new object.
     */
    public AppApplication() {
        chatInfo = new ChatInfo();
    }

    /**
     * Installs the crash screen with details and a restart button; after a crash the app restarts
     * into TabBarActivity after a 2000 ms delay.
     */
    private void configCrashHandler() {
        CaocConfig.Builder.create()
                .backgroundMode(0)
                .enabled(true)
                .trackActivities(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .restartDelay(2000)
                .errorDrawable(R.mipmap.ic_launcher)
                .restartActivity(TabBarActivity.class)
                .apply();
    }

    /**
     * Looks up the scene manager by reflection and invokes its static init with a null receiver
     * and the Application singleton. If the class or method is not present, the exceptions are
     * caught and startup continues. Because it passes instance, it must run after onCreate has
     * assigned it.
     */
    private void initTUIKitLive() {
        try {
            Class<?> clz = Class.forName("com.tencent.qcloud.tim.demo.scenes.SceneManager");
            Method method_init = clz.getMethod("init", Application.class, String.class, String.class);
            method_init.invoke(null, instance, "", "");
        } catch (ClassNotFoundException e) {
            String errorMessage = "initTUIKitLive error: " + e.getMessage();
        } catch (NoSuchMethodException e) {
            String errorMessage = "initTUIKitLive error: " + e.getMessage();
        } catch (IllegalAccessException e) {
            String errorMessage = "initTUIKitLive error: " + e.getMessage();
        } catch (InvocationTargetException e) {
            String errorMessage = "initTUIKitLive error: " + e.getMessage();
        }
    }

    public static AppApplication getInstance() {
        return instance;
    }


    private HttpProxyCacheServer createProxyServer() {
        return new HttpProxyCacheServer(this);
    }


    static {
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

        // 设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Lets load-more trigger even when the list does not fill the screen, and keeps
                // the footer following the content once there is no more data.
                layout.setEnableLoadMoreWhenContentNotFull(true);
                layout.setEnableFooterFollowWhenNoMoreData(true);
                ClassicsFooter classicsFooter = new ClassicsFooter(context).setDrawableSize(20.0F);

                return classicsFooter;
            }
        });
        ClassicsFooter.REFRESH_FOOTER_LOADING = "加载中...";//全局修改经典Footer的提示文本

    }


    /**
     * Only valid on API 26 and above; the sole caller guards it with an SDK check. The id must
     * match the "chat" channel id used by showChatNotification, or notifications would target a
     * channel that does not exist.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel2(String id, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Creates the WeChat API handle and registers the app id, then registers again whenever the
     * refresh broadcast arrives. The receiver is registered on the Application context, so it
     * stays active for the whole process.
     */
    private void registerWxApp() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Shared target of every notification tap. It holds whichever conversation was written last by
     * onRecvNewMessage or notifyNewMessage.
     */
    ChatInfo chatInfo;

    /**
     * The tap opens ChartDetailActivity with chatInfo as an extra. Request code 0 with
     * FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras. Notification id 1 is
     * fixed, so each new message replaces the previous notification instead of stacking.
     */
    private void showChatNotification(String title, String content) {
        Intent intent = new Intent(this, ChartDetailActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "chat")
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(Color.parseColor("#F00606"))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        notificationManager.notify(1, notification);
    }

    /**
     * Picks the notification body by element type. Type 1 shows the text itself and type 2 shows
     * the title of a shared item. Types 3 to 8 show a fixed bracketed label, and any other type
     * posts nothing.
     */
    private void notifyNewMessage(V2TIMMessage message, String senderName) {
        switch (message.getElemType()) {
            case 1:
                showChatNotification(senderName, message.getTextElem().getText());
                break;

            case 2:
                // Custom payload bytes are decoded as UTF-8 and parsed as JSON into a
                // ShareMessage. For example, a message with an empty group id sets chat type 1,
                // otherwise 2, and the notification shows shareMessage.title.
                String data = null;
                try {
                    data = new String(message.getCustomElem().getData(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                ShareMessage shareMessage = JSON.parseObject(data, ShareMessage.class);
                chatInfo.setType(TextUtils.isEmpty(message.getGroupID()) ? 1 : 2);
                showChatNotification(senderName, shareMessage.title);
                break;

            case 3:
                showChatNotification(senderName, "【图片】");
                break;
            case 4:
                showChatNotification(senderName, "【语音】");
                break;

            case 5:
                showChatNotification(senderName, "【视频】");
                break;
            case 6:
                showChatNotification(senderName, "【文件】");
                break;
            case 7:
                showChatNotification(senderName, "【地理位置】");
                break;
            case 8:
                showChatNotification(senderName, "【表情】");
                break;
            default:
                break;
        }
    }


    /**
     * 初始化数据库
     */
    private void initDatabase() {
        // Opens or creates the "sport-db" database. The DaoSession is tied to this one writable
        // connection and shared through getDaoSession.
        this.dbHelper = new DaoMaster.DevOpenHelper(this, "sport-db", null);
        this.database = this.dbHelper.getWritableDatabase();
        this.daoMaster = new DaoMaster(this.database);
        this.daoSession = this.daoMaster.newSession();
    }

    /**
     * 载入版本名
     */
    private void loadVersionName() {
        try {
            // Flag 0 requests only basic package info, which is enough for versionName.
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            this.versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run on the main process after onCreate has set instance, since initTUIKitLive and the
     * listeners depend on it. Order matters: TUIKit is configured and initialized before chat
     * listeners are added and before message listeners are attached to V2TIMManager.
     */
    public void initServices() {
        // 设置时区
        TimeZone timeZone = TimeZone.getDefault();
        TimeZone timeZoneCurrent = TimeZone.getTimeZone("GMT+8");
        // setDefault is static, so this replaces the JVM-wide default zone with GMT+8 for all
        // later date formatting.
        timeZone.setDefault(timeZoneCurrent);

        initDatabase();

        LogUtils.setDebug(false);
        configCrashHandler();

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        String tempRegistrationId = JPushInterface.getRegistrationID(AppApplication.this);
        String rid = "registerId:" + tempRegistrationId;

        registerWxApp();


        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        GeneralConfig generalConfig=new GeneralConfig();
        // Enables read display, which works with the C2C read receipts forwarded by the listener
        // below.
        generalConfig.setShowRead(true);
        configs.setGeneralConfig(generalConfig);
        // SDKAppID of the Tencent IM application
        TUIKit.init(this, com.solmerel.memories.utils.AppConstants.APP_ID, configs);


        // Hands this Application to the chat kit's demo layer before initTUIKitLive reaches it
        // through reflection.
        DemoApplication.setInstance(this);
        initTUIKitLive();
        TUIKitListenerManager.getInstance().addChatListener(
                new ShareMessageController());
        TUIKitListenerManager.getInstance().addConversationListener(
                new ShareMessageController.ShareMessageConversationController());


        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvMessageModified(V2TIMMessage msg) {
            }
            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> list) {
                // Forwards peer read receipts to the C2C chat manager so open chats can mark
                // messages as read.
                C2CChatManagerKit.getInstance().onReadReport(list);

            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);


            }

            @Override
            public void onRecvNewMessage(V2TIMMessage message) {
                // Group messages need the group name, so the notification is posted only after an
                // asynchronous lookup succeeds. If that lookup errors, no notification is shown.
                // Direct messages fill chatInfo with the sender's user id and nickname and notify
                // at once.
                if (!TextUtils.isEmpty(message.getGroupID())) {
                    loadGroupInfo(message.getGroupID(), new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            V2TIMGroupInfoResult info = (V2TIMGroupInfoResult) data;
                            // Type 2 marks a group chat and type 1 a direct chat, matching the
                            // rule used in notifyNewMessage.
                            chatInfo.setType(2);
                            chatInfo.setGroupType("Public");
                            chatInfo.setId(message.getGroupID());
                            chatInfo.setChatName(info.getGroupInfo().getGroupName());
                            notifyNewMessage(message, info.getGroupInfo().getGroupName());
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                        }
                    });
                } else {
                    chatInfo.setType(1);
                    chatInfo.setId(message.getUserID());
                    chatInfo.setChatName(message.getNickName());
                    notifyNewMessage(message, message.getNickName());
                }
            }
        });
        MessageRevokedManager messageRevokedManager = MessageRevokedManager.getInstance();
        // A second listener on the same message manager, so revoke events reach both the anonymous
        // listener and the revoke manager.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageRevokedManager);


        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26; on older versions the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel2("chat", "聊天消息", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything reached from later steps can call getInstance.
        instance = this;

        loadVersionName();

        eventViewModel = AppViewModelKt.getAppViewModelProvider(this)
                .get(AuthEventViewModel.class);


        LiveEventBus
                .config()
                .setContext(this)
                .lifecycleObserverAlwaysActive(true);


        // The flag defaults to true when unset. So on a fresh install initServices is skipped
        // here, and the database, push, IM and notification manager stay uninitialized until
        // initServices is called.
        if (!Boolean.valueOf(PreferencesUtils.getBoolean2(this,"first_start",true))) {
            initServices();
        }
    }

    /**
     * Returns null when initServices has not yet run.
     */
    public DaoSession getDaoSession() {
        return this.daoSession;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
            // Backs the app-scoped ViewModels; the field is initialized during construction, so it
            // is ready before onCreate.
            return viewModelStore;
    }
    private final ViewModelStore viewModelStore = new ViewModelStore();

    public SQLiteDatabase getDatabase() {
        return this.database;
    }

    /**
     * 获取版本名
     *
     * @return 返回版本名
     */
    public String getVersionName() {
        return this.versionName;
    }

    /**
     * Wraps the single id in a list for the batch group lookup. On success with a non-empty list
     * only the first result is passed on; an empty list reaches neither callback method. Errors
     * are reported under the module name "loadGroupPublicInfo".
     */
    public void loadGroupInfo(String groupId, IUIKitCallBack callback) {
        List<String> groupIDList = new ArrayList<>();
        groupIDList.add(groupId);
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfos) {
                if (v2TIMGroupInfos.size() > 0) {
                    V2TIMGroupInfoResult groupResult = v2TIMGroupInfos.get(0);
                    callback.onSuccess(groupResult);
                }
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("loadGroupPublicInfo", code, desc);
            }
        });
    }

}
