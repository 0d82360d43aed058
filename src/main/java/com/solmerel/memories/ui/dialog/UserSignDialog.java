/*
 * Drives a daily sign-in flow from view-model LiveData. The constructor subscribes at once. A
 * non-null sign-info emission, usually after refresh(), builds a seven-slot dialog that shows each
 * day's reward, highlights the days already signed and disables the button if the user signed
 * today. Tapping sign calls loadSign. A successful result replaces the sign dialog with
 * SignSuccessDialog, reloads user info and starts a poll. A true "POLL_END" event on LiveEventBus
 * closes the success dialog.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ScreenUtils;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.UserSignBean;
import com.solmerel.memories.bean.UserSignInfoBean;
import com.solmerel.memories.ui.main.viewmodel.fragment.UserSignViewModel;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Not a dialog itself: it owns at most one sign dialog and one success dialog at a time, replacing
 * the references on each new emission.
 */
public class UserSignDialog {

    private Context context;
    private CustomAlertDialog signDialog;
    /**
     * Set only after a successful sign, so it stays null until then.
     */
    private SignSuccessDialog successDialog;
    private UserSignViewModel viewModel;

    /**
     * Registers observers before anything is shown, so the context must be a LifecycleOwner or the
     * casts in observeViewModel throw ClassCastException.
     */
    public UserSignDialog(Context context, UserSignViewModel vm) {
        this.context = context;
        this.viewModel = vm;
        observeViewModel();
    }

    /**
     * Stores today's date from DateUtils.getTodayDate under "USER_SIGN_ALREADY_SHOW" before
     * closing, so the close is recorded even though nothing was signed.
     */
    private void onCloseClick(View view) {
        PreferencesUtils.putString2(context, "USER_SIGN_ALREADY_SHOW", DateUtils.getTodayDate());
        signDialog.dismiss();
    }

    /**
     * Does not dismiss. Closing waits for signLiveData to deliver a result.
     */
    private void onSignClick(View view) {
        viewModel.loadSign();
    }

