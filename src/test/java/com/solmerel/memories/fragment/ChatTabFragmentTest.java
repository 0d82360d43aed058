/*
 * Drives the real tab screens under Robolectric against the stub backend. A test signs in through
 * Backend, builds TabBarActivity, and waits for the TX_LOGIN_SUC preference before it touches the
 * chat tab, because the tab screen signs the chat SDK in on its own. The other side of a
 * conversation is played by asChatUser. It swaps the single SDK login to another stored user, runs
 * a step, and then restores the earlier login, so everything that user does must happen inside
 * that step. Views are found by breadth-first walks over the decor view, and started activities
 * are read from Robolectric's recorded intents and built by hand.
 */
package com.solmerel.memories.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.activity.ChartDetailActivity;
import com.solmerel.memories.ui.main.activity.TabBarActivity;
import com.solmerel.memories.utils.PreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.solmerel.memories.ui.main.activity.AddFriendsActivity;
import com.tencent.qcloud.tim.demo.contact.BlackListActivity;
import com.tencent.qcloud.tim.demo.contact.GroupListActivity;
import com.tencent.qcloud.tim.demo.menu.AddMoreActivity;
import com.tencent.qcloud.tim.demo.menu.StartGroupChatActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat (job 48): the IM sign-in the home tab does with the userNum and userSig of /api/user/info,
 * the chat tab's conversation list, a chat and the add menu. The other
 * side of a chat is played by signing the chat SDK in as that user.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatTabFragmentTest {

    @Before
    public void startServices() {
        // Frame callbacks stay paused for every test, in line with the paused looper mode declared
        // on the class.
        ShadowChoreographer.setPaused(true);
        // As after agreeing to the privacy dialog: the chat SDK and the message listeners start.
        PreferencesUtils.putBoolean2(AppApplication.getInstance(), "first_start", false);
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        // Logging out ends any chat session left by the test or its activities, so the next test
        // starts with no login user; asChatUser reads getLoginUser to decide whether to restore a
        // login afterwards.
        V2TIMManager.getInstance().logout(null);
        // Clearing also drops TX_LOGIN_SUC, so a stale true from an earlier test cannot satisfy
        // the next test's sign-in wait.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void aFriendsMessageIsNotifiedListedOpenedAndAnswered() {
        // me is the app user signed in through the backend; friend is created straight in the
        // store with a display name, which asChatUser pushes to the chat profile as the nickname.
        Store.User me = Backend.signIn("13800000040");
        Store.User friend = user("13800000041", "Chat friend");
        // The friend's text is sent before the tab screen exists, so it is waiting for me when the
        // tab screen signs me in to chat.
        asChatUser(friend.userNum, friend.userSig, () -> sendText("Hello from friend", me.userNum));

        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        View screen = tabs.getWindow().getDecorView();
        // Every later check depends on the chat login, so nothing reads notifications or the list
        // until this flag turns true.
        Backend.waitUntil("the chat sign-in", () -> PreferencesUtils.getBoolean2(tabs, "TX_LOGIN_SUC", false));
        NotificationManager notifications = (NotificationManager) tabs.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test reads the notification posted under id 1; its title is expected to be the
        // nickname asChatUser set from the store name.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Chat friend", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello from friend", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent, and its shadow keeps the wrapped intent, which
        // must open ChartDetailActivity with a ChatInfo whose id is the friend's userNum.
        Intent fromNotification = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChartDetailActivity.class.getName(), fromNotification.getComponent().getClassName());
        assertEquals(friend.userNum, ((ChatInfo) fromNotification.getSerializableExtra("chatInfo")).getId());

        // Index 1 is the chat tab; tab() counts the buttons of the tab layout from 0.
        tab(tabs, 1).performClick();
        // The unread count is shown after the title in parentheses, so "Chat friend (1)" proves
        // exactly one unread message.
        Backend.waitUntil("the friend's conversation with one unread", () -> Backend.shows(screen, "Chat friend (1)")
                && Backend.shows(screen, "Hello from friend"));
        // The friend's row is taken as child 1 of the list layout, the same index the revoke test
        // uses.
        find(screen, ConversationListLayout.class).getChildAt(1).performClick();
        // Robolectric only records the intent of the click, so the chat activity is built from it
        // by hand.
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        ChartDetailActivity chat = Robolectric.buildActivity(ChartDetailActivity.class, opened).setup().get();
        View chatScreen = chat.getWindow().getDecorView();
        Backend.waitUntil("the friend's message", () -> Backend.shows(chatScreen, "Hello from friend"));
        send(chatScreen, "Thanks, friend");
        // The reply must appear together with the not-yet-read marker, which the friend's later
        // opening of the chat turns into a read receipt.
        Backend.waitUntil("the sent reply, not yet read", () -> Backend.shows(chatScreen, "Thanks, friend")
                && Backend.shows(chatScreen, "未读"));

        // The friend: my reply waits unread in the list, and their message shows as read by me.
        asChatUser(friend.userNum, friend.userSig, () -> {
            // The list is filled in the callback, and the asserts below read it at once, so they
            // rely on loadConversation having called back by then; an error fails the test.
            List<ConversationInfo> conversations = new ArrayList<>();
            ConversationManagerKit.getInstance().loadConversation(0, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    conversations.addAll((List<ConversationInfo>) data);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    throw new AssertionError(errMsg);
                }
            });
            // Index 0 is my conversation, the friend's only one, titled with my store name, with
            // my reply as its one unread message.
            assertEquals(me.userName, conversations.get(0).getTitle());
            assertEquals(1, conversations.get(0).getUnRead());
            assertEquals("Thanks, friend", conversations.get(0).getLastMessage().getExtra());
            // Type 1 chat with me, opened as the friend; on this screen the friend's own earlier
            // message should carry the read marker.
            ChartDetailActivity friendChat = openChat(me.userNum, me.userName);
            Backend.waitUntil("the read receipt", () -> Backend.shows(friendChat.getWindow().getDecorView(), "已读"));
            send(friendChat.getWindow().getDecorView(), "You are welcome");
        });
        // asChatUser has restored my login by now, so the friend's answer must arrive in my chat
        // screen, which is still open.
        Backend.waitUntil("the friend's answer", () -> Backend.shows(chatScreen, "You are welcome"));
        ((ViewGroup) find(chatScreen, TitleBarLayout.class)).getChildAt(0).performClick();
        // The click above hits the title bar's first child, which is expected to finish the chat
        // activity.
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theAddMenuJoinsAGroupAndStartsAGroupChat() {
        Backend.signIn("13800000043");
        Store.User owner = user("13800000044", "Group owner");
        // A one-slot array lets the anonymous callback hand back the new group id; the join form
        // and the sends below read group[0].
        String[] group = new String[1];
        // The owner creates a public group so that a user outside it can join by id through the
        // add menu.
        asChatUser(owner.userNum, owner.userSig, () -> V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_PUBLIC,
                null, "Family group", new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String id) {
                        group[0] = id;
                    }

                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }
                }));

        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        Backend.waitUntil("the chat sign-in", () -> PreferencesUtils.getBoolean2(tabs, "TX_LOGIN_SUC", false));
        View screen = tabs.getWindow().getDecorView();
        tab(tabs, 1).performClick();
        // Waiting for the conversation layout to attach ensures its title bar, and so the add
        // button pickFromAddMenu clicks, is on screen.
        Backend.waitUntil("the chat tab on screen", () -> find(screen, ConversationLayout.class).isAttachedToWindow());
        Intent join = pickFromAddMenu(tabs, R.string.add_group);
        assertEquals(AddMoreActivity.class.getName(), join.getComponent().getClassName());
        AddMoreActivity joinScreen = Robolectric.buildActivity(AddMoreActivity.class, join).setup().get();
        // The join form is the content view's first child; the test relies on child 0 being the id
        // field and child 2 the join button.
        ViewGroup form = (ViewGroup) ((ViewGroup) joinScreen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(group[0]);
        form.getChildAt(2).performClick();
        // The toast must carry the join-success text, and the join screen must close after a
        // successful join.
        assertEquals("加群成功", ShadowToast.getTextOfLatestToast());
        assertTrue(joinScreen.isFinishing());

        // Now a member: the owner's message to the group reaches me, on the list in front of me.
        asChatUser(owner.userNum, owner.userSig, () -> sendToGroup("Welcome to the family", group[0]));
        // The group row showing one unread proves the owner's message reached me as a member.
        Backend.waitUntil("the group's message", () -> Backend.shows(screen, "Family group (1)")
                && Backend.shows(screen, "Welcome to the family"));
        // A hall shared into the group: its notification opens the group's chat.
        asChatUser(owner.userNum, owner.userSig, () -> V2TIMManager.getMessageManager().sendMessage(
                V2TIMManager.getMessageManager().createCustomMessage("{\"shareType\":5,\"title\":\"Our hall\"}".getBytes()),
                null, group[0], 0, false, null, sent()));
        NotificationManager notifications = (NotificationManager) tabs.getSystemService(Context.NOTIFICATION_SERVICE);
        // The wait polls id 1 until its text is the share's title, since the same id may already
        // hold the earlier group notification.
        Backend.waitUntil("the share's notification", () -> "Our hall".equals(String.valueOf(
                shadowOf(notifications).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT))));
        ChatInfo chat = (ChatInfo) shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent()
                .getSerializableExtra("chatInfo");
        // Type 2 marks a group chat, as against type 1, which openChat uses for a one-to-one chat.
        assertEquals(2, chat.getType());
        assertEquals(group[0], chat.getId());
    }

    @Test
    public void aTicketOfAnotherUserIsRefusedAndAFriendsRevokeReachesTheChat() {
        Store.User me = Backend.signIn("13800000045");
        Store.User friend = user("13800000046", "Revoking friend");
        String[] sent = new String[1];
        asChatUser(friend.userNum, friend.userSig, () -> {
            V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage("Sent by mistake");
            // The friend sends and then revokes at once, so my side only ever sees the revoke.
            V2TIMManager.getMessageManager().sendMessage(msg, me.userNum, null, 0, false, null, sent());
            V2TIMManager.getMessageManager().revokeMessage(msg, failOnError());
        });
        String mySig;
        // Under the store lock, because the stub server reads the same store, my stored ticket is
        // swapped for the friend's, so the tab screen gets a ticket that does not match my
        // userNum.
        synchronized (Backend.server().store) {
            mySig = me.userSig;
            me.userSig = friend.userSig;
        }
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // A refusal means no login user and TX_LOGIN_SUC written as false; the default true makes
        // a missing key fail the wait rather than pass it.
        Backend.waitUntil("the refused chat sign-in", () -> V2TIMManager.getInstance().getLoginUser() == null
                && !PreferencesUtils.getBoolean2(tabs, "TX_LOGIN_SUC", true));

        synchronized (Backend.server().store) {
            // My real ticket goes back before the direct login so the store and the SDK agree
            // again.
            me.userSig = mySig;
        }
        // The test signs the SDK in directly with my real ticket so the chat tab can load the
        // conversation with the revoked message.
        TUIKit.login(me.userNum, mySig, null);
        View screen = tabs.getWindow().getDecorView();
        tab(tabs, 1).performClick();
        Backend.waitUntil("the revoked message in the list", () -> Backend.shows(screen, "对方撤回了一条消息"));
        find(screen, ConversationListLayout.class).getChildAt(1).performClick();
        // The test expects the tx_login_error_tip toast on opening the row even after the direct
        // TUIKit.login, because the app's own sign-in had been refused.
        assertEquals(tabs.getString(R.string.tx_login_error_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMineTabsCustomerServiceRowOpensTheServiceChat() {
        Backend.signIn("13800000047");
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        Backend.waitUntil("the chat sign-in", () -> PreferencesUtils.getBoolean2(tabs, "TX_LOGIN_SUC", false));
        View screen = tabs.getWindow().getDecorView();
        // Index 3 is the Mine tab.
        tab(tabs, 3).performClick();
        Backend.waitUntil("the Mine tab's rows", () -> Backend.shows(screen, tabs.getString(R.string.mine_service)));
        ((View) withText(screen, tabs.getString(R.string.mine_service)).getParent()).performClick();

        // Clicking the parent of the mine_service label, the row itself, records the intent
        // checked here.
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        ChatInfo service = (ChatInfo) opened.getSerializableExtra("chatInfo");
        // The service chat must target the fixed id 669469.
        assertEquals("669469", service.getId());
        ChartDetailActivity chat = Robolectric.buildActivity(ChartDetailActivity.class, opened).setup().get();
        View chatScreen = chat.getWindow().getDecorView();
        // The service chat's title is checked right after setup, with no wait.
        assertTrue(Backend.shows(chatScreen, "星语官方"));
        send(chatScreen, "My order is missing");
        Backend.waitUntil("the message to the service", () -> Backend.shows(chatScreen, "My order is missing"));
    }

    @Test
    public void theAddMenuStartsAGroupChatAndAddsFriendsAndTheContactsTabListsGroupsAndTheBlacklist() {
        Backend.signIn("13800000048");
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        Backend.waitUntil("the chat sign-in", () -> PreferencesUtils.getBoolean2(tabs, "TX_LOGIN_SUC", false));
        View screen = tabs.getWindow().getDecorView();
        tab(tabs, 1).performClick();
        Backend.waitUntil("the chat tab on screen", () -> find(screen, ConversationLayout.class).isAttachedToWindow());

        Intent start = pickFromAddMenu(tabs, R.string.create_group_chat);
        assertEquals(StartGroupChatActivity.class.getName(), start.getComponent().getClassName());
        StartGroupChatActivity startScreen = Robolectric.buildActivity(StartGroupChatActivity.class, start).setup().get();
        // The start form is the content view's first child; child 0 is the name field and child 1
        // the create button.
        ViewGroup form = (ViewGroup) ((ViewGroup) startScreen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Cousins");
        form.getChildAt(1).performClick();
        // Creating the group starts a chat with it, built here from the recorded intent.
        Intent opened = shadowOf(startScreen).getNextStartedActivity();
        ChartDetailActivity groupChat = Robolectric.buildActivity(ChartDetailActivity.class, opened).setup().get();
        send(groupChat.getWindow().getDecorView(), "Hi cousins");
        // Waiting for both the name and the sent text confirms the list took in the new group with
        // its last message.
        Backend.waitUntil("the new group on the list", () -> Backend.shows(screen, "Cousins")
                && Backend.shows(screen, "Hi cousins"));

        Intent addFriend = pickFromAddMenu(tabs, R.string.add_friend);
        assertEquals(AddFriendsActivity.class.getName(), addFriend.getComponent().getClassName());
        // The add-friend screen is only checked to build and be shown.
        assertTrue(Robolectric.buildActivity(AddFriendsActivity.class, addFriend).setup().get().getWindow().getDecorView().isShown());

        tab(tabs, 2).performClick();
        // The header is looked up by id on the activity, so the wait polls until tab 2, the
        // contacts tab, has inflated it.
        Backend.waitUntil("the contacts header", () -> tabs.findViewById(R.id.rlFriendsQun) != null);
        tabs.findViewById(R.id.rlFriendsQun).performClick();
        // The contacts rows start their activities through the application, so the intent is read
        // from the application's shadow, not the activity's.
        Intent groups = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        View groupList = Robolectric.buildActivity(GroupListActivity.class, groups).setup().get().getWindow().getDecorView();
        Backend.waitUntil("my group", () -> Backend.shows(groupList, "Cousins"));
        tabs.findViewById(R.id.rlFriendsBlack).performClick();
        Intent black = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        View blackList = Robolectric.buildActivity(BlackListActivity.class, black).setup().get().getWindow().getDecorView();
        // A freshly signed-in user has blocked no one, so the empty-list text is expected.
        Backend.waitUntil("the empty blacklist", () -> Backend.shows(blackList, "黑名单为空"));
    }

    /**
     * Opens the chat tab's add menu through the title bar's right group, clicks each entry whose
     * action name equals the given string resource, and returns the next activity the tab screen
     * started. The menu is the application's latest popup window. If no entry matches, nothing is
     * clicked and the returned intent is whatever was recorded before, or null.
     */
    private static Intent pickFromAddMenu(TabBarActivity tabs, int action) {
        find(tabs.getWindow().getDecorView(), ConversationLayout.class).getTitleBar().getRightGroup().performClick();
        PopupWindow menu = shadowOf(AppApplication.getInstance()).getLatestPopupWindow();
        ListView actions = menu.getContentView().findViewById(R.id.conversation_pop_list);
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if (((PopMenuAction) actions.getAdapter().getItem(i)).getActionName().equals(tabs.getString(action))) {
                actions.performItemClick(null, i, i);
            }
        }
        return shadowOf(tabs).getNextStartedActivity();
    }

    // ---- the other side and small steps ----

    private static Store.User user(String phone, String name) {
        // Returns the store user for the phone with its userName set; the lock is held because the
        // stub server reads the same store.
        Store store = Backend.server().store;
        synchronized (store) {
            Store.User u = store.userByPhone(phone, true);
            u.userName = name;
            return u;
        }
    }

    private static View tab(TabBarActivity tabs, int index) {
        // The tab buttons are the children of the tab layout's first child, so index counts them
        // from 0.
        return ((ViewGroup) ((ActivityTabBarBinding) Backend.binding(tabs)).tabLayout.getChildAt(0)).getChildAt(index);
    }

    private static void send(View chatScreen, String text) {
        // Types into the input field and clicks the input layout's child 1, used as the send
        // button; the message shows only after the caller waits.
        InputLayout input = find(chatScreen, InputLayout.class);
        input.getInputText().setText(text);
        ((ViewGroup) input).getChildAt(1).performClick();
    }

    private static ChartDetailActivity openChat(String userID, String name) {
        // Builds a one-to-one chat, type 1, the way a notification or list click does, passing
        // ChatInfo as the chatInfo extra.
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(userID);
        info.setChatName(name);
        Intent intent = new Intent(AppApplication.getInstance(), ChartDetailActivity.class).putExtra("chatInfo", info);
        return Robolectric.buildActivity(ChartDetailActivity.class, intent).setup().get();
    }

    /** Runs step signed in to chat as another user (with that user's own ticket), then signs back in as before. */
    private static void asChatUser(String userID, String userSig, Runnable step) {
        // The current login is captured first; its ticket is read from the store by that user id
        // so it can be restored later.
        String before = V2TIMManager.getInstance().getLoginUser();
        Store store = Backend.server().store;
        String beforeSig;
        synchronized (store) {
            beforeSig = before == null ? null : store.userByNum(before).userSig;
        }
        // failOnError turns a refused swap into a test failure instead of letting the step run
        // under the wrong user.
        V2TIMManager.getInstance().login(userID, userSig, failOnError());
        V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        Store.User u;
        synchronized (store) {
            u = store.userByNum(userID);
        }
        // Store users get their userName as the chat nickname, which is how notifications and
        // lists show names such as "Chat friend"; unknown ids keep their profile.
        if (u != null) {
            profile.setNickname(u.userName);
            V2TIMManager.getInstance().setSelfInfo(profile, failOnError());
        }
        step.run();
        // Logout comes right after step returns, so anything the step needs delivered must have
        // been sent by then.
        V2TIMManager.getInstance().logout(null);
        if (before != null) {
            // The previous user is restored through TUIKit.login with no callback; when no one was
            // signed in before, the session simply ends.
            TUIKit.login(before, beforeSig, null);
        }
    }

    private static void sendText(String text, String to) {
        // One-to-one send: receiver userID set, group null; sent() fails the test on an error.
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(msg, to, null, 0, false, null, sent());
    }

    private static void sendToGroup(String text, String groupID) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(text);
        // Group send: receiver null, group id set.
        V2TIMManager.getMessageManager().sendMessage(msg, null, groupID, 0, false, null, sent());
    }

    private static V2TIMSendCallback<V2TIMMessage> sent() {
        // Ignores progress and success and turns an error into an AssertionError carrying the
        // description.
        return new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        };
    }

    private static V2TIMCallback failOnError() {
        // Like sent(), but for plain callbacks, and its failure message also carries the error
        // code.
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }
        };
    }

    private static android.widget.TextView withText(View root, String text) {
        // Breadth-first walk with the list as its queue; returns the first TextView whose text
        // equals the string exactly, else fails, and contentEquals compares characters so styled
        // text still matches.
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
                return (android.widget.TextView) v;
            }
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                    all.add(((ViewGroup) v).getChildAt(j));
                }
            }
        }
        throw new AssertionError("no " + text);
    }

    static <T> T find(View root, Class<T> type) {
        // Same breadth-first walk, root included; when several views match the type, the one
        // nearest the root wins, and none fails the test.
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (type.isInstance(v)) {
                return type.cast(v);
            }
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                    all.add(((ViewGroup) v).getChildAt(j));
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
