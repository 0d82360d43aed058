/*
 * Typed handle over the activity_show_user_info layout, covering sixteen views: inputs for
 * nickname, phone, email and address, a rounded avatar, and layouts and texts for name, gender,
 * birthday, sign, logout and instructions. Besides the view references it carries one bindable
 * variable, click, a single OnClickListener. The concrete binding must implement the abstract
 * setClick, while getClick just reads the field. Instances come from the inflate and bind
 * overloads, which pass the layout id and DataBindingUtil's default component to ViewDataBinding.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ShowUserInfoBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected android.view.View.OnClickListener click;

    @androidx.annotation.NonNull public final EditText addressInput;

    @androidx.annotation.NonNull public final RoundedImageView avatarImage;

    @androidx.annotation.NonNull public final RelativeLayout birthdayLayout;

    @androidx.annotation.NonNull public final TextView birthdayText;

    @androidx.annotation.NonNull public final EditText emailInput;

    @androidx.annotation.NonNull public final View divider;

    @androidx.annotation.NonNull public final TextView genderText;

    @androidx.annotation.NonNull public final LinearLayout genderLayout;

    @androidx.annotation.NonNull public final TextView logoutText;

    @androidx.annotation.NonNull public final LinearLayout nameLayout;

    @androidx.annotation.NonNull public final TextView nameText;

    @androidx.annotation.NonNull public final EditText nicknameInput;

    @androidx.annotation.NonNull public final EditText phoneInput;

    @androidx.annotation.NonNull public final TextView signText;

    @androidx.annotation.NonNull public final LinearLayout signLayout;

    @androidx.annotation.NonNull public final TextView instructionsText;

    /**
     * The sixteen views come in an order unrelated to the field list. There are six TextView, four
     * EditText and three LinearLayout parameters, so a positional mistake within any of those
     * groups compiles and binds the wrong views.
     */
    protected ShowUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, LinearLayout nameLayout, EditText nicknameInput, EditText phoneInput, EditText emailInput, EditText addressInput, RoundedImageView avatarImage, LinearLayout genderLayout, RelativeLayout birthdayLayout, LinearLayout signLayout, TextView genderText, View divider, TextView birthdayText, TextView signText, TextView logoutText, TextView instructionsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.nameLayout = nameLayout;
        this.nicknameInput = nicknameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.avatarImage = avatarImage;
        this.genderLayout = genderLayout;
        this.birthdayLayout = birthdayLayout;
        this.signLayout = signLayout;
        this.genderText = genderText;
        this.divider = divider;
        this.birthdayText = birthdayText;
        this.signText = signText;
        this.logoutText = logoutText;
        this.instructionsText = instructionsText;
    }

    public static ShowUserInfoBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShowUserInfoBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        return (ShowUserInfoBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_show_user_info);
    }

    @androidx.annotation.NonNull
    public static ShowUserInfoBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ShowUserInfoBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ShowUserInfoBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
        return (ShowUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_user_info, parent, attachToParent, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ShowUserInfoBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // Same as inflateLayoutWithParentAndComponent with no parent and no attach.
        return (ShowUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_user_info, null, false, _bindingComponent);
    }

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClick() {
        return click;
    }

    /**
     * Declared abstract, so each concrete binding supplies the body; the annotation permits
     * passing null.
     */
    public abstract void setClick(@androidx.annotation.Nullable android.view.View.OnClickListener click);
}
