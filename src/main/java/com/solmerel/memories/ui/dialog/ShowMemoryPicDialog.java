/*
 * Shows one or two avatar images for a memorial record in a cancelable dialog, which closes when
 * either image is tapped. setMemorial must be called before show3, which reads the type, sexes and
 * head paths from it. Type 2 shows both the primary and the secondary avatar; any other type shows
 * only the primary.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;

public class ShowMemoryPicDialog {

    private Context context;
    private CustomAlertDialog dialog;

    /**
     * Holds the avatar paths and sexes; it stays null until setMemorial is called.
     */
    private MemorialDetailInfoRespBean memorial;

    public ShowMemoryPicDialog(Context context) {
        this.context = context;
    }

    private void onPic1Clicked(View view) {
        dialog.dismiss();
    }

    private void onPic2Clicked(View view) {
        dialog.dismiss();
    }

    public void setMemorial(MemorialDetailInfoRespBean memorial) {
        this.memorial = memorial;
    }

    public void show3(){
        dialog = new CustomAlertDialog.Builder(context)
                .setCancelable(true)
                .setContentView(R.layout.dialog_memory_pic_show)
                .create();
        dialog.show();
        // The views are looked up after show(), once the content view is attached.
        ImageView imageView1 = dialog.findViewById(R.id.pic1);
        ImageView imageView2 = dialog.findViewById(R.id.pic2);
        imageView1.setOnClickListener(v-> onPic1Clicked(v));
        imageView2.setOnClickListener(view -> onPic2Clicked(view));
        // For example, type 2 loads two avatars, while type 1 hides the second image view.
        if (memorial.type == 2){
            imageView2.setVisibility(View.VISIBLE);
            // Sex 1 picks the male placeholder; any other value uses the female one, which shows
            // while the image loads.
            if (memorial.primaryUserSex == 1){
                Glide.with(context).load("https://"+memorial.primaryUserHead).placeholder(R.mipmap.img_avatar_default_man).into(imageView1);
            }else {
                Glide.with(context).load("https://"+memorial.primaryUserHead).placeholder(R.mipmap.img_avatar_default_woman).into(imageView1);
            }
            if (memorial.secondaryUserSex == 1){
                Glide.with(context).load("https://"+memorial.secondaryUserHead).placeholder(R.mipmap.img_avatar_default_man).into(imageView2);
            }else {
                Glide.with(context).load("https://"+memorial.secondaryUserHead).placeholder(R.mipmap.img_avatar_default_woman).into(imageView2);
            }
        }else {
            imageView2.setVisibility(View.GONE);
            if (memorial.primaryUserSex == 1){
                Glide.with(context).load("https://"+memorial.primaryUserHead).placeholder(R.mipmap.img_avatar_default_man).into(imageView1);
            }else {
                Glide.with(context).load("https://"+memorial.primaryUserHead).placeholder(R.mipmap.img_avatar_default_woman).into(imageView1);
            }
        }
        dialog.show();
    }
}
