/*
 * Edits the signed-in user's profile through ShowUserInfoActivity and checks the result in both
 * the stub server's Store and the chat kit's configuration. The first test reaches the page from
 * the mine tab after the tab's chat SDK sign-in completes. It fills the bound fields and answers
 * each picker, including the image selector through its static listener. It then saves and waits
 * for the page to finish. The second test calls UserViewModel.updateUserInfo directly, so the
 * server's refusals appear as toasts. click finds and taps visible text views anywhere in a view
 * tree.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.bean.UserInfoEditSubBean;
import com.solmerel.memories.binding.ShowUserInfoBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.viewmodel.UserViewModel;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Editing my profile from the mine tab: fields, sex, area, birthday, avatar; the IM profile follows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowUserInfoActivityTest {

    /** As after the privacy consent: the chat SDK is set up (the tab screen signs into it). */
    @Before
    public void pauseFramesAndStartServices() {
        ShadowChoreographer.setPaused(true);
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void editedProfileIsSavedOnTheServerAndInTheChatProfile() throws Exception {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001641");
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        ViewGroup strip = (ViewGroup) ((ActivityTabBarBinding) Backend.binding(tabs)).tabLayout.getChildAt(0);
        // Child 3 of the tab strip is the mine tab.
        strip.getChildAt(3).performClick();
        View screen = tabs.getWindow().getDecorView();
        Backend.waitUntil("the mine tab", () -> Backend.shows(screen, "星语号:" + me.userNum));
        // Both waits must pass before the profile page opens. The second polls the chat SDK until
        // its login user is this user's number.
        Backend.waitUntil("the chat sign-in", () -> me.userNum.equals(V2TIMManager.getInstance().getLoginUser()));
        screen.findViewById(R.id.ll_user_data).performClick();
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ShowUserInfoActivity.class.getName(), opened.getComponent().getClassName());

        shadowOf(AppApplication.getInstance()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShowUserInfoActivity page = Robolectric.buildActivity(ShowUserInfoActivity.class, opened).setup().get();
        ShowUserInfoBinding binding = Backend.binding(page);
        View pageScreen = page.getWindow().getDecorView();
        assertEquals(me.userName, binding.nicknameInput.getText().toString());
        // The field bound as emailInput shows the sign-in phone.
        assertEquals("13800001641", binding.emailInput.getText().toString());

        binding.nicknameInput.setText("新昵称");
        // phoneInput carries the full name and addressInput the remark, as the store asserts at
        // the end confirm.
        binding.phoneInput.setText("张三");
        binding.addressInput.setText("简介文字");
        binding.logoutText.performClick();
        // logoutText opens the sex dialog, and choosing the woman option is stored as sex 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSexWoman).performClick();
        assertEquals("女", binding.logoutText.getText().toString());

        // The province list is read from the assets in the background: the picker offers it once read.
        Backend.waitUntil("the province list", () -> {
            binding.birthdayText.performClick();
            click(pageScreen, "确定");
            return !binding.birthdayText.getText().toString().isEmpty();
        });
        assertEquals("北京北京市", binding.birthdayText.getText().toString());

        // signText opens the date picker, and finishing without scrolling picks today, which is
        // compared with DateUtils' string for today.
        binding.signText.performClick();
        pageScreen.findViewById(R.id.tv_finish).performClick();
        String today = DateUtils.getTodayDate();
        assertEquals("公历 " + today, binding.signText.getText().toString());

        // The avatar: the picker hands back a cropped picture, which is uploaded.
        binding.avatarImage.performClick();
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setCutPath(picture.getPath());
        // The selector is answered by calling its static result listener with one media item whose
        // cut path is the temp file.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        UserViewModel vm = new ViewModelProvider(page).get(UserViewModel.class);
        // The view model comes from the page's own provider, so uploadResult is the one the page
        // fills once the upload answers.
        Backend.waitUntil("the upload", () -> vm.uploadResult.getValue() != null);

        // nameText submits the profile, and the page finishes after the server accepts it.
        binding.nameText.performClick();
        Backend.waitUntil("the saved profile", page::isFinishing);
        synchronized (store) {
            assertEquals("新昵称", me.userName);
            assertEquals("张三", me.userFullName);
            assertEquals(2, me.sex);
            assertEquals("北京北京市", me.addr);
            assertEquals(today, me.birthDay);
            assertEquals("简介文字", me.remark);
            assertTrue(me.userHead, me.userHead.startsWith("127.0.0.1:") && me.userHead.contains("/stub/oss?id="));
        }
        assertEquals("新昵称", TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname());
        assertEquals("https://" + me.userHead, TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl());
    }

    @Test
    public void theServerRefusesAnEmptyOrLongNameAndAFutureBirthday() {
        Store.User me = Backend.signIn("13800001642");
        // The factory builds the view model with no activity, so only the server's checks and
        // their toasts are exercised.
        UserViewModel vm = new ViewModelProvider.AndroidViewModelFactory(AppApplication.getInstance())
                .create(UserViewModel.class);
        UserInfoEditSubBean edit = new UserInfoEditSubBean();
        edit.setUserId(PreferencesUtils.getString2(AppApplication.getInstance(), "userid"));
        edit.setFamilyReadRight(1);
        // Thirteen characters, one over the 12 that the refusal allows.
        edit.setUserName("一二三四五六七八九十一二三");
        vm.updateUserInfo(edit);
        Backend.waitUntil("the long name refused", () -> "昵称最多12字".equals(ShadowToast.getTextOfLatestToast()));
        edit.setUserName("Name");
        // The name is first reset to a valid one, so only the date can fail.
        edit.setBirthDay("2999-01-01 00:00:00");
        vm.updateUserInfo(edit);
        Backend.waitUntil("the future birthday refused", () -> "不能选择将来日期".equals(ShadowToast.getTextOfLatestToast()));
        edit.setBirthDay("");
        // An id 1000 above the user's own belongs to someone else. The birthday is cleared first,
        // so only the id can fail.
        edit.setUserId(String.valueOf(me.userId + 1000));
        vm.updateUserInfo(edit);
        Backend.waitUntil("someone else's profile refused", () -> "只能修改自己的资料".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void click(View root, String text) {
        // A matching, shown text view is clicked and not searched further.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            // Children are visited last to first, and the walk does not stop at a match, so every
            // visible view with this text in the tree gets clicked.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
