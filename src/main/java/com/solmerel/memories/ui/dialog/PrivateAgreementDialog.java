/*
 * Shows a centred, non-cancelable agreement dialog whose two buttons decide whether the app goes
 * on. Cancelling exits the app through AppManager. Agreeing records consent, starts the app's
 * services and clears the first-start flag. Two text links open the user-agreement and privacy
 * pages in WebViewActivity.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.ui.main.activity.WebViewActivity;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.base.AppManager;

public class PrivateAgreementDialog {

    private CustomAlertDialog agreementDialog;
    private Context context;
    private TextView agreeButton, privacyText;

    public PrivateAgreementDialog(Context context) {
        this.context = context;
    }

    /**
     * Called by each show(), so every show builds a new dialog and looks up the link views again.
     */
    private void initializeDialog() {
        agreementDialog = new CustomAlertDialog.Builder(context)
                .setCancelable(false)
                .setContentView(R.layout.dialog_private_agreement)
                .setOnClickListener(R.id.mCancel, view -> onCancelClick(view))
                .setOnClickListener(R.id.mOk, view -> onAgreeClick(view))
                .create();

        agreeButton = (TextView) agreementDialog.getView(R.id.tv_bottom_right);
        privacyText = (TextView) agreementDialog.getView(R.id.tv_bottom_privacy);
    }

    /**
     * Dismisses before exiting so the dialog is not left attached while AppManager tears the app
     * down.
     */
    private void onCancelClick(View view) {
        agreementDialog.dismiss();
        AppManager.getInstance().exitApp();
    }

    /**
     * Saves consent before initServices runs, then marks first start as done and closes the
     * dialog.
     */
    private void onAgreeClick(View view) {
        PreferencesUtils.putBoolean2(context, "AGREE_PRIVATE_AGREEMENT", true);
        AppApplication.getInstance().initServices();
        PreferencesUtils.putBoolean2(context, "first_start", false);
        agreementDialog.dismiss();
    }

    public void show() {
        initializeDialog();

        // Despite its name, this view opens the user-agreement page. The agree action is bound to
        // mOk in the builder.
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://site.example/user_agreement.html");
                context.startActivity(intent);
            }
        });

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://www.site.example/privacy_android.html");
                context.startActivity(intent);
            }
        });

        // Centres the dialog on screen rather than anchoring it to the bottom.
        Window window = agreementDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        agreementDialog.show();

    }
}
