/*
 * Binds the activity_wish_letter layout, exposing a Banner, an agreement CheckBox, a content
 * input, a background image, three LinearLayout sections, two ShapeTextView buttons and two text
 * labels. A @Bindable WishViewModel links the layout to its state. It is set through the abstract
 * setViewModel, which the concrete subclass implements, and it is read back through getViewModel.
 * Instances come from the static bind and inflate methods, and the overloads without a component
 * object use DataBindingUtil's default one.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.wish.viewmodel.WishViewModel;
import com.solmerel.memories.widget.ShapeTextView;
import com.youth.banner.Banner;

public abstract class WishLetterBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final EditText contentInput;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final LinearLayout styleLayout;
    /**
     * An observable layout variable holding the wish view model. It is not a constructor argument,
     * so it is null until setViewModel assigns it.
     */
    @Bindable
    protected WishViewModel viewModel;
    @NonNull
    public final LinearLayout musicLayout;
    @NonNull
    public final LinearLayout sendLayout;
    @NonNull
    public final ShapeTextView sendButton;
    @NonNull
    public final ShapeTextView previewButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText;

    /**
     * The eleven views follow the base arguments in field order. Several share a type, such as the
     * three LinearLayouts and the two ShapeTextViews, so argument order alone decides which view
     * each field holds.
     */
    protected WishLetterBinding(Object obj, View view, int i, Banner banner, CheckBox agreeCheckBox, EditText contentInput, ImageView backgroundImage, LinearLayout styleLayout, LinearLayout musicLayout, LinearLayout sendLayout, ShapeTextView sendButton, ShapeTextView previewButton, TextView titleText, TextView nameText) {
        super(obj, view, i);
        this.banner = banner;
        this.agreeCheckBox = agreeCheckBox;
        this.contentInput = contentInput;
        this.backgroundImage = backgroundImage;
        this.styleLayout = styleLayout;
        this.musicLayout = musicLayout;
        this.sendLayout = sendLayout;
        this.sendButton = sendButton;
        this.previewButton = previewButton;
        this.titleText = titleText;
        this.nameText = nameText;
    }

    public static WishLetterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WishLetterBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of activity_wish_letter for the cast to this type to hold.
        return (WishLetterBinding) ViewDataBinding.bind(obj, view, R.layout.activity_wish_letter);
    }

    @NonNull
    public static WishLetterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WishLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean z) {
        // Forwards with the default component, keeping the parent ViewGroup and the attach flag z.
        return inflate(inflater, view, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean z, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_wish_letter, view, z, obj);
    }

    @Deprecated
    @NonNull
    public static WishLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Passes no parent and false, so the caller attaches the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_wish_letter, null, false, obj);
    }

    /**
     * The concrete subclass stores the value and refreshes the bound views, and null is accepted.
     */
    public abstract void setViewModel(@Nullable WishViewModel viewModel);

    @Nullable
    public WishViewModel getViewModel() {
        // Returns the stored view model, which is null before setViewModel is first called.
        return this.viewModel;
    }
}
