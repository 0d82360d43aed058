/*
 * Binds the activity_report_record layout, which holds a MagicIndicator tab strip and a ViewPager.
 * The binding only exposes these two views for the caller to configure, and it has no bindable
 * variables. It is created through bind or inflate like the other bindings, with the default
 * component filled in when none is given.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ReportRecordBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the tab indicator and pager after the base-class setup, and both references stay
     * fixed afterwards.
     */
    protected ReportRecordBinding(Object obj, View view, int i, MagicIndicator tabIndicator, ViewPager viewPager) {
        super(obj, view, i);
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
    }

    public static ReportRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportRecordBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of activity_report_record for this lookup and cast to succeed.
        return (ReportRecordBinding) ViewDataBinding.bind(obj, view, R.layout.activity_report_record);
    }

    @NonNull
    public static ReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean z) {
        // The ViewGroup is the parent for layout parameters, and z decides whether the root is
        // attached to it.
        return inflate(inflater, view, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean z, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_record, view, z, obj);
    }

    @Deprecated
    @NonNull
    public static ReportRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Inflates detached and without a parent, so the caller adds the root to the view
        // hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_record, null, false, obj);
    }
}
