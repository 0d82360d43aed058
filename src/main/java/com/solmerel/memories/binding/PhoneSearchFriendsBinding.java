/*
 * Binds the activity_phone_search_friends layout: a search hint, a search input, a friend
 * RecyclerView and a SmartRefreshLayout that wraps pull-to-refresh behaviour. Two @Bindable
 * variables, a PhoneSearchFriendsAdapter and a LinearLayoutManager, give the layout its list
 * setup. They are written through abstract setters implemented by the concrete subclass and read
 * back through plain getters. The static bind and inflate overloads without a component object
 * fall back to DataBindingUtil's default component.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.PhoneSearchFriendsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PhoneSearchFriendsBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchHint;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView friendList;
    /**
     * An observable layout variable. It is null until assigned, and it is not passed to the
     * constructor.
     */
    @Bindable
    protected LinearLayoutManager layoutManager;
    /**
     * Holds the list adapter exposed to the layout. It is null until the subclass setter stores
     * one.
     */
    @Bindable
    protected PhoneSearchFriendsAdapter adapter;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Only the four views are taken here, in field order after the base arguments. The adapter and
     * layout manager start out empty.
     */
    protected PhoneSearchFriendsBinding(Object obj, View view, int i, TextView searchHint, EditText searchInput, RecyclerView friendList, SmartRefreshLayout refreshLayout) {
        super(obj, view, i);
        this.searchHint = searchHint;
        this.searchInput = searchInput;
        this.friendList = friendList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The concrete subclass decides how the value is stored and how the bound views are refreshed,
     * and null is an allowed value.
     */
    public abstract void setAdapter(@Nullable PhoneSearchFriendsAdapter adapter);

    public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

    @Nullable
    public PhoneSearchFriendsAdapter getAdapter() {
        // Returns the adapter as last stored, which is null before any call to setAdapter.
        return this.adapter;
    }

    @Nullable
    public LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public static PhoneSearchFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneSearchFriendsBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast to this type holds only for views from activity_phone_search_friends.
        return (PhoneSearchFriendsBinding) ViewDataBinding.bind(obj, view, R.layout.activity_phone_search_friends);
    }

    @NonNull
    public static PhoneSearchFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhoneSearchFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Fills in the default component and forwards, keeping the caller's parent and attach
        // choice.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneSearchFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_search_friends, parent, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static PhoneSearchFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Uses no parent and no attachment, so the caller must add the returned root to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_search_friends, null, false, obj);
    }
}
