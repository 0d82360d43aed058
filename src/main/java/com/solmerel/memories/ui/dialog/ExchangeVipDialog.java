/*
 * Shows a confirmation dialog that slides in from the bottom and, on OK, asks UserWalletViewModel
 * to exchange for the VIP item whose id was given to the constructor. show() must run before any
 * click or dismiss, because it creates the dialog that every handler uses.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.UserWalletViewModel;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;

public class ExchangeVipDialog {
    private Context context;
    private CustomAlertDialog dialog;
    private UserWalletViewModel viewModel;
    private int vipId;

    public ExchangeVipDialog(Context context, UserWalletViewModel viewModel, int vipId) {
        this.context = context;
        this.viewModel = viewModel;
        this.vipId = vipId;
    }

    /**
     * Sends the exchange request and closes at once, without waiting for a result.
     */
    private void onOkClick(View view) {
        viewModel.exchangeVip(vipId);
        dialog.dismiss();
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    /**
     * Checks for null, so it can be called before show() without failing.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        dialog = new CustomAlertDialog.Builder(context)
                .useScaleAnimation()
                .setFullWidth()
                .setCancelable(false)
                .setFromBottom(true)
                .setContentView(R.layout.dialog_exchange_vip)
                .setOnClickListener(R.id.mOk, view -> onOkClick(view))
                .setOnClickListener(R.id.mCancel, view -> onCancelClick(view))
                .create();
        // Gravity is set on the window after create() and before show(), which matches the bottom
        // slide-in.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
