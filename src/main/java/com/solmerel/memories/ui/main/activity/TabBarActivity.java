package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.fragment.ChatTabFragment;
import com.solmerel.memories.fragment.ContactsTabFragment;
import com.solmerel.memories.fragment.HomeFragment;
import com.solmerel.memories.fragment.MineFragment;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * The main screen after signing in: a bottom tab bar over the home, chat, contacts and mine tabs.
 * Each tab's fragment is created when the tab is first selected and kept while the screen lives.
 */
public class TabBarActivity extends BaseActivity<ActivityTabBarBinding, BaseViewModel>
        implements ConversationManagerKit.MessageUnreadWatcher {

    /** Position of the chat tab, whose badge shows the unread message count. */
    private static final int CHAT_TAB = 1;

    private final Fragment[] fragments = new Fragment[4];
    private NavigationController navigationController;
    private int current = -1;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_tab_bar;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initView() {
        super.initView();
        navigationController = binding.tabLayout.material()
                .addItem(R.drawable.tab_home, getString(R.string.tab_home))
                .addItem(R.drawable.tab_chat, getString(R.string.tab_chat))
                .addItem(R.drawable.tab_contacts, getString(R.string.tab_contacts))
                .addItem(R.drawable.tab_mine, getString(R.string.tab_mine))
                .build();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                showTab(index);
            }

            @Override
            public void onRepeat(int index) {
            }
        });
        showTab(0);
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(binding.frameContainer.getId(), fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNow();
        current = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case CHAT_TAB:
                return new ChatTabFragment();
            case 2:
                return new ContactsTabFragment();
            default:
                return new MineFragment();
        }
    }

    /** Called by the chat tab once the chat service is signed in: the badge follows the unread count. */
    public void registerUnreadWatcher() {
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
    }

    @Override
    public void updateUnread(int count) {
        navigationController.setMessageNumber(CHAT_TAB, count);
    }
}
