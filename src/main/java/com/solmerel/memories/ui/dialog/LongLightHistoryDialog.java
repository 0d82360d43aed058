/*
 * Shows a cancelable dialog with a list of lighting history records, a light button and a cancel
 * button. show2 builds and shows the dialog and only then finds the list and creates its adapter,
 * so setHistoryList works only after show2. Every dismissal, including one from either button,
 * reaches the DismissListener, and the light button also calls the LightClickListener after
 * closing the dialog. The inner adapter turns each LongLightItem into a row with user name, title,
 * avatar and an end-time label.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.LongLightItem;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LongLightHistoryDialog {

    private CustomAlertDialog dialog;
    public DismissListener dismissListener;//监听器
    private LightClickListener lightListener;//点亮监听器
    private Context context;//上下文
    private RecyclerView listView;//列表
    private LongLightAdapter adapter;//适配器

    public LongLightHistoryDialog(Context context) {
        this.context = context;
    }

    //设置相关的数据
    public void setHistoryList(List<LongLightItem> lightItems){
        // Null or empty input leaves the current list, or the empty layout, unchanged; a non-empty
        // list replaces it.
        if(lightItems!=null) {
            if(!lightItems.isEmpty()){
                adapter.setList(lightItems);
            }
        }
    }

    //设置取消监听器
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    //设置点亮监听器
    public void setLightListener(LightClickListener lightListener) {
        this.lightListener = lightListener;
    }

    //显示对话框
    public void show2(){
        dialog = new CustomAlertDialog.Builder(context)
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(dismissListener!=null){
                            dismissListener.onDismiss();
                        }
                    }
                })
                .setContentView(R.layout.dialog_long_light_history)
                .create();
        // The dialog is shown before its views are looked up and the adapter is attached.
        dialog.show();
        listView=dialog.findViewById(R.id.mLongLightHistoryListView);//列表
        adapter=new LongLightAdapter();//设置适配器
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        // This layout is shown while the adapter has no items.
        adapter.setEmptyView(R.layout.layout_no_long_light_history);//空布局
        dialog.findViewById(R.id.btnLight).setOnClickListener(new View.OnClickListener() {//取消对话框，并且触发对应的事件
            @Override
            public void onClick(View view) {
                // The dialog is closed before onLight is called, so the dismiss listener is
                // notified as well.
                dialog.dismiss();
                if(lightListener!=null){
                    lightListener.onLight();
                }
            }
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //内部接口，监听器接口
    public interface DismissListener{
        void onDismiss();
    }

    //点亮按钮被点击的监听器
    public interface LightClickListener{
        void onLight();
    }


    //内部类，匹配适配器
    private class LongLightAdapter extends BaseQuickAdapter<LongLightItem, BaseViewHolder> {//列表适配器
        public LongLightAdapter() {
            super(R.layout.adapter_long_light_history);
        }
        @Override
        protected void convert(@NonNull BaseViewHolder helper, LongLightItem item) {//转化数据
            String lightUserName = item.getUserName();//点亮用户名
            // The name row is hidden when the user name is null or empty. Otherwise it is shown
            // with its label prefix.
            if(lightUserName == null || TextUtils.isEmpty(lightUserName)) helper.setGone(R.id.tvLightUserName, true);
            else {
                helper.setVisible(R.id.tvLightUserName, true);
                helper.setText(R.id.tvLightUserName, "点亮人：" + lightUserName);
            }
            helper.setText(R.id.tvLightName, "祈福心灯：" + item.getTitle());
            // The avatar address is built by putting the https scheme in front of userHead.
            Glide.with(context).load("https://" + item.getUserHead()).into((CircleImageView) helper.getView(R.id.ivLightUserAvatar));
            // Expired items show the expired label in one color. Other items show either the
            // permanent label, for end times starting with "2200", or the raw end time, both in a
            // second color.
            if(item.isEndStatus()){
                helper.setText(R.id.tvLightExpiredDate, "已过期").setTextColor(R.id.tvLightExpiredDate, Color.parseColor("#FB0000"));
            }else{
                String endTime = item.getEndTime();
                if(endTime!=null && endTime.startsWith("2200")){
                    helper.setText(R.id.tvLightExpiredDate, "永久点亮").setTextColor(R.id.tvLightExpiredDate, Color.parseColor("#177401"));
                }else{
                    helper.setText(R.id.tvLightExpiredDate, endTime).setTextColor(R.id.tvLightExpiredDate, Color.parseColor("#177401"));
                }
            }
        }
    }
}
