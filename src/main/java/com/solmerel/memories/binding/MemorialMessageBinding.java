/*
 * Binds the activity_memorial_message layout: a message input, a content container, a divider, a
 * message RecyclerView and an empty-state label. Besides these fixed views, it carries two
 * @Bindable variables, a LinearLayoutManager and a MemorialMessageAdapter, which the layout can
 * read. Only the concrete subclass can set them, through the abstract setters, and the getters
 * return them as stored. Instances are obtained through bind on an existing view or through
 * inflate, as in the other bindings here.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialMessageAdapter;

public abstract class MemorialMessageBinding extends ViewDataBinding {
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView messageList;
    @Bindable
    protected LinearLayoutManager layoutManager;
    @Bindable
    protected MemorialMessageAdapter adapter;
    @NonNull
    public final TextView emptyText;

    /**
     * Only the five view references are taken here. The layout manager and adapter are not
     * constructor arguments and start as null.
     */
    protected MemorialMessageBinding(Object obj, View view, int i, EditText messageInput, LinearLayout contentLayout, View divider, RecyclerView messageList, TextView emptyText) {
        super(obj, view, i);
        this.messageInput = messageInput;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.messageList = messageList;
        this.emptyText = emptyText;
    }

    /**
     * This is abstract because storing the value and refreshing the bound views is left to the
     * concrete subclass. Null is accepted and clears the variable.
     */
    public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

    public abstract void setAdapter(@Nullable MemorialMessageAdapter adapter);

    @Nullable
    public LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Nullable
    public MemorialMessageAdapter getAdapter() {
        return this.adapter;
    }

    public static MemorialMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemorialMessageBinding bind(@NonNull View view, @Nullable Object obj) {
        // Looks up the binding under R.layout.activity_memorial_message, so the view must be that
        // layout's root.
        return (MemorialMessageBinding) ViewDataBinding.bind(obj, view, R.layout.activity_memorial_message);
    }

    @NonNull
    public static MemorialMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemorialMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, and attachToParent decides whether the inflated
        // root is added to it straight away.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MemorialMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_message, parent, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static MemorialMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, and the caller places the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_message, null, false, obj);
    }
}
