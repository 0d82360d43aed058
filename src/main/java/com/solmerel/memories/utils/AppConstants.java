/*
 * Holds app-wide constants: keys for stored values and passed extras, string tags for the refresh,
 * finish and notify messages exchanged between screens, share page addresses, list page sizes, a
 * runtime permission set, and file paths and names on external storage. Most values are plain
 * literals. The two share addresses read RetrofitClient.DEFAULT_BASE_URL, and the three storage
 * paths call Environment, when this class is first loaded, so they are fixed from that moment. The
 * one non-final field, hideVideoShow, is mutable static state that any code may change at run
 * time.
 */
package com.solmerel.memories.utils;

import android.Manifest;
import android.os.Environment;

import java.io.File;

public class AppConstants {

    public static final String UNREAD_COUNT_KEY = "UNREAD_COUNT"; //消息中心---未读count数量

    public static final int APP_ID = 1400555251;

    // 空字符串常量
    public static final String EMPTY_STRING_A = "";
    public static final String EMPTY_STRING_L = "";
    public static final String EMPTY_STRING_O = "";
    public static final String EMPTY_STRING_T = "";
    public static final String EMPTY_STRING_X = "";
    public static final String EMPTY_STRING_Y = "";
    public static final String EMPTY_STRING_Z = "";

    // 固定的 flag
    public static final Boolean DEFAULT_FALSE_FLAG = false;

    public static final String CHAT_INFO_KEY = "chatInfo";

    //微信登录回调
    public static final String WX_LOGIN_CALLBACK  = "wxLoginCallBack";
    public static final String NOTIFO_MINE_USER_INFO = "NOTIFO_MINE_USER_INFO"; //回调通知用户的用户信息
    public static final String NOTIFY_MINE_CHANGE_HEADE_PIC = "NOTIFY_MINE_CHANGE_HEADE_PIC";//回调通知用户的用户头像
    public static final String NOTIFO_CHANGE_BIND_PHONE = "NOTIFO_CHANGE_BIND_PHONE";//回调通知用户改变绑定手机号
    public static final String NOTIFY_LOGIN_ACTIVITY_FINISH = "NOTIFY_LOGIN_ACTIVITY_FINISH";
    public static final String PERMANENT_MEMBER_STATUS_KEY = "permanentMemberStatus";

    /**
     * Each key is matched by its exact text, so changing a value here makes anything saved or
     * passed under the old text unreachable by the new key.
     */
    public static final String REGISTER_ID_KEY = "registerId";  //registerId
    public static final String TOKEN_KEY = "token";  //登录后的token
    public static final String USER_ID_KEY = "userid";  //id
    public static final String USER_NAME_KEY = "userName";  //name
    public static final String USER_AVATAR_KEY = "userAvatar";  // 头像
    public static final String ENVIRONMENT_KEY = "environment";  // 当前环境，Dev, test, 生产
    public static final String APP_VERSION_KEY = "APPVERSION";
    public static final String APP_PACKAGE_NAME = "com.solmerel.memories";
    public static final String TYPE_KEY = "type";

    public static final String FIRST_START_KEY = "first_start";


    /*app 执行的静态配置 永远不变 */
    public static final String SHARE_ARTICLE_URL = RetrofitClient.DEFAULT_BASE_URL + "shareArtic/index.html#/?";//分享文章的配置信息
    /**
     * Both share addresses are built once at class load by concatenating DEFAULT_BASE_URL with a
     * page path. Reading that field here also initializes RetrofitClient's static fields,
     * including its context lookup. A later change to DEFAULT_BASE_URL does not reach these
     * strings. Each ends in '#/?' so query parameters can be appended directly after the fragment
     * route.
     */
    public static final String SHARE_APP_URL = RetrofitClient.DEFAULT_BASE_URL + "shareApp/index.html#/?";//分享应用的配置信息


    /**
     * 索引字母
     */
    public static final String INDEX_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";


    public static final String SELECT_WEATHER = "SELECT_WEATHER";//选择天气的信息
    public static final String DAILY_PUBLISH_OR_EDIT_SUC = "DAILY_PUBLISH_OR_EDIT_SUC";
    public static final String AGREE_PRIVATE_AGREEMENT  = "AGREE_PRIVATE_AGREEMENT";//同意隐私协议和用户协议的
    public static final String AGREE_PRIVATE_AGREEMENT_AFTER = "AGREE_PRIVATE_AGREEMENT_AFTER";//登录完成之后的
    public static final String LOGIN_OUT_ACTION = "loginout";

    public static final String FRFRESH_MAIL_LIST = "FRFRESH_MAIL_LIST";//刷新通讯录的


    public static final String MEMORY_ADMIN_LIST = "MEMORY_ADMIN_LIST";//纪念馆的列表




    public static final String ARTICLE_MEMORY_SORT = "ARTICLE_MEMORY_SORT";//给推文排序

    public static final String ARTICLE_COMMENT_SUC_BUS = "ARTICLE_COMMENT_SUC_BUS";//发送评论成功推文详情界面需要刷新
    public static final String COMMUNITY_REFRESH = "community_refresh";//推文编辑刷新



    /**
     * Page sizes are kept as text rather than ints; Integer.parseInt gives 10 and 1000 when a
     * number is needed.
     */
    public static final String LIST_PAGE_SIZE_SMALL = "10";  //列表默认一页10条
    public static final String LIST_PAGE_SIZE_LARGE = "1000";  //列表默认一页1000条

