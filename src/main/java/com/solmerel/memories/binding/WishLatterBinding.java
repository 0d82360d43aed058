/*
 * Binding type for the item_wish_latter row: it exposes the row's views as public fields and
 * stores three bindable values, wishInfo, position and viewModel. A subclass must implement the
 * three abstract setters, while the getters return whatever those setters stored. The inflate and
 * bind overloads all lead to ViewDataBinding.inflateInternal or bind with the item_wish_latter
 * layout id, and cast the result to this type. Five further fields are second names for views that
 * are already passed in: ivVip, ivYqr, ivCreator, swipeLayout and userEntry.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.WishInfo;
import com.solmerel.memories.ui.main.viewmodel.HomeViewModel;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class WishLatterBinding extends ViewDataBinding {

	@androidx.annotation.NonNull
	public final LinearLayoutCompat llActions;

	@androidx.annotation.NonNull
	public final SwipeMenuLayout swipeMenu;
	@androidx.annotation.NonNull
	public final AppCompatTextView tvTitle;
	@androidx.annotation.NonNull
	public final AppCompatTextView tvSubtitle;
	@androidx.annotation.NonNull
	public final AppCompatImageView ivBackground;

	/**
	 * The getters return these fields directly. They stay null until the subclass setters assign
	 * them.
	 */
	@Bindable
	protected WishInfo wishInfo;

	@Bindable
	protected Integer position;

	@Bindable
	protected HomeViewModel viewModel;

	/**
	 * The parameters must arrive in this order. Each view is stored once under its own name, and
	 * some are then stored again under a second name.
	 */
	protected WishLatterBinding(Object _bindingComponent, View _root, int _localFieldCount,
								@androidx.annotation.NonNull ConstraintLayout rootLayout,
								@androidx.annotation.NonNull AppCompatImageView ivBackground,
								@androidx.annotation.NonNull ImageView ivPhoto,
								@androidx.annotation.NonNull ImageView ivAction1,
								@androidx.annotation.NonNull ImageView ivAction2,
								@androidx.annotation.NonNull Button btnAction,
								@androidx.annotation.NonNull LinearLayoutCompat llActions,
								@androidx.annotation.NonNull SwipeMenuLayout swipeMenu,
								@androidx.annotation.NonNull AppCompatTextView tvTitle,
								@androidx.annotation.NonNull AppCompatTextView tvSubtitle,
								@androidx.annotation.NonNull TextView tvTime,
								@androidx.annotation.NonNull AppCompatTextView tvAddress,
								@androidx.annotation.NonNull TextView tvDate,
								@androidx.annotation.NonNull AppCompatTextView tvContent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.ivBackground = ivBackground;
		this.ivPhoto = ivPhoto;
		this.ivAction1 = ivAction1;
		this.ivAction2 = ivAction2;
		this.btnAction = btnAction;
		this.llActions = llActions;
		this.swipeMenu = swipeMenu;
		this.tvTitle = tvTitle;
		this.tvSubtitle = tvSubtitle;
		this.tvTime = tvTime;
		this.tvAddress = tvAddress;
		this.tvDate = tvDate;
		this.tvContent = tvContent;
		// The second names refer to the same view objects as ivAction1, ivAction2, ivBackground,
		// swipeMenu and llActions. Both fields are final, so they cannot drift apart, and a change
		// to the view through either name shows through the other.
		this.ivVip = ivAction1;
		this.ivYqr = ivAction2;
		this.ivCreator = ivBackground;
		this.swipeLayout = swipeMenu;
		this.userEntry = llActions;
	}

	/**
	 * Names WishLatterAdapter uses for the same views: the three badge icons (iv_vip, iv_yqr,
	 * iv_creator), the swipe container and the user row (ll_logo) that opens the user's page.
	 */
	@androidx.annotation.NonNull
	public final ImageView ivVip;
	@androidx.annotation.NonNull
	public final ImageView ivYqr;
	@androidx.annotation.NonNull
	public final AppCompatImageView ivCreator;
	@androidx.annotation.NonNull
	public final SwipeMenuLayout swipeLayout;
	@androidx.annotation.NonNull
	public final LinearLayoutCompat userEntry;

	@androidx.annotation.NonNull
	public final ConstraintLayout rootLayout;
	@androidx.annotation.NonNull
	public final ImageView ivPhoto;
	@androidx.annotation.NonNull
	public final ImageView ivAction1;
	@androidx.annotation.NonNull
	public final ImageView ivAction2;
	@androidx.annotation.NonNull
	public final Button btnAction;
	@androidx.annotation.NonNull
	public final TextView tvTime;
	@androidx.annotation.NonNull
	public final AppCompatTextView tvAddress;
	@androidx.annotation.NonNull
	public final TextView tvDate;
	@androidx.annotation.NonNull
	public final AppCompatTextView tvContent;

	/**
	 * The subclass decides whether setting a value also schedules a rebind.
	 */
	public abstract void setWishInfo(@androidx.annotation.Nullable WishInfo wishInfo);

	public abstract void setPosition(@androidx.annotation.Nullable Integer position);

	public abstract void setViewModel(@androidx.annotation.Nullable HomeViewModel viewModel);

	@androidx.annotation.Nullable
	public WishInfo getWishInfo() {
		return wishInfo;
	}

	@androidx.annotation.Nullable
	public Integer getPosition() {
		return position;
	}

	@androidx.annotation.Nullable
	public HomeViewModel getViewModel() {
		return viewModel;
	}

	@androidx.annotation.NonNull
	public static WishLatterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		// Uses the default binding component, with no parent and attachToRoot false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@androidx.annotation.NonNull
	public static WishLatterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
		// Passing a parent with attachToRoot false lets the layout params come from the parent
		// without adding the row to it. This suits list items that the list attaches itself.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static WishLatterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
		// inflateInternal inflates the item_wish_latter layout and returns its binding. The cast
		// assumes that the binding is of this type.
		return ((WishLatterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_wish_latter, root, attachToRoot, component));
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static WishLatterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
		// This is the same as the four-argument form with no parent and attachToRoot false.
		return ((WishLatterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_wish_latter, null, false, component));
	}

	public static WishLatterBinding bind(@androidx.annotation.NonNull View view) {
		// Binds a view that has already been inflated from item_wish_latter, using the default
		// component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static WishLatterBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
		// The layout id is passed so that the view is bound as an item_wish_latter row, and the
		// result is cast to this type.
		return ((WishLatterBinding) bind(component, view, R.layout.item_wish_latter));
	}

}
