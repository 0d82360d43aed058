/*
 * Typed handle over the activity_report layout. It holds a content EditText, two RecyclerViews for
 * images and tags, a NestedScrollView, a root RelativeLayout, and count and title texts. It is
 * created by inflating the layout or by binding an inflated root. The non-deprecated overloads
 * supply DataBindingUtil's default component before delegating to the deprecated ones, which call
 * ViewDataBinding with the layout id. The class declares no bindable variables, so its only state
 * is the final view references set in the constructor.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;

public abstract class ReportBinding extends ViewDataBinding {

    @androidx.annotation.NonNull public final EditText contentInput;

    @androidx.annotation.NonNull public final RecyclerView imageList;

    @androidx.annotation.NonNull public final RelativeLayout rootLayout;

    @androidx.annotation.NonNull public final NestedScrollView scrollView;

    @androidx.annotation.NonNull public final RecyclerView tagList;

    @androidx.annotation.NonNull public final TextView countText;

    @androidx.annotation.NonNull public final TextView titleText;

    /**
     * imageList and tagList are both RecyclerView, and countText and titleText are both TextView.
     * Swapping either pair at a call site compiles and silently crosses the references.
     */
    protected ReportBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, RecyclerView imageList, RecyclerView tagList, EditText contentInput, NestedScrollView scrollView, TextView countText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageList = imageList;
        this.tagList = tagList;
        this.contentInput = contentInput;
        this.scrollView = scrollView;
        this.countText = countText;
        this.titleText = titleText;
    }

    public static ReportBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        // Binding reuses an existing view tree instead of inflating a new one. The view argument
        // needs to be a root inflated from this layout so the library finds the views these fields
        // map to.
        return (ReportBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_report);
    }

    @androidx.annotation.NonNull
    public static ReportBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ReportBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params even when attachToParent is false; a null parent means
        // none are applied.
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ReportBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
        return (ReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, parent, attachToParent, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ReportBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        return (ReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, null, false, _bindingComponent);
    }
}
