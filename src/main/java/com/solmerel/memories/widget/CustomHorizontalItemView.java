/*
 * A row made of an optional left icon, a left label, an optional right label and an optional
 * arrow. All four are configured from XML attributes in the constructor. Anything not configured
 * is hidden with GONE. Afterwards setLeftText, setRightContent and getRightTextView let callers
 * change the labels.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmerel.memories.R;

public class CustomHorizontalItemView extends RelativeLayout {
    private View rootView;
    private int leftIconResId;
    private Bitmap leftIconBitmap;
    private String leftText;
    private String rightText;
    private boolean showArrow;
    private TextView leftTextView;
    private TextView rightTextView;
    private ImageView leftIconView;
    private ImageView arrowIconView;

    public CustomHorizontalItemView(Context context) {
        this(context, null);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setRightContent(String text) {
        // The right label may have been hidden with GONE when no right text attribute was given,
        // so it is made visible before setting the text.
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(text);
    }

    public CustomHorizontalItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //属性自定义配置开始
        final TypedArray arr = context.obtainStyledAttributes(attrs,R.styleable.CustomHorizontalItemView);
        // Attribute indexes are 0 for the left icon, 4 for the left text, 1 for the right text and
        // 3 for the arrow flag, which defaults to false.
        leftIconResId = arr.getResourceId(0, 0);
        if(leftIconResId != 0) {
            leftIconBitmap = BitmapFactory.decodeResource(getResources(), leftIconResId);
        }
        leftText = arr.getString(4);
        rightText = arr.getString(1);
        showArrow = arr.getBoolean(3, false);
        //使用后要调用recycle()方法
        arr.recycle();
        //属性自定义配置结束

        rootView = RelativeLayout.inflate(context, R.layout.custom_horizontal_item_view, this);

        leftTextView = rootView.findViewById(R.id.tvLeftText);
        rightTextView = rootView.findViewById(R.id.tvRightText);
        leftIconView = rootView.findViewById(R.id.itemLeftIcon);
        arrowIconView = rootView.findViewById(R.id.imgIconView);

        // With no icon resource, the icon view is removed from the layout instead of showing an
        // empty image.
        if(leftIconResId != 0) {
            leftIconView.setVisibility(View.VISIBLE);
            leftIconView.setImageBitmap(leftIconBitmap);
        } else {
            leftIconView.setVisibility(View.GONE);
        }

        leftTextView.setText(leftText);
        if(!TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightText);
        } else {
            rightTextView.setVisibility(View.GONE);
        }

        if(showArrow) {
            arrowIconView.setVisibility(View.VISIBLE);
        } else {
            arrowIconView.setVisibility(View.GONE);
        }
    }
}
