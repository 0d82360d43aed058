/*
 * Gives typed access to the views of the activity_user_wallet layout. Declares three bindable
 * values: a MemorialCurrencyLogsAdapter, a RecyclerView.LayoutManager and a click listener. An
 * instance comes from an inflate overload, which inflates activity_user_wallet, or from bind,
 * which wraps a view already inflated from it. Each path ends in a ViewDataBinding call cast to
 * this type. Values enter through the abstract setters, and the getters return the protected
 * fields as stored.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialCurrencyLogsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityUserWalletBinding extends ViewDataBinding {

    /**
     * Read back by getAdapter. Java's default of null holds until a concrete setter stores a
     * value.
     */
    @Bindable
    protected MemorialCurrencyLogsAdapter adapter;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * A RecyclerView lays out no items without a layout manager, so this value is needed alongside
     * adapter wherever the two are applied.
     */
    @Bindable
    protected RecyclerView.LayoutManager layoutManager;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final RelativeLayout layoutRelative;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RadioButton radioAll;

    @NonNull
    public final RadioButton radioIncome;

    @NonNull
    public final RadioButton radioExpense;

    @NonNull
    public final RadioButton radioWeek;

    @NonNull
    public final RadioButton radioMonth;

    @NonNull
    public final RadioButton radioYear;

    @NonNull
    public final RadioButton radioCustom;

    @NonNull
    public final RadioButton radioOther;

    @NonNull
    public final RecyclerView logRecycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final AppCompatTextView balanceUnitText;

    @NonNull
    public final TextView incomeText;

    @NonNull
    public final TextView expenseText;

    @NonNull
    public final AppCompatTextView incomeLabel;

    @NonNull
    public final AppCompatTextView expenseLabel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final TextView hintText;

    protected ActivityUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageBack, LinearLayout layoutContainer, RelativeLayout layoutRelative, View dividerView, RadioButton radioAll, RadioButton radioIncome, RadioButton radioExpense, RadioButton radioWeek, RadioButton radioMonth, RadioButton radioYear, RadioButton radioCustom, RadioButton radioOther, RecyclerView logRecycler, SmartRefreshLayout refreshLayout, TextView titleText, AppCompatTextView balanceText, AppCompatTextView balanceUnitText, TextView incomeText, TextView expenseText, AppCompatTextView incomeLabel, AppCompatTextView expenseLabel, ConstraintLayout rootLayout, AppCompatTextView emptyText, AppCompatTextView actionText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.layoutContainer = layoutContainer;
        this.layoutRelative = layoutRelative;
        this.dividerView = dividerView;
        this.radioAll = radioAll;
        this.radioIncome = radioIncome;
        this.radioExpense = radioExpense;
        this.radioWeek = radioWeek;
        this.radioMonth = radioMonth;
        this.radioYear = radioYear;
        this.radioCustom = radioCustom;
        this.radioOther = radioOther;
        this.logRecycler = logRecycler;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.balanceText = balanceText;
        this.balanceUnitText = balanceUnitText;
        this.incomeText = incomeText;
        this.expenseText = expenseText;
        this.incomeLabel = incomeLabel;
        this.expenseLabel = expenseLabel;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.actionText = actionText;
        this.hintText = hintText;
    }

    /**
     * Abstract, so only a concrete subclass instance, such as one returned by inflate or bind, can
     * accept these values.
     */
    public abstract void setAdapter(@Nullable MemorialCurrencyLogsAdapter adapter);

    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

    public abstract void setClick(@Nullable View.OnClickListener click);

    /**
     * Returns the field directly and starts no binding pass, so it reflects the last stored value
     * even before the views have been updated.
     */
    @Nullable
    public MemorialCurrencyLogsAdapter getAdapter() {
        return adapter;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @NonNull
    public static ActivityUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies the layout params for the tree's root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The overloads without a component argument reach this same call using the default
        // component.
        return (ActivityUserWalletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_wallet, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (ActivityUserWalletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_wallet, null, false, component);
    }

    public static ActivityUserWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view tree already inflated from activity_user_wallet. The cast expects that
        // layout's binding.
        return (ActivityUserWalletBinding) ViewDataBinding.bind(component, view, R.layout.activity_user_wallet);
    }
}
