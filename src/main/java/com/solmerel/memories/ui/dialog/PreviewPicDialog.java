/*
 * Builds and shows a cancelable, full-width dialog with the preview-picture layout, centered in
 * the window, and closes it on request. The constructor keeps only the activity. Each show() call
 * creates a new dialog and looks up its banner view, and dismiss() acts only when a dialog exists
 * and is showing.
 */
package com.solmerel.memories.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.youth.banner.Banner;

public class PreviewPicDialog {
    private Activity context;
    private CustomAlertDialog dialog;
    private Banner banner;

    public PreviewPicDialog(Activity context, HomeArticleItemBean recordList, HomeListViewModel homeListViewModel){
        this.context = context;
    }

    public void show(){
        PreferencesUtils.getInt2(context, "userBlessingCount", 0);
        dialog = new CustomAlertDialog.Builder(context)
                .useScaleAnimation()
                .setFullWidth()
                .setCancelable(true)
                .setFromBottom(true)
                .setContentView(R.layout.dialog_preview_pic)
                .create();

        banner = dialog.findViewById(R.id.banner);

        // Gravity is set on the window of the dialog just created, so each new dialog from show()
        // is centered.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    public void dismiss(){
        // This check lets dismiss() be called before show(), or after the dialog has closed,
        // without touching a null or hidden dialog.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
