/*
 * Builds and shows a bottom payment sheet that either pays a preset amount or lets the user pick a
 * recharge amount, then reports the choice through PayCallback. Callers set recharge, amounts and
 * callback before show(), because show() reads recharge to pick the layout, and onPayClick later
 * reads the callback and the amounts. Each show() creates a fresh dialog and caches its child
 * views in fields, which the click handlers then read and write. In recharge mode rechargeAmount
 * is kept in tenths of a yuan. The 100 button or the custom-amount popup changes it, and it is
 * passed to onPay when the pay button is tapped.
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

import java.text.DecimalFormat;

public class PayMoneyDialog {

    /**
     * Rebuilt on every show(), so dismissDialog() does nothing before the first show.
     */
    private CustomAlertDialog dialog;
    private RadioGroup payWayGroup;
    private RadioButton alipayButton, wxButton, recharge100Button, rechargeOtherButton;
    /**
     * rechargeAmount is in tenths of a yuan, so 50 shows as 5.00. defaultAmount is what onPay
     * receives outside recharge mode.
     */
    private int fixedAmount, defaultAmount, rechargeAmount;
    private TextView payMoneyText;
    private boolean recharge;
    private LinearLayout rechargeContent;
    private PayCallback callback;
    private Context context;

    /**
     * payType is 1 when the Alipay button is checked and 2 otherwise, so 2 also covers the case
     * where neither button is checked.
     */
    public interface PayCallback {
        void onPay(boolean recharge, int amount, int payType);
    }

    public PayMoneyDialog(Context context) {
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

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public void setRecharge(boolean recharge) {
        this.recharge = recharge;
    }

    /**
     * amount is only used for the label outside recharge mode, read as hundredths of a yuan. The
     * pay callback sends defaultAmount instead.
     */
    public void show(int amount) {
        int layoutId = recharge ? R.layout.dialog_pay_money2 : R.layout.dialog_pay_money;

        // Built non-cancelable, so back and outside touches do not close it. The close icon and
        // the pay button both dismiss it.
        dialog = new CustomAlertDialog.Builder(context).setFromBottom(true)
                .setCancelable(false)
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

        if (!recharge) {
            ((TextView) dialog.getView(R.id.mTitle)).setText("支付");
        }

        // 设置 100 祝福按钮文本样式
        Spannable spannable = new SpannableString("100祝福");
        // Enlarges only the first three characters, the digits "100", to 80 pixels, and leaves the
        // trailing text at the layout's size.
        spannable.setSpan(new AbsoluteSizeSpan(80), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        recharge100Button.setText(spannable);
        recharge100Button.setOnClickListener(view -> onRecharge100Click(view));
        rechargeOtherButton.setOnClickListener(view -> onRechargeOtherClick(view));

        // Recharge starts at 50 tenths, which matches the "5.00" label.
        if (recharge) {
            rechargeContent.setVisibility(View.VISIBLE);
            rechargeAmount = 50;
            payMoneyText.setText("5.00");
        } else {
            rechargeContent.setVisibility(View.GONE);
            payMoneyText.setText("" + formatFenAsYuan(amount));
        }

        payWayGroup.setOnCheckedChangeListener((group, checkedId) -> onPayWayChanged(group, checkedId));
        dialog.show();
    }

    /**
     * Dismisses first, then reports. The branch only chooses which amount to send: rechargeAmount
     * in recharge mode, defaultAmount otherwise.
     */
    private void onPayClick(View view) {
        dialog.dismiss();
        if (recharge) {
            if (alipayButton.isChecked()) {
                callback.onPay(recharge, rechargeAmount, 1);
            } else {
                callback.onPay(recharge, rechargeAmount, 2);
            }
        } else {
            if (alipayButton.isChecked()) {
                callback.onPay(recharge, defaultAmount, 1);
            } else {
                callback.onPay(recharge, defaultAmount, 2);
            }
        }
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    /**
     * Both recharge buttons are set explicitly, so each click clears the other. 100 tenths shows
     * as 10.00.
     */
    private void onRecharge100Click(View view) {
        recharge100Button.setChecked(true);
        rechargeOtherButton.setChecked(false);
        rechargeAmount = 100;
        payMoneyText.setText("10.00");
    }

    /**
     * The label reads 0.00 while the popup is open, but rechargeAmount keeps its last value until
     * the popup's OK accepts a new one. Paying without confirming therefore sends the earlier
     * amount.
     */
    private void onRechargeOtherClick(View view) {
        recharge100Button.setChecked(false);
        rechargeOtherButton.setChecked(true);
        payMoneyText.setText("0.00");
        showAmountPopup(view, payMoneyText);
    }

    /**
     * Highlights the chosen payment way in the accent colour and greys the other. Any other id
     * leaves the colours as they are.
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
     * Shows a bottom popup for typing a custom amount over the dimmed dialog. OK accepts only a
     * positive integer, stores it in rechargeAmount as tenths of a yuan and writes it into target,
     * so 25 becomes "2.50". Anything else shows a toast and keeps the popup open.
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

        // Dims the dialog to 70% while the popup is up. The dismiss listener restores full
        // opacity.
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

        // Runs however the popup closes (OK, back key or outside touch), so the dialog's alpha is
        // reset and the keyboard hidden each time.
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

        // Consumes the back key and closes just the popup, leaving the dialog underneath open.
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
        // Focus is requested after a 100 ms delay, once the popup is attached, so the focus
        // listener can raise the keyboard.
        new Handler().postDelayed(() -> editText.requestFocus(), 100);
    }

    /**
     * Treats the int as hundredths: 1990 gives "19.90".
     */
    public String formatFenAsYuan(int fen) {
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(fen / 100.0f);
    }

    /**
     * Treats the int as tenths: 1990 gives "199.00".
     */
    public String formatJiaoAsYuan(int jiao) {
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(jiao / 10.0f);
    }
}
