/*
 * Same payment sheet as PayMoneyDialog, plus a VIP package option whose choice is passed to
 * PayCallback2.onPay as the vip flag. In recharge mode, setVipOption moves between three states:
 * the VIP package (199 yuan), the 100-tenths option, or a custom amount. It keeps the checked
 * buttons, the VIP image, the label, rechargeAmount and vipSelected in step. Callers set recharge,
 * alreadyVip, amounts and callback before show(), which reads recharge and alreadyVip to choose
 * the layout and the starting state. Outside recharge mode, vipSelected is false and defaultAmount
 * is sent on pay.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solmerel.memories.R;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;

public class PayMoneyDialog2 {

    private CustomAlertDialog dialog;
    private RadioGroup payWayGroup;
    private RadioButton alipayButton, wxButton, recharge100Button, rechargeOtherButton;
    private int fixedAmount, defaultAmount;
    /**
     * True only while the VIP package is the selected option. It is sent to onPay as the vip flag.
     */
    private boolean vipSelected = true;
    /**
     * In tenths of a yuan: 1990 for the VIP package, 100 for the 100 button, or the popup's value.
     */
    private int rechargeAmount;
    private TextView payMoneyText;
    /**
     * Looked up only in recharge mode. setVipOption uses it on every call.
     */
    private ImageView vipImage;
    /**
     * alreadyVip blocks choosing the VIP package again and makes the sheet open on the 100 option
     * instead.
     */
    private boolean recharge, alreadyVip = false;
    private LinearLayout rechargeContent;
    private PayCallback2 callback;
    private Context context;

    /**
     * payType follows PayMoneyDialog: 1 when Alipay is checked, otherwise 2.
     */
    public interface PayCallback2 {
        void onPay(boolean recharge, int amount, int payType, boolean vip);
    }

    public PayMoneyDialog2(Context context) {
        this.context = context;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setAmounts(int fixedAmount, int defaultAmount) {
        this.fixedAmount = fixedAmount;
        this.defaultAmount = defaultAmount;
    }

    public void setCallback(PayCallback2 callback) {
        this.callback = callback;
    }

    /**
     * Must be called before show(), which reads it to choose the starting option.
     */
    public void setAlreadyVip(Boolean vip) {
        this.alreadyVip = vip;
    }

    public void setRecharge(boolean recharge) {
        this.recharge = recharge;
    }

    public void show(int amount) {
        int layoutId = recharge ? R.layout.dialog_pay_money2 : R.layout.dialog_pay_money;

        dialog = new CustomAlertDialog.Builder(context).setFromBottom(true)
                .setSize(WindowManager.LayoutParams.WRAP_CONTENT, ScreenUtils.getScreenWidth() / 2)
                .setContentView(layoutId)
                .setOnClickListener(R.id.tvBtnPay, view -> onPayClick(view))
                .setOnClickListener(R.id.ivClosePayDialog, view -> onCloseClick(view))
                .create();

        payWayGroup = (RadioGroup) dialog.getView(R.id.rgPayWay);
        alipayButton = (RadioButton) dialog.getView(R.id.rbPayByAlipay);
        wxButton = (RadioButton) dialog.getView(R.id.rbPayByWx);
        payMoneyText = (TextView) dialog.getView(R.id.tvPayMoneyNum);
        rechargeContent = (LinearLayout) dialog.getView(R.id.mrechargeContent);
        recharge100Button = (RadioButton) dialog.getView(R.id.rbRecharge100);
        rechargeOtherButton = (RadioButton) dialog.getView(R.id.rbRechargeOther);
        // The VIP image and its listener are only set up in recharge mode, where setVipOption can
        // touch vipImage and the recharge buttons.
        if (recharge) {

            // Overwritten at once by setVipOption below: option 1 leaves it false, option 0 sets
            // it true.
            vipSelected = true;
            vipImage = (ImageView) dialog.getView(R.id.iv_vip);
            vipImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A member who taps the VIP image gets a toast, and the selection is left
                    // unchanged.
                    if (alreadyVip){
                        ToastUtil.toastShortMessage("您已经是永久会员");
                        return;
                    }
                    setVipOption(0);
                }
            });

            // Starting state: existing members open on the 100 option (¥10), everyone else on the
            // VIP package (¥199).
            if (alreadyVip){
                setVipOption(1);
            } else {
                setVipOption(0);
            }

        } else {
            vipSelected = false;
        }

        // 设置 100 祝福按钮文本样式
        Spannable spannable0 = new SpannableString("50祝福");
        spannable0.setSpan(new AbsoluteSizeSpan(80), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        Spannable spannable = new SpannableString("100祝福");
        spannable.setSpan(new AbsoluteSizeSpan(80), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        recharge100Button.setText(spannable);
        recharge100Button.setOnClickListener(view -> onRecharge100Click(view));
        rechargeOtherButton.setOnClickListener(view -> onRechargeOtherClick(view));

        // In recharge mode setVipOption has already written the label, so only the non-recharge
        // branch sets it from amount, read as hundredths of a yuan.
        if (recharge) {
            rechargeContent.setVisibility(View.VISIBLE);
        } else {
            rechargeContent.setVisibility(View.GONE);
            payMoneyText.setText("" + formatFenAsYuan(amount));
        }

        payWayGroup.setOnCheckedChangeListener((group, checkedId) -> onPayWayChanged(group, checkedId));
        dialog.show();
    }

    /**
     * Dismisses first, then sends the amount for the current mode together with vipSelected, which
     * is false outside recharge mode.
     */
    private void onPayClick(View view) {
        dialog.dismiss();
        if (recharge) {
            if (alipayButton.isChecked()) {
                callback.onPay(recharge, rechargeAmount, 1, vipSelected);
            } else {
                callback.onPay(recharge, rechargeAmount, 2, vipSelected);
            }
        } else {
            if (alipayButton.isChecked()) {
                callback.onPay(recharge, defaultAmount, 1, vipSelected);
            } else {
                callback.onPay(recharge, defaultAmount, 2, vipSelected);
            }
        }
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    /**
     * Goes through setVipOption so the VIP image and flag are cleared along with choosing 100.
     */
    private void onRecharge100Click(View view) {
        setVipOption(1);
    }

    private void onRechargeOtherClick(View view) {
        // This clears VIP and zeroes the label. rechargeAmount stays zero until the
        // popup's OK accepts a new one.
        setVipOption(2);
        showAmountPopup(view, payMoneyText);
    }

    /**
     * Recolours the two payment labels so the chosen one is highlighted.
     */
    private void onPayWayChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbPayByAlipay:
                alipayButton.setTextColor(Color.parseColor("#30B3FF"));
                wxButton.setTextColor(Color.parseColor("#092C4C"));
                break;
            case R.id.rbPayByWx:
                alipayButton.setTextColor(Color.parseColor("#092C4C"));
                wxButton.setTextColor(Color.parseColor("#30B3FF"));
                break;
            default:
                break;
        }
    }

    private void handleFocusChange(EditText editText, View v, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.showKeyboard(editText, context); // 显示键盘
        }
    }

    /**
     * Works as in PayMoneyDialog. It dims the dialog and raises the keyboard after a short delay.
     * On OK it stores a positive integer in rechargeAmount as tenths of a yuan and writes it to
     * the label, so 25 shows as "2.50"; other input shows a toast and keeps the popup open.
     */
    private void showAmountPopup(View anchorView, TextView target) {
        View contentView = View.inflate(context, R.layout.popu_set_blessing_num, null);
        EditText editText = contentView.findViewById(R.id.edit_num);
        TextView okText = contentView.findViewById(R.id.m_ok);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 0.7f;
        dialog.getWindow().setAttributes(lp);

        final Window window = dialog.getWindow();
        window.getDecorView().findViewById(android.R.id.content)
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        window.getDecorView().getWindowVisibleDisplayFrame(r);
                    }
                });

        // Covers every way the popup closes, so the 70% dimming set above is always undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.alpha = 1f;
                dialog.getWindow().setAttributes(lp);
                KeyboardUtils.hideKeyboard(context);
            }
        });

        editText.setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(editText, v, hasFocus));

        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setVipOption(2) has already cleared vipSelected, so a confirmed custom amount is
                // sent with vip false.
                if (!TextUtils.isEmpty(editText.getText()) && Integer.parseInt(editText.getText().toString()) > 0) {
                    rechargeAmount = Integer.parseInt(editText.getText().toString());
                    target.setText(formatJiaoAsYuan(rechargeAmount));
                    popupWindow.dismiss();
                } else {
                    ToastUtils.showLong("请输入正确的数量");
                }
            }
        });

        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // The delay lets the popup attach before focus, so the focus listener can show the
        // keyboard.
        new Handler().postDelayed(() -> editText.requestFocus(), 100);
    }

    /**
     * index 0 selects the VIP package, 1 the 100 option and 2 the custom option. Any other value
     * only greys the VIP image and clears vipSelected. The image and flag are reset first, so only
     * index 0 turns them back on.
     */
    private void setVipOption(int index){
        vipImage.setImageDrawable(context.getDrawable(R.mipmap.ic_vip_dian2));
        vipSelected = false;
        if (index == 1) {
            recharge100Button.setChecked(true);
            rechargeOtherButton.setChecked(false);
            rechargeAmount = 100;
            // Labels here use a "¥" whole-yuan form, while the popup writes two decimals without
            // the symbol.
            payMoneyText.setText("¥10");
        } else if (index == 2) {
            recharge100Button.setChecked(false);
            rechargeOtherButton.setChecked(true);
            // rechargeAmount is zeroed here to match the label; the popup's OK sets it.
            rechargeAmount = 0;
            payMoneyText.setText("¥0");
        }else if (index == 0) {

            // 1990 tenths is 199 yuan, which matches the "¥199" label. Both recharge buttons are
            // unchecked so the VIP package is the only choice.
            rechargeAmount = 1990;
            vipSelected = true;
            vipImage.setImageDrawable(context.getDrawable(R.mipmap.ic_vip_dian));
            recharge100Button.setChecked(false);
            rechargeOtherButton.setChecked(false);
            payMoneyText.setText("¥199");
        }
    }

    /**
     * Hundredths: 1990 gives "19.90".
     */
    public String formatFenAsYuan(int fen) {
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(fen / 100.0f);
    }

    /**
     * Tenths: 1990 gives "199.00".
     */
    public String formatJiaoAsYuan(int jiao) {
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(jiao / 10.0f);
    }

}
