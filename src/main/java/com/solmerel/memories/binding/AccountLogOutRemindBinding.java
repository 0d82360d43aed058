/*
 * Typed view binding for the activity_account_log_out_remind layout. It exposes the cancel,
 * confirm and message text views and the SmartScrollView as final fields. Every static bind and
 * inflate overload ends in the data binding library with that one layout id and casts the result
 * to this abstract type, so callers get back whatever concrete subclass the library builds for the
 * layout. The overloads that take no component argument pass DataBindingUtil's default component.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.view.SmartScrollView;

public abstract class AccountLogOutRemindBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final SmartScrollView scrollView;

    /**
     * Only the library-built subclass calls this, passing the views it located in the inflated
     * hierarchy; each field is assigned once here.
     */
    protected AccountLogOutRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView tvCancel, TextView tvConfirm, TextView tvMessage, SmartScrollView scrollView ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMessage = tvMessage;
        this.scrollView = scrollView;
    }

    public static AccountLogOutRemindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountLogOutRemindBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class the library creates, so the cast holds for a
        // view inflated from this layout.
        return (AccountLogOutRemindBinding)ViewDataBinding.bind(component, view, R.layout.activity_account_log_out_remind);
    }

    @NonNull
    public static AccountLogOutRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountLogOutRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountLogOutRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (AccountLogOutRemindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_log_out_remind, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static AccountLogOutRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root, so the caller must add
        // it to a view tree itself.
        return (AccountLogOutRemindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_log_out_remind, (ViewGroup)null, false, component);
    }
}
