/*
 * Holds the single ZBarView of the activity_scan_qr_code layout and offers static factories to
 * inflate that layout or bind a view that is already inflated. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent(). The overloads marked deprecated call
 * inflateInternal or the inherited bind with R.layout.activity_scan_qr_code and cast the result.
 * No bindable variables exist.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.solmerel.memories.R;

public abstract class ActivityScanQrCodeBinding extends ViewDataBinding {

    /**
     * The only view reference kept. It is final and is set once by the constructor.
     */
    @androidx.annotation.NonNull
    public final ZBarView scannerView;

    /**
     * The parent constructor runs first, then the scanner view is stored as given.
     */
    protected ActivityScanQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ZBarView scannerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scannerView = scannerView;
    }


    @androidx.annotation.NonNull
    public static ActivityScanQrCodeBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater) {
        // No parent, not attached, default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityScanQrCodeBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater
        , @androidx.annotation.Nullable ViewGroup 	root
        , boolean 	attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull ActivityScanQrCodeBinding inflate(
        @androidx.annotation.NonNull 	LayoutInflater inflater
        , @androidx.annotation.Nullable 	ViewGroup 	root
        , boolean 	attachToRoot
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Casts the binding that inflateInternal creates for R.layout.activity_scan_qr_code.
        return (ActivityScanQrCodeBinding) ViewDataBinding.inflateInternal(inflater
              ,  R.layout.activity_scan_qr_code , root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static @androidx.annotation.NonNull ActivityScanQrCodeBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Root is null, so attachToRoot is false and the view has no parent.
        return (ActivityScanQrCodeBinding) ViewDataBinding.inflateInternal(inflater
              ,  R.layout.activity_scan_qr_code , null, false, bindingComponent);
    }

    public static ActivityScanQrCodeBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScanQrCodeBinding bind(@androidx.annotation.NonNull View 	view
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Binds a view that was already inflated, passing the layout id to the inherited bind.
        return (ActivityScanQrCodeBinding)bind(bindingComponent, view,  R.layout.activity_scan_qr_code);
    }
}
