/*
 * Gives typed access to the views of the item_source_pic layout: five ImageViews, four
 * RelativeLayout containers and a title TextView, all final and non-null. The constructor only
 * stores the views it is given. bind wraps an existing view and inflate creates one from
 * R.layout.item_source_pic. The component-free overloads route through
 * DataBindingUtil.getDefaultComponent() into the deprecated ones that call ViewDataBinding.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ItemSourcePicBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView imageFifth;
    @androidx.annotation.NonNull
    public final ImageView imageFirst;
    @androidx.annotation.NonNull
    public final ImageView imageFourth;
    @androidx.annotation.NonNull
    public final ImageView imageSecond;
    @androidx.annotation.NonNull
    public final ImageView imageThird;
    @androidx.annotation.NonNull
    public final RelativeLayout rootFirst;
    @androidx.annotation.NonNull
    public final RelativeLayout rootFourth;
    @androidx.annotation.NonNull
    public final RelativeLayout rootSecond;
    @androidx.annotation.NonNull
    public final RelativeLayout rootThird;
    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Parameters are not grouped by type but interleave images, layouts and the title, e.g. the
     * third is rootFirst and the seventh is titleText. A caller must follow this exact order, or a
     * view lands in the wrong field even where the types match.
     */
    protected ItemSourcePicBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout2, TextView textView, ImageView imageView5, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4) {
        super(obj, view, i);
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.rootFirst = relativeLayout;
        this.imageThird = imageView3;
        this.imageFourth = imageView4;
        this.rootSecond = relativeLayout2;
        this.titleText = textView;
        this.imageFifth = imageView5;
        this.rootThird = relativeLayout3;
        this.rootFourth = relativeLayout4;
    }

    public static ItemSourcePicBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSourcePicBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // Wraps a view already inflated from this layout, giving the same field access without
        // inflating again.
        return (ItemSourcePicBinding) ViewDataBinding.bind(obj, view, R.layout.item_source_pic);
    }

    @androidx.annotation.NonNull
    public static ItemSourcePicBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemSourcePicBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemSourcePicBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // The layout id is fixed, so this and every other inflate overload here always produce the
        // item_source_pic tree.
        return (ItemSourcePicBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_source_pic, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemSourcePicBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // Behaves as the four-argument form with no parent and attach set to false.
        return (ItemSourcePicBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_source_pic, null, false, obj);
    }
}
