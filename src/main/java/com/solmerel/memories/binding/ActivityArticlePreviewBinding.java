/*
 * Abstract data binding for the activity_article_preview layout. It holds final references to the
 * layout's views, which a subclass hands to the protected constructor once, plus two bindable
 * variables: an ArticlePowerAdapter and a RecyclerView.LayoutManager. The setters for those
 * variables are abstract, so a subclass decides how a new value reaches the views; the getters
 * just return the protected fields. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_article_preview,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.adapter.ArticlePowerAdapter;

public abstract class ActivityArticlePreviewBinding extends ViewDataBinding {
    /**
     * Backing field for the bindable adapter variable; getAdapter returns it as is, so it reads
     * null until a subclass's setAdapter stores a value.
     */
    @androidx.databinding.Bindable
    protected ArticlePowerAdapter mAdapter;
    /**
     * Backing field for the bindable layout manager; as with mAdapter, only a subclass's setter
     * writes it and getLayoutManager reads it back unchanged.
     */
    @androidx.databinding.Bindable
    protected RecyclerView.LayoutManager mLayoutManager;
    /**
     * Every view field is final and assigned exactly once in the constructor, so a view cannot be
     * swapped after the binding is built.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivBack;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivShare;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivClose;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llTabContainer;
    @androidx.annotation.NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llBottom;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llEmpty;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivCover;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTimeHint;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAuthor;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCount;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvShare;
    /** ArticlePreviewActivity's name for the same view (tvHomeArticleUpdateTime): the date line. */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDate;
    @androidx.annotation.NonNull
    public final com.solmerel.memories.view.BanScrollViewPager viewPager;

    /**
     * Views arrive in a fixed positional order that a subclass must match, and each is stored in
     * its field after super; _localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected ActivityArticlePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack, android.widget.ImageView ivShare, android.widget.ImageView ivClose
        , android.widget.LinearLayout llTabContainer, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout llBottom, android.widget.LinearLayout llEmpty
        , android.widget.TextView tvTitle, android.widget.ImageView ivCover, android.widget.TextView tvTimeHint
        , android.widget.TextView tvAuthor, android.widget.TextView tvContent, android.widget.TextView tvCount
        , android.widget.TextView tvShare, com.solmerel.memories.view.BanScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivClose = ivClose;
        this.llTabContainer = llTabContainer;
        this.magicIndicator = magicIndicator;
        this.recyclerView = recyclerView;
        this.llBottom = llBottom;
        this.llEmpty = llEmpty;
        this.tvTitle = tvTitle;
        this.ivCover = ivCover;
        this.tvTimeHint = tvTimeHint;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvShare = tvShare;
        this.viewPager = viewPager;
        this.tvDate = tvShare;
    }
    /**
     * There is no body here: a value only reaches mAdapter, and from there getAdapter, through the
     * subclass's implementation.
     */
    public abstract void setAdapter(@androidx.annotation.Nullable ArticlePowerAdapter Adapter);
    @androidx.annotation.Nullable
    public ArticlePowerAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setLayoutManager(@androidx.annotation.Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager);
    @androidx.annotation.Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    // 静态创建方法
    @androidx.annotation.NonNull
    public static ActivityArticlePreviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent view, this goes through the two-argument overload below, which passes a
        // null root and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityArticlePreviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged; when attachToRoot is false, root only
        // supplies the layout parameters for the inflated view, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityArticlePreviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes the binding created for R.layout.activity_article_preview is this type
        // or a subclass of it; any other class fails with a ClassCastException.
        return (ActivityArticlePreviewBinding) ViewDataBinding.inflateInternal(inflater, com.solmerel.memories.R.layout.activity_article_preview, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityArticlePreviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityArticlePreviewBinding) ViewDataBinding.inflateInternal(inflater, com.solmerel.memories.R.layout.activity_article_preview, null, false, bindingComponent);
    }

    /**
     * Use this for a view hierarchy already inflated from activity_article_preview; it delegates
     * with the default component.
     */
    public static ActivityArticlePreviewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityArticlePreviewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // ViewDataBinding.bind takes the component first and the view second, the reverse of this
        // method's parameters, and its result is cast as in inflate.
        return (ActivityArticlePreviewBinding) ViewDataBinding.bind(bindingComponent, view, com.solmerel.memories.R.layout.activity_article_preview);
    }

}
