/*
 * Shows the chat tab: a conversation list whose title bar, row taps and row long-presses are wired
 * up in initView, which calls initPageViews before initPopMenuAction. A tap on row 0 opens search,
 * and a tap on another row opens the chat screen only if the stored login flag is true. A
 * long-press on a later row shows a floating menu built from the shared popMenuActions list.
 * Before display, the pin label in that list is switched to match the pressed conversation.
 * Event-bus messages reload or clear the list, and showing the tab again reloads it from the
 * start.
 */
package com.solmerel.memories.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.binding.FragmentTabChatBinding;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.chat_help.ChatPopMenu;
import com.solmerel.memories.ui.main.activity.ChartDetailActivity;
import com.solmerel.memories.ui.main.activity.TabBarActivity;
import com.solmerel.memories.ui.main.viewmodel.FriendViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.search.SearchMainActivity;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatTabFragment extends BaseFragment<FragmentTabChatBinding, FriendViewModel> {
    private TitleBarLayout titleBar;
    private ListView popMenuList;
    private PopDialogAdapter popDialogAdapter;
    private PopupWindow popupWindow;
    /**
     * Holds the long-press menu actions in display order (pin, delete, clear). The menu's item
     * index is used directly as an index into this list, so its order must match what the adapter
     * shows.
     */
    private List<PopMenuAction> popMenuActions = new ArrayList<>();
    /**
     * Title-bar popup, toggled by the right icon in initTitleAction; it is created in
     * initPageViews, which must run before that listener can fire.
     */
    private ChatPopMenu chatHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds the conversation layout only when the posted value is true; false or null-free
     * false values leave the list as is.
     */
    private void refreshConversations(Boolean b) {
        if (b) {
            binding.conversationLayout.initDefault();
        }
    }

    /**
     * Clears the conversation messages for any value posted on the logout channel, true or false.
     */
    private void clearConversations(Boolean b) {
        binding.conversationLayout.clearMsg();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A root view kept from an earlier creation may still be attached to its old container;
        // detaching it first lets it be returned again, since Android refuses to add a view that
        // already has a parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * 在fragment可见时 重新加载数据
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads from offset 0 each time the tab is shown again, so changes made while it was
            // hidden appear.
            binding.conversationLayout.getConversationList().loadConversation(0);
        }
    }

    /**
     * 初始化ConversationLayout布局，包括标题栏、会话列表
     */
    private void initPageViews() {

        // The unread watcher is registered only when the host is a TabBarActivity; in any other
        // host this step is skipped.
        if (getActivity() instanceof TabBarActivity) {

            ((TabBarActivity) getActivity()).registerUnreadWatcher();

        }


        // initDefault must run before getTitleBar and the list listeners below, because they act
        // on what it sets up.
        binding.conversationLayout.initDefault();
        //设置标题栏右侧 ICON 的功能
        chatHelper = new ChatPopMenu(getActivity(), binding.conversationLayout.getTitleBar(), 1);


        titleBar = binding.conversationLayout.getTitleBar();

        titleBar.setBackground(getResources().getDrawable(R.drawable.bg_white));
        titleBar.setTitle("聊天", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.setRightIcon(R.drawable.icon_add_friend);


        // 会话列表监听
        binding.conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // Row 0 is not treated as a conversation: it opens search instead. Taps on
                // position 99 fall through both branches and do nothing.
                if (position == 0) {
                    Intent intent = new Intent(getContext(), SearchMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } else if (position != 99) {
                    // 仅在腾讯 IM 登录成功后才允许进入聊天
                    boolean isLogin = (boolean) PreferencesUtils.getBoolean2(getContext(), "TX_LOGIN_SUC", false);
                    if (isLogin)
                        startChatActivity(conversationInfo);
                    else
                        ToastUtil.toastShortMessage(getString(R.string.tx_login_error_tip));
                }
            }
        });

        //会话列表的长按列表事件监听
        binding.conversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {

                if (position == 0) {
                    Intent intent = new Intent(getContext(), SearchMainActivity.class);
                    startActivity(intent);
                } else {
                    // The index is shifted down by one before it reaches the menu actions. For
                    // example, a long-press on row 3 hands position 2 to deleteConversation or
                    // clearConversationMessage.
                    startPopShow(view, position - 1, conversationInfo);
                }
            }
        });
        initTitleAction();
    }

    private void initTitleAction() {
        binding.conversationLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same icon both opens and closes the popup, depending on its current state.
                if (chatHelper.isShowing()) {
                    chatHelper.dismiss();
                } else {
                    chatHelper.show();
                }
            }
        });
    }

    private void showItemPopMenu(int position, ConversationInfo conversation, float x, float y) {
        // Nothing is shown until initPopMenuAction has filled the list; an empty list returns
        // without inflating anything.
        if (popMenuActions == null || popMenuActions.size() == 0) {
            return;
        }
        //获得加载下拉框的布局
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        popMenuList = layout.findViewById(R.id.pop_menu_list);

        //下拉框条目点击事件
        popMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                PopMenuAction menuAction = popMenuActions.get(pos);
                if (menuAction.getActionClickListener() != null) {
                    // position and conversation are captured from this call, so the action runs on
                    // the row that was long-pressed, not on the menu row.
                    menuAction.getActionClickListener().onActionClick(position, conversation);
                }
                popupWindow.dismiss();
            }
        });

        // The action names in the shared list are changed in place. For a pinned conversation the
        // pin entry reads as the unpin label; for an unpinned one it is switched back. The same
        // entry therefore toggles between presses.
        for (int i = 0; i < popMenuActions.size(); i++) {
            PopMenuAction action = popMenuActions.get(i);
            if (conversation.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        popDialogAdapter = new PopDialogAdapter();
        popMenuList.setAdapter(popDialogAdapter);
        popDialogAdapter.setDataSource(popMenuActions);
        // The menu is placed at the row's left edge and vertical middle, as computed in
        // startPopShow.
        popupWindow = PopWindowUtil.popupWindow(layout, rootView, (int) x,
                (int) y);
        //设置自动关闭item的消失时间
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 10000);
    }

    private void initPopMenuAction() {
        List<PopMenuAction> conversationPop = new ArrayList<>();
        PopMenuAction pop = new PopMenuAction();
        pop.setActionName(getResources().getString(R.string.chat_top));
        pop.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // Pins or unpins according to the conversation's current state. Failures are shown
                // as a long toast with module, code and description; success needs no extra work
                // here.
                binding.conversationLayout.setConversationTop((ConversationInfo) data, new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastLongMessage(module + ", Error code = " + errCode + ", desc = " + errMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {

                    }
                });
            }
        });
        conversationPop.add(pop);

        pop = new PopMenuAction();
        pop.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                binding.conversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        pop.setActionName(getResources().getString(R.string.chat_delete));
        conversationPop.add(pop);

        PopMenuAction popClear = new PopMenuAction();
        popClear.setActionName(getResources().getString(R.string.clear_conversation_message));
        popClear.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                binding.conversationLayout.clearConversationMessage(position, (ConversationInfo) data);
            }
        });
        conversationPop.add(popClear);
        // The list is cleared and refilled rather than replaced, so any reference to
        // popMenuActions stays valid and repeated calls do not duplicate entries.
        popMenuActions.clear();
        popMenuActions.addAll(conversationPop);
    }

    @Override
    public void initView() {
        super.initView();
        initPageViews();
        initPopMenuAction();
        // 监听会话刷新和 TIM 登出事件
        LiveDatabus.getInstance().with("im_refresh", Boolean.class).observe(this, b -> {
            refreshConversations(b);
        });
        LiveDatabus.getInstance().with("loginout", Boolean.class).observe(this, b -> {
            clearConversations(b);
        });

    }


    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group chats carry their group type; one-to-one chats get an empty group type.
        chatInfo.setType(conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setGroupType(conversationInfo.isGroup() ? conversationInfo.getGroupType() : "");
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        chatInfo.setDraft(conversationInfo.getDraft());
        Intent intent = new Intent(getContext(), ChartDetailActivity.class);
        // The chat screen reads the conversation details from the "chatInfo" extra.
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        showItemPopMenu(position, conversationInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_chat;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
