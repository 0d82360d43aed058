/*
 * Abstract binding for the item_item_visitor_record layout whose one bindable variable is a Goods
 * object; it declares no view fields. Subclasses implement setGoods, and getGoods returns the
 * stored value. The static bind and inflate overloads route to the data binding library with that
 * layout id, using DataBindingUtil's default component unless one is passed.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.Goods;

public abstract class ItemVisitorRecordBinding2 extends ViewDataBinding {
    @Bindable
    protected Goods goods;

    protected ItemVisitorRecordBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemVisitorRecordBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVisitorRecordBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class the library creates, so the cast holds for a
        // view inflated from this layout.
        return (ItemVisitorRecordBinding2) ViewDataBinding.bind(component, view, R.layout.item_item_visitor_record);
    }

    @NonNull
    public static ItemVisitorRecordBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVisitorRecordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout params and the returned root
        // stays detached.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVisitorRecordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ItemVisitorRecordBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_item_visitor_record, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ItemVisitorRecordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root that the caller must
        // attach.
        return (ItemVisitorRecordBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_item_visitor_record, (ViewGroup) null, false, component);
    }

    public abstract void setGoods(@Nullable Goods goods);

    @Nullable
    public Goods getGoods() {
        // Returns null until setGoods has stored a value.
        return this.goods;
    }
}