    /**
     * A null result leaves the sign dialog open. Otherwise the steps run in this order: close the
     * sign dialog, reload user info for the stored "userid", show the success dialog with
     * result.wishCount, then start polling.
     */
    private void onSignSuccess(UserSignBean result) {
        if (result != null) {
            if (signDialog != null) {
                signDialog.dismiss();
            }
            viewModel.loadUserInfo(PreferencesUtils.getString2(context, "userid"));
            successDialog = new SignSuccessDialog(context, result.wishCount);
            successDialog.show();
            // Any exception from startPoll is printed and swallowed, so the success dialog stays
            // visible.
            try {
                viewModel.startPoll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only a true event closes the success dialog. A false event, or one that arrives before any
     * sign succeeded, does nothing.
     */
    private void onPollEnd(Boolean end) {
        if (end) {
            if (successDialog != null) {
                successDialog.dismiss();
            }
        }
    }

    private void observeViewModel() {
        // Each non-null emission builds a brand-new sign dialog, and null emissions are ignored.
        viewModel.signInfoLiveData.observe((LifecycleOwner) context, new Observer<UserSignInfoBean>() {
            @Override
            public void onChanged(UserSignInfoBean signInfoBean) {
                if (signInfoBean != null) {
                    showSignInDialog(signInfoBean);
                }
            }
        });

        viewModel.signLiveData.observe((LifecycleOwner) context, result -> onSignSuccess(result));

        // The "POLL_END" string key must match the key the poll's poster uses, or the success
        // dialog never closes.
        LiveEventBus.get("POLL_END", Boolean.class).observe((LifecycleOwner) context, result -> onPollEnd(result));
    }

    /**
     * Marks a slot's state marker (icon and text colour) as signed.
     */
    private void setDaySigned(ImageView iconView, TextView textView) {
        iconView.setBackgroundResource(R.mipmap.icon_sign_state_one);
        textView.setTextColor(context.getResources().getColor(R.color.red_fbb176));
    }

    /**
     * Switches a slot's reward tile to its rewarded background, icon and white text.
     */
    private void setDayRewarded(RelativeLayout layout, ImageView iconView, TextView textView) {
        layout.setBackground(context.getResources().getDrawable(R.drawable.bg_pink_conner_four));
        iconView.setImageResource(R.drawable.img_china_jie2);
        textView.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Each call creates a new dialog and overwrites signDialog without closing the previous one.
     * The width is two thirds of the screen plus 234 px with integer division: on a 1080 px
     * screen, 1080 * 2 / 3 = 720 and 720 + 234 = 954.
     */
    public void showSignInDialog(UserSignInfoBean signInfoBean) {
        signDialog = new CustomAlertDialog.Builder(context)
                .useScaleAnimation()
                .setCancelable(false)
                .setWidth(ScreenUtils.getScreenWidth() * 2 / 3 + 234)
                .setContentView(R.layout.dialog_mine_sign_in)
                .setOnClickListener(R.id.iv_cancel, view -> onCloseClick(view))
                .setOnClickListener(R.id.mSign, view -> onSignClick(view))
                .create();

        // The same view that the builder wired to onSignClick. Its clickability is set near the
        // end.
        TextView signView = (TextView) signDialog.getView(R.id.mSign);

        // Seven slots map in order to ll_top_one through ll_top_seven. Each has a tile, a reward
        // icon, a reward text, a state icon and a state text, and the variable suffixes keep the
        // names they have.
        RelativeLayout topTwo = (RelativeLayout) signDialog.getView(R.id.ll_top_one);
        ImageView iconTwo = (ImageView) signDialog.getView(R.id.iv_top_one);
        TextView nameTwo = (TextView) signDialog.getView(R.id.tv_top_one);
        ImageView iconStateTwo = (ImageView) signDialog.getView(R.id.iv_top_state_one);
        TextView nameStateTwo = (TextView) signDialog.getView(R.id.tv_top_state_one);

        RelativeLayout topTree = (RelativeLayout) signDialog.getView(R.id.ll_top_two);
        ImageView iconTree = (ImageView) signDialog.getView(R.id.iv_top_two);
        TextView nameTree = (TextView) signDialog.getView(R.id.tv_top_two);
        ImageView iconStateTree = (ImageView) signDialog.getView(R.id.iv_top_state_two);
        TextView nameStateTree = (TextView) signDialog.getView(R.id.tv_top_state_two);

        RelativeLayout topFive = (RelativeLayout) signDialog.getView(R.id.ll_top_three);
        ImageView iconFive = (ImageView) signDialog.getView(R.id.iv_top_three);
        TextView nameFive = (TextView) signDialog.getView(R.id.tv_top_three);
        ImageView iconStateFive = (ImageView) signDialog.getView(R.id.iv_top_state_three);
        TextView nameStateFive = (TextView) signDialog.getView(R.id.tv_top_state_three);

        RelativeLayout topSix = (RelativeLayout) signDialog.getView(R.id.ll_top_four);
        ImageView iconSix = (ImageView) signDialog.getView(R.id.iv_top_four);
        TextView nameSix = (TextView) signDialog.getView(R.id.tv_top_four);
        ImageView iconStateSix = (ImageView) signDialog.getView(R.id.iv_top_state_four);
        TextView nameStateSix = (TextView) signDialog.getView(R.id.tv_top_state_four);

        RelativeLayout topSeven = (RelativeLayout) signDialog.getView(R.id.ll_top_five);
        ImageView iconSeven = (ImageView) signDialog.getView(R.id.iv_top_five);
        TextView nameSeven = (TextView) signDialog.getView(R.id.tv_top_five);
        ImageView iconStateSeven = (ImageView) signDialog.getView(R.id.iv_top_state_five);
        TextView nameStateSeven = (TextView) signDialog.getView(R.id.tv_top_state_five);

        RelativeLayout topEight = (RelativeLayout) signDialog.getView(R.id.ll_top_six);
        ImageView iconEight = (ImageView) signDialog.getView(R.id.iv_top_six);
        TextView nameEight = (TextView) signDialog.getView(R.id.tv_top_six);
        ImageView iconStateEight = (ImageView) signDialog.getView(R.id.iv_top_state_six);
        TextView nameStateEight = (TextView) signDialog.getView(R.id.tv_top_state_six);

        RelativeLayout topNine = (RelativeLayout) signDialog.getView(R.id.ll_top_seven);
        ImageView iconNine = (ImageView) signDialog.getView(R.id.iv_top_seven);
        TextView nameNine = (TextView) signDialog.getView(R.id.tv_top_seven);
        ImageView iconStateNine = (ImageView) signDialog.getView(R.id.iv_top_state_seven);
        TextView nameStateNine = (TextView) signDialog.getView(R.id.tv_top_state_seven);

        // The seven reward values awardConfig.day1 to day7 fill the slots in order. String.valueOf
        // turns them into text.
        nameTwo.setText(String.valueOf(signInfoBean.awardConfig.day1));
        nameTree.setText(String.valueOf(signInfoBean.awardConfig.day2));
        nameFive.setText(String.valueOf(signInfoBean.awardConfig.day3));
        nameSix.setText(String.valueOf(signInfoBean.awardConfig.day4));
        nameSeven.setText(String.valueOf(signInfoBean.awardConfig.day5));
        nameEight.setText(String.valueOf(signInfoBean.awardConfig.day6));
        nameNine.setText(String.valueOf(signInfoBean.awardConfig.day7));

        // Default state icons: slots one, three and seven use icon_sign_state_two, and their state
        // text uses textColor.
        iconStateTwo.setBackgroundResource(R.mipmap.icon_sign_state_two);
        nameStateTwo.setTextColor(context.getResources().getColor(R.color.textColor));
        iconStateFive.setBackgroundResource(R.mipmap.icon_sign_state_two);
        nameStateFive.setTextColor(context.getResources().getColor(R.color.textColor));
        iconStateNine.setBackgroundResource(R.mipmap.icon_sign_state_two);
        nameStateNine.setTextColor(context.getResources().getColor(R.color.textColor));


        // Slots two, five, four and six use icon_sign_state_three as their default state icon, and
        // their state text also uses textColor.
        iconStateTree.setBackgroundResource(R.mipmap.icon_sign_state_three);
        nameStateTree.setTextColor(context.getResources().getColor(R.color.textColor));
        iconStateSeven.setBackgroundResource(R.mipmap.icon_sign_state_three);
        nameStateSeven.setTextColor(context.getResources().getColor(R.color.textColor));
        iconStateSix.setBackgroundResource(R.mipmap.icon_sign_state_three);
        nameStateSix.setTextColor(context.getResources().getColor(R.color.textColor));
        iconStateEight.setBackgroundResource(R.mipmap.icon_sign_state_three);
        nameStateEight.setTextColor(context.getResources().getColor(R.color.textColor));

        // Every tile is first reset to the unsigned look, so the switch below only has to mark the
        // signed ones.
        topTwo.setBackground(context.getResources().getDrawable(R.drawable.bg_pink_conner_four_false));
        iconTwo.setImageResource(R.drawable.img_china_jie);
        nameTwo.setTextColor(context.getResources().getColor(R.color.red_FF7D77));

        topTree.setBackground(context.getResources().getDrawable(R.drawable.bg_pink_conner_four_false));
        iconTree.setImageResource(R.drawable.img_china_jie);
        nameTree.setTextColor(context.getResources().getColor(R.color.red_FF7D77));

        topFive.setBackground(context.getResources().getDrawable(R.drawable.bg_pink_conner_four_false));
        iconFive.setImageResource(R.drawable.img_china_jie);
        nameFive.setTextColor(context.getResources().getColor(R.color.red_FF7D77));

        topSix.setBackground(context.getResources().getDrawable(R.drawable.bg_pink_conner_four_false));
        iconSix.setImageResource(R.drawable.img_china_jie);
        nameSix.setTextColor(context.getResources().getColor(R.color.red_FF7D77));

        topSeven.setBackground(context.getResources().getDrawable(R.drawable.bg_pink_conner_four_false));
        iconSeven.setImageResource(R.drawable.img_china_jie);
        nameSeven.setTextColor(context.getResources().getColor(R.color.red_FF7D77));

        topEight.setBackground(context.getResources().getDrawable(R.drawable.bg_pink_conner_four_false));
        iconEight.setImageResource(R.drawable.img_china_jie);
        nameEight.setTextColor(context.getResources().getColor(R.color.red_FF7D77));

        topNine.setBackground(context.getResources().getDrawable(R.drawable.bg_pink_conner_four_false));
        iconNine.setImageResource(R.drawable.img_china_jie);
        nameNine.setTextColor(context.getResources().getColor(R.color.red_FF7D77));

        // Highlight every day already signed in the current streak
        switch (signInfoBean.userSign.days) {
            // A streak of N days marks the first N slots as both rewarded and signed. For days =
            // 3, ll_top_one, two and three change while the other four keep their defaults. Values
            // outside 1 to 7, such as 0 or 8, match no case and leave every slot unsigned.
            case 1:
                setDayRewarded(topTwo, iconTwo, nameTwo);
                setDaySigned(iconStateTwo, nameStateTwo);
                break;
            case 2:
                setDayRewarded(topTwo, iconTwo, nameTwo);
                setDayRewarded(topTree, iconTree, nameTree);
                setDaySigned(iconStateTwo, nameStateTwo);
                setDaySigned(iconStateTree, nameStateTree);
                break;
            case 3:
                setDayRewarded(topTwo, iconTwo, nameTwo);
                setDayRewarded(topTree, iconTree, nameTree);
                setDayRewarded(topFive, iconFive, nameFive);
                setDaySigned(iconStateTwo, nameStateTwo);
                setDaySigned(iconStateTree, nameStateTree);
                setDaySigned(iconStateFive, nameStateFive);
                break;
            case 4:
                setDayRewarded(topTwo, iconTwo, nameTwo);
                setDayRewarded(topTree, iconTree, nameTree);
                setDayRewarded(topFive, iconFive, nameFive);
                setDayRewarded(topSix, iconSix, nameSix);
                setDaySigned(iconStateTwo, nameStateTwo);
                setDaySigned(iconStateTree, nameStateTree);
                setDaySigned(iconStateFive, nameStateFive);
                setDaySigned(iconStateSix, nameStateSix);
                break;
            case 5:
                setDayRewarded(topTwo, iconTwo, nameTwo);
                setDayRewarded(topTree, iconTree, nameTree);
                setDayRewarded(topFive, iconFive, nameFive);
                setDayRewarded(topSix, iconSix, nameSix);
                setDayRewarded(topSeven, iconSeven, nameSeven);
                setDaySigned(iconStateTwo, nameStateTwo);
                setDaySigned(iconStateTree, nameStateTree);
                setDaySigned(iconStateFive, nameStateFive);
                setDaySigned(iconStateSix, nameStateSix);
                setDaySigned(iconStateSeven, nameStateSeven);
                break;
            case 6:
                setDayRewarded(topTwo, iconTwo, nameTwo);
                setDayRewarded(topTree, iconTree, nameTree);
                setDayRewarded(topFive, iconFive, nameFive);
                setDayRewarded(topSix, iconSix, nameSix);
                setDayRewarded(topSeven, iconSeven, nameSeven);
                setDayRewarded(topEight, iconEight, nameEight);
                setDaySigned(iconStateTwo, nameStateTwo);
                setDaySigned(iconStateTree, nameStateTree);
                setDaySigned(iconStateFive, nameStateFive);
                setDaySigned(iconStateSix, nameStateSix);
                setDaySigned(iconStateSeven, nameStateSeven);
                setDaySigned(iconStateEight, nameStateEight);
                break;
            case 7:
                setDayRewarded(topTwo, iconTwo, nameTwo);
                setDayRewarded(topTree, iconTree, nameTree);
                setDayRewarded(topFive, iconFive, nameFive);
                setDayRewarded(topSix, iconSix, nameSix);
                setDayRewarded(topSeven, iconSeven, nameSeven);
                setDayRewarded(topEight, iconEight, nameEight);
                setDayRewarded(topNine, iconNine, nameNine);
                setDaySigned(iconStateTwo, nameStateTwo);
                setDaySigned(iconStateTree, nameStateTree);
                setDaySigned(iconStateFive, nameStateFive);
                setDaySigned(iconStateSix, nameStateSix);
                setDaySigned(iconStateSeven, nameStateSeven);
                setDaySigned(iconStateEight, nameStateEight);
                setDaySigned(iconStateNine, nameStateNine);
                break;
        }
        // The isEmpty check keeps a null or empty updateTime from reaching formatDate. The
        // formatted date string is compared with today's, so a last sign on today's date greys the
        // button and any other date enables it.
        if (!TextUtils.isEmpty(signInfoBean.userSign.updateTime) && DateUtils.getTodayDate().equals(DateUtils.formatDate(signInfoBean.userSign.updateTime))) {
            signView.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_4r_bg_abb3bb));
            // This must come after the builder attached the listener, because
            // View.setOnClickListener makes the view clickable again.
            signView.setClickable(false);
        } else {
            signView.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_bg));
            signView.setClickable(true);
        }
        // Shown only after every slot and the button are styled, so the first frame already shows
        // the final state.
        signDialog.show();
    }

    /**
     * Only requests sign info. The dialog appears later, through the signInfoLiveData observer,
     * and only if the data is non-null.
     */
    public void refresh() {
        viewModel.loadSignInfo();
    }

}
