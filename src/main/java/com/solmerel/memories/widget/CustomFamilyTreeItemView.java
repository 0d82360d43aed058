/*
 * Shows one icon-and-name item. The icon and an optional square size come from XML attributes read
 * in the constructor, and the name is set later through setFamilyName. The icon is decoded once
 * into a bitmap and put on the image view.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmerel.memories.R;

public class CustomFamilyTreeItemView extends LinearLayout {
    private View rootView;
    private int iconResId;
    private Bitmap iconBitmap;
    private ImageView iconView;
    private TextView nameView;
    private int iconSize;

    public CustomFamilyTreeItemView(Context context) {
        this(context, null);
    }

    public void setFamilyName(String text) {
        nameView.setText(text);
    }

    public CustomFamilyTreeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFamilyTreeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //属性自定义配置开始
        final TypedArray arr = context.obtainStyledAttributes(attrs,R.styleable.CustomFamilyTreeItemView);
        // Index 0 is the icon resource and index 1 the icon size in pixels, with 0 meaning none
        // for each.
        iconResId = arr.getResourceId(0, 0);
        iconSize = arr.getDimensionPixelSize(1, 0);

        iconBitmap = BitmapFactory.decodeResource(getResources(), iconResId);
        //使用后要调用recycle()方法
        arr.recycle();
        //属性自定义配置结束

        rootView = LinearLayout.inflate(context, R.layout.custom_family_tree_home_item, this);

        iconView = rootView.findViewById(R.id.ivFamilyIcon);
        nameView = rootView.findViewById(R.id.tvFamilyName);

        // A positive size makes the icon a square of that many pixels. Otherwise the layout's own
        // size is kept.
        if(iconSize > 0) {
            String test = "===>" + iconSize;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            layoutParams.height = iconSize;
            layoutParams.width = iconSize;
            iconView.setLayoutParams(layoutParams);
        }

        iconView.setImageBitmap(iconBitmap);
    }
}
