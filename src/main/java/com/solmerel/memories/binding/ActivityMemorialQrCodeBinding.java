/*
 * Holds final references to the views of the activity_memorial_qr_code layout: back and share
 * buttons, three CustomOvalImageView avatars, three LinearLayout sections, a RelativeLayout card
 * and a name text. Static factories inflate the layout or bind a view that is already inflated.
 * The overloads without a component forward DataBindingUtil.getDefaultComponent(), and the
 * overloads marked deprecated call inflateInternal or the inherited bind with the layout id and
 * cast the result. No bindable variables are declared, so any data shown in these views is set
 * from outside through the fields.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomOvalImageView;

public abstract class ActivityMemorialQrCodeBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView backButton;
    @androidx.annotation.NonNull
    public final ImageView shareButton;
    /**
     * avatarOne, avatarTwo and avatarThree share one type, so only their order in the constructor
     * call decides which view each name holds.
     */
    @androidx.annotation.NonNull
    public final CustomOvalImageView avatarOne;
    @androidx.annotation.NonNull
    public final LinearLayout topLayout;
    @androidx.annotation.NonNull
    public final CustomOvalImageView avatarTwo;
    @androidx.annotation.NonNull
    public final LinearLayout qrLayout;
    @androidx.annotation.NonNull
    public final AppCompatTextView nameText;
    @androidx.annotation.NonNull
    public final LinearLayout bottomLayout;
    @androidx.annotation.NonNull
    public final CustomOvalImageView avatarThree;
    @androidx.annotation.NonNull
    public final RelativeLayout cardLayout;

    /**
     * The parameter order differs from the field order. The three LinearLayouts come first, then
     * the three avatars, then the card, and nameText comes last. Same-typed arguments swapped by
     * mistake still compile, so callers must follow this list and not the field declarations.
     */
    protected ActivityMemorialQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , ImageView shareButton
        , LinearLayout topLayout
        , LinearLayout qrLayout
        , LinearLayout bottomLayout
        , CustomOvalImageView avatarOne
        , CustomOvalImageView avatarTwo
        , CustomOvalImageView avatarThree
        , RelativeLayout cardLayout
        , AppCompatTextView nameText
    ) {
        // The super call comes first. Each assignment below then stores its argument without a
        // null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.topLayout = topLayout;
        this.qrLayout = qrLayout;
        this.bottomLayout = bottomLayout;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.cardLayout = cardLayout;
        this.nameText = nameText;
    }


    @androidx.annotation.NonNull
    public static ActivityMemorialQrCodeBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater) {
        // No parent, not attached, default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityMemorialQrCodeBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater
        , @androidx.annotation.Nullable ViewGroup 	root
        , boolean 	attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull ActivityMemorialQrCodeBinding inflate(
        @androidx.annotation.NonNull 	LayoutInflater inflater
        , @androidx.annotation.Nullable 	ViewGroup 	root
        , boolean 	attachToRoot
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Casts what inflateInternal builds for R.layout.activity_memorial_qr_code. The other
        // inflate overloads all reach this call or the one below.
        return (ActivityMemorialQrCodeBinding) ViewDataBinding.inflateInternal(inflater
              , R.layout.activity_memorial_qr_code, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static @androidx.annotation.NonNull ActivityMemorialQrCodeBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Root null and attachToRoot false, so the inflated view has no parent.
        return (ActivityMemorialQrCodeBinding) ViewDataBinding.inflateInternal(inflater
              , R.layout.activity_memorial_qr_code, null, false, bindingComponent);
    }

    public static ActivityMemorialQrCodeBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemorialQrCodeBinding bind(@androidx.annotation.NonNull View 	view
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Binds a view inflated elsewhere, passing the component and the layout id to the
        // inherited bind.
        return (ActivityMemorialQrCodeBinding)bind(bindingComponent, view, R.layout.activity_memorial_qr_code);
    }
}
