/*
 * Searches the user's friends by number prefix as the user types. initView copies the
 * "contactsList" extra into the local ContactBean table, replacing its contents, and then wires
 * the back title, the result list and the text watcher. Each text change cancels the pending
 * search and reposts it 100 ms later, so searchRunnable only runs after a pause in typing. It then
 * queries the table and pushes the results to the adapter. Tapping a result opens that friend's
 * detail page with their user id.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.FriendsSearchAdapter;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.binding.ActivityChatUserSearchBinding;
import com.galletec.greendao.gen.ContactBeanDao;

import java.util.ArrayList;

public class ChatUserSearchActivity extends BaseActivity<ActivityChatUserSearchBinding, BaseViewModel> {

    private FriendsSearchAdapter adapter;
    private ArrayList<ContactBean> contacts;
    private ContactBeanDao contactDao;
    private String keyword;

    /**
     * Created during construction with the no-argument constructor, so it uses the main looper and
     * searchRunnable's database query runs on the UI thread.
     */
    private Handler handler = new Handler();
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // An empty keyword keeps the adapter's previous list and only refreshes it, so
            // clearing the field leaves the last results on screen.
            if (!TextUtils.isEmpty(keyword)) {
                contacts = searchContacts(keyword);
                adapter.setList(contacts);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_chat_user_search;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        contacts = getIntent().getParcelableArrayListExtra("contactsList");
        contactDao = AppApplication.getInstance().getDaoSession().getContactBeanDao();
        // The table mirrors the current list: friends deleted since, or another account's, are gone.
        contactDao.deleteAll();
        // Writes every contact from the extra in one transaction.
        contactDao.insertOrReplaceInTx(contacts);

        initPageViews();
    }

    private void initPageViews() {

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupRecyclerView();

        binding.searchInput.addTextChangedListener(textWatcher);

    }

    private void setupRecyclerView() {
        adapter = new FriendsSearchAdapter();
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(adapter);

        adapter.setOnItemClickListener((it, view, position) -> {
            Bundle bundle = new Bundle();
            // The tapped item's friend user id is passed as the String extra "userId".
            bundle.putString("userId", String.valueOf(adapter.getItem(position).getFriendUserId()));
            startActivity(ChartUserInfoDetailActivity.class, bundle);
        });
    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Debounce: restart the delayed search on every change
            if (searchRunnable != null) {
                // Removing the pending run first means a burst of keystrokes, each within 100 ms
                // of the last, triggers one search; quickly typing "138" queries only "138".
                handler.removeCallbacks(searchRunnable);
            }
            keyword = editable.toString();
            handler.postDelayed(searchRunnable, 100);
        }
    };

    public ArrayList<ContactBean> searchContacts(String keyword) {
        // Matches a prefix on either column; the keyword "13" binds "13%" twice. Any % or _ typed
        // by the user also acts as a LIKE wildcard.
        ArrayList<ContactBean> contacts = (ArrayList<ContactBean>) contactDao.queryRaw("WHERE FRIEND_NUMBER like ? or FRIEND_USER_NUM like ?", keyword + "%", keyword + "%");
        return contacts;
    }
}
