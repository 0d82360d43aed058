/*
 * Binding base type for the fragment_tab_my layout. It holds final references to the profile
 * header, toolbar, menu rows and other views, plus two bindable variables: a UserViewModel and a
 * View.OnClickListener. The subclass supplied by the library implements setViewModel and setClick,
 * and the getters here only return the stored fields. All inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.fragment_tab_my, and both bind overloads route to
 * ViewDataBinding.bind with that id; each uses the default component unless one is given.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.UserViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class TabMyBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView avatarImage;
	@NonNull
	public final ImageView backgroundImage;
	@NonNull
	public final ImageView settingsIcon;
	@NonNull
	public final ImageView messageIcon;
	@NonNull
	public final ConstraintLayout profileLayout;
	@NonNull
	public final LinearLayoutCompat toolbarLayout;
	@NonNull
	public final LinearLayout menuItemOne;
	@NonNull
	public final LinearLayout menuItemTwo;
	@NonNull
	public final LinearLayout menuItemThree;
	@NonNull
	public final LinearLayout menuItemFour;
	@NonNull
	public final LinearLayout menuItemFive;
	@NonNull
	public final AppCompatImageView vipIcon;
	@NonNull
	public final LinearLayout orderLayout;
	@NonNull
	public final LinearLayout walletLayout;
	@NonNull
	public final RelativeLayout relativeLayout;
	@NonNull
	public final AppCompatTextView nameText;
	@NonNull
	public final AppCompatTextView idText;
	@NonNull
	public final AppCompatTextView followText;
	@NonNull
	public final AppCompatTextView fansText;
	@NonNull
	public final RoundedImageView coverImage;
	@Bindable
	protected UserViewModel viewModel;
	/**
	 * Backing field returned by getClick; its accessor pair is named setClick and getClick, not
	 * after the field.
	 */
	@Bindable
	protected View.OnClickListener clickListener;

	/**
	 * Views arrive from the subclass in this parameter order. Same-typed neighbours, such as the
	 * five LinearLayout menu items and the four AppCompatTextView texts, would still compile if
	 * swapped, so the order must match the subclass call.
	 */
	protected TabMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatImageView avatarImage, ImageView backgroundImage, ImageView settingsIcon,
			ImageView messageIcon, ConstraintLayout profileLayout, LinearLayoutCompat toolbarLayout,
			LinearLayout menuItemOne, LinearLayout menuItemTwo, LinearLayout menuItemThree,
			LinearLayout menuItemFour, LinearLayout menuItemFive, AppCompatImageView vipIcon,
			LinearLayout orderLayout, LinearLayout walletLayout, RelativeLayout relativeLayout,
			AppCompatTextView nameText, AppCompatTextView idText, AppCompatTextView followText,
			AppCompatTextView fansText, RoundedImageView coverImage) {
		super(_bindingComponent, _root, _localFieldCount);
		this.avatarImage = avatarImage;
		this.backgroundImage = backgroundImage;
		this.settingsIcon = settingsIcon;
		this.messageIcon = messageIcon;
		this.profileLayout = profileLayout;
		this.toolbarLayout = toolbarLayout;
		this.menuItemOne = menuItemOne;
		this.menuItemTwo = menuItemTwo;
		this.menuItemThree = menuItemThree;
		this.menuItemFour = menuItemFour;
		this.menuItemFive = menuItemFive;
		this.vipIcon = vipIcon;
		this.orderLayout = orderLayout;
		this.walletLayout = walletLayout;
		this.relativeLayout = relativeLayout;
		this.nameText = nameText;
		this.idText = idText;
		this.followText = followText;
		this.fansText = fansText;
		this.coverImage = coverImage;
	}

	/**
	 * Implemented by the subclass. getViewModel returns whatever that implementation stores in
	 * viewModel, or null before any call.
	 */
	public abstract void setViewModel(@Nullable UserViewModel viewModel);

	/**
	 * Implemented by the subclass. getClick returns the clickListener field that the
	 * implementation sets.
	 */
	public abstract void setClick(@Nullable View.OnClickListener clickListener);

	@Nullable
	public UserViewModel getViewModel() {
		return viewModel;
	}

	@Nullable
	public View.OnClickListener getClick() {
		return clickListener;
	}

	@NonNull
	public static TabMyBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and attachToRoot false, so the caller places binding.getRoot()
		// into the view hierarchy itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static TabMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// In a fragment's onCreateView the container is passed with attachToRoot false, because
		// the fragment manager attaches the returned root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static TabMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_my, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static TabMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_my, null, false, component);
	}

	public static TabMyBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TabMyBinding bind(@NonNull View view, @Nullable Object component) {
		// Casts the library's result, so the view must be the root of an inflated fragment_tab_my
		// layout.
		return (TabMyBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tab_my);
	}
}
