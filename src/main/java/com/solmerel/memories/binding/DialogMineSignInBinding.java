/*
 * Holds typed, final references to the views of the dialog_mine_sign_in layout: eighteen day
 * icons, seven day containers, a title, a points label and thirteen day labels. Each reference is
 * set once by the constructor. Static bind wraps a view that already exists, and static inflate
 * builds the layout from a LayoutInflater. The overloads without a component object fetch
 * DataBindingUtil's default component and pass it to the overloads that take one. Those in turn
 * call ViewDataBinding with this layout's id.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class DialogMineSignInBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dayIcon1;
    @NonNull
    public final ImageView dayIcon2;
    @NonNull
    public final ImageView dayIcon3;
    @NonNull
    public final ImageView dayIcon4;
    @NonNull
    public final ImageView dayIcon5;
    @NonNull
    public final ImageView dayIcon6;
    @NonNull
    public final ImageView dayIcon7;
    @NonNull
    public final ImageView dayIcon8;
    @NonNull
    public final ImageView dayIcon9;
    @NonNull
    public final ImageView dayIcon10;
    @NonNull
    public final ImageView dayIcon11;
    @NonNull
    public final ImageView dayIcon12;
    @NonNull
    public final ImageView dayIcon13;
    @NonNull
    public final ImageView dayIcon14;
    @NonNull
    public final ImageView dayIcon15;
    @NonNull
    public final ImageView dayIcon16;
    @NonNull
    public final ImageView dayIcon17;
    @NonNull
    public final ImageView dayIcon18;
    @NonNull
    public final RelativeLayout dayLayout1;
    @NonNull
    public final RelativeLayout dayLayout2;
    @NonNull
    public final RelativeLayout dayLayout3;
    @NonNull
    public final RelativeLayout dayLayout4;
    @NonNull
    public final RelativeLayout dayLayout5;
    @NonNull
    public final RelativeLayout dayLayout6;
    @NonNull
    public final RelativeLayout dayLayout7;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView dayText1;
    @NonNull
    public final TextView dayText2;
    @NonNull
    public final TextView dayText3;
    @NonNull
    public final TextView dayText4;
    @NonNull
    public final TextView dayText5;
    @NonNull
    public final TextView dayText6;
    @NonNull
    public final TextView dayText7;
    @NonNull
    public final TextView dayText8;
    @NonNull
    public final TextView dayText9;
    @NonNull
    public final TextView dayText10;
    @NonNull
    public final TextView dayText11;
    @NonNull
    public final TextView dayText12;
    @NonNull
    public final TextView dayText13;

    /**
     * The first three arguments feed the ViewDataBinding base, and the rest are the child views in
     * the same order as the fields. Many arguments share a type, so swapping two of them would
     * still compile and quietly point a field at the wrong view.
     */
    protected DialogMineSignInBinding(Object component, View view, int localFieldCount, ImageView dayIcon1, ImageView dayIcon2, ImageView dayIcon3, ImageView dayIcon4, ImageView dayIcon5, ImageView dayIcon6, ImageView dayIcon7, ImageView dayIcon8, ImageView dayIcon9, ImageView dayIcon10, ImageView dayIcon11, ImageView dayIcon12, ImageView dayIcon13, ImageView dayIcon14, ImageView dayIcon15, ImageView dayIcon16, ImageView dayIcon17, ImageView dayIcon18, RelativeLayout dayLayout1, RelativeLayout dayLayout2, RelativeLayout dayLayout3, RelativeLayout dayLayout4, RelativeLayout dayLayout5, RelativeLayout dayLayout6, RelativeLayout dayLayout7, TextView titleText, TextView pointsText, TextView dayText1, TextView dayText2, TextView dayText3, TextView dayText4, TextView dayText5, TextView dayText6, TextView dayText7, TextView dayText8, TextView dayText9, TextView dayText10, TextView dayText11, TextView dayText12, TextView dayText13) {
        // The base constructor has to run first. localFieldCount tells ViewDataBinding how many
        // observable fields it tracks, and the view becomes the binding's root.
        super(component, view, localFieldCount);
        this.dayIcon1 = dayIcon1;
        this.dayIcon2 = dayIcon2;
        this.dayIcon3 = dayIcon3;
        this.dayIcon4 = dayIcon4;
        this.dayIcon5 = dayIcon5;
        this.dayIcon6 = dayIcon6;
        this.dayIcon7 = dayIcon7;
        this.dayIcon8 = dayIcon8;
        this.dayIcon9 = dayIcon9;
        this.dayIcon10 = dayIcon10;
        this.dayIcon11 = dayIcon11;
        this.dayIcon12 = dayIcon12;
        this.dayIcon13 = dayIcon13;
        this.dayIcon14 = dayIcon14;
        this.dayIcon15 = dayIcon15;
        this.dayIcon16 = dayIcon16;
        this.dayIcon17 = dayIcon17;
        this.dayIcon18 = dayIcon18;
        this.dayLayout1 = dayLayout1;
        this.dayLayout2 = dayLayout2;
        this.dayLayout3 = dayLayout3;
        this.dayLayout4 = dayLayout4;
        this.dayLayout5 = dayLayout5;
        this.dayLayout6 = dayLayout6;
        this.dayLayout7 = dayLayout7;
        this.titleText = titleText;
        this.pointsText = pointsText;
        this.dayText1 = dayText1;
        this.dayText2 = dayText2;
        this.dayText3 = dayText3;
        this.dayText4 = dayText4;
        this.dayText5 = dayText5;
        this.dayText6 = dayText6;
        this.dayText7 = dayText7;
        this.dayText8 = dayText8;
        this.dayText9 = dayText9;
        this.dayText10 = dayText10;
        this.dayText11 = dayText11;
        this.dayText12 = dayText12;
        this.dayText13 = dayText13;
    }

    /**
     * Wraps a view that was already inflated from this layout. The component comes from
     * DataBindingUtil's default, which is null if none was ever set.
     */
    public static DialogMineSignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMineSignInBinding bind(@NonNull View view, @Nullable Object obj) {
        // Returns the binding for this view under the id R.layout.dialog_mine_sign_in, cast to
        // this type, so the view must have come from that layout.
        return (DialogMineSignInBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_mine_sign_in);
    }

    @NonNull
    public static DialogMineSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the deprecated two-argument overload, which inflates with no parent and
        // without attaching. The caller must therefore add the returned root view to a container
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMineSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean z) {
        // The ViewGroup is the parent whose layout parameters the root receives, and z decides
        // whether the inflated root is also added to it.
        return inflate(inflater, view, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMineSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean z, @Nullable Object obj) {
        // Unlike bind, this needs no cast, because inflateInternal's result is returned directly
        // as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mine_sign_in, view, z, obj);
    }

    @Deprecated
    @NonNull
    public static DialogMineSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mine_sign_in, null, false, obj);
    }
}
