/*
 * Reads the device's contacts and shows them in a list with a letter side bar. initView creates
 * the shared contacts list empty and asks for READ_CONTACTS. On a full grant,
 * onRequestPermissionsResult fills that list with loadContacts and only then calls
 * initContactList, which sorts it and hands the same list to the adapter and the item decoration.
 * scrollToIndex is wired to the side bar and searches that same sorted list, so its positions
 * match the adapter rows. On refusal, showPermissionDialog may offer the app's settings page.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ContactNoHeadAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.binding.PhoneContactsBinding;
import com.solmerel.memories.ui.main.viewmodel.FriendViewModel;
import com.solmerel.memories.utils.ContactUtils;
import com.solmerel.memories.widget.CustomItemDecoration;
import com.solmerel.memories.widget.SideBar;
import com.solmerel.memories.widget.animator.ContactItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's contacts with a letter side bar for jumping between groups. The contacts list
 * is created empty in initView and filled once the contacts permission is granted.
 */
public class PhoneContactsActivity extends BaseActivity<PhoneContactsBinding, FriendViewModel> {
    private RecyclerView recyclerView;
    private ContactNoHeadAdapter adapter;
    private SideBar sideBar;
    private CustomItemDecoration itemDecoration;
    private LinearLayoutManager layoutManager;
    /**
     * Created empty in initView and shared by reference with the adapter and the item decoration,
     * so an index in this list is also an adapter position for scrollToIndex.
     */
    private List<ContactBean> contacts;
    /**
     * Scrolls so that the first contact whose index tag equals the tapped letter sits at the top
     * (offset 0). For example, with tags A, A, C the letter "C" scrolls to position 2. A null or
     * empty letter, an empty list or a letter with no contacts leaves the list where it is.
     */
    private void scrollToIndex(String indexStr){
        if (!TextUtils.isEmpty(indexStr)&&contacts.size()>0){
            for (int i = 0; i < contacts.size(); i++) {
                if (indexStr.equals(contacts.get(i).getIndexTag())){
                    layoutManager.scrollToPositionWithOffset(i,0);
                    return;
                }
            }
        }
    }
    /**
     * Must run after contacts is filled, because the sort, the tag string and the adapter data are
     * all taken from it at this point. The list is sorted in place before the decoration and the
     * adapter get it, so both see the order that scrollToIndex searches.
     */
    private void initContactList(){
        adapter=new ContactNoHeadAdapter(this);
        adapter.setMode(1);
        recyclerView=findViewById(R.id.rl_recycle_view);
        sideBar=findViewById(R.id.side_bar2);
        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration=new CustomItemDecoration(this));
        recyclerView.setItemAnimator(new ContactItemAnimator(recyclerView));
        recyclerView.setAdapter(adapter);
        sideBar.setIndexChangeListener(this::scrollToIndex);
        ContactUtils.sortContacts(contacts);
        String ids = ContactUtils.getIndexTags(contacts);
        // The side bar always shows the full A–Z plus "#", whatever letters the contacts have. A
        // letter with no contact finds no match in scrollToIndex and does nothing.
        sideBar.setIndexStr("ABCDEFGHIJKLMNOPQRSTUVWXYZ#");
        itemDecoration.setContacts(contacts,ids);
        adapter.setContacts(contacts);
    }

    /**
     * Builds a "package:" URI from the app's own package name, so the system opens this app's
     * details page, where the user can turn the permission on by hand.
     */
    private void goToAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void onPermissionDialogCancel(DialogInterface dialog, int which) {
        Toast.makeText(this, "取消操作", Toast.LENGTH_SHORT).show();
    }

    public void showPermissionDialog(String permission) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {//ActivityCompat.shouldShowRequestPermissionRationale(this, permission)为真，表示用户没有勾选“禁止后不再询问”，还可以继续申请权限（但是每次都会弹出对话框询问）；
            // 当权限被彻底禁止时，弹出dialog引导用户到设置页面手动打开App权限
            AlertDialog mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle("操作提示")
                    .setMessage("注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限\n最后点击两次后退按钮，即可返回")
                    .setPositiveButton("去授权", this::goToAppSettings)
                    .setNegativeButton("取消", this::onPermissionDialogCancel)
                    .show();
        }
    }

    /**
     * Runs its queries on the calling thread, and it is called from onRequestPermissionsResult.
     * For each row of the main contacts table it makes one bean with the display name, then
     * queries the phone table filtered by that contact's ID.
     */
    public ArrayList<ContactBean> loadContacts() {
        ArrayList<ContactBean> contactList = new ArrayList<ContactBean>();
        // 访问联系人服务
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);//查询到了联系人信息的主表
        while (cursor.moveToNext()) {
            ContactBean contactBean = new ContactBean();
            int id = cursor.getColumnIndex(ContactsContract.Contacts._ID);//获取联系人ID
            String idString = cursor.getString(id);

            int contactNameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);//获取获取联系人姓名
            String contactName = cursor.getString(contactNameIndex);
            contactBean.setFriendUserName(contactName);
            Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + idString, null, null);
            // Each phone row overwrites the previous one, so the bean keeps the last number. A
            // contact with no phone rows gets no number but is still added. Dashes and spaces are
            // stripped, so "138-0000 1111" becomes "13800001111".
            while (phoneCursor.moveToNext()) {
                String contactPhone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)).replace("-", "").replace(" ", "");//手机号
                contactBean.setFriendNumber(contactPhone);
            }
            String nickName = "";
            Cursor nickNames = getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data._ID, ContactsContract.CommonDataKinds.Nickname.NAME},
                    ContactsContract.CommonDataKinds.Nickname.CONTACT_ID + "=? and " + ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE + "'", new String[]{idString}, null);
            if (nickNames.moveToFirst()) {
                do {
                    nickName = nickNames.getString(nickNames.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME));
                } while (nickNames.moveToNext());
            }

            contactList.add(contactBean);
            phoneCursor.close();
            nickNames.close();
        }
        cursor.close();
        return contactList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 处理权限请求结果
        boolean granted = grantResults.length > 0;
        // Any single denial counts as refused. An empty grantResults counts as refused too.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            // The loaded contacts are appended to the list that initView created, and only then is
            // the view built from it.
            contacts.addAll(loadContacts());
            initContactList();
            Toast.makeText(this, "同意授权", Toast.LENGTH_SHORT).show();
        } else {
            // Only the first permission is passed on, and the settings dialog appears only when
            // the system would no longer show its own prompt for it.
            if (permissions.length > 0) {
                showPermissionDialog(permissions[0]);
            }
        }
    }


    @Override
    public void initView() {
        super.initView();
        // The answer to the request below arrives in onRequestPermissionsResult. Until then the
        // list stays empty and the recycler view is not set up.
        contacts=new ArrayList<>();
        binding.letterHint.setOnClickListener(v -> {

        });
        // The device's contacts are read here only (never uploaded), once the user allows it.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_phone_contacts;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "手机联系人";
    }
}
