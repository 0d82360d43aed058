/*
 * Holds typed references to the views of the item_report_list layout and creates such bindings
 * from that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_report_list, and every bind overload ends in ViewDataBinding.bind with the same
 * id. They use the default DataBindingComponent unless one is passed. The concrete subclass
 * returned by the library fills the final view fields through the protected constructor; this
 * class declares no bindable variables.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

/**
 * Abstract because the data binding library supplies the subclass for the layout; callers obtain
 * instances only through inflate or bind.
 */
public abstract class ItemReportListBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView timeText;
	@NonNull
	public final TextView authorText;
	@NonNull
	public final TextView reasonText;
	@NonNull
	public final RelativeLayout leftLayout;
	@NonNull
	public final RelativeLayout rightLayout;
	@NonNull
	public final TextView countText;
	@NonNull
	public final TextView statusText;
	@NonNull
	public final ImageView leftIcon;
	@NonNull
	public final ImageView rightIcon;
	@NonNull
	public final LinearLayout actionLayout;
	@NonNull
	public final ImageView thumbOne;
	@NonNull
	public final ImageView thumbTwo;
	@NonNull
	public final ImageView thumbThree;
	@NonNull
	public final CardView cardOne;
	@NonNull
	public final CardView cardTwo;
	@NonNull
	public final TextView labelOne;
	@NonNull
	public final TextView labelTwo;
	@NonNull
	public final TextView labelThree;
	@NonNull
	public final TextView labelFour;
	@NonNull
	public final TextView labelFive;
	@NonNull
	public final TextView labelSix;
	@NonNull
	public final TextView labelSeven;

	/**
	 * The subclass passes the views in exactly this parameter order. Many parameters share a type,
	 * so a swapped argument still compiles but points a field at the wrong view. _localFieldCount
	 * is the number of observable slots the subclass tracks.
	 */
	protected ItemReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView timeText,
			TextView authorText, TextView reasonText, RelativeLayout leftLayout,
			RelativeLayout rightLayout, TextView countText, TextView statusText, ImageView leftIcon,
			ImageView rightIcon, LinearLayout actionLayout, ImageView thumbOne, ImageView thumbTwo,
			ImageView thumbThree, CardView cardOne, CardView cardTwo, TextView labelOne,
			TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
			TextView labelSix, TextView labelSeven) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.timeText = timeText;
		this.authorText = authorText;
		this.reasonText = reasonText;
		this.leftLayout = leftLayout;
		this.rightLayout = rightLayout;
		this.countText = countText;
		this.statusText = statusText;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.actionLayout = actionLayout;
		this.thumbOne = thumbOne;
		this.thumbTwo = thumbTwo;
		this.thumbThree = thumbThree;
		this.cardOne = cardOne;
		this.cardTwo = cardTwo;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.labelFive = labelFive;
		this.labelSix = labelSix;
		this.labelSeven = labelSeven;
	}

	@NonNull
	public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the root is not attached and its layout_ attributes have
		// no parent to be applied against. Inside a RecyclerView adapter, the three-argument form
		// with the parent and attachToRoot false keeps those attributes.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Returns the binding that inflateInternal created for this layout id, typed by inference
		// as ItemReportListBinding.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_report_list, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_report_list, null, false, component);
	}

	/**
	 * The view must be the root of an inflated item_report_list layout, because the two-argument
	 * form casts the library's result to this type.
	 */
	public static ItemReportListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemReportListBinding bind(@NonNull View view, @Nullable Object component) {
		return (ItemReportListBinding)ViewDataBinding.bind(component, view, R.layout.item_report_list);
	}
}
