/*
 * Gives typed access to the views of the activity_add_friends layout plus one bindable click
 * listener. An instance comes from an inflate overload, which inflates the layout, or from bind,
 * which wraps a view already inflated from it. Every overload ends in a ViewDataBinding call with
 * R.layout.activity_add_friends, and the result is cast to this type.
 * ActivityAddFriendsBindingImpl implements setClick, stores the listener in clickListener and
 * copies it onto the clickable views on the next binding pass.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ActivityAddFriendsBinding extends ViewDataBinding {

    /**
     * In ActivityAddFriendsBindingImpl, setClick writes its argument here and executeBindings
     * reads it; Java's default of null holds until then.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutFour;

    /**
     * The views arrive already located in the inflated tree. _localFieldCount is the number of
     * observable fields the subclass tracks, passed straight to ViewDataBinding.
     */
    protected ActivityAddFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout layoutOne, LinearLayout layoutTwo, TextView textView, LinearLayout layoutThree, LinearLayout layoutFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.textView = textView;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent and inflates without a parent, so the
        // returned root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityAddFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_friends, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAddFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_friends, null, false, component);
    }

    public static ActivityAddFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddFriendsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from activity_add_friends instead of inflating a new
        // one. The cast expects that layout's binding.
        return (ActivityAddFriendsBinding) ViewDataBinding.bind(component, view, R.layout.activity_add_friends);
    }
}
