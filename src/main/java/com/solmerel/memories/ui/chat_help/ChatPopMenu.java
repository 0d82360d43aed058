/*
 * Builds and shows a dimmed popup menu of chat and contact actions whose entries depend on the
 * type given to the constructor. The constructor fills menuActions once through initMenu; each
 * show() call then builds a new PopupWindow and adapter over that same list. A single click
 * listener is shared by every action. It picks the screen to start by comparing the action's name
 * with localized strings, then closes the popup. Dimming is applied when the popup opens and
 * undone by its dismiss listener, so every way of closing restores the window.
 */
package com.solmerel.memories.ui.chat_help;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.ui.main.activity.AddFriendsActivity;
import com.tencent.qcloud.tim.demo.DemoApplication;
import com.tencent.qcloud.tim.demo.menu.AddMoreActivity;
import com.tencent.qcloud.tim.demo.menu.StartC2CChatActivity;
import com.tencent.qcloud.tim.demo.menu.StartGroupChatActivity;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatPopMenu {
    /**
     * Only these two values get their own entries; any other type gets the conversation list
     * without its start-conversation entry.
     */
    public static final int TYPE_CONTACTS = 1;
    public static final int TYPE_CONVERSATION = 2;
    private List<PopMenuAction> menuActions = new ArrayList<PopMenuAction>();
    private Activity activity;
    /**
     * Stays null until show() runs, so dismiss() needs show() to have been called first.
     */
    private PopupWindow popupWindow;
    private ListView popList;
    private View anchorView;
    private PopMenuAdapter adapter;

    public ChatPopMenu(Activity activity, View anchorView, int type){
        this.activity = activity;
        this.anchorView = anchorView;
        initMenu(type);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 while the menu is open and 1.0 on
     * dismissal. It adds FLAG_DIM_BEHIND on every call, including the restoring one.
     */
    private void setWindowAlpha(float alpha){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void initMenu(int type){

        // Dispatch is by display name, so each branch works only if the action was named with the
        // very same string resource. Every branch is tested independently, and a name that matches
        // none starts nothing but still closes the popup. popupWindow is non-null here because
        // clicks can only arrive after show().
        PopActionClickListener listener = new PopActionClickListener() {
            @Override
            public void onActionClick(int postion, Object data) {
                PopMenuAction action = (PopMenuAction) data;
                if (TextUtils.equals(action.getActionName(), activity.getResources().getString(R.string.add_friend))) {
                    // Unlike the other branches, this intent is built from AppApplication's
                    // instance and carries no flags or extras.
                    Intent intent = new Intent(AppApplication.getInstance(), AddFriendsActivity.class);
                    activity.startActivity(intent);
                }
                if (TextUtils.equals(action.getActionName(), activity.getResources().getString(R.string.add_group))) {
                    Intent intent = new Intent(DemoApplication.instance(), AddMoreActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isGroup", true);
                    activity.startActivity(intent);
                }
                if (TextUtils.equals(action.getActionName(), activity.getResources().getString(R.string.start_conversation))) {
                    Intent intent = new Intent(DemoApplication.instance(), StartC2CChatActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                // The three group-creation entries open the same StartGroupChatActivity and differ
                // only in the type extra: 0 for the private group, 1 for the group chat and 2 for
                // the chat room.
                if (TextUtils.equals(action.getActionName(), activity.getResources().getString(R.string.create_private_group))) {
                    Intent intent = new Intent(DemoApplication.instance(), StartGroupChatActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 0);
                    activity.startActivity(intent);
                }
                if (TextUtils.equals(action.getActionName(), activity.getResources().getString(R.string.create_group_chat))) {
                    Intent intent = new Intent(DemoApplication.instance(), StartGroupChatActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                }
                if (TextUtils.equals(action.getActionName(), activity.getResources().getString(R.string.create_chat_room))) {
                    Intent intent = new Intent(DemoApplication.instance(), StartGroupChatActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 2);
                    activity.startActivity(intent);
                }
                // Dismissing here also fires the dismiss listener set in show(), which restores
                // the window alpha.
                popupWindow.dismiss();
            }
        };

        List<PopMenuAction> list = new ArrayList<PopMenuAction>();

        // Created before the type checks because every type includes it, placed after the
        // type-specific entries.
        PopMenuAction addGroupAction = new PopMenuAction();


        // Resulting order for TYPE_CONVERSATION is start conversation, add group, private group,
        // group chat, chat room (five entries). For TYPE_CONTACTS it is add friend, group chat,
        // add group (three entries).
        if(type == TYPE_CONVERSATION){
            PopMenuAction privateAction = new PopMenuAction();
            privateAction.setActionName(activity.getResources().getString(R.string.start_conversation));
            privateAction.setActionClickListener(listener);
            privateAction.setIconResId(R.drawable.create_c2c);
            list.add(privateAction);
        }

        if(type == TYPE_CONTACTS){
            PopMenuAction addFriendAction = new PopMenuAction();
            addFriendAction.setActionName(activity.getResources().getString(R.string.add_friend));
            addFriendAction.setIconResId(R.drawable.group_new_friend);
            addFriendAction.setActionClickListener(listener);
            list.add(addFriendAction);

            PopMenuAction publicGroupAction = new PopMenuAction();
            publicGroupAction.setActionName(activity.getResources().getString(R.string.create_group_chat));
            publicGroupAction.setIconResId(R.drawable.group_icon);
            publicGroupAction.setActionClickListener(listener);
            list.add(publicGroupAction);
        }

        addGroupAction.setActionName(activity.getResources().getString(R.string.add_group));
        addGroupAction.setIconResId(R.drawable.ic_contact_join_group);
        addGroupAction.setActionClickListener(listener);
        list.add(addGroupAction);

        // The early return keeps the private group, second group chat and chat room entries out of
        // the contacts menu.
        if(type == TYPE_CONTACTS){
            menuActions.clear();
            menuActions.addAll(list);
            return;
        }

        PopMenuAction privateGroupAction = new PopMenuAction();
        privateGroupAction.setActionName(activity.getResources().getString(R.string.create_private_group));
        privateGroupAction.setIconResId(R.drawable.group_icon);
        privateGroupAction.setActionClickListener(listener);
        list.add(privateGroupAction);

        PopMenuAction publicGroupAction = new PopMenuAction();
        publicGroupAction.setActionName(activity.getResources().getString(R.string.create_group_chat));
        publicGroupAction.setIconResId(R.drawable.group_icon);
        publicGroupAction.setActionClickListener(listener);
        list.add(publicGroupAction);

        PopMenuAction chatRoomAction = new PopMenuAction();
        chatRoomAction.setActionName(activity.getResources().getString(R.string.create_chat_room));
        chatRoomAction.setIconResId(R.drawable.group_icon);
        chatRoomAction.setActionClickListener(listener);
        list.add(chatRoomAction);

        // Replaces the contents in place, so the list object the adapter will receive stays the
        // same field.
        menuActions.clear();
        menuActions.addAll(list);

    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    /**
     * Returns false before the first show(), when no window exists yet.
     */
    public boolean isShowing(){
        if (null == popupWindow){
            return false;
        }
        return popupWindow.isShowing();
    }

    public void show(){
        // With these constructors the list always holds at least the add-group entry, so this
        // return does not trigger in practice; if it did, no window would be built.
        if (menuActions == null || menuActions.size() == 0) {
            return;
        }
        // A fresh window and adapter are made on every call; the field then points at the newest
        // one, which dismiss() and isShowing() use.
        popupWindow = new PopupWindow(activity);
        adapter = new PopMenuAdapter();
        adapter.setDataSource(menuActions);
        View menuView = LayoutInflater.from(activity).inflate(R.layout.conversation_pop_menu, null);
        popupWindow.setContentView(menuView);
        popList = (ListView) menuView.findViewById(R.id.conversation_pop_list);
        popList.setAdapter(adapter);
        popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's data source is menuActions, so the item here and
                // menuActions.get(position) are the same action, which the listener casts back
                // from its data argument.
                PopMenuAction data = (PopMenuAction) adapter.getItem(position);
                if(data != null && data.getActionClickListener() != null){
                    data.getActionClickListener().onActionClick(position, menuActions.get(position));
                }
            }
        });
        // Fixed width of 160dp converted to pixels; the height follows the number of rows.
        popupWindow.setWidth(ScreenUtil.getPxByDp(160));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.top_pop));
        // With a background drawable set, these let a touch outside the menu close it, which also
        // runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Dims the activity before the popup appears; the dismiss listener below undoes this.
        setWindowAlpha(0.5f);
        // anchorView only supplies the window to attach to. The menu is pinned 15dp from the right
        // edge and 80dp from the top of the screen.
        popupWindow.showAtLocation(anchorView, Gravity.TOP|Gravity.RIGHT, ScreenUtil.getPxByDp(15), ScreenUtil.getPxByDp(80));

        // Registered after showing, but it runs for every later dismissal: an item click,
        // dismiss() or an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                setWindowAlpha(1.0f);
            }
        });
    }
}
