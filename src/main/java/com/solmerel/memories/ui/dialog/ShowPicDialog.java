/*
 * Shows a single avatar from a URL in a cancelable dialog sized to the whole window; tapping the
 * image closes it. Callers set the URL and gender before show4, and the gender picks the
 * placeholder image.
 */
package com.solmerel.memories.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmerel.memories.R;
import com.solmerel.memories.util.ImageLoaderKt;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;

public class ShowPicDialog {

    private Context context;
    private CustomAlertDialog dialog;
    private String imageUrl;
    /**
     * 1 selects the male placeholder; any other value, including the default 0, selects the female
     * one.
     */
    private int gender;

    public ShowPicDialog(Context context) {
        this.context = context;
    }

    private void onPicClicked(View view) {
        dialog.dismiss();
    }


    /**
     * show4 builds a new dialog and overwrites this field.
     */
    public void setDialog(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void show4(){
        dialog = new CustomAlertDialog.Builder(context)
                .setCancelable(true)
                .setContentView(R.layout.dialog_pic_show)
                .create();
        dialog.show();
        // Looked up after show() so that the content view exists.
        ImageView imageView = dialog.findViewById(R.id.pic1);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The context must be an Activity. Width and height come from its decor root view, so the
        // image fills the window.
        layoutParams.width = ((Activity)context).getWindow().getDecorView().getRootView().getWidth();
        layoutParams.height = ((Activity)context).getWindow().getDecorView().getRootView().getHeight();
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(view -> onPicClicked(view));
        if (gender == 1){
            ImageLoaderKt.loadImagePlaceholder(imageView,imageUrl,R.mipmap.img_avatar_default_man);
        }else {
            ImageLoaderKt.loadImagePlaceholder(imageView,imageUrl,R.mipmap.img_avatar_default_woman);
        }
        dialog.show();
    }
}
