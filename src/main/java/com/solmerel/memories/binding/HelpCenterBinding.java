/*
 * Typed handle over the activity_help_center layout, exposing six linear layouts and a divider
 * view as final fields. An instance comes either from inflating the layout or from binding an
 * existing root view. The plain overloads supply DataBindingUtil's default component and forward
 * to deprecated variants that pass the layout id to ViewDataBinding and cast the result back. No
 * bindable variables are declared, so the binding's only state is the view references set by its
 * constructor.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class HelpCenterBinding extends ViewDataBinding {

    @androidx.annotation.NonNull public final View divider;

    @androidx.annotation.NonNull public final LinearLayout contactLayout;

    @androidx.annotation.NonNull public final LinearLayout emailLayout;

    @androidx.annotation.NonNull public final LinearLayout feedbackLayout;

    @androidx.annotation.NonNull public final LinearLayout onlineLayout;

    @androidx.annotation.NonNull public final LinearLayout phoneLayout;

    @androidx.annotation.NonNull public final LinearLayout questionLayout;

    /**
     * Arguments are assigned by name rather than by their place in the field list. The six
     * LinearLayout parameters share one type, so a caller that misorders them gets no compile
     * error and the fields point at the wrong views.
     */
    protected HelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout questionLayout, LinearLayout contactLayout, LinearLayout feedbackLayout, LinearLayout onlineLayout, LinearLayout phoneLayout, LinearLayout emailLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionLayout = questionLayout;
        this.contactLayout = contactLayout;
        this.feedbackLayout = feedbackLayout;
        this.onlineLayout = onlineLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.divider = divider;
    }

    public static HelpCenterBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HelpCenterBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        return (HelpCenterBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_help_center);
    }

    @androidx.annotation.NonNull
    public static HelpCenterBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static HelpCenterBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HelpCenterBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
        return (HelpCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_help_center, parent, attachToParent, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HelpCenterBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // With a null parent and attachToParent false the root comes back detached, and
        // LayoutInflater has no parent to build layout params from, so the root's layout_width and
        // layout_height are not applied until it is added to a container.
        return (HelpCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_help_center, null, false, _bindingComponent);
    }
}
