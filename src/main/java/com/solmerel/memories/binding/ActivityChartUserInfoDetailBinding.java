/*
 * Holds typed references to each view of the user profile detail screen, plus two bindable
 * variables: a UserInfoBean and a click listener. A concrete subclass receives the views through
 * the constructor in a fixed order and implements setUserInfo and setClick. The getters only read
 * the protected fields, so what they return depends on what those subclass setters store. The
 * static factories reach activity_chart_user_info_detail through bind or inflateInternal, using
 * the default component unless one is passed.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.UserInfoBean;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChartUserInfoDetailBinding extends ViewDataBinding {

    /**
     * The final view fields below are set once in the constructor and keep pointing at the same
     * views for the whole life of the binding.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView ivBack;
    @androidx.annotation.NonNull
    public final ImageView ivAvatar;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivEdit;
    @androidx.annotation.NonNull
    public final ImageView ivGender;
    @androidx.annotation.NonNull
    public final ImageView ivBadge;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivShare;
    @androidx.annotation.NonNull
    public final LinearLayoutCompat llInfo;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivMore;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivCover;
    @androidx.annotation.NonNull
    public final RecyclerView rvList;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivClose;
    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final TabLayout tabLayout;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;
    @androidx.annotation.NonNull
    public final RecyclerView rvRecords;
    @androidx.annotation.NonNull
    public final RelativeLayout rlFirst;
    @androidx.annotation.NonNull
    public final RelativeLayout rlSecond;
    @androidx.annotation.NonNull
    public final RelativeLayout rlThird;
    @androidx.annotation.NonNull
    public final TextView tvName;
    @androidx.annotation.NonNull
    public final TextView tvAccount;
    @androidx.annotation.NonNull
    public final TextView tvNumber;
    @androidx.annotation.NonNull
    public final TextView tvCount;
    @androidx.annotation.NonNull
    public final TextView tvLabel;
    @androidx.annotation.NonNull
    public final TextView tvValue;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvTitle;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvSubtitle;
    /** The friend action row (id layoutActions), hidden on the user's own profile. */
    @androidx.annotation.NonNull
    public final View layoutActions;
    /**
     * It is marked Bindable so changes to it can be announced by property id. The constructor
     * never assigns it, so it stays null until a subclass stores a bean.
     */
    @androidx.databinding.Bindable
    protected UserInfoBean userInfo;
    /**
     * The setter for this field is named setClick, not setClickListener, so callers must use that
     * name. Like userInfo, it starts out null.
     */
    @androidx.databinding.Bindable
    protected View.OnClickListener clickListener;

    /**
     * The parameter order is a contract with the subclass, because each argument is stored in the
     * field of the same name. Swapping two arguments of one type, such as rvList and rvRecords or
     * two TextViews, would still compile but would wire the wrong view into a field.
     */
    protected ActivityChartUserInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivBack
        , ImageView ivAvatar
        , AppCompatImageView ivEdit
        , ImageView ivGender
        , ImageView ivBadge
        , AppCompatImageView ivShare
        , LinearLayoutCompat llInfo
        , AppCompatImageView ivMore
        , AppCompatImageView ivCover
        , RecyclerView rvList
        , AppCompatImageView ivClose
        , NestedScrollView scrollView
        , SmartRefreshLayout refreshLayout
        , TabLayout tabLayout
        , Toolbar toolbar
        , RecyclerView rvRecords
        , RelativeLayout rlFirst
        , RelativeLayout rlSecond
        , RelativeLayout rlThird
        , TextView tvName
        , TextView tvAccount
        , TextView tvNumber
        , TextView tvCount
        , TextView tvLabel
        , TextView tvValue
        , AppCompatTextView tvTitle
        , AppCompatTextView tvSubtitle
        , View layoutActions
    ) {
        // Java requires this call first. It hands the component, the root and the count of
        // observed local fields to ViewDataBinding before any view field is filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.ivEdit = ivEdit;
        this.ivGender = ivGender;
        this.ivBadge = ivBadge;
        this.ivShare = ivShare;
        this.llInfo = llInfo;
        this.ivMore = ivMore;
        this.ivCover = ivCover;
        this.rvList = rvList;
        this.ivClose = ivClose;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.rvRecords = rvRecords;
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.rlThird = rlThird;
        this.tvName = tvName;
        this.tvAccount = tvAccount;
        this.tvNumber = tvNumber;
        this.tvCount = tvCount;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.layoutActions = layoutActions;
    }

    /**
     * Wraps a view that is already inflated. The cast in bindWithComponent assumes the view came
     * from activity_chart_user_info_detail.
     */
    public static ActivityChartUserInfoDetailBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityChartUserInfoDetailBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityChartUserInfoDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_chart_user_info_detail);
    }

    @androidx.annotation.NonNull
    public static ActivityChartUserInfoDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the new root is detached and takes no layout params from a container.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ActivityChartUserInfoDetailBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot){
        // With attachToRoot false, root is only used for layout params. With true, the new root is
        // added to it.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; inflateWithParent reaches it by passing the default component.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityChartUserInfoDetailBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent){
        return (ActivityChartUserInfoDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chart_user_info_detail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityChartUserInfoDetailBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityChartUserInfoDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chart_user_info_detail, null, false, bindingComponent);
    }
    
    /**
     * Returns whatever a subclass last stored, which may be null.
     */
    @androidx.annotation.Nullable
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Abstract, so each concrete binding decides how storing a new bean refreshes the views.
     */
    public abstract void setUserInfo(@androidx.annotation.Nullable UserInfoBean userInfo);

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Abstract; the concrete binding decides how a new listener reaches the views.
     */
    public abstract void setClick(@androidx.annotation.Nullable View.OnClickListener clickListener);
}
