/*
 * Provides a confirm dialog whose title, message, image, button texts, single-button mode and
 * listener are set through chained setters before it is shown. onCreate loads the layout, finds
 * the views, applies the stored values and attaches the button handlers, in that order, since each
 * step needs the views found before it. show runs the same update again after super.show, so
 * values changed between two shows are displayed. The buttons only report to the listener and do
 * not close the dialog themselves.
 */
package com.solmerel.memories.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmerel.memories.R;

public class ComonAskOkDialog extends Dialog {
    private Button negativeButton;
    private Button positiveButton;
    private TextView titleView;
    private TextView messageView;
    private ImageView imageView;
    private View dividerView;
    /**
     * May be null, in which case both buttons do nothing.
     */
    public AskOkListener listener;//监听器
    /**
     * -1 means no image. Any other value is used as a drawable resource and makes the image view
     * visible.
     */
    private int imageRes=-1;//默认没图标
    private String title;//标题
    private String message;//信息
    private String positiveText;//确定文本
    private String negativeText;//取消文本
    /**
     * When true, the negative button and the divider are hidden.
     */
    private boolean isSingleButton=false;//单按钮

    public int getImageRes() { return imageRes; }

    public String getMessage() { return message; }

    public String getNegativeText() {
        return negativeText;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSingleButton() {
        return isSingleButton;
    }
    //监听器接口
    public interface AskOkListener {
        void onConfirm();
        void onCancel();
    }


    public ComonAskOkDialog(Context context) {
        // Applies the CustomDialog style; the content view is set later, in onCreate.
        super(context, R.style.CustomDialog);
    }

    //设置ImageView
    public ComonAskOkDialog setImageRes(int imageRes){
        this.imageRes=imageRes;
        return this;
    }

    //设置信息
    public ComonAskOkDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    //设置取消文本
    public ComonAskOkDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    //设置监听器
    public ComonAskOkDialog setListener(AskOkListener listener) {
        this.listener = listener;
        return this;
    }

    //设置积极文本
    public ComonAskOkDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    //设置是否是单按钮
    public ComonAskOkDialog setSingleButton(boolean singleButton) {
        isSingleButton = singleButton;
        return this;
    }

    //创建时执行
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_ask_ok);//加载
        //设置点击外部不可取消
        setCanceledOnTouchOutside(false);
        // Views must be found before updateViews and bindListeners, because both use these fields.
        bindViews();//绑定对应的组件
        updateViews();//更新组件
        bindListeners();//绑定监听器
    }

    //绑定监听器
    private void bindListeners() {
        //积极按钮监听器
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        //消极按钮监听器
        negativeButton.setOnClickListener(new View.OnClickListener() {//取消按钮
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
    //绑定对应的组件
    private void bindViews() {
        negativeButton = (Button) findViewById(R.id.negtive);//消极按钮
        positiveButton = (Button) findViewById(R.id.positive);//积极按钮
        titleView = (TextView) findViewById(R.id.title);//标题
        messageView = (TextView) findViewById(R.id.message);//信息
        imageView =(ImageView)findViewById(R.id.image);
        dividerView=findViewById(R.id.column_line);
    }
    //更新组件，进行相关的操作
    private void updateViews() {
        //设置titleView
        if (!TextUtils.isEmpty(title)) {//判断标题是否有值
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        //设置messageView
        if(!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else{
            messageView.setVisibility(View.GONE);
        }
        //设置positiveButton
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        } else {
            positiveButton.setText("确定");
        }
        //设置negativeButton
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        } else {
            negativeButton.setText("取消");
        }
        // Only -1 counts as no image; any other value, including 0, is passed to setImageResource.
        if(imageRes!=-1){//表示有相关的图
            imageView.setImageResource(imageRes);
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
        if (this.isSingleButton) {
            dividerView.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        }else{
            negativeButton.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    //设置标题
    public ComonAskOkDialog setTitle(String title) {
        this.title = title;
        return this;
    }
    //显示对话框
    @Override
    public void show() {
        // On the first show, super.show runs onCreate, so the views exist before updateViews uses
        // them.
        super.show();
        updateViews();
    }
}
