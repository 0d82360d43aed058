/*
 * Maps Android layout resource ids to the ViewDataBinding classes that bind them, for the
 * DataBinding library's lookup. A static SparseIntArray turns each R.layout id into a local id
 * from 1 to 161. getDataBinder splits that local id into a group of 50 and hands it to one of four
 * switch methods. In each switch, the case first checks the root view's tag against its layout's
 * expected tag, then constructs the binding. getLayoutId works the other way, from a tag string
 * back to an R.layout id, convertBrIdToString turns a binding variable id into its name, and
 * collectDependencies returns the mappers of other modules, whose layouts are not registered here.
 */
package com.solmerel.memories;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.binding.AboutBinding;
import com.solmerel.memories.binding.RemindBinding;
import com.solmerel.memories.binding.LogoutDialogBinding;
import com.solmerel.memories.binding.RemindDialogBinding;
import com.solmerel.memories.binding.ActivityAddFriendsBindingImpl;
import com.solmerel.memories.binding.ActivityAlbumBindingImpl;
import com.solmerel.memories.binding.ActivityAlbumClassBinding;
import com.solmerel.memories.binding.BannerAutoBinding;
import com.solmerel.memories.binding.ArticleEditBinding;
import com.solmerel.memories.binding.ArticleDetailBinding2;
import com.solmerel.memories.binding.ShareSettingsBinding;
import com.solmerel.memories.binding.WeatherDiaryBindingImpl;
import com.solmerel.memories.binding.ArticleEditBinding2;
import com.solmerel.memories.binding.SearchFragmentBinding;
import com.solmerel.memories.binding.VipUserAvatarBindingImpl;
import com.solmerel.memories.binding.SearchBannerBindingImpl;
import com.solmerel.memories.binding.CemeteryThemeBinding;
import com.solmerel.memories.binding.MemorialHallBinding;
import com.solmerel.memories.binding.ChangeBindPhoneBinding;
import com.solmerel.memories.binding.ActivityChartDetailBinding;
import com.solmerel.memories.binding.UserProfileBinding;
import com.solmerel.memories.binding.SearchBarBinding;
import com.solmerel.memories.binding.CodeLoginBinding2;
import com.solmerel.memories.binding.MainViewPagerBinding;
import com.solmerel.memories.binding.HomeListBindingImpl;
import com.solmerel.memories.binding.ItemCreateHallBinding;
import com.solmerel.memories.binding.ArticleDetailBinding;
import com.solmerel.memories.binding.TitleFlipperBindingImpl;
import com.solmerel.memories.binding.DynamicPhotoBindingImpl;
import com.solmerel.memories.binding.DynamicAlbumBinding;
import com.solmerel.memories.binding.DynamicShareToAlbumBinding;
import com.solmerel.memories.binding.ShareRecyclerBinding;
import com.solmerel.memories.binding.SampleVideoBinding;
import com.solmerel.memories.binding.ActivityFamilyBinding;
import com.solmerel.memories.binding.RecyclerListBinding;
import com.solmerel.memories.binding.FamilyTreeBinding;
import com.solmerel.memories.binding.ActivityFamilyUserAddAndEditBinding;
import com.solmerel.memories.binding.FamilyUserInfoBinding;
import com.solmerel.memories.binding.UserInfoBinding2;
import com.solmerel.memories.binding.RoundedCardBindingImpl;
import com.solmerel.memories.binding.ActivityHelpBinding;
import com.solmerel.memories.binding.ImagePreviewBinding;
import com.solmerel.memories.binding.ArticleEditBindingImpl;
import com.solmerel.memories.binding.ArticleDetailBindingImpl;
import com.solmerel.memories.binding.LoginBinding;
import com.solmerel.memories.binding.CodeLoginBinding;
import com.solmerel.memories.binding.MemorialDetailBinding;
import com.solmerel.memories.binding.MemorialHallBinding4;
import com.solmerel.memories.binding.RefreshListBinding2;
import com.solmerel.memories.binding.ActivityMemorialHallArticleBinding2;
import com.solmerel.memories.binding.MemorialHallSelPersonBinding;
import com.solmerel.memories.binding.MemorialHallItemBindingImpl;
import com.solmerel.memories.binding.RefreshRecyclerBinding2;
import com.solmerel.memories.binding.MemorialHallBindingImpl;
import com.solmerel.memories.binding.ItemMemorialHallBinding;
import com.solmerel.memories.binding.ActivityMemorialMessageBinding;
import com.solmerel.memories.binding.MessageItemBindingImpl;
import com.solmerel.memories.binding.MemorialQrBindingImpl;
import com.solmerel.memories.binding.AlbumDetailBinding;
import com.solmerel.memories.binding.CreateListBinding;
import com.solmerel.memories.binding.MemorialHallBinding3;
import com.solmerel.memories.binding.ActivityMemoryHallCreateSeltAdminBinding2;
import com.solmerel.memories.binding.ContactListBinding;
import com.solmerel.memories.binding.TabPagerBinding;
import com.solmerel.memories.binding.ActivityMessageRemindBinding;
import com.solmerel.memories.binding.SearchTabPagerBinding;
import com.solmerel.memories.binding.RecyclerViewBinding;
import com.solmerel.memories.binding.ActivityContactsBinding;
import com.solmerel.memories.binding.ActivityPhoneSearchFriendsBinding;
import com.solmerel.memories.binding.AlbumBannerBinding;
import com.solmerel.memories.binding.ImageOnlyBindingImpl;
import com.solmerel.memories.binding.VideoPlayerBinding;
import com.solmerel.memories.binding.PublishSuccessBinding;
import com.solmerel.memories.binding.BachHomeBinding;
import com.solmerel.memories.binding.NewsItemBinding;
import com.solmerel.memories.binding.CalendarBinding;
import com.solmerel.memories.binding.ActivityRemindAddBinding2;
import com.solmerel.memories.binding.CalendarRemindItemBinding;
import com.solmerel.memories.binding.ReminiscenceGreatPersonBindingImpl;
import com.solmerel.memories.binding.SearchBanPagerBinding;
import com.solmerel.memories.binding.MemorialAvatarBinding;
import com.solmerel.memories.binding.ActivityRemarkBinding;
import com.solmerel.memories.binding.ActivityReportRecordBinding;
import com.solmerel.memories.binding.CemeteryHallBinding;
import com.solmerel.memories.binding.QrScannerBindingImpl;
import com.solmerel.memories.binding.ViewPagerDialogBinding;
import com.solmerel.memories.binding.SettingFragmentBindingImpl;
import com.solmerel.memories.binding.ShareBinding2;
import com.solmerel.memories.binding.UserShareBinding;
import com.solmerel.memories.binding.ActivityShareAppNowBinding2;
import com.solmerel.memories.binding.RecycleViewBinding;
import com.solmerel.memories.binding.ActivityShareMyFamilyBinding;
import com.solmerel.memories.binding.AlbumDetailBinding2;
import com.solmerel.memories.binding.AlbumDetailBinding3;
import com.solmerel.memories.binding.UserInfoEditBinding2;
import com.solmerel.memories.binding.SplashBinding2;
import com.solmerel.memories.binding.EditBannerBindingImpl;
import com.solmerel.memories.binding.TitleLayoutBinding;
import com.solmerel.memories.binding.MainTabBinding2;
import com.solmerel.memories.binding.WalletRechargeBindingImpl;
import com.solmerel.memories.binding.WalletItemBinding;
import com.solmerel.memories.binding.VideoPlayerBinding2;
import com.solmerel.memories.binding.VipMoneyBinding;
import com.solmerel.memories.binding.UserInfoBinding;
import com.solmerel.memories.binding.ActivityVipRenewBinding;
import com.solmerel.memories.binding.VipInfoBinding;
import com.solmerel.memories.binding.WebViewBinding;
import com.solmerel.memories.binding.WishDetailBinding2;
import com.solmerel.memories.binding.WishLetterBindingImpl;
import com.solmerel.memories.binding.FrameTitleBinding;
import com.solmerel.memories.binding.HomeBindingImpl;
import com.solmerel.memories.binding.CmdPanelBinding;
import com.solmerel.memories.binding.CemeteryShopBindingImpl;
import com.solmerel.memories.binding.ThemeListBinding;
import com.solmerel.memories.binding.CemeteryRankBinding;
import com.solmerel.memories.binding.ToolbarBinding;
import com.solmerel.memories.binding.SacrificeHistoryItemBinding;
import com.solmerel.memories.binding.CustomSacrificeHistoryViewBindingImpl;
import com.solmerel.memories.binding.MessageItemBinding;
import com.solmerel.memories.binding.SearchBarBinding2;
import com.solmerel.memories.binding.TitleBarBinding;
import com.solmerel.memories.binding.DialogMineSignInBindingImpl;
import com.solmerel.memories.binding.UserAlbumBinding;
import com.solmerel.memories.binding.TabsBinding;
import com.solmerel.memories.binding.DetailItemBinding;
import com.solmerel.memories.binding.FormBindingImpl;
import com.solmerel.memories.binding.HomeBinding;
import com.solmerel.memories.binding.JournalBinding;
import com.solmerel.memories.binding.MemorialHallBinding5;
import com.solmerel.memories.binding.MessageListBinding;
import com.solmerel.memories.binding.FragmentMissSeniorityBindingImpl;
import com.solmerel.memories.binding.RecyclerListBinding2;
import com.solmerel.memories.binding.RefreshRecyclerBinding3;
import com.solmerel.memories.binding.RecyclerRefreshBinding;
import com.solmerel.memories.binding.FragmentReminisenceListBindingImpl;
import com.solmerel.memories.binding.RefreshListBinding;
import com.solmerel.memories.binding.MagicIndicatorRefreshBinding;
import com.solmerel.memories.binding.IndicatorRefreshBinding;
import com.solmerel.memories.binding.ListBindingImpl;
import com.solmerel.memories.binding.ConversationBinding;
import com.solmerel.memories.binding.IndexSearchBinding;
import com.solmerel.memories.binding.HomeBinding2;
import com.solmerel.memories.binding.HomeListBinding;
import com.solmerel.memories.binding.UserInfoBindingImpl;
import com.solmerel.memories.binding.TestNetBindingImpl;
import com.solmerel.memories.binding.ItemHeadTitleCountBinding;
import com.solmerel.memories.binding.RoundedItemBinding;
import com.solmerel.memories.binding.ItemCommentBindingImpl;
import com.solmerel.memories.binding.CommentItemBinding;
import com.solmerel.memories.binding.ArticleListItemBinding;
import com.solmerel.memories.binding.GoodsItemBinding;
import com.solmerel.memories.binding.MemorialMessageItemBinding2;
import com.solmerel.memories.binding.MemoryItemBinding;
import com.solmerel.memories.binding.ButtonItemBinding;
import com.solmerel.memories.binding.ItemAvatarNameBinding;
import com.solmerel.memories.binding.MusicItemBinding;
import com.solmerel.memories.binding.ReportItemBindingImpl;
import com.solmerel.memories.binding.ItemShareBindingImpl;
import com.solmerel.memories.binding.PictureItemBinding;
import com.solmerel.memories.binding.PictureItemBinding2;
import com.solmerel.memories.binding.RelativeTextBinding;
import com.solmerel.memories.binding.ItemThanksBinding;
import com.solmerel.memories.binding.WishItemBinding;
import com.solmerel.memories.binding.NameTimeItemBinding;
import com.solmerel.memories.binding.MemorialHallBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the DataBinding library calls these overrides with a layout id, a
 * tag or a variable id. The class holds no instance state; all its tables are static and filled
 * once. The tables inside BindingVariableNames and LayoutTagLookup are built only when
 * convertBrIdToString or getLayoutId first touches those nested classes, following Java's class
 * initialization rules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold
     * and getDataBinder treats only values above 0 as registered. A layout given local id 0 could
     * never be told apart from an unknown one, so it would never be bound.
     */
    private static final int LAYOUT_ACTIVITY_ABOUT_APP = 1;

    /**
     * The constants only name the local ids for the switch cases. The static block below repeats
     * the same numbers as literals, so a constant and its literal must stay equal or the layout
     * lands in another layout's case.
     */
    private static final int LAYOUT_ACTIVITY_ACCOUNT_LOG_OUT_DEFINE = 2;

    private static final int LAYOUT_ACTIVITY_ACCOUNT_LOG_OUT_DEFINE_TWO = 3;

    private static final int LAYOUT_ACTIVITY_ACCOUNT_LOG_OUT_REMIND = 4;

    private static final int LAYOUT_ACTIVITY_ADD_FRIENDS = 5;

    /**
     * Local id 6, for activity_album_and_journal; (6 - 1) / 50 = 0 puts it in the first group.
     */
    private static final int LAYOUT_ACTIVITY_ALBUM_AND_JOURNAL = 6;

    private static final int LAYOUT_ACTIVITY_ALBUM_CLASS = 7;

    private static final int LAYOUT_ACTIVITY_ALBUM_PREVIEW = 8;

    private static final int LAYOUT_ACTIVITY_ARTICLE_CONTENT_INPUT = 9;

    private static final int LAYOUT_ACTIVITY_ARTICLE_PREVIEW = 10;

    private static final int LAYOUT_ACTIVITY_ARTICLE_PUBLISH = 11;

    private static final int LAYOUT_ACTIVITY_ARTICLE_PUBLISHING = 12;

    private static final int LAYOUT_ACTIVITY_ARTICLE_PUBLISHING_ITEM = 13;

    private static final int LAYOUT_ACTIVITY_ARTICLE_SEARCH = 14;

    private static final int LAYOUT_ACTIVITY_AUTO_RENEW_MANAGER = 15;

    /**
     * Local id 16, for activity_cemetery; four more cemetery activities follow later in the list
     * at 17, 18, 93, 94 and 107, so the numbering is alphabetical by layout name, not grouped by
     * feature.
     */
    private static final int LAYOUT_ACTIVITY_CEMETERY = 16;

    private static final int LAYOUT_ACTIVITY_CEMETERY_DIETANG_HOME = 17;

    private static final int LAYOUT_ACTIVITY_CEMETERY_HOME = 18;

    private static final int LAYOUT_ACTIVITY_CHANGE_BIND_PHONE = 19;

    private static final int LAYOUT_ACTIVITY_CHART_DETAIL = 20;

    private static final int LAYOUT_ACTIVITY_CHART_USER_INFO_DETAIL = 21;

    private static final int LAYOUT_ACTIVITY_CHAT_USER_SEARCH = 22;

    private static final int LAYOUT_ACTIVITY_CODELOGIN = 23;

    private static final int LAYOUT_ACTIVITY_COMMUNITY = 24;

    private static final int LAYOUT_ACTIVITY_COMMUNITY_FRIEND = 25;

    private static final int LAYOUT_ACTIVITY_CREATE_AND_EDIT_MEMORIAL_HALL = 26;

    private static final int LAYOUT_ACTIVITY_DETAIL = 27;

    private static final int LAYOUT_ACTIVITY_DYNAMIC_ALBUM_CREATE = 28;

    private static final int LAYOUT_ACTIVITY_DYNAMIC_PHONE_PPTIMAGE = 29;

    private static final int LAYOUT_ACTIVITY_DYNAMIC_PHOTO_ALBUM = 30;

    private static final int LAYOUT_ACTIVITY_DYNAMIC_SHARE_TO_ALBUM_MEMORIES = 31;

    private static final int LAYOUT_ACTIVITY_DYNAMIC_VIDEO_PLAY = 32;

    private static final int LAYOUT_ACTIVITY_FAMILY = 33;

    private static final int LAYOUT_ACTIVITY_FAMILY_IMPORT = 34;

    private static final int LAYOUT_ACTIVITY_FAMILY_TREE_HOME = 35;

    private static final int LAYOUT_ACTIVITY_FAMILY_USER_ADD_AND_EDIT = 36;

    private static final int LAYOUT_ACTIVITY_FAMILY_USER_INFO = 37;

    private static final int LAYOUT_ACTIVITY_HALIDOM = 38;

    private static final int LAYOUT_ACTIVITY_HELP_CENTER = 39;

    private static final int LAYOUT_ACTIVITY_HELP_PIC_GUIDE = 40;

    private static final int LAYOUT_ACTIVITY_INPUT_WISH_COMMENT_CONTENT = 41;

    private static final int LAYOUT_ACTIVITY_JOURNAL_DETAIL = 42;

    private static final int LAYOUT_ACTIVITY_LOGIN = 43;

    private static final int LAYOUT_ACTIVITY_LOGIN_BY_PSW = 44;

    private static final int LAYOUT_ACTIVITY_MEMORIAL = 45;

    /**
     * Local id 46, for activity_memorial_hall; its case builds RefreshListBinding2, not a class
     * named after the memorial hall.
     */
    private static final int LAYOUT_ACTIVITY_MEMORIAL_HALL = 46;

    private static final int LAYOUT_ACTIVITY_MEMORIAL_HALL_ARTICLE = 47;

    private static final int LAYOUT_ACTIVITY_MEMORIAL_HALL_CREATE_SEL_PERSON = 48;

    private static final int LAYOUT_ACTIVITY_MEMORIAL_HALL_ITEM = 49;

    /**
     * 50 is the last id of the first group: (50 - 1) / 50 = 0, so getDataBinder sends it to
     * createBindingForLayouts1To50, whose switch must hold its case.
     */
    private static final int LAYOUT_ACTIVITY_MEMORIAL_HALL_LIST = 50;

    /**
     * 51 opens the second group: (51 - 1) / 50 = 1 routes it to createBindingForLayouts51To100. A
     * constant moved across this boundary without moving its case into the other switch would make
     * that method find no case and return null.
     */
    private static final int LAYOUT_ACTIVITY_MEMORIAL_HALL_MANAGER = 51;

    private static final int LAYOUT_ACTIVITY_MEMORIAL_HALL_MANAGER_ITEM = 52;

    private static final int LAYOUT_ACTIVITY_MEMORIAL_MESSAGE = 53;

    private static final int LAYOUT_ACTIVITY_MEMORIAL_MESSAGE_ITEM = 54;

    private static final int LAYOUT_ACTIVITY_MEMORIAL_QR_CODE = 55;

    private static final int LAYOUT_ACTIVITY_MEMORIAL_VIDEO = 56;

    private static final int LAYOUT_ACTIVITY_MEMORIES_HALL_FAMOUS_PERSON = 57;

    private static final int LAYOUT_ACTIVITY_MEMORY_FRIEND = 58;

    private static final int LAYOUT_ACTIVITY_MEMORY_HALL_CREATE_SELT_ADMIN = 59;

    private static final int LAYOUT_ACTIVITY_MERGE_MEMORIAL_HALL = 60;

    private static final int LAYOUT_ACTIVITY_MESSAGE = 61;

    private static final int LAYOUT_ACTIVITY_MESSAGE_REMIND = 62;

    private static final int LAYOUT_ACTIVITY_MISS_SENIORITY = 63;

    private static final int LAYOUT_ACTIVITY_NEW_FRIENDS = 64;

    private static final int LAYOUT_ACTIVITY_PHONE_CONTACTS = 65;

    private static final int LAYOUT_ACTIVITY_PHONE_SEARCH_FRIENDS = 66;

    private static final int LAYOUT_ACTIVITY_PIC_PREVIEW = 67;

    private static final int LAYOUT_ACTIVITY_PIC_SINGLE_PREVIEW = 68;

    private static final int LAYOUT_ACTIVITY_PLAY_VIDEO = 69;

    private static final int LAYOUT_ACTIVITY_PUBLISH_SUCCES = 70;

    private static final int LAYOUT_ACTIVITY_QUESTION_ANSWER = 71;

    private static final int LAYOUT_ACTIVITY_REMIND = 72;

    private static final int LAYOUT_ACTIVITY_REMIND_ADD = 73;

    private static final int LAYOUT_ACTIVITY_REMIND_ITEM = 74;

    private static final int LAYOUT_ACTIVITY_REMINISCENCE_GREAT_PERSON = 75;

    private static final int LAYOUT_ACTIVITY_REMINISCENCE_LIST = 76;

    private static final int LAYOUT_ACTIVITY_REMINISCENCE_LIST_ITEM = 77;

    private static final int LAYOUT_ACTIVITY_REPORT = 78;

    private static final int LAYOUT_ACTIVITY_REPORT_RECORD = 79;

    private static final int LAYOUT_ACTIVITY_SACRIFICE = 80;

    private static final int LAYOUT_ACTIVITY_SCAN_QR_CODE = 81;

    private static final int LAYOUT_ACTIVITY_SEL_MUSIC = 82;

    private static final int LAYOUT_ACTIVITY_SETTING = 83;

    private static final int LAYOUT_ACTIVITY_SHARE = 84;

    private static final int LAYOUT_ACTIVITY_SHARE_APP = 85;

    private static final int LAYOUT_ACTIVITY_SHARE_APP_NOW = 86;

    private static final int LAYOUT_ACTIVITY_SHARE_FRIEND = 87;

    private static final int LAYOUT_ACTIVITY_SHARE_MY_FAMILY = 88;

    private static final int LAYOUT_ACTIVITY_SHOW_ALBUM_DETAIL = 89;

    private static final int LAYOUT_ACTIVITY_SHOW_ALBUM_MEMORIES_DETAIL = 90;

    private static final int LAYOUT_ACTIVITY_SHOW_USER_INFO = 91;

    private static final int LAYOUT_ACTIVITY_SPLASH = 92;

    private static final int LAYOUT_ACTIVITY_SQ_CEMETERY = 93;

    private static final int LAYOUT_ACTIVITY_SQ_CEMETERY2 = 94;

    private static final int LAYOUT_ACTIVITY_TAB_BAR = 95;

    private static final int LAYOUT_ACTIVITY_USER_WALLET = 96;

    private static final int LAYOUT_ACTIVITY_USER_WALLET_ITEM = 97;

    private static final int LAYOUT_ACTIVITY_VIDEO_PLAYER = 98;

    private static final int LAYOUT_ACTIVITY_VIP_CONTRAST = 99;

    /**
     * 100 is the last id of the second group, since (100 - 1) / 50 = 1.
     */
    private static final int LAYOUT_ACTIVITY_VIP_DETAIL = 100;

    /**
     * 101 opens the third group, since (101 - 1) / 50 = 2 selects createBindingForLayouts101To150.
     */
    private static final int LAYOUT_ACTIVITY_VIP_RENEW = 101;

    private static final int LAYOUT_ACTIVITY_VIP_SPECIAL_ZONE = 102;

    private static final int LAYOUT_ACTIVITY_WEB_VIEW = 103;

    private static final int LAYOUT_ACTIVITY_WISH_DETAIL = 104;

    private static final int LAYOUT_ACTIVITY_WISH_LETTER = 105;

    private static final int LAYOUT_ACTIVITY_WRAPPER = 106;

    private static final int LAYOUT_ACTIVITY_XS_CEMETERY = 107;

    /**
     * Local ids 108 to 118 cover the common_, custom_, default_ and dialog_ layouts, which sit
     * between the activity_ and fragment_ layouts in the numbering.
     */
    private static final int LAYOUT_COMMON_CEMETERY_CMD_LAYOUT = 108;

    private static final int LAYOUT_COMMON_CEMETERY_TOP_LEFT_LAYOUT = 109;

    private static final int LAYOUT_COMMON_CEMETERY_TOP_THEME_LAYOUT = 110;

    private static final int LAYOUT_COMMON_CEMETERY_TOP_TITLE_LAYOUT = 111;

    private static final int LAYOUT_COMMON_TOOLBAR = 112;

    private static final int LAYOUT_CUSTOM_SACRIFICE_HISTORY_ITEM = 113;

    private static final int LAYOUT_CUSTOM_SACRIFICE_HISTORY_VIEW = 114;

    private static final int LAYOUT_CUSTOM_SACRIFICE_MESSAGE_ITEM = 115;

    private static final int LAYOUT_CUSTOM_SEARCH_LAYOUT = 116;

    private static final int LAYOUT_DEFAULT_TITLE_TOOLBAR = 117;

    private static final int LAYOUT_DIALOG_MINE_SIGN_IN = 118;

    /**
     * Local ids 119 to 141 are the fragment_ layouts, all in the third group.
     */
    private static final int LAYOUT_FRAGMENT_ALBUM_LIST = 119;

    private static final int LAYOUT_FRAGMENT_BASE_PAGER_TEMP = 120;

    private static final int LAYOUT_FRAGMENT_DETAIL = 121;

    private static final int LAYOUT_FRAGMENT_FORM_TEMP = 122;

    private static final int LAYOUT_FRAGMENT_HOME_LEFT_TAB = 123;

    private static final int LAYOUT_FRAGMENT_JOURNAL_LIST = 124;

    private static final int LAYOUT_FRAGMENT_MEMORIES_HALL_PERSON = 125;

    private static final int LAYOUT_FRAGMENT_MESSAGE = 126;

    private static final int LAYOUT_FRAGMENT_MISS_SENIORITY = 127;

    private static final int LAYOUT_FRAGMENT_MULTI_RV = 128;

    private static final int LAYOUT_FRAGMENT_MUSIC_LIST = 129;

    private static final int LAYOUT_FRAGMENT_NETWORK = 130;

    private static final int LAYOUT_FRAGMENT_REMINISENCE_LIST = 131;

    private static final int LAYOUT_FRAGMENT_REPORT_RECORD = 132;

    private static final int LAYOUT_FRAGMENT_RESOURCE_BG_PIC = 133;

    private static final int LAYOUT_FRAGMENT_RESOURCE_MUSIC = 134;

    private static final int LAYOUT_FRAGMENT_RESOURCE_TEXT_STYLE = 135;

    private static final int LAYOUT_FRAGMENT_TAB_CHAT = 136;

    private static final int LAYOUT_FRAGMENT_TAB_CONTACTS = 137;

    private static final int LAYOUT_FRAGMENT_TAB_HOME = 138;

    private static final int LAYOUT_FRAGMENT_TAB_HOME_LIST = 139;

    private static final int LAYOUT_FRAGMENT_TAB_MY = 140;

    /**
     * 141 is the last fragment_ layout; (141 - 1) / 50 = 2 keeps it in the third switch.
     */
    private static final int LAYOUT_FRAGMENT_TEST_NET = 141;

    /**
     * The item_ layouts start here and run from 142 to 160, crossing the boundary between the
     * third and fourth groups after 150.
     */
    private static final int LAYOUT_ITEM_CEMETERY = 142;

    private static final int LAYOUT_ITEM_CEMETERY2 = 143;

    private static final int LAYOUT_ITEM_COMMENT = 144;

    private static final int LAYOUT_ITEM_COMMENT_REPLY = 145;

    private static final int LAYOUT_ITEM_HOMELIST = 146;

    private static final int LAYOUT_ITEM_ITEM_VISITOR_RECORD = 147;

    private static final int LAYOUT_ITEM_MESSAGE_BOARD = 148;

    private static final int LAYOUT_ITEM_MESSAGE_LIST = 149;

    /**
     * 150 is the last id of the third group, since (150 - 1) / 50 = 2.
     */
    private static final int LAYOUT_ITEM_MULTIPLE1 = 150;

    /**
     * 151 opens the fourth group: (151 - 1) / 50 = 3 selects createBindingForLayouts151To161.
     */
    private static final int LAYOUT_ITEM_MULTIPLE2 = 151;

    private static final int LAYOUT_ITEM_MUSIC_LIST = 152;

    private static final int LAYOUT_ITEM_REPORT_LIST = 153;

    private static final int LAYOUT_ITEM_SINGLE = 154;

    private static final int LAYOUT_ITEM_SOURCE_MUSIC = 155;

    private static final int LAYOUT_ITEM_SOURCE_PIC = 156;

    private static final int LAYOUT_ITEM_SOURCE_TEXT = 157;

    private static final int LAYOUT_ITEM_VISITOR_RECORD = 158;

    private static final int LAYOUT_ITEM_WISH_LATTER = 159;

    private static final int LAYOUT_ITEM_YQR = 160;

    /**
     * 161 is the highest local id and the number of layouts held here; the SparseIntArray and
     * HashMap capacities of 161 match it. Ids 162 to 200 would still give group 3 but need a case
     * in the fourth switch. Id 201 gives (201 - 1) / 50 = 4, for which getDataBinder has no case.
     */
    private static final int LAYOUT_TEST_LAYOUT_TEST = 161;

    /**
     * Keyed by R.layout resource id, valued by the local id used in the switches. The static block
     * fills it with literal numbers that must equal the LAYOUT_ constant of the same layout, since
     * the switches compare against the constants. An initial capacity of 161 holds every entry
     * without growing.
     */
    private static final SparseIntArray layoutIdsByResource = new SparseIntArray(161);

    static {
        // Each put pairs an R.layout id with the local id of its constant. If activity_cemetery
        // were put with 17 instead of 16, its views would reach the activity_cemetery_dietang_home
        // case, fail the tag comparison and throw IllegalArgumentException. A second put with the
        // same resource id replaces the first value.
        layoutIdsByResource.put(R.layout.activity_about_app, 1);

        layoutIdsByResource.put(R.layout.activity_account_log_out_define, 2);

        layoutIdsByResource.put(R.layout.activity_account_log_out_define_two, 3);

        layoutIdsByResource.put(R.layout.activity_account_log_out_remind, 4);

        layoutIdsByResource.put(R.layout.activity_add_friends, 5);

        layoutIdsByResource.put(R.layout.activity_album_and_journal, 6);

        layoutIdsByResource.put(R.layout.activity_album_class, 7);

        layoutIdsByResource.put(R.layout.activity_album_preview, 8);

        layoutIdsByResource.put(R.layout.activity_article_content_input, 9);

        layoutIdsByResource.put(R.layout.activity_article_preview, 10);

        layoutIdsByResource.put(R.layout.activity_article_publish, 11);

        layoutIdsByResource.put(R.layout.activity_article_publishing, 12);

        layoutIdsByResource.put(R.layout.activity_article_publishing_item, 13);

        layoutIdsByResource.put(R.layout.activity_article_search, 14);

        layoutIdsByResource.put(R.layout.activity_auto_renew_manager, 15);

        layoutIdsByResource.put(R.layout.activity_cemetery, 16);

        layoutIdsByResource.put(R.layout.activity_cemetery_dietang_home, 17);

        layoutIdsByResource.put(R.layout.activity_cemetery_home, 18);

        layoutIdsByResource.put(R.layout.activity_change_bind_phone, 19);

        layoutIdsByResource.put(R.layout.activity_chart_detail, 20);

        layoutIdsByResource.put(R.layout.activity_chart_user_info_detail, 21);

        layoutIdsByResource.put(R.layout.activity_chat_user_search, 22);

        layoutIdsByResource.put(R.layout.activity_codelogin, 23);

        layoutIdsByResource.put(R.layout.activity_community, 24);

        layoutIdsByResource.put(R.layout.activity_community_friend, 25);

        layoutIdsByResource.put(R.layout.activity_create_and_edit_memorial_hall, 26);

        layoutIdsByResource.put(R.layout.activity_detail, 27);

        layoutIdsByResource.put(R.layout.activity_dynamic_album_create, 28);

        layoutIdsByResource.put(R.layout.activity_dynamic_phone_pptimage, 29);

        layoutIdsByResource.put(R.layout.activity_dynamic_photo_album, 30);

        layoutIdsByResource.put(R.layout.activity_dynamic_share_to_album_memories, 31);

        layoutIdsByResource.put(R.layout.activity_dynamic_video_play, 32);

        layoutIdsByResource.put(R.layout.activity_family, 33);

        layoutIdsByResource.put(R.layout.activity_family_import, 34);

        layoutIdsByResource.put(R.layout.activity_family_tree_home, 35);

        layoutIdsByResource.put(R.layout.activity_family_user_add_and_edit, 36);

        layoutIdsByResource.put(R.layout.activity_family_user_info, 37);

        layoutIdsByResource.put(R.layout.activity_halidom, 38);

        layoutIdsByResource.put(R.layout.activity_help_center, 39);

        layoutIdsByResource.put(R.layout.activity_help_pic_guide, 40);

        layoutIdsByResource.put(R.layout.activity_input_wish_comment_content, 41);

        layoutIdsByResource.put(R.layout.activity_journal_detail, 42);

        layoutIdsByResource.put(R.layout.activity_login, 43);

        layoutIdsByResource.put(R.layout.activity_login_by_psw, 44);

        layoutIdsByResource.put(R.layout.activity_memorial, 45);

        // activity_memorial_hall gets 46, the same number as LAYOUT_ACTIVITY_MEMORIAL_HALL, so its
        // views reach the RefreshListBinding2 case.
        layoutIdsByResource.put(R.layout.activity_memorial_hall, 46);

        layoutIdsByResource.put(R.layout.activity_memorial_hall_article, 47);

        layoutIdsByResource.put(R.layout.activity_memorial_hall_create_sel_person, 48);

        layoutIdsByResource.put(R.layout.activity_memorial_hall_item, 49);

        // Local id 50 closes the first group of 50 layouts, all handled by
        // createBindingForLayouts1To50.
        layoutIdsByResource.put(R.layout.activity_memorial_hall_list, 50);

        // From here, ids 51 to 100 are handled by createBindingForLayouts51To100.
        layoutIdsByResource.put(R.layout.activity_memorial_hall_manager, 51);

        layoutIdsByResource.put(R.layout.activity_memorial_hall_manager_item, 52);

        layoutIdsByResource.put(R.layout.activity_memorial_message, 53);

        layoutIdsByResource.put(R.layout.activity_memorial_message_item, 54);

        layoutIdsByResource.put(R.layout.activity_memorial_qr_code, 55);

        layoutIdsByResource.put(R.layout.activity_memorial_video, 56);

        layoutIdsByResource.put(R.layout.activity_memories_hall_famous_person, 57);

        layoutIdsByResource.put(R.layout.activity_memory_friend, 58);

        layoutIdsByResource.put(R.layout.activity_memory_hall_create_selt_admin, 59);

        layoutIdsByResource.put(R.layout.activity_merge_memorial_hall, 60);

        layoutIdsByResource.put(R.layout.activity_message, 61);

        layoutIdsByResource.put(R.layout.activity_message_remind, 62);

        layoutIdsByResource.put(R.layout.activity_miss_seniority, 63);

        layoutIdsByResource.put(R.layout.activity_new_friends, 64);

        layoutIdsByResource.put(R.layout.activity_phone_contacts, 65);

        layoutIdsByResource.put(R.layout.activity_phone_search_friends, 66);

        layoutIdsByResource.put(R.layout.activity_pic_preview, 67);

        layoutIdsByResource.put(R.layout.activity_pic_single_preview, 68);

        layoutIdsByResource.put(R.layout.activity_play_video, 69);

        layoutIdsByResource.put(R.layout.activity_publish_succes, 70);

        layoutIdsByResource.put(R.layout.activity_question_answer, 71);

        layoutIdsByResource.put(R.layout.activity_remind, 72);

        layoutIdsByResource.put(R.layout.activity_remind_add, 73);

        layoutIdsByResource.put(R.layout.activity_remind_item, 74);

        layoutIdsByResource.put(R.layout.activity_reminiscence_great_person, 75);

        layoutIdsByResource.put(R.layout.activity_reminiscence_list, 76);

        layoutIdsByResource.put(R.layout.activity_reminiscence_list_item, 77);

        layoutIdsByResource.put(R.layout.activity_report, 78);

        layoutIdsByResource.put(R.layout.activity_report_record, 79);

        layoutIdsByResource.put(R.layout.activity_sacrifice, 80);

        layoutIdsByResource.put(R.layout.activity_scan_qr_code, 81);

        layoutIdsByResource.put(R.layout.activity_sel_music, 82);

        layoutIdsByResource.put(R.layout.activity_setting, 83);

        layoutIdsByResource.put(R.layout.activity_share, 84);

        layoutIdsByResource.put(R.layout.activity_share_app, 85);

        layoutIdsByResource.put(R.layout.activity_share_app_now, 86);

        layoutIdsByResource.put(R.layout.activity_share_friend, 87);

        layoutIdsByResource.put(R.layout.activity_share_my_family, 88);

        layoutIdsByResource.put(R.layout.activity_show_album_detail, 89);

        layoutIdsByResource.put(R.layout.activity_show_album_memories_detail, 90);

        layoutIdsByResource.put(R.layout.activity_show_user_info, 91);

        layoutIdsByResource.put(R.layout.activity_splash, 92);

        layoutIdsByResource.put(R.layout.activity_sq_cemetery, 93);

        layoutIdsByResource.put(R.layout.activity_sq_cemetery2, 94);

        layoutIdsByResource.put(R.layout.activity_tab_bar, 95);

        layoutIdsByResource.put(R.layout.activity_user_wallet, 96);

        layoutIdsByResource.put(R.layout.activity_user_wallet_item, 97);

        layoutIdsByResource.put(R.layout.activity_video_player, 98);

        layoutIdsByResource.put(R.layout.activity_vip_contrast, 99);

        // 100 is the last id of the second switch.
        layoutIdsByResource.put(R.layout.activity_vip_detail, 100);

        // From 101, ids go to createBindingForLayouts101To150.
        layoutIdsByResource.put(R.layout.activity_vip_renew, 101);

        layoutIdsByResource.put(R.layout.activity_vip_special_zone, 102);

        layoutIdsByResource.put(R.layout.activity_web_view, 103);

        layoutIdsByResource.put(R.layout.activity_wish_detail, 104);

        layoutIdsByResource.put(R.layout.activity_wish_letter, 105);

        layoutIdsByResource.put(R.layout.activity_wrapper, 106);

        layoutIdsByResource.put(R.layout.activity_xs_cemetery, 107);

        // SparseIntArray keeps its keys sorted and looks them up by binary search, so the order of
        // these puts only fixes which number each layout gets, not lookup speed.
        layoutIdsByResource.put(R.layout.common_cemetery_cmd_layout, 108);
        
        layoutIdsByResource.put(R.layout.common_cemetery_top_left_layout, 109);
        
        layoutIdsByResource.put(R.layout.common_cemetery_top_theme_layout, 110);
        
        layoutIdsByResource.put(R.layout.common_cemetery_top_title_layout, 111);
        
        layoutIdsByResource.put(R.layout.common_toolbar, 112);
        
        layoutIdsByResource.put(R.layout.custom_sacrifice_history_item, 113);
        
        layoutIdsByResource.put(R.layout.custom_sacrifice_history_view, 114);
        
        layoutIdsByResource.put(R.layout.custom_sacrifice_message_item, 115);
        
        layoutIdsByResource.put(R.layout.custom_search_layout, 116);
        
        layoutIdsByResource.put(R.layout.default_title_toolbar, 117);
        
        layoutIdsByResource.put(R.layout.dialog_mine_sign_in, 118);
        
        // The fragment_ layouts take 119 to 141 here, matching their constants.
        layoutIdsByResource.put(R.layout.fragment_album_list, 119);
        
        layoutIdsByResource.put(R.layout.fragment_base_pager_temp, 120);
        
        layoutIdsByResource.put(R.layout.fragment_detail, 121);
        
        layoutIdsByResource.put(R.layout.fragment_form_temp, 122);
        
        layoutIdsByResource.put(R.layout.fragment_home_left_tab, 123);
        
        layoutIdsByResource.put(R.layout.fragment_journal_list, 124);
        
        layoutIdsByResource.put(R.layout.fragment_memories_hall_person, 125);
        
        layoutIdsByResource.put(R.layout.fragment_message, 126);
        
        layoutIdsByResource.put(R.layout.fragment_miss_seniority, 127);
        
        layoutIdsByResource.put(R.layout.fragment_multi_rv, 128);
        
        layoutIdsByResource.put(R.layout.fragment_music_list, 129);
        
        layoutIdsByResource.put(R.layout.fragment_network, 130);
        
        layoutIdsByResource.put(R.layout.fragment_reminisence_list, 131);
        
        layoutIdsByResource.put(R.layout.fragment_report_record, 132);
        
        layoutIdsByResource.put(R.layout.fragment_resource_bg_pic, 133);
        
        layoutIdsByResource.put(R.layout.fragment_resource_music, 134);
        
        layoutIdsByResource.put(R.layout.fragment_resource_text_style, 135);
        
        layoutIdsByResource.put(R.layout.fragment_tab_chat, 136);
        
        layoutIdsByResource.put(R.layout.fragment_tab_contacts, 137);
        
        layoutIdsByResource.put(R.layout.fragment_tab_home, 138);
        
        layoutIdsByResource.put(R.layout.fragment_tab_home_list, 139);
        
        layoutIdsByResource.put(R.layout.fragment_tab_my, 140);
        
        layoutIdsByResource.put(R.layout.fragment_test_net, 141);
        
        // The item_ layouts take 142 to 160; item_cemetery and item_cemetery2 are separate
        // resources with separate ids.
        layoutIdsByResource.put(R.layout.item_cemetery, 142);
        
        layoutIdsByResource.put(R.layout.item_cemetery2, 143);
        
        layoutIdsByResource.put(R.layout.item_comment, 144);
        
        layoutIdsByResource.put(R.layout.item_comment_reply, 145);
        
        layoutIdsByResource.put(R.layout.item_homelist, 146);
        
        layoutIdsByResource.put(R.layout.item_item_visitor_record, 147);
        
        layoutIdsByResource.put(R.layout.item_message_board, 148);
        
        layoutIdsByResource.put(R.layout.item_message_list, 149);
        
        // 150 closes the third group.
        layoutIdsByResource.put(R.layout.item_multiple1, 150);
        
        // 151 begins the fourth group, the last one getDataBinder can reach.
        layoutIdsByResource.put(R.layout.item_multiple2, 151);
        
        layoutIdsByResource.put(R.layout.item_music_list, 152);
        
        layoutIdsByResource.put(R.layout.item_report_list, 153);
        
        layoutIdsByResource.put(R.layout.item_single, 154);
        
        layoutIdsByResource.put(R.layout.item_source_music, 155);
        
        layoutIdsByResource.put(R.layout.item_source_pic, 156);
        
        layoutIdsByResource.put(R.layout.item_source_text, 157);
        
        layoutIdsByResource.put(R.layout.item_visitor_record, 158);
        
        layoutIdsByResource.put(R.layout.item_wish_latter, 159);
        
        layoutIdsByResource.put(R.layout.item_yqr, 160);
        
        // test_layout_test gets the last id, 161. Both its switch case and its LayoutTagLookup
        // entry use the layout-land folder in the tag.
        layoutIdsByResource.put(R.layout.test_layout_test, 161);
        
    }

    /**
     * Builds the binding for local ids 1 to 50. Each case accepts exactly one tag string, made of
     * its layout's folder, name and the suffix _0. The constant sits on the left of equals, so a
     * tag that is not an equal String falls to the throw instead of failing with a
     * NullPointerException. A matched case returns a new binding over the component and root view.
     */
    private final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view,
            int intId, Object tag) {
        // intId here is the local id itself, not the group index computed in getDataBinder, so the
        // cases compare against the constants 1 to 50.
        switch(intId) {
      // Local id 1, registered for R.layout.activity_about_app; its group is (1 - 1) / 50 = 0.
      case LAYOUT_ACTIVITY_ABOUT_APP: {
        // The expected tag names the layout folder, the layout name and the index _0. Any other
        // tag on the view, even one for a layout with a similar name, fails this comparison.
        if ("layout/activity_about_app_0".equals(tag)) {
          return new AboutBinding(component, view);
        }
        // The message names the layout and echoes the received tag. For example, a view tagged
        // layout/activity_login_0 reaching this case gives "The tag for activity_about_app is
        // invalid. Received: layout/activity_login_0".
        throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
      }
      // Local id 2, for activity_account_log_out_define. Like every case here, it either returns
      // or throws, so control never falls through into the next case.
      case LAYOUT_ACTIVITY_ACCOUNT_LOG_OUT_DEFINE: {
        if ("layout/activity_account_log_out_define_0".equals(tag)) {
          return new RemindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_log_out_define is invalid. Received: " + tag);
      }
      // activity_account_log_out_define_two has its own id, 3, and its own tag ending in
      // _define_two_0. The tag of id 2 does not match here, because equals compares the whole
      // string.
      case LAYOUT_ACTIVITY_ACCOUNT_LOG_OUT_DEFINE_TWO: {
        if ("layout/activity_account_log_out_define_two_0".equals(tag)) {
          return new LogoutDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_log_out_define_two is invalid. Received: " + tag);
      }
      // Local id 4, for activity_account_log_out_remind, builds a RemindDialogBinding;
      // RemindBinding belongs to id 2.
      case LAYOUT_ACTIVITY_ACCOUNT_LOG_OUT_REMIND: {
        if ("layout/activity_account_log_out_remind_0".equals(tag)) {
          return new RemindDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_log_out_remind is invalid. Received: " + tag);
      }
      // Id 5. ActivityAddFriendsBindingImpl gets the same two arguments as every other binding
      // here: the DataBindingComponent passed to getDataBinder and the tagged root view.
      case LAYOUT_ACTIVITY_ADD_FRIENDS: {
        if ("layout/activity_add_friends_0".equals(tag)) {
          return new ActivityAddFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_friends is invalid. Received: " + tag);
      }
      // Id 6, activity_album_and_journal, builds ActivityAlbumBindingImpl. The class to build is
      // fixed by this case alone, whatever its name says.
      case LAYOUT_ACTIVITY_ALBUM_AND_JOURNAL: {
        if ("layout/activity_album_and_journal_0".equals(tag)) {
          return new ActivityAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_and_journal is invalid. Received: " + tag);
      }
      // Id 7. Renaming the layout file means changing its constant's layout, the static-block put,
      // this tag string, the exception text and the LayoutTagLookup key together.
      case LAYOUT_ACTIVITY_ALBUM_CLASS: {
        if ("layout/activity_album_class_0".equals(tag)) {
          return new ActivityAlbumClassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_class is invalid. Received: " + tag);
      }
      // Id 8, activity_album_preview, builds a BannerAutoBinding; a view from any other layout
      // reaching this case throws.
      case LAYOUT_ACTIVITY_ALBUM_PREVIEW: {
        if ("layout/activity_album_preview_0".equals(tag)) {
          return new BannerAutoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_preview is invalid. Received: " + tag);
      }
      // Three classes with ArticleEdit names serve three layouts: ArticleEditBinding here for
      // activity_article_content_input (id 9), ArticleEditBinding2 for
      // activity_article_publishing_item (id 13) and ArticleEditBindingImpl for
      // activity_input_wish_comment_content (id 41).
      case LAYOUT_ACTIVITY_ARTICLE_CONTENT_INPUT: {
        if ("layout/activity_article_content_input_0".equals(tag)) {
          return new ArticleEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_content_input is invalid. Received: " + tag);
      }
      // ArticleDetailBinding2 serves activity_article_preview (id 10), ArticleDetailBinding serves
      // activity_detail (id 27) and ArticleDetailBindingImpl serves activity_journal_detail (id
      // 42). Pick the class by case, not by name.
      case LAYOUT_ACTIVITY_ARTICLE_PREVIEW: {
        if ("layout/activity_article_preview_0".equals(tag)) {
          return new ArticleDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_preview is invalid. Received: " + tag);
      }
      // Id 11, activity_article_publish, builds ShareSettingsBinding; id 12 is the separate
      // activity_article_publishing layout.
      case LAYOUT_ACTIVITY_ARTICLE_PUBLISH: {
        if ("layout/activity_article_publish_0".equals(tag)) {
          return new ShareSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_publish is invalid. Received: " + tag);
      }
      // Id 12. The tag ends in publishing_0, so a view from activity_article_publishing_item,
      // tagged publishing_item_0, fails here.
      case LAYOUT_ACTIVITY_ARTICLE_PUBLISHING: {
        if ("layout/activity_article_publishing_0".equals(tag)) {
          return new WeatherDiaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_publishing is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_ARTICLE_PUBLISHING_ITEM: {
        if ("layout/activity_article_publishing_item_0".equals(tag)) {
          return new ArticleEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_publishing_item is invalid. Received: " + tag);
      }
      // Id 14, activity_article_search, builds SearchFragmentBinding.
      case LAYOUT_ACTIVITY_ARTICLE_SEARCH: {
        if ("layout/activity_article_search_0".equals(tag)) {
          return new SearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_search is invalid. Received: " + tag);
      }
      // Id 15, activity_auto_renew_manager, builds VipUserAvatarBindingImpl.
      case LAYOUT_ACTIVITY_AUTO_RENEW_MANAGER: {
        if ("layout/activity_auto_renew_manager_0".equals(tag)) {
          return new VipUserAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_renew_manager is invalid. Received: " + tag);
      }
      // Id 16, activity_cemetery, builds SearchBannerBindingImpl; its group is (16 - 1) / 50 = 0.
      case LAYOUT_ACTIVITY_CEMETERY: {
        if ("layout/activity_cemetery_0".equals(tag)) {
          return new SearchBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cemetery is invalid. Received: " + tag);
      }
      // Id 17, the cemetery layout with the dietang part in its name, builds CemeteryThemeBinding.
      case LAYOUT_ACTIVITY_CEMETERY_DIETANG_HOME: {
        if ("layout/activity_cemetery_dietang_home_0".equals(tag)) {
          return new CemeteryThemeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cemetery_dietang_home is invalid. Received: " + tag);
      }
      // MemorialHallBinding here serves activity_cemetery_home (id 18). MemorialHallBinding2
      // serves test_layout_test (161), MemorialHallBinding3 serves activity_memory_friend (58),
      // MemorialHallBinding5 serves fragment_memories_hall_person (125), and
      // MemorialHallBindingImpl serves activity_memorial_hall_manager (51).
      case LAYOUT_ACTIVITY_CEMETERY_HOME: {
        if ("layout/activity_cemetery_home_0".equals(tag)) {
          return new MemorialHallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cemetery_home is invalid. Received: " + tag);
      }
      // Id 19, activity_change_bind_phone, builds ChangeBindPhoneBinding.
      case LAYOUT_ACTIVITY_CHANGE_BIND_PHONE: {
        if ("layout/activity_change_bind_phone_0".equals(tag)) {
          return new ChangeBindPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_bind_phone is invalid. Received: " + tag);
      }
      // Id 20, activity_chart_detail, builds ActivityChartDetailBinding; id 21 is the separate
      // chart user info layout.
      case LAYOUT_ACTIVITY_CHART_DETAIL: {
        if ("layout/activity_chart_detail_0".equals(tag)) {
          return new ActivityChartDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chart_detail is invalid. Received: " + tag);
      }
      // Id 21, activity_chart_user_info_detail, builds UserProfileBinding.
      case LAYOUT_ACTIVITY_CHART_USER_INFO_DETAIL: {
        if ("layout/activity_chart_user_info_detail_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chart_user_info_detail is invalid. Received: " + tag);
      }
      // SearchBarBinding here serves activity_chat_user_search (id 22), while SearchBarBinding2
      // serves custom_search_layout (id 116).
      case LAYOUT_ACTIVITY_CHAT_USER_SEARCH: {
        if ("layout/activity_chat_user_search_0".equals(tag)) {
          return new SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_user_search is invalid. Received: " + tag);
      }
      // CodeLoginBinding2 serves activity_codelogin (id 23), while CodeLoginBinding serves
      // activity_login_by_psw (id 44).
      case LAYOUT_ACTIVITY_CODELOGIN: {
        if ("layout/activity_codelogin_0".equals(tag)) {
          return new CodeLoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_codelogin is invalid. Received: " + tag);
      }
      // Id 24, activity_community, builds MainViewPagerBinding; activity_community_friend is id
      // 25.
      case LAYOUT_ACTIVITY_COMMUNITY: {
        if ("layout/activity_community_0".equals(tag)) {
          return new MainViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community is invalid. Received: " + tag);
      }
      // HomeListBindingImpl here serves activity_community_friend (id 25), while HomeListBinding
      // serves fragment_tab_home_list (id 139).
      case LAYOUT_ACTIVITY_COMMUNITY_FRIEND: {
        if ("layout/activity_community_friend_0".equals(tag)) {
          return new HomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_friend is invalid. Received: " + tag);
      }
      // Id 26, activity_create_and_edit_memorial_hall, builds ItemCreateHallBinding.
      case LAYOUT_ACTIVITY_CREATE_AND_EDIT_MEMORIAL_HALL: {
        if ("layout/activity_create_and_edit_memorial_hall_0".equals(tag)) {
          return new ItemCreateHallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_and_edit_memorial_hall is invalid. Received: " + tag);
      }
      // Id 27. The tag layout/activity_detail_0 differs from fragment_detail's
      // layout/fragment_detail_0, and that layout has id 121 and builds DetailItemBinding.
      case LAYOUT_ACTIVITY_DETAIL: {
        if ("layout/activity_detail_0".equals(tag)) {
          return new ArticleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
      }
      // Id 28, activity_dynamic_album_create, builds DynamicPhotoBindingImpl.
      case LAYOUT_ACTIVITY_DYNAMIC_ALBUM_CREATE: {
        if ("layout/activity_dynamic_album_create_0".equals(tag)) {
          return new DynamicPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_album_create is invalid. Received: " + tag);
      }
      // Id 29, activity_dynamic_phone_pptimage, builds TitleFlipperBindingImpl.
      case LAYOUT_ACTIVITY_DYNAMIC_PHONE_PPTIMAGE: {
        if ("layout/activity_dynamic_phone_pptimage_0".equals(tag)) {
          return new TitleFlipperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_phone_pptimage is invalid. Received: " + tag);
      }
      // Id 30; (30 - 1) / 50 = 0 keeps it in this switch.
      case LAYOUT_ACTIVITY_DYNAMIC_PHOTO_ALBUM: {
        if ("layout/activity_dynamic_photo_album_0".equals(tag)) {
          // The class for activity_dynamic_photo_album is DynamicAlbumBinding (DynamicPhotoBindingImpl
          // belongs to activity_dynamic_album_create).
          return new DynamicAlbumBinding(component, view);
        }
        // Thrown for any tag other than the photo album tag, including the tag of
        // activity_dynamic_album_create.
        throw new IllegalArgumentException("The tag for activity_dynamic_photo_album is invalid. Received: " + tag);
      }
      // Id 31, for the layout that shares dynamic content to an album of memories.
      case LAYOUT_ACTIVITY_DYNAMIC_SHARE_TO_ALBUM_MEMORIES: {
        if ("layout/activity_dynamic_share_to_album_memories_0".equals(tag)) {
          // The class for activity_dynamic_share_to_album_memories is ShareRecyclerBinding, the Impl of
          // DynamicShareToAlbumBinding.
          return new ShareRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_share_to_album_memories is invalid. Received: " + tag);
      }
      // Id 32, activity_dynamic_video_play, builds SampleVideoBinding, separate from the two
      // VideoPlayer classes used for ids 69 and 98.
      case LAYOUT_ACTIVITY_DYNAMIC_VIDEO_PLAY: {
        if ("layout/activity_dynamic_video_play_0".equals(tag)) {
          return new SampleVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_video_play is invalid. Received: " + tag);
      }
      // Id 33, activity_family, builds ActivityFamilyBinding; the activity_family_ layouts that
      // follow take 34 to 37.
      case LAYOUT_ACTIVITY_FAMILY: {
        if ("layout/activity_family_0".equals(tag)) {
          return new ActivityFamilyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family is invalid. Received: " + tag);
      }
      // RecyclerListBinding here serves activity_family_import (id 34), while RecyclerListBinding2
      // serves fragment_multi_rv (id 128).
      case LAYOUT_ACTIVITY_FAMILY_IMPORT: {
        if ("layout/activity_family_import_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_import is invalid. Received: " + tag);
      }
      // Id 35, activity_family_tree_home, builds FamilyTreeBinding.
      case LAYOUT_ACTIVITY_FAMILY_TREE_HOME: {
        if ("layout/activity_family_tree_home_0".equals(tag)) {
          return new FamilyTreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_tree_home is invalid. Received: " + tag);
      }
      // Id 36, activity_family_user_add_and_edit, builds ActivityFamilyUserAddAndEditBinding.
      case LAYOUT_ACTIVITY_FAMILY_USER_ADD_AND_EDIT: {
        if ("layout/activity_family_user_add_and_edit_0".equals(tag)) {
          return new ActivityFamilyUserAddAndEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_user_add_and_edit is invalid. Received: " + tag);
      }
      // Id 37, for activity_family_user_info.
      case LAYOUT_ACTIVITY_FAMILY_USER_INFO: {
        if ("layout/activity_family_user_info_0".equals(tag)) {
          // The class for activity_family_user_info is UserInfoBinding2, the Impl of
          // FamilyUserInfoBinding.
          return new UserInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_user_info is invalid. Received: " + tag);
      }
      // Id 38, activity_halidom, builds RoundedCardBindingImpl.
      case LAYOUT_ACTIVITY_HALIDOM: {
        if ("layout/activity_halidom_0".equals(tag)) {
          return new RoundedCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_halidom is invalid. Received: " + tag);
      }
      // Id 39, activity_help_center, builds ActivityHelpBinding.
      case LAYOUT_ACTIVITY_HELP_CENTER: {
        if ("layout/activity_help_center_0".equals(tag)) {
          return new ActivityHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
      }
      // Id 40, activity_help_pic_guide, builds ImagePreviewBinding.
      case LAYOUT_ACTIVITY_HELP_PIC_GUIDE: {
        if ("layout/activity_help_pic_guide_0".equals(tag)) {
          return new ImagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_pic_guide is invalid. Received: " + tag);
      }
      // Id 41, activity_input_wish_comment_content, builds ArticleEditBindingImpl.
      case LAYOUT_ACTIVITY_INPUT_WISH_COMMENT_CONTENT: {
        if ("layout/activity_input_wish_comment_content_0".equals(tag)) {
          return new ArticleEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_wish_comment_content is invalid. Received: " + tag);
      }
      // Id 42, activity_journal_detail, builds ArticleDetailBindingImpl.
      case LAYOUT_ACTIVITY_JOURNAL_DETAIL: {
        if ("layout/activity_journal_detail_0".equals(tag)) {
          return new ArticleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_journal_detail is invalid. Received: " + tag);
      }
      // Id 43, activity_login, builds LoginBinding; activity_login_by_psw is id 44 with its own
      // tag.
      case LAYOUT_ACTIVITY_LOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Id 44, activity_login_by_psw, builds CodeLoginBinding.
      case LAYOUT_ACTIVITY_LOGIN_BY_PSW: {
        if ("layout/activity_login_by_psw_0".equals(tag)) {
          return new CodeLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_by_psw is invalid. Received: " + tag);
      }
      // Id 45, activity_memorial, builds MemorialDetailBinding; the activity_memorial_hall layouts
      // run from 46 to 52.
      case LAYOUT_ACTIVITY_MEMORIAL: {
        if ("layout/activity_memorial_0".equals(tag)) {
          return new MemorialDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial is invalid. Received: " + tag);
      }
      // Id 46; its group is (46 - 1) / 50 = 0.
      case LAYOUT_ACTIVITY_MEMORIAL_HALL: {
        if ("layout/activity_memorial_hall_0".equals(tag)) {
          // The class for activity_memorial_hall is RefreshListBinding2, the Impl of
          // MemorialHallBinding4. Look it up by this case, not by the layout name.
          return new RefreshListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial_hall is invalid. Received: " + tag);
      }
      // Id 47, activity_memorial_hall_article, builds ActivityMemorialHallArticleBinding2.
      case LAYOUT_ACTIVITY_MEMORIAL_HALL_ARTICLE: {
        if ("layout/activity_memorial_hall_article_0".equals(tag)) {
          return new ActivityMemorialHallArticleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial_hall_article is invalid. Received: " + tag);
      }
      // Id 48, activity_memorial_hall_create_sel_person, builds MemorialHallSelPersonBinding.
      case LAYOUT_ACTIVITY_MEMORIAL_HALL_CREATE_SEL_PERSON: {
        if ("layout/activity_memorial_hall_create_sel_person_0".equals(tag)) {
          return new MemorialHallSelPersonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial_hall_create_sel_person is invalid. Received: " + tag);
      }
      // Id 49, activity_memorial_hall_item, builds MemorialHallItemBindingImpl.
      case LAYOUT_ACTIVITY_MEMORIAL_HALL_ITEM: {
        if ("layout/activity_memorial_hall_item_0".equals(tag)) {
          return new MemorialHallItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial_hall_item is invalid. Received: " + tag);
      }
      // Id 50 is the last case of this switch. RefreshRecyclerBinding2 serves
      // activity_memorial_hall_list here, while RefreshRecyclerBinding3 serves fragment_music_list
      // (id 129).
      case LAYOUT_ACTIVITY_MEMORIAL_HALL_LIST: {
        if ("layout/activity_memorial_hall_list_0".equals(tag)) {
          return new RefreshRecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial_hall_list is invalid. Received: " + tag);
      }
        }
        // Only an id with no case in this switch reaches this return. getDataBinder sends only 1
        // to 50 here, and each of those ids has a case.
        return null;
    }

    /**
     * Builds the binding for local ids 51 to 100, the group where (id - 1) / 50 = 1. Each case has
     * the same two outcomes as in the first switch: a new binding on a matching tag, or an
     * IllegalArgumentException naming the layout and the received tag.
     */
    private final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view,
            int intId, Object tag) {
        // Compares the local id, not the group index, so ids 51 to 100 are the only ones matched
        // here.
        switch(intId) {
      // Id 51 opens this switch, since (51 - 1) / 50 = 1. activity_memorial_hall_manager builds
      // MemorialHallBindingImpl.
      case LAYOUT_ACTIVITY_MEMORIAL_HALL_MANAGER: {
        if ("layout/activity_memorial_hall_manager_0".equals(tag)) {
          return new MemorialHallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial_hall_manager is invalid. Received: " + tag);
      }
      // Id 52, activity_memorial_hall_manager_item, builds ItemMemorialHallBinding.
      case LAYOUT_ACTIVITY_MEMORIAL_HALL_MANAGER_ITEM: {
        if ("layout/activity_memorial_hall_manager_item_0".equals(tag)) {
          return new ItemMemorialHallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial_hall_manager_item is invalid. Received: " + tag);
      }
      // Id 53, activity_memorial_message, builds ActivityMemorialMessageBinding.
      case LAYOUT_ACTIVITY_MEMORIAL_MESSAGE: {
        if ("layout/activity_memorial_message_0".equals(tag)) {
          return new ActivityMemorialMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial_message is invalid. Received: " + tag);
      }
      // MessageItemBindingImpl here serves activity_memorial_message_item (id 54).
      // MessageItemBinding serves custom_sacrifice_message_item (id 115), and
      // MemorialMessageItemBinding2 serves item_message_board (id 148).
      case LAYOUT_ACTIVITY_MEMORIAL_MESSAGE_ITEM: {
        if ("layout/activity_memorial_message_item_0".equals(tag)) {
          return new MessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial_message_item is invalid. Received: " + tag);
      }
      // Id 55, activity_memorial_qr_code, builds MemorialQrBindingImpl; the scanner layout, id 81,
      // builds QrScannerBindingImpl.
      case LAYOUT_ACTIVITY_MEMORIAL_QR_CODE: {
        if ("layout/activity_memorial_qr_code_0".equals(tag)) {
          return new MemorialQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial_qr_code is invalid. Received: " + tag);
      }
      // AlbumDetailBinding here serves activity_memorial_video (id 56). AlbumDetailBinding2 serves
      // activity_show_album_detail (id 89), and AlbumDetailBinding3 serves
      // activity_show_album_memories_detail (id 90).
      case LAYOUT_ACTIVITY_MEMORIAL_VIDEO: {
        if ("layout/activity_memorial_video_0".equals(tag)) {
          return new AlbumDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorial_video is invalid. Received: " + tag);
      }
      // Id 57, activity_memories_hall_famous_person, builds CreateListBinding.
      case LAYOUT_ACTIVITY_MEMORIES_HALL_FAMOUS_PERSON: {
        if ("layout/activity_memories_hall_famous_person_0".equals(tag)) {
          return new CreateListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memories_hall_famous_person is invalid. Received: " + tag);
      }
      // Id 58, activity_memory_friend, builds MemorialHallBinding3.
      case LAYOUT_ACTIVITY_MEMORY_FRIEND: {
        if ("layout/activity_memory_friend_0".equals(tag)) {
          return new MemorialHallBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memory_friend is invalid. Received: " + tag);
      }
      // Id 59. The layout name and the binding class both keep the selt spelling, and the tag
      // string must match the layout name exactly.
      case LAYOUT_ACTIVITY_MEMORY_HALL_CREATE_SELT_ADMIN: {
        if ("layout/activity_memory_hall_create_selt_admin_0".equals(tag)) {
          return new ActivityMemoryHallCreateSeltAdminBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memory_hall_create_selt_admin is invalid. Received: " + tag);
      }
      // Id 60, activity_merge_memorial_hall, builds ContactListBinding.
      case LAYOUT_ACTIVITY_MERGE_MEMORIAL_HALL: {
        if ("layout/activity_merge_memorial_hall_0".equals(tag)) {
          return new ContactListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merge_memorial_hall is invalid. Received: " + tag);
      }
      // Id 61, activity_message, builds TabPagerBinding; fragment_message is id 126 and builds
      // MessageListBinding.
      case LAYOUT_ACTIVITY_MESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      // Id 62, activity_message_remind, builds ActivityMessageRemindBinding.
      case LAYOUT_ACTIVITY_MESSAGE_REMIND: {
        if ("layout/activity_message_remind_0".equals(tag)) {
          return new ActivityMessageRemindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_remind is invalid. Received: " + tag);
      }
      // Id 63, activity_miss_seniority, builds SearchTabPagerBinding. The fragment of the same
      // name, id 127, builds FragmentMissSeniorityBindingImpl.
      case LAYOUT_ACTIVITY_MISS_SENIORITY: {
        if ("layout/activity_miss_seniority_0".equals(tag)) {
          return new SearchTabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_miss_seniority is invalid. Received: " + tag);
      }
      // Id 64, activity_new_friends, builds RecyclerViewBinding; the similar RecycleViewBinding
      // belongs to id 87.
      case LAYOUT_ACTIVITY_NEW_FRIENDS: {
        if ("layout/activity_new_friends_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_friends is invalid. Received: " + tag);
      }
      // Id 65, activity_phone_contacts, builds ActivityContactsBinding.
      case LAYOUT_ACTIVITY_PHONE_CONTACTS: {
        if ("layout/activity_phone_contacts_0".equals(tag)) {
          return new ActivityContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_contacts is invalid. Received: " + tag);
      }
      // Id 66, activity_phone_search_friends, builds ActivityPhoneSearchFriendsBinding.
      case LAYOUT_ACTIVITY_PHONE_SEARCH_FRIENDS: {
        if ("layout/activity_phone_search_friends_0".equals(tag)) {
          return new ActivityPhoneSearchFriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_search_friends is invalid. Received: " + tag);
      }
      // Id 67, activity_pic_preview, builds AlbumBannerBinding; the single-picture preview, id 68,
      // builds ImageOnlyBindingImpl.
      case LAYOUT_ACTIVITY_PIC_PREVIEW: {
        if ("layout/activity_pic_preview_0".equals(tag)) {
          return new AlbumBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pic_preview is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_PIC_SINGLE_PREVIEW: {
        if ("layout/activity_pic_single_preview_0".equals(tag)) {
          return new ImageOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pic_single_preview is invalid. Received: " + tag);
      }
      // VideoPlayerBinding here serves activity_play_video (id 69), while VideoPlayerBinding2
      // serves activity_video_player (id 98).
      case LAYOUT_ACTIVITY_PLAY_VIDEO: {
        if ("layout/activity_play_video_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
      }
      // Id 70. The tag keeps the layout's succes spelling, so only the tag
      // layout/activity_publish_succes_0 matches.
      case LAYOUT_ACTIVITY_PUBLISH_SUCCES: {
        if ("layout/activity_publish_succes_0".equals(tag)) {
          // The class for activity_publish_succes is BachHomeBinding, the Impl of
          // PublishSuccessBinding.
          return new BachHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_succes is invalid. Received: " + tag);
      }
      // Id 71, activity_question_answer, builds NewsItemBinding.
      case LAYOUT_ACTIVITY_QUESTION_ANSWER: {
        if ("layout/activity_question_answer_0".equals(tag)) {
          return new NewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_answer is invalid. Received: " + tag);
      }
      // Id 72, activity_remind, builds CalendarBinding; activity_remind_item, id 74, builds
      // CalendarRemindItemBinding.
      case LAYOUT_ACTIVITY_REMIND: {
        if ("layout/activity_remind_0".equals(tag)) {
          return new CalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remind is invalid. Received: " + tag);
      }
      // Id 73, activity_remind_add, builds ActivityRemindAddBinding2.
      case LAYOUT_ACTIVITY_REMIND_ADD: {
        if ("layout/activity_remind_add_0".equals(tag)) {
          return new ActivityRemindAddBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remind_add is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_REMIND_ITEM: {
        if ("layout/activity_remind_item_0".equals(tag)) {
          return new CalendarRemindItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remind_item is invalid. Received: " + tag);
      }
      // Id 75, activity_reminiscence_great_person, builds ReminiscenceGreatPersonBindingImpl.
      case LAYOUT_ACTIVITY_REMINISCENCE_GREAT_PERSON: {
        if ("layout/activity_reminiscence_great_person_0".equals(tag)) {
          return new ReminiscenceGreatPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminiscence_great_person is invalid. Received: " + tag);
      }
      // Id 76, activity_reminiscence_list, builds SearchBanPagerBinding. The differently spelled
      // fragment_reminisence_list is id 131.
      case LAYOUT_ACTIVITY_REMINISCENCE_LIST: {
        if ("layout/activity_reminiscence_list_0".equals(tag)) {
          return new SearchBanPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminiscence_list is invalid. Received: " + tag);
      }
      // Id 77, activity_reminiscence_list_item, builds MemorialAvatarBinding.
      case LAYOUT_ACTIVITY_REMINISCENCE_LIST_ITEM: {
        if ("layout/activity_reminiscence_list_item_0".equals(tag)) {
          return new MemorialAvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminiscence_list_item is invalid. Received: " + tag);
      }
      // Id 78, activity_report, builds ActivityRemarkBinding; activity_report_record, id 79,
      // builds ActivityReportRecordBinding.
      case LAYOUT_ACTIVITY_REPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityRemarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_REPORT_RECORD: {
        if ("layout/activity_report_record_0".equals(tag)) {
          return new ActivityReportRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_record is invalid. Received: " + tag);
      }
      // Id 80, activity_sacrifice, builds CemeteryHallBinding.
      case LAYOUT_ACTIVITY_SACRIFICE: {
        if ("layout/activity_sacrifice_0".equals(tag)) {
          return new CemeteryHallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sacrifice is invalid. Received: " + tag);
      }
      // Id 81, activity_scan_qr_code, builds QrScannerBindingImpl.
      case LAYOUT_ACTIVITY_SCAN_QR_CODE: {
        if ("layout/activity_scan_qr_code_0".equals(tag)) {
          return new QrScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_qr_code is invalid. Received: " + tag);
      }
      // Id 82, activity_sel_music, builds ViewPagerDialogBinding.
      case LAYOUT_ACTIVITY_SEL_MUSIC: {
        if ("layout/activity_sel_music_0".equals(tag)) {
          return new ViewPagerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sel_music is invalid. Received: " + tag);
      }
      // Id 83, activity_setting, builds SettingFragmentBindingImpl.
      case LAYOUT_ACTIVITY_SETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // Ids 84 to 88 are the activity_share layouts. Each has its own tag, so
      // layout/activity_share_0 matches only this case.
      case LAYOUT_ACTIVITY_SHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ShareBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      // Id 85, activity_share_app, builds UserShareBinding; id 86 adds _now to the name and builds
      // ActivityShareAppNowBinding2.
      case LAYOUT_ACTIVITY_SHARE_APP: {
        if ("layout/activity_share_app_0".equals(tag)) {
          return new UserShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_SHARE_APP_NOW: {
        if ("layout/activity_share_app_now_0".equals(tag)) {
          return new ActivityShareAppNowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_app_now is invalid. Received: " + tag);
      }
      // Id 87, activity_share_friend, builds RecycleViewBinding, a different class from the
      // RecyclerViewBinding of id 64.
      case LAYOUT_ACTIVITY_SHARE_FRIEND: {
        if ("layout/activity_share_friend_0".equals(tag)) {
          return new RecycleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_friend is invalid. Received: " + tag);
      }
      // Id 88, activity_share_my_family, builds ActivityShareMyFamilyBinding.
      case LAYOUT_ACTIVITY_SHARE_MY_FAMILY: {
        if ("layout/activity_share_my_family_0".equals(tag)) {
          return new ActivityShareMyFamilyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_my_family is invalid. Received: " + tag);
      }
      // Id 89, activity_show_album_detail, builds AlbumDetailBinding2.
      case LAYOUT_ACTIVITY_SHOW_ALBUM_DETAIL: {
        if ("layout/activity_show_album_detail_0".equals(tag)) {
          return new AlbumDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_album_detail is invalid. Received: " + tag);
      }
      // Id 90, activity_show_album_memories_detail, builds AlbumDetailBinding3.
      case LAYOUT_ACTIVITY_SHOW_ALBUM_MEMORIES_DETAIL: {
        if ("layout/activity_show_album_memories_detail_0".equals(tag)) {
          return new AlbumDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_album_memories_detail is invalid. Received: " + tag);
      }
      // Id 91, activity_show_user_info, builds UserInfoEditBinding2.
      case LAYOUT_ACTIVITY_SHOW_USER_INFO: {
        if ("layout/activity_show_user_info_0".equals(tag)) {
          return new UserInfoEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_user_info is invalid. Received: " + tag);
      }
      // Id 92, activity_splash, builds SplashBinding2.
      case LAYOUT_ACTIVITY_SPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Id 93, activity_sq_cemetery, builds EditBannerBindingImpl; activity_sq_cemetery2, id 94,
      // builds TitleLayoutBinding.
      case LAYOUT_ACTIVITY_SQ_CEMETERY: {
        if ("layout/activity_sq_cemetery_0".equals(tag)) {
          return new EditBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sq_cemetery is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_SQ_CEMETERY2: {
        if ("layout/activity_sq_cemetery2_0".equals(tag)) {
          return new TitleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sq_cemetery2 is invalid. Received: " + tag);
      }
      // Id 95, activity_tab_bar, builds MainTabBinding2.
      case LAYOUT_ACTIVITY_TAB_BAR: {
        if ("layout/activity_tab_bar_0".equals(tag)) {
          return new MainTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
      }
      // Id 96, activity_user_wallet, builds WalletRechargeBindingImpl; its item layout, id 97,
      // builds WalletItemBinding.
      case LAYOUT_ACTIVITY_USER_WALLET: {
        if ("layout/activity_user_wallet_0".equals(tag)) {
          return new WalletRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_wallet is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_USER_WALLET_ITEM: {
        if ("layout/activity_user_wallet_item_0".equals(tag)) {
          return new WalletItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_wallet_item is invalid. Received: " + tag);
      }
      // Id 98, activity_video_player, builds VideoPlayerBinding2.
      case LAYOUT_ACTIVITY_VIDEO_PLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new VideoPlayerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      // Id 99, activity_vip_contrast, builds VipMoneyBinding.
      case LAYOUT_ACTIVITY_VIP_CONTRAST: {
        if ("layout/activity_vip_contrast_0".equals(tag)) {
          return new VipMoneyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_contrast is invalid. Received: " + tag);
      }
      // Id 100 ends this switch, since (100 - 1) / 50 = 1. UserInfoBinding serves
      // activity_vip_detail here, UserInfoBinding2 serves activity_family_user_info (id 37), and
      // UserInfoBindingImpl serves fragment_tab_my (id 140).
      case LAYOUT_ACTIVITY_VIP_DETAIL: {
        if ("layout/activity_vip_detail_0".equals(tag)) {
          return new UserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_detail is invalid. Received: " + tag);
      }
        }
        // Reached only by an id outside 51 to 100; getDataBinder sends only ids from this group,
        // and each one has a case.
        return null;
    }

    /**
     * Builds the binding for local ids 101 to 150, the group where (id - 1) / 50 = 2. It covers
     * the last activity_ layouts, the common_, custom_, default_, dialog_ and fragment_ layouts,
     * and the item_ layouts up to item_multiple1.
     */
    private final ViewDataBinding createBindingForLayouts101To150(DataBindingComponent component, View view,
            int intId, Object tag) {
        // Matches the local id against the constants 101 to 150.
        switch(intId) {
      // Id 101, activity_vip_renew, builds ActivityVipRenewBinding; (101 - 1) / 50 = 2.
      case LAYOUT_ACTIVITY_VIP_RENEW: {
        if ("layout/activity_vip_renew_0".equals(tag)) {
          return new ActivityVipRenewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_renew is invalid. Received: " + tag);
      }
      // Id 102, activity_vip_special_zone, builds VipInfoBinding.
      case LAYOUT_ACTIVITY_VIP_SPECIAL_ZONE: {
        if ("layout/activity_vip_special_zone_0".equals(tag)) {
          return new VipInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_special_zone is invalid. Received: " + tag);
      }
      // Id 103, activity_web_view, builds WebViewBinding.
      case LAYOUT_ACTIVITY_WEB_VIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Id 104, activity_wish_detail, builds WishDetailBinding2; id 105, activity_wish_letter,
      // builds WishLetterBindingImpl.
      case LAYOUT_ACTIVITY_WISH_DETAIL: {
        if ("layout/activity_wish_detail_0".equals(tag)) {
          return new WishDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_WISH_LETTER: {
        if ("layout/activity_wish_letter_0".equals(tag)) {
          return new WishLetterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_letter is invalid. Received: " + tag);
      }
      // Id 106, activity_wrapper, builds FrameTitleBinding.
      case LAYOUT_ACTIVITY_WRAPPER: {
        if ("layout/activity_wrapper_0".equals(tag)) {
          return new FrameTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wrapper is invalid. Received: " + tag);
      }
      // HomeBindingImpl here serves activity_xs_cemetery (id 107). HomeBinding serves
      // fragment_home_left_tab (id 123), and HomeBinding2 serves fragment_tab_home (id 138).
      case LAYOUT_ACTIVITY_XS_CEMETERY: {
        if ("layout/activity_xs_cemetery_0".equals(tag)) {
          return new HomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xs_cemetery is invalid. Received: " + tag);
      }
      // Id 108, common_cemetery_cmd_layout, builds CmdPanelBinding. The three common_cemetery_top_
      // layouts, 109 to 111, each have their own case.
      case LAYOUT_COMMON_CEMETERY_CMD_LAYOUT: {
        if ("layout/common_cemetery_cmd_layout_0".equals(tag)) {
          return new CmdPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_cemetery_cmd_layout is invalid. Received: " + tag);
      }
      // Id 109, common_cemetery_top_left_layout, builds CemeteryShopBindingImpl.
      case LAYOUT_COMMON_CEMETERY_TOP_LEFT_LAYOUT: {
        if ("layout/common_cemetery_top_left_layout_0".equals(tag)) {
          return new CemeteryShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_cemetery_top_left_layout is invalid. Received: " + tag);
      }
      // Id 110, common_cemetery_top_theme_layout, builds ThemeListBinding.
      case LAYOUT_COMMON_CEMETERY_TOP_THEME_LAYOUT: {
        if ("layout/common_cemetery_top_theme_layout_0".equals(tag)) {
          return new ThemeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_cemetery_top_theme_layout is invalid. Received: " + tag);
      }
      // Id 111, common_cemetery_top_title_layout, builds CemeteryRankBinding.
      case LAYOUT_COMMON_CEMETERY_TOP_TITLE_LAYOUT: {
        if ("layout/common_cemetery_top_title_layout_0".equals(tag)) {
          return new CemeteryRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_cemetery_top_title_layout is invalid. Received: " + tag);
      }
      // Id 112, common_toolbar, builds ToolbarBinding; default_title_toolbar, id 117, builds
      // TitleBarBinding.
      case LAYOUT_COMMON_TOOLBAR: {
        if ("layout/common_toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
      }
      // Id 113, custom_sacrifice_history_item, builds SacrificeHistoryItemBinding.
      case LAYOUT_CUSTOM_SACRIFICE_HISTORY_ITEM: {
        if ("layout/custom_sacrifice_history_item_0".equals(tag)) {
          return new SacrificeHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_sacrifice_history_item is invalid. Received: " + tag);
      }
      // Id 114, custom_sacrifice_history_view, builds CustomSacrificeHistoryViewBindingImpl.
      case LAYOUT_CUSTOM_SACRIFICE_HISTORY_VIEW: {
        if ("layout/custom_sacrifice_history_view_0".equals(tag)) {
          return new CustomSacrificeHistoryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_sacrifice_history_view is invalid. Received: " + tag);
      }
      // Id 115, custom_sacrifice_message_item, builds MessageItemBinding.
      case LAYOUT_CUSTOM_SACRIFICE_MESSAGE_ITEM: {
        if ("layout/custom_sacrifice_message_item_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_sacrifice_message_item is invalid. Received: " + tag);
      }
      // Id 116, custom_search_layout, builds SearchBarBinding2.
      case LAYOUT_CUSTOM_SEARCH_LAYOUT: {
        if ("layout/custom_search_layout_0".equals(tag)) {
          return new SearchBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_search_layout is invalid. Received: " + tag);
      }
      // Id 117, default_title_toolbar, builds TitleBarBinding.
      case LAYOUT_DEFAULT_TITLE_TOOLBAR: {
        if ("layout/default_title_toolbar_0".equals(tag)) {
          return new TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for default_title_toolbar is invalid. Received: " + tag);
      }
      // Id 118, dialog_mine_sign_in, builds DialogMineSignInBindingImpl.
      case LAYOUT_DIALOG_MINE_SIGN_IN: {
        if ("layout/dialog_mine_sign_in_0".equals(tag)) {
          return new DialogMineSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mine_sign_in is invalid. Received: " + tag);
      }
      // Id 119, the first fragment_ layout, fragment_album_list, builds UserAlbumBinding.
      case LAYOUT_FRAGMENT_ALBUM_LIST: {
        if ("layout/fragment_album_list_0".equals(tag)) {
          return new UserAlbumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album_list is invalid. Received: " + tag);
      }
      // Id 120, fragment_base_pager_temp, builds TabsBinding.
      case LAYOUT_FRAGMENT_BASE_PAGER_TEMP: {
        if ("layout/fragment_base_pager_temp_0".equals(tag)) {
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_pager_temp is invalid. Received: " + tag);
      }
      // Id 121, fragment_detail, builds DetailItemBinding.
      case LAYOUT_FRAGMENT_DETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new DetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      // Id 122, fragment_form_temp, builds FormBindingImpl.
      case LAYOUT_FRAGMENT_FORM_TEMP: {
        if ("layout/fragment_form_temp_0".equals(tag)) {
          return new FormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_temp is invalid. Received: " + tag);
      }
      // Id 123, fragment_home_left_tab: (123 - 1) / 50 = 2, so it is matched here and builds
      // HomeBinding.
      case LAYOUT_FRAGMENT_HOME_LEFT_TAB: {
        if ("layout/fragment_home_left_tab_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_left_tab is invalid. Received: " + tag);
      }
      // Id 124, fragment_journal_list, builds JournalBinding.
      case LAYOUT_FRAGMENT_JOURNAL_LIST: {
        if ("layout/fragment_journal_list_0".equals(tag)) {
          return new JournalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal_list is invalid. Received: " + tag);
      }
      // Id 125, fragment_memories_hall_person, builds MemorialHallBinding5.
      case LAYOUT_FRAGMENT_MEMORIES_HALL_PERSON: {
        if ("layout/fragment_memories_hall_person_0".equals(tag)) {
          return new MemorialHallBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_memories_hall_person is invalid. Received: " + tag);
      }
      // Id 126, fragment_message, builds MessageListBinding.
      case LAYOUT_FRAGMENT_MESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new MessageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      // Id 127, fragment_miss_seniority, builds FragmentMissSeniorityBindingImpl.
      case LAYOUT_FRAGMENT_MISS_SENIORITY: {
        if ("layout/fragment_miss_seniority_0".equals(tag)) {
          return new FragmentMissSeniorityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_miss_seniority is invalid. Received: " + tag);
      }
      // Id 128, fragment_multi_rv, builds RecyclerListBinding2.
      case LAYOUT_FRAGMENT_MULTI_RV: {
        if ("layout/fragment_multi_rv_0".equals(tag)) {
          return new RecyclerListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_rv is invalid. Received: " + tag);
      }
      // Id 129, fragment_music_list, builds RefreshRecyclerBinding3; item_music_list, id 152,
      // builds MusicItemBinding.
      case LAYOUT_FRAGMENT_MUSIC_LIST: {
        if ("layout/fragment_music_list_0".equals(tag)) {
          return new RefreshRecyclerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_list is invalid. Received: " + tag);
      }
      // Id 130, fragment_network, builds RecyclerRefreshBinding.
      case LAYOUT_FRAGMENT_NETWORK: {
        if ("layout/fragment_network_0".equals(tag)) {
          return new RecyclerRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network is invalid. Received: " + tag);
      }
      // Id 131. The tag keeps the reminisence spelling, so a tag with the reminiscence spelling
      // used by ids 75 to 77 fails here.
      case LAYOUT_FRAGMENT_REMINISENCE_LIST: {
        if ("layout/fragment_reminisence_list_0".equals(tag)) {
          return new FragmentReminisenceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminisence_list is invalid. Received: " + tag);
      }
      // RefreshListBinding here serves fragment_report_record (id 132), while RefreshListBinding2
      // serves activity_memorial_hall (id 46).
      case LAYOUT_FRAGMENT_REPORT_RECORD: {
        if ("layout/fragment_report_record_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_record is invalid. Received: " + tag);
      }
      // Id 133, fragment_resource_bg_pic, builds MagicIndicatorRefreshBinding; id 134,
      // fragment_resource_music, builds IndicatorRefreshBinding.
      case LAYOUT_FRAGMENT_RESOURCE_BG_PIC: {
        if ("layout/fragment_resource_bg_pic_0".equals(tag)) {
          return new MagicIndicatorRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resource_bg_pic is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_RESOURCE_MUSIC: {
        if ("layout/fragment_resource_music_0".equals(tag)) {
          return new IndicatorRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resource_music is invalid. Received: " + tag);
      }
      // Id 135, fragment_resource_text_style, builds ListBindingImpl.
      case LAYOUT_FRAGMENT_RESOURCE_TEXT_STYLE: {
        if ("layout/fragment_resource_text_style_0".equals(tag)) {
          return new ListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resource_text_style is invalid. Received: " + tag);
      }
      // Id 136, fragment_tab_chat, builds ConversationBinding; the fragment_tab_ layouts take 136
      // to 140.
      case LAYOUT_FRAGMENT_TAB_CHAT: {
        if ("layout/fragment_tab_chat_0".equals(tag)) {
          return new ConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_chat is invalid. Received: " + tag);
      }
      // Id 137, fragment_tab_contacts, builds IndexSearchBinding.
      case LAYOUT_FRAGMENT_TAB_CONTACTS: {
        if ("layout/fragment_tab_contacts_0".equals(tag)) {
          return new IndexSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_contacts is invalid. Received: " + tag);
      }
      // Id 138, fragment_tab_home, builds HomeBinding2; fragment_tab_home_list, id 139, builds
      // HomeListBinding.
      case LAYOUT_FRAGMENT_TAB_HOME: {
        if ("layout/fragment_tab_home_0".equals(tag)) {
          return new HomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_TAB_HOME_LIST: {
        if ("layout/fragment_tab_home_list_0".equals(tag)) {
          return new HomeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_home_list is invalid. Received: " + tag);
      }
      // Id 140, fragment_tab_my, builds UserInfoBindingImpl.
      case LAYOUT_FRAGMENT_TAB_MY: {
        if ("layout/fragment_tab_my_0".equals(tag)) {
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_my is invalid. Received: " + tag);
      }
      // Id 141, fragment_test_net: (141 - 1) / 50 = 2. The extra space after case does not change
      // the match.
      case  LAYOUT_FRAGMENT_TEST_NET: {
        if ("layout/fragment_test_net_0".equals(tag)) {
          return new TestNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_net is invalid. Received: " + tag);
      }
      // Id 142, item_cemetery, builds ItemHeadTitleCountBinding; item_cemetery2, id 143, builds
      // RoundedItemBinding.
      case LAYOUT_ITEM_CEMETERY: {
        if ("layout/item_cemetery_0".equals(tag)) {
          return new ItemHeadTitleCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cemetery is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_CEMETERY2: {
        if ("layout/item_cemetery2_0".equals(tag)) {
          return new RoundedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cemetery2 is invalid. Received: " + tag);
      }
      // Id 144, item_comment, builds ItemCommentBindingImpl; item_comment_reply, id 145, builds
      // CommentItemBinding.
      case LAYOUT_ITEM_COMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_COMMENT_REPLY: {
        if ("layout/item_comment_reply_0".equals(tag)) {
          return new CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_reply is invalid. Received: " + tag);
      }
      // Id 146, item_homelist, builds ArticleListItemBinding.
      case LAYOUT_ITEM_HOMELIST: {
        if ("layout/item_homelist_0".equals(tag)) {
          return new ArticleListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homelist is invalid. Received: " + tag);
      }
      // Id 147, item_item_visitor_record, builds GoodsItemBinding. item_visitor_record is a
      // different layout, id 158, with its own tag and class ItemThanksBinding.
      case LAYOUT_ITEM_ITEM_VISITOR_RECORD: {
        if ("layout/item_item_visitor_record_0".equals(tag)) {
          return new GoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_item_visitor_record is invalid. Received: " + tag);
      }
      // Id 148, item_message_board, builds MemorialMessageItemBinding2; item_message_list, id 149,
      // builds MemoryItemBinding.
      case LAYOUT_ITEM_MESSAGE_BOARD: {
        if ("layout/item_message_board_0".equals(tag)) {
          return new MemorialMessageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_board is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_MESSAGE_LIST: {
        if ("layout/item_message_list_0".equals(tag)) {
          return new MemoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
      }
      // Id 150 is the last case of this switch, since (150 - 1) / 50 = 2; item_multiple2 is 151
      // and belongs to the fourth switch.
      case LAYOUT_ITEM_MULTIPLE1: {
        if ("layout/item_multiple1_0".equals(tag)) {
          return new ButtonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multiple1 is invalid. Received: " + tag);
      }
        }
        // Reached only by an id outside 101 to 150, which getDataBinder does not send here,
        // because each id in that range has a case above.
        return null;
    }

    /**
     * Builds the binding for local ids 151 to 161, the group where (id - 1) / 50 = 3. It holds
     * only 11 cases, yet getDataBinder still routes ids 162 to 200 here, and such ids would end at
     * the trailing return null.
     */
    private final ViewDataBinding createBindingForLayouts151To161(DataBindingComponent component, View view,
            int intId, Object tag) {
        // Matches the local id against the constants 151 to 161.
        switch(intId) {
      // Id 151, item_multiple2, builds ItemAvatarNameBinding; (151 - 1) / 50 = 3.
      case LAYOUT_ITEM_MULTIPLE2: {
        if ("layout/item_multiple2_0".equals(tag)) {
          return new ItemAvatarNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multiple2 is invalid. Received: " + tag);
      }
      // Id 152, item_music_list, builds MusicItemBinding.
      case LAYOUT_ITEM_MUSIC_LIST: {
        if ("layout/item_music_list_0".equals(tag)) {
          return new MusicItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_list is invalid. Received: " + tag);
      }
      // Id 153, item_report_list, builds ReportItemBindingImpl.
      case LAYOUT_ITEM_REPORT_LIST: {
        if ("layout/item_report_list_0".equals(tag)) {
          return new ReportItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_list is invalid. Received: " + tag);
      }
      // Id 154, item_single, builds ItemShareBindingImpl.
      case LAYOUT_ITEM_SINGLE: {
        if ("layout/item_single_0".equals(tag)) {
          return new ItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single is invalid. Received: " + tag);
      }
      // PictureItemBinding here serves item_source_music (id 155), while PictureItemBinding2
      // serves item_source_pic (id 156).
      case LAYOUT_ITEM_SOURCE_MUSIC: {
        if ("layout/item_source_music_0".equals(tag)) {
          return new PictureItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_source_music is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SOURCE_PIC: {
        if ("layout/item_source_pic_0".equals(tag)) {
          return new PictureItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_source_pic is invalid. Received: " + tag);
      }
      // Id 157, item_source_text, builds RelativeTextBinding.
      case LAYOUT_ITEM_SOURCE_TEXT: {
        if ("layout/item_source_text_0".equals(tag)) {
          return new RelativeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_source_text is invalid. Received: " + tag);
      }
      // Id 158, item_visitor_record, builds ItemThanksBinding.
      case LAYOUT_ITEM_VISITOR_RECORD: {
        if ("layout/item_visitor_record_0".equals(tag)) {
          return new ItemThanksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visitor_record is invalid. Received: " + tag);
      }
      // Id 159. The tag keeps the layout's latter spelling; item_wish_latter builds
      // WishItemBinding.
      case LAYOUT_ITEM_WISH_LATTER: {
        if ("layout/item_wish_latter_0".equals(tag)) {
          return new WishItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_latter is invalid. Received: " + tag);
      }
      // Id 160, item_yqr, builds NameTimeItemBinding.
      case LAYOUT_ITEM_YQR: {
        if ("layout/item_yqr_0".equals(tag)) {
          return new NameTimeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_yqr is invalid. Received: " + tag);
      }
      // Id 161, test_layout_test: (161 - 1) / 50 = 3. It is the last case this mapper has.
      case LAYOUT_TEST_LAYOUT_TEST: {
        // Only the landscape folder's tag is accepted here. A view whose tag names the plain
        // layout folder, layout/test_layout_test_0, would reach the throw below.
        if ("layout-land/test_layout_test_0".equals(tag)) {
          return new MemorialHallBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for test_layout_test is invalid. Received: " + tag);
      }
        }
        // Reached only by an id in 151 to 200 that has no case above, such as 162.
        return null;
    }

    /**
     * Returns the mappers of other modules and libraries, so layouts not registered in this class
     * can be resolved by them. Each call builds a new list of six new mapper instances, and the
     * initial capacity of 6 matches the six adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
      // The base adapters mapper from androidx.databinding comes first; the others follow in the
      // order of these adds.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.chad.library.DataBinderMapperImpl());
      // The mapper of the com.solmerel.mvvmlib module, which resolves that module's layouts.
      result.add(new com.solmerel.mvvmlib.DataBinderMapperImpl());
      // The three bindingcollectionadapter2 mappers cover the core package and its recyclerview
      // and viewpager2 packages.
      result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
      result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
      result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
      return result;
    }

    /**
     * Binds one root view. A resource id not held here gives a local id of 0, so the method
     * returns null and leaves the layout to other mappers. A registered id needs a tagged view and
     * resolves to exactly one binding class or an exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for a missing key, and local ids start at 1, so 0 always
      // means the layout is not registered here.
      int localizedLayoutId = layoutIdsByResource.get(layoutId);
      if(localizedLayoutId > 0) {
        // The root view's tag names the layout folder, layout name and index. It is read once and
        // handed to the group method, whose case compares it with the single string it accepts.
        final Object tag = view.getTag();
        // A registered layout whose root view has no tag is an error here, not a null result, so
        // the caller learns the view was not inflated with its binding tag.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Layouts are split into groups of 50, one factory method per group
        int intId = (localizedLayoutId - 1) / 50;
        // Worked cases: local id 49 gives (49 - 1) / 50 = 0 and the first method; 123 gives 122 /
        // 50 = 2 and the third; 161 gives 160 / 50 = 3 and the fourth. A group of 4 or more has no
        // case and falls to return null.
        switch(intId) {
          case 0: {
            return createBindingForLayouts1To50(component, view, localizedLayoutId, tag);
          }
          case 1: {
            return createBindingForLayouts51To100(component, view, localizedLayoutId, tag);
          }
          case 2: {
            return createBindingForLayouts101To150(component, view, localizedLayoutId, tag);
          }
          case 3: {
            return createBindingForLayouts151To161(component, view, localizedLayoutId, tag);
          }
        }
      }
      // Reached for an unregistered layout or a group number with no case above.
      return null;
    }

    /**
     * The multi-root variant only validates its input. A null or empty array gives null, a
     * registered layout whose first view has no tag throws, and every other call returns null, so
     * no layout here gets a binding through this overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Checked before indexing views[0], so an empty array does not throw
      // ArrayIndexOutOfBoundsException.
      if(views == null || views.length == 0) {
        return null;
      }
      // Same lookup as the single-view method: 0 marks a layout not registered here, and the tag
      // check is then skipped.
      int localizedLayoutId = layoutIdsByResource.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first view's tag is checked; the other views in the array are not read.
        if(views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      // Returned for every array that passes the checks above, registered layout or not.
      return null;
    }

    /**
     * Maps a tag such as layout/activity_about_app_0 back to its R.layout id through
     * LayoutTagLookup. A null tag and an unknown tag both give 0.
     */
    @Override
    public int getLayoutId(String tag) {
      // Checked first, so a null tag returns 0 without loading LayoutTagLookup.
      if (tag == null) {
        return 0;
      }
      // The first call here triggers LayoutTagLookup's static block, which fills all 161 entries
      // before get runs.
      Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
      // HashMap.get returns null for a missing key, and unboxing null would throw
      // NullPointerException, so a miss becomes 0 here.
      return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name through BindingVariableNames. SparseArray.get
     * returns null for an id not held there, so any id outside 0 to 17 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
      // For example, id 16 gives viewModel and id 0 gives _all.
      String tmpVal = BindingVariableNames.variableNamesById.get(localId);
      return tmpVal;
    }

    /**
     * Holds the names of the binding variables, keyed by their numeric ids 0 to 17. It is loaded
     * only on the first call to convertBrIdToString.
     */
    private static class BindingVariableNames {
        /**
         * A capacity of 18 matches the 18 entries below, ids 0 through 17.
         */
        static final SparseArray<String> variableNamesById = new SparseArray<String>(18);

        static {
            // Id 0 carries the name _all; every other entry below is a variable name used by the
            // bound layouts.
            variableNamesById.put(0, "_all");
            // The remaining ids follow the alphabetical order of the names: adapter is 1 and
            // viewMole is 17.
            variableNamesById.put(1, "adapter");
            variableNamesById.put(2, "adapter2");
            variableNamesById.put(3, "bean");
            variableNamesById.put(4, "click");
            variableNamesById.put(5, "commentAdapter");
            variableNamesById.put(6, "commentLayoutManager");
            variableNamesById.put(7, "item");
            // layoutManage, layoutManage2 and layoutManager are three separate variables with ids
            // 8, 9 and 10; a name must match exactly to share an id.
            variableNamesById.put(8, "layoutManage");
            variableNamesById.put(9, "layoutManage2");
            variableNamesById.put(10, "layoutManager");
            variableNamesById.put(11, "manage");
            variableNamesById.put(12, "phoneVM");
            variableNamesById.put(13, "position");
            variableNamesById.put(14, "presenter");
            variableNamesById.put(15, "user");
            variableNamesById.put(16, "viewModel");
            // viewMole, id 17, is a separate name from viewModel, id 16.
            variableNamesById.put(17, "viewMole");
        }
    }

    /**
     * Holds the reverse table from tag string to R.layout id for getLayoutId. It is loaded only on
     * the first call to getLayoutId with a non-null tag.
     */
    private static class LayoutTagLookup {
      /**
       * A capacity of 161 rounds up to a table of 256 buckets, whose resize threshold at the
       * default 0.75 load factor is 192. The 161 entries therefore fit without a resize.
       */
      static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(161);

      static {
        // Each key is the same string the matching switch case accepts, so a tag that getLayoutId
        // resolves also passes the tag check in getDataBinder for that layout.
        layoutIdsByTag.put("layout/activity_about_app_0", R.layout.activity_about_app);
        layoutIdsByTag.put("layout/activity_account_log_out_define_0", R.layout.activity_account_log_out_define);
        layoutIdsByTag.put("layout/activity_account_log_out_define_two_0", R.layout.activity_account_log_out_define_two);
        layoutIdsByTag.put("layout/activity_account_log_out_remind_0", R.layout.activity_account_log_out_remind);
        layoutIdsByTag.put("layout/activity_add_friends_0", R.layout.activity_add_friends);
        layoutIdsByTag.put("layout/activity_album_and_journal_0", R.layout.activity_album_and_journal);
        layoutIdsByTag.put("layout/activity_album_class_0", R.layout.activity_album_class);
        layoutIdsByTag.put("layout/activity_album_preview_0", R.layout.activity_album_preview);
        layoutIdsByTag.put("layout/activity_article_content_input_0", R.layout.activity_article_content_input);
        layoutIdsByTag.put("layout/activity_article_preview_0", R.layout.activity_article_preview);
        layoutIdsByTag.put("layout/activity_article_publish_0", R.layout.activity_article_publish);
        layoutIdsByTag.put("layout/activity_article_publishing_0", R.layout.activity_article_publishing);
        layoutIdsByTag.put("layout/activity_article_publishing_item_0", R.layout.activity_article_publishing_item);
        layoutIdsByTag.put("layout/activity_article_search_0", R.layout.activity_article_search);
        layoutIdsByTag.put("layout/activity_auto_renew_manager_0", R.layout.activity_auto_renew_manager);
        layoutIdsByTag.put("layout/activity_cemetery_0", R.layout.activity_cemetery);
        layoutIdsByTag.put("layout/activity_cemetery_dietang_home_0", R.layout.activity_cemetery_dietang_home);
        layoutIdsByTag.put("layout/activity_cemetery_home_0", R.layout.activity_cemetery_home);
        layoutIdsByTag.put("layout/activity_change_bind_phone_0", R.layout.activity_change_bind_phone);
        layoutIdsByTag.put("layout/activity_chart_detail_0", R.layout.activity_chart_detail);
        layoutIdsByTag.put("layout/activity_chart_user_info_detail_0", R.layout.activity_chart_user_info_detail);
        layoutIdsByTag.put("layout/activity_chat_user_search_0", R.layout.activity_chat_user_search);
        layoutIdsByTag.put("layout/activity_codelogin_0", R.layout.activity_codelogin);
        layoutIdsByTag.put("layout/activity_community_0", R.layout.activity_community);
        layoutIdsByTag.put("layout/activity_community_friend_0", R.layout.activity_community_friend);
        layoutIdsByTag.put("layout/activity_create_and_edit_memorial_hall_0", R.layout.activity_create_and_edit_memorial_hall);
        layoutIdsByTag.put("layout/activity_detail_0", R.layout.activity_detail);
        layoutIdsByTag.put("layout/activity_dynamic_album_create_0", R.layout.activity_dynamic_album_create);
        layoutIdsByTag.put("layout/activity_dynamic_phone_pptimage_0", R.layout.activity_dynamic_phone_pptimage);
        layoutIdsByTag.put("layout/activity_dynamic_photo_album_0", R.layout.activity_dynamic_photo_album);
        layoutIdsByTag.put("layout/activity_dynamic_share_to_album_memories_0", R.layout.activity_dynamic_share_to_album_memories);
        layoutIdsByTag.put("layout/activity_dynamic_video_play_0", R.layout.activity_dynamic_video_play);
        layoutIdsByTag.put("layout/activity_family_0", R.layout.activity_family);
        layoutIdsByTag.put("layout/activity_family_import_0", R.layout.activity_family_import);
        layoutIdsByTag.put("layout/activity_family_tree_home_0", R.layout.activity_family_tree_home);
        layoutIdsByTag.put("layout/activity_family_user_add_and_edit_0", R.layout.activity_family_user_add_and_edit);
        layoutIdsByTag.put("layout/activity_family_user_info_0", R.layout.activity_family_user_info);
        layoutIdsByTag.put("layout/activity_halidom_0", R.layout.activity_halidom);
        layoutIdsByTag.put("layout/activity_help_center_0", R.layout.activity_help_center);
        layoutIdsByTag.put("layout/activity_help_pic_guide_0", R.layout.activity_help_pic_guide);
        layoutIdsByTag.put("layout/activity_input_wish_comment_content_0", R.layout.activity_input_wish_comment_content);
        layoutIdsByTag.put("layout/activity_journal_detail_0", R.layout.activity_journal_detail);
        layoutIdsByTag.put("layout/activity_login_0", R.layout.activity_login);
        layoutIdsByTag.put("layout/activity_login_by_psw_0", R.layout.activity_login_by_psw);
        layoutIdsByTag.put("layout/activity_memorial_0", R.layout.activity_memorial);
        // The key for activity_memorial_hall maps to its resource id, and that id maps back to
        // local id 46 through layoutIdsByResource.
        layoutIdsByTag.put("layout/activity_memorial_hall_0", R.layout.activity_memorial_hall);
        layoutIdsByTag.put("layout/activity_memorial_hall_article_0", R.layout.activity_memorial_hall_article);
        layoutIdsByTag.put("layout/activity_memorial_hall_create_sel_person_0", R.layout.activity_memorial_hall_create_sel_person);
        layoutIdsByTag.put("layout/activity_memorial_hall_item_0", R.layout.activity_memorial_hall_item);
        layoutIdsByTag.put("layout/activity_memorial_hall_list_0", R.layout.activity_memorial_hall_list);
        layoutIdsByTag.put("layout/activity_memorial_hall_manager_0", R.layout.activity_memorial_hall_manager);
        layoutIdsByTag.put("layout/activity_memorial_hall_manager_item_0", R.layout.activity_memorial_hall_manager_item);
        layoutIdsByTag.put("layout/activity_memorial_message_0", R.layout.activity_memorial_message);
        layoutIdsByTag.put("layout/activity_memorial_message_item_0", R.layout.activity_memorial_message_item);
        layoutIdsByTag.put("layout/activity_memorial_qr_code_0", R.layout.activity_memorial_qr_code);
        layoutIdsByTag.put("layout/activity_memorial_video_0", R.layout.activity_memorial_video);
        layoutIdsByTag.put("layout/activity_memories_hall_famous_person_0", R.layout.activity_memories_hall_famous_person);
        layoutIdsByTag.put("layout/activity_memory_friend_0", R.layout.activity_memory_friend);
        layoutIdsByTag.put("layout/activity_memory_hall_create_selt_admin_0", R.layout.activity_memory_hall_create_selt_admin);
        layoutIdsByTag.put("layout/activity_merge_memorial_hall_0", R.layout.activity_merge_memorial_hall);
        layoutIdsByTag.put("layout/activity_message_0", R.layout.activity_message);
        layoutIdsByTag.put("layout/activity_message_remind_0", R.layout.activity_message_remind);
        layoutIdsByTag.put("layout/activity_miss_seniority_0", R.layout.activity_miss_seniority);
        layoutIdsByTag.put("layout/activity_new_friends_0", R.layout.activity_new_friends);
        layoutIdsByTag.put("layout/activity_phone_contacts_0", R.layout.activity_phone_contacts);
        layoutIdsByTag.put("layout/activity_phone_search_friends_0", R.layout.activity_phone_search_friends);
        layoutIdsByTag.put("layout/activity_pic_preview_0", R.layout.activity_pic_preview);
        layoutIdsByTag.put("layout/activity_pic_single_preview_0", R.layout.activity_pic_single_preview);
        layoutIdsByTag.put("layout/activity_play_video_0", R.layout.activity_play_video);
        layoutIdsByTag.put("layout/activity_publish_succes_0", R.layout.activity_publish_succes);
        layoutIdsByTag.put("layout/activity_question_answer_0", R.layout.activity_question_answer);
        layoutIdsByTag.put("layout/activity_remind_0", R.layout.activity_remind);
        layoutIdsByTag.put("layout/activity_remind_add_0", R.layout.activity_remind_add);
        layoutIdsByTag.put("layout/activity_remind_item_0", R.layout.activity_remind_item);
        layoutIdsByTag.put("layout/activity_reminiscence_great_person_0", R.layout.activity_reminiscence_great_person);
        layoutIdsByTag.put("layout/activity_reminiscence_list_0", R.layout.activity_reminiscence_list);
        layoutIdsByTag.put("layout/activity_reminiscence_list_item_0", R.layout.activity_reminiscence_list_item);
        layoutIdsByTag.put("layout/activity_report_0", R.layout.activity_report);
        layoutIdsByTag.put("layout/activity_report_record_0", R.layout.activity_report_record);
        layoutIdsByTag.put("layout/activity_sacrifice_0", R.layout.activity_sacrifice);
        layoutIdsByTag.put("layout/activity_scan_qr_code_0", R.layout.activity_scan_qr_code);
        layoutIdsByTag.put("layout/activity_sel_music_0", R.layout.activity_sel_music);
        layoutIdsByTag.put("layout/activity_setting_0", R.layout.activity_setting);
        layoutIdsByTag.put("layout/activity_share_0", R.layout.activity_share);
        layoutIdsByTag.put("layout/activity_share_app_0", R.layout.activity_share_app);
        layoutIdsByTag.put("layout/activity_share_app_now_0", R.layout.activity_share_app_now);
        layoutIdsByTag.put("layout/activity_share_friend_0", R.layout.activity_share_friend);
        layoutIdsByTag.put("layout/activity_share_my_family_0", R.layout.activity_share_my_family);
        layoutIdsByTag.put("layout/activity_show_album_detail_0", R.layout.activity_show_album_detail);
        layoutIdsByTag.put("layout/activity_show_album_memories_detail_0", R.layout.activity_show_album_memories_detail);
        layoutIdsByTag.put("layout/activity_show_user_info_0", R.layout.activity_show_user_info);
        layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
        layoutIdsByTag.put("layout/activity_sq_cemetery_0", R.layout.activity_sq_cemetery);
        layoutIdsByTag.put("layout/activity_sq_cemetery2_0", R.layout.activity_sq_cemetery2);
        layoutIdsByTag.put("layout/activity_tab_bar_0", R.layout.activity_tab_bar);
        layoutIdsByTag.put("layout/activity_user_wallet_0", R.layout.activity_user_wallet);
        layoutIdsByTag.put("layout/activity_user_wallet_item_0", R.layout.activity_user_wallet_item);
        layoutIdsByTag.put("layout/activity_video_player_0", R.layout.activity_video_player);
        layoutIdsByTag.put("layout/activity_vip_contrast_0", R.layout.activity_vip_contrast);
        // activity_vip_detail, local id 100, is the last layout handled by the second switch.
        layoutIdsByTag.put("layout/activity_vip_detail_0", R.layout.activity_vip_detail);
        layoutIdsByTag.put("layout/activity_vip_renew_0", R.layout.activity_vip_renew);
        layoutIdsByTag.put("layout/activity_vip_special_zone_0", R.layout.activity_vip_special_zone);
        layoutIdsByTag.put("layout/activity_web_view_0", R.layout.activity_web_view);
        layoutIdsByTag.put("layout/activity_wish_detail_0", R.layout.activity_wish_detail);
        layoutIdsByTag.put("layout/activity_wish_letter_0", R.layout.activity_wish_letter);
        layoutIdsByTag.put("layout/activity_wrapper_0", R.layout.activity_wrapper);
        layoutIdsByTag.put("layout/activity_xs_cemetery_0", R.layout.activity_xs_cemetery);
        // The common_ layouts, local ids 108 to 111, each have their own tag key here.
        layoutIdsByTag.put("layout/common_cemetery_cmd_layout_0", R.layout.common_cemetery_cmd_layout);
        layoutIdsByTag.put("layout/common_cemetery_top_left_layout_0", R.layout.common_cemetery_top_left_layout);
        layoutIdsByTag.put("layout/common_cemetery_top_theme_layout_0", R.layout.common_cemetery_top_theme_layout);
        layoutIdsByTag.put("layout/common_cemetery_top_title_layout_0", R.layout.common_cemetery_top_title_layout);
        layoutIdsByTag.put("layout/common_toolbar_0", R.layout.common_toolbar);
        layoutIdsByTag.put("layout/custom_sacrifice_history_item_0", R.layout.custom_sacrifice_history_item);
        layoutIdsByTag.put("layout/custom_sacrifice_history_view_0", R.layout.custom_sacrifice_history_view);
        layoutIdsByTag.put("layout/custom_sacrifice_message_item_0", R.layout.custom_sacrifice_message_item);
        layoutIdsByTag.put("layout/custom_search_layout_0", R.layout.custom_search_layout);
        layoutIdsByTag.put("layout/default_title_toolbar_0", R.layout.default_title_toolbar);
        layoutIdsByTag.put("layout/dialog_mine_sign_in_0", R.layout.dialog_mine_sign_in);
        // The fragment_ tags start here and match the cases with local ids 119 to 141.
        layoutIdsByTag.put("layout/fragment_album_list_0", R.layout.fragment_album_list);
        layoutIdsByTag.put("layout/fragment_base_pager_temp_0", R.layout.fragment_base_pager_temp);
        layoutIdsByTag.put("layout/fragment_detail_0", R.layout.fragment_detail);
        layoutIdsByTag.put("layout/fragment_form_temp_0", R.layout.fragment_form_temp);
        layoutIdsByTag.put("layout/fragment_home_left_tab_0", R.layout.fragment_home_left_tab);
        layoutIdsByTag.put("layout/fragment_journal_list_0", R.layout.fragment_journal_list);
        layoutIdsByTag.put("layout/fragment_memories_hall_person_0", R.layout.fragment_memories_hall_person);
        layoutIdsByTag.put("layout/fragment_message_0", R.layout.fragment_message);
        layoutIdsByTag.put("layout/fragment_miss_seniority_0", R.layout.fragment_miss_seniority);
        layoutIdsByTag.put("layout/fragment_multi_rv_0", R.layout.fragment_multi_rv);
        layoutIdsByTag.put("layout/fragment_music_list_0", R.layout.fragment_music_list);
        layoutIdsByTag.put("layout/fragment_network_0", R.layout.fragment_network);
        layoutIdsByTag.put("layout/fragment_reminisence_list_0", R.layout.fragment_reminisence_list);
        layoutIdsByTag.put("layout/fragment_report_record_0", R.layout.fragment_report_record);
        layoutIdsByTag.put("layout/fragment_resource_bg_pic_0", R.layout.fragment_resource_bg_pic);
        layoutIdsByTag.put("layout/fragment_resource_music_0", R.layout.fragment_resource_music);
        layoutIdsByTag.put("layout/fragment_resource_text_style_0", R.layout.fragment_resource_text_style);
        layoutIdsByTag.put("layout/fragment_tab_chat_0", R.layout.fragment_tab_chat);
        layoutIdsByTag.put("layout/fragment_tab_contacts_0", R.layout.fragment_tab_contacts);
        layoutIdsByTag.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
        layoutIdsByTag.put("layout/fragment_tab_home_list_0", R.layout.fragment_tab_home_list);
        layoutIdsByTag.put("layout/fragment_tab_my_0", R.layout.fragment_tab_my);
        layoutIdsByTag.put("layout/fragment_test_net_0", R.layout.fragment_test_net);
        // The item_ tags run from item_cemetery to item_yqr and match local ids 142 to 160.
        layoutIdsByTag.put("layout/item_cemetery_0", R.layout.item_cemetery);
        layoutIdsByTag.put("layout/item_cemetery2_0", R.layout.item_cemetery2);
        layoutIdsByTag.put("layout/item_comment_0", R.layout.item_comment);
        layoutIdsByTag.put("layout/item_comment_reply_0", R.layout.item_comment_reply);
        layoutIdsByTag.put("layout/item_homelist_0", R.layout.item_homelist);
        layoutIdsByTag.put("layout/item_item_visitor_record_0", R.layout.item_item_visitor_record);
        layoutIdsByTag.put("layout/item_message_board_0", R.layout.item_message_board);
        layoutIdsByTag.put("layout/item_message_list_0", R.layout.item_message_list);
        layoutIdsByTag.put("layout/item_multiple1_0", R.layout.item_multiple1);
        layoutIdsByTag.put("layout/item_multiple2_0", R.layout.item_multiple2);
        layoutIdsByTag.put("layout/item_music_list_0", R.layout.item_music_list);
        layoutIdsByTag.put("layout/item_report_list_0", R.layout.item_report_list);
        layoutIdsByTag.put("layout/item_single_0", R.layout.item_single);
        layoutIdsByTag.put("layout/item_source_music_0", R.layout.item_source_music);
        layoutIdsByTag.put("layout/item_source_pic_0", R.layout.item_source_pic);
        layoutIdsByTag.put("layout/item_source_text_0", R.layout.item_source_text);
        layoutIdsByTag.put("layout/item_visitor_record_0", R.layout.item_visitor_record);
        layoutIdsByTag.put("layout/item_wish_latter_0", R.layout.item_wish_latter);
        layoutIdsByTag.put("layout/item_yqr_0", R.layout.item_yqr);
        // This is the only key with the layout-land folder. getLayoutId returns 0 for
        // layout/test_layout_test_0, since that string is not a key.
        layoutIdsByTag.put("layout-land/test_layout_test_0", R.layout.test_layout_test);
      }
    }
}
