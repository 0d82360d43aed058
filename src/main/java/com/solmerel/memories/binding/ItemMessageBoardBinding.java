/*
 * Binds one item_message_board view tree, exposing its FrameLayout and a bindable
 * MemorialMessageItemBean. inflate builds a new tree and bind wraps an existing one, both through
 * ViewDataBinding with a cast to this type. The bean goes in through the abstract setItem and
 * comes back from getItem.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.MemorialMessageItemBean;

public abstract class ItemMessageBoardBinding extends ViewDataBinding {

    /**
     * Java's default of null holds until a concrete setItem stores a value. getItem reads it
     * without starting a binding pass.
     */
    @Bindable
    protected MemorialMessageItemBean item;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * frameLayout must be the view found in the inflated item layout. _localFieldCount passes
     * straight to ViewDataBinding.
     */
    protected ItemMessageBoardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

    public abstract void setItem(@Nullable MemorialMessageItemBean item);

    @Nullable
    public MemorialMessageItemBean getItem() {
        return item;
    }

    @NonNull
    public static ItemMessageBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Pass the parent with attachToRoot false to apply the parent's layout params without
        // adding the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemMessageBoardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_board, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMessageBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMessageBoardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_board, null, false, component);
    }

    public static ItemMessageBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageBoardBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a tree already inflated from item_message_board. The cast expects that layout's
        // binding.
        return (ItemMessageBoardBinding) ViewDataBinding.bind(component, view, R.layout.item_message_board);
    }
}