    /**
     * Despite its name, the array holds seven permissions covering coarse and fine location,
     * camera, calendar writing, external storage reading and writing, and audio recording; it is
     * meant to be requested as one group.
     */
    public static final String[] LOCATION_AND_STORAGE_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    public static final String TABBAR_TO_HOME = "TABBAR_TO_HOME";
    public static final String USER_SIGN_ALREADY_SHOW = "USER_SIGN_ALREADY_SHOW";

    /**
     * Includes the '://' separator, so a startsWith test against it matches only the full scheme,
     * not text that merely begins with "https".
     */
    public static final String HTTPS_PREFIX= "https://";



    //资源地址配置
    public final static  String RESOURCE_PIC = "resourcePic";
    public final static  String RESOURCE_TEXT_STYLE="resourceTextStyle";
    public final static  String RESOURCE_MUSIC="resourceMusic";



    public final static  String HOME_REFRESH = "HOME_REFRESH";
    public final static  String SAVE_USER_GRADE = "saveUserGrade";//保存用户等级
    public final static  String HOME_REFRESHED = "HOME_REFRESHED";
    public final static  String HOME_ARTICLE_COMMENTS = "HOME_ARTICLE_COMMENTS";//推文评论
    public final static  String HOME_WISH_COMMENTS = "HOME_WISH_COMMENTS";//心愿单评论
    public final static  String HOME_REFRESH_INVITE_COUNT = "HOME_REFRESH_INVITE_COUNT";//刷新首页的邀请人
    public final static  String HOME_RESET_DATA = "HOME_RESET_DATA";//重新计数
    public final static  String MEMORIAL_LIST_EDIT_REFRESH = "MEMORIAL_LIST_EDIT_REFRESH";//我的纪念馆列表页面刷新
    public final static  String REFRESH_FAMILY_TREE_HOME ="REFRESH_FAMILY_TREE_HOME";//刷新我的家族树的首页
    public final static  String FINISH_SHARE_MY_FAMILY ="FINISH_SHARE_MY_FAMILY";//退出分享的页面

    public static final String USER_BLESSING_COUNT ="userBlessingCount";
    //祝福角标
    public static final String USER_BLESSING_COUNT_CHANGE ="userBlessingCountChange";





    public final static  String REFRESH_LIST = "refreshList";
    public final static  String FINISH_CREATE_PAGE = "finishCreatePage";
    public final static  String FAMILY_MEMBER_LIST_REFRESH = "familyMemberListRefresh";
    public final static  String WISH_LIST_REFRESH = "wish_list_refresh";
    public final static  String USER_INFO_REFRESH = "userInfoRefresh";
    public final static  String IS_AUTHOR_KEY = "is_author";

    public final static  String MEMORIAL_REFRESH = "memorialRefresh";
    public final static  String MEMORIAL_VIDEO_REFRESH_LIST = "memorialVideoRefreshList";//生平制作我的作品列表返回刷新
    public final static  String MUSIC_REFRESH_LIST = "musicRefreshList";//生平制作我的音乐列表返回刷新

    public final static  String IM_REFRESH = "im_refresh";//IM 刷新列表


    public final static  String CRU_PAGE_FINISH = "CRU_PAGE_FINISH";//其他页面创建完成，退出创建页面

    public final static  String REFRESH_MY_FAMILY = "REFRESH_MY_FAMILY";//刷新我的家族树列表


    // 相册常量
    public final static String REFRESH_ALBUM_LIST = "REFRESH_ALBUM_LIST";//刷新相册列表

    /**
     * 文件存储相关
     */
    public static final String DCIM_DIR_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/";
    public static final String DOWNLOAD_PERMISSION_BUS="down_load_premission_bus";
    /**
     * Concatenating the File returned by Environment uses its path text. Each of the DCIM,
     * Memories and Download paths ends in a separator, so a file name can be appended without
     * adding one. All three are fixed at class load.
     */
    public static final String MEMORIES_DIR_PATH = Environment.getExternalStorageDirectory() + "/Memories/";
    public static final String DOWNLOAD_DIR_PATH = Environment.getExternalStorageDirectory() + File.separator + "Download" + File.separator;
    public static final String DOWNLOAD_APK_PERMISSION_BUS="down_load_premission_apk_bus";
    public static final String DOWNLOAD_APK_PERMISSION_AFTER_BUS="down_load_premission_apk_after_bus";
    public static final String END_VIDEO_JPG_NAME = "endVideo.jpg";  //结尾视频的截图名字
    public static final String END_VIDEO_MP4_NAME = "endVideo.mp4";  //结尾视频的视频名字
    /**
     * These names are fixed, so writing the same name into the same directory twice replaces the
     * earlier file rather than creating a second one.
     */
    public static final String CREATE_VIDEO_NAME ="createVideo.mp4";
    public static final String COMP_CREATE_VIDEO_NAME ="compCreateVideo.mp4";//压缩好的再拼装到一起的视频


    public static final String POLL_END = "POLL_END";
    public static final String BUS_SEARCH_KEY_MEMORIES_HALL = "BUS_SEARCH_KEY_MEMORIES_HALL";

    /** When true, the memorial-hall list hides its "how to" video title line. */
    public static boolean hideVideoShow = false;
}
