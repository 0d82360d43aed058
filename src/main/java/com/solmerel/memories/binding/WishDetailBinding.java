/*
 * Typed handle over the activity_wish_detail layout. It covers a header with cover image, title,
 * author and time texts, a SmartRefreshLayout and NestedScrollView, a comment RecyclerView and
 * input, and a bottom bar of like, share, collect and comment controls. Two bindable variables, a
 * HomeArticleDetailAdapter and a WishDetailModel, sit beside the view fields. Their setters are
 * abstract, so the concrete binding implements them, while the getters just read the protected
 * fields. As in the other bindings here, the inflate and bind overloads add DataBindingUtil's
 * default component, delegate to deprecated variants that pass the layout id to ViewDataBinding,
 * and cast the result.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleDetailAdapter;
import com.solmerel.memories.ui.main.model.WishDetailModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WishDetailBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected HomeArticleDetailAdapter adapter;

    @androidx.databinding.Bindable
    protected WishDetailModel wishDetailModel;

    @androidx.annotation.NonNull public final AppCompatImageView backIcon;

    @androidx.annotation.NonNull public final Button submitButton;

    /**
     * Shares its view object with helpIcon, so anything set through either name, such as an image
     * or visibility, shows on the same view.
     */
    @androidx.annotation.NonNull public final ImageView collectIcon;
    /** WishDetailActivity's name for the same view (iv_list_like): the help icon next to the help count. */
    @androidx.annotation.NonNull public final ImageView helpIcon;

    @androidx.annotation.NonNull public final LinearLayout collectLayout;

    @androidx.annotation.NonNull public final LinearLayout commentLayout;

    @androidx.annotation.NonNull public final EditText commentInput;

    @androidx.annotation.NonNull public final ImageView commentIcon;

    @androidx.annotation.NonNull public final RecyclerView commentList;

    @androidx.annotation.NonNull public final RoundedImageView coverImage;

    @androidx.annotation.NonNull public final View divider;

    @androidx.annotation.NonNull public final ImageView likeIcon;

    @androidx.annotation.NonNull public final LinearLayout likeLayout;

    @androidx.annotation.NonNull public final ImageView shareIcon;

    @androidx.annotation.NonNull public final LinearLayout shareLayout;

    @androidx.annotation.NonNull public final ImageView moreIcon;

    @androidx.annotation.NonNull public final LinearLayoutCompat bottomBar;

    @androidx.annotation.NonNull public final RelativeLayout headerLayout;

    @androidx.annotation.NonNull public final TextView authorText;

    @androidx.annotation.NonNull public final TextView collectText;

    @androidx.annotation.NonNull public final TextView contentText;

    @androidx.annotation.NonNull public final AppCompatTextView followText;

    @androidx.annotation.NonNull public final TextView likeText;

    @androidx.annotation.NonNull public final AppCompatTextView praiseText;

    @androidx.annotation.NonNull public final AppCompatTextView replyText;

    @androidx.annotation.NonNull public final TextView shareText;

    @androidx.annotation.NonNull public final TextView timeText;

    @androidx.annotation.NonNull public final AppCompatTextView titleText;

    @androidx.annotation.NonNull public final NestedScrollView scrollView;

    @androidx.annotation.NonNull public final SmartRefreshLayout refreshLayout;

    /**
     * Twenty-nine view parameters fill thirty fields, in an order that differs from the field
     * declarations. There is no parameter for helpIcon, which is taken from collectIcon. likeIcon,
     * shareIcon, collectIcon, moreIcon and commentIcon are all ImageView, and several TextView
     * parameters also share a type. Callers must keep this exact order, because a swap compiles
     * and binds the wrong view.
     */
    protected WishDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, LinearLayout commentLayout, EditText commentInput, View divider, LinearLayout likeLayout, LinearLayout shareLayout, LinearLayout collectLayout, ImageView likeIcon, RoundedImageView coverImage, AppCompatImageView backIcon, AppCompatTextView titleText, TextView likeText, ImageView shareIcon, TextView shareText, ImageView collectIcon, TextView collectText, ImageView moreIcon, ImageView commentIcon, LinearLayoutCompat bottomBar, RelativeLayout headerLayout, RecyclerView commentList, SmartRefreshLayout refreshLayout, NestedScrollView scrollView, TextView timeText, TextView contentText, TextView authorText, AppCompatTextView replyText, AppCompatTextView followText, AppCompatTextView praiseText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.commentLayout = commentLayout;
        this.commentInput = commentInput;
        this.divider = divider;
        this.likeLayout = likeLayout;
        this.shareLayout = shareLayout;
        this.collectLayout = collectLayout;
        this.likeIcon = likeIcon;
        this.coverImage = coverImage;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.likeText = likeText;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
        this.collectIcon = collectIcon;
        // helpIcon takes the same reference as collectIcon, so both fields are one object and an
        // identity comparison between them is true.
        this.helpIcon = collectIcon;
        this.collectText = collectText;
        this.moreIcon = moreIcon;
        this.commentIcon = commentIcon;
        this.bottomBar = bottomBar;
        this.headerLayout = headerLayout;
        this.commentList = commentList;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.timeText = timeText;
        this.contentText = contentText;
        this.authorText = authorText;
        this.replyText = replyText;
        this.followText = followText;
        this.praiseText = praiseText;
    }

    public static WishDetailBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WishDetailBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        // Binding an existing root does not set adapter or wishDetailModel from this class;
        // callers set them afterwards through the abstract setters.
        return (WishDetailBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_wish_detail);
    }

    @androidx.annotation.NonNull
    public static WishDetailBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the returned root has no parent-derived layout
        // params until it is added to a container.
        return inflateLayoutWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static WishDetailBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static WishDetailBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
        return (WishDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wish_detail, parent, attachToParent, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static WishDetailBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        return (WishDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wish_detail, null, false, _bindingComponent);
    }

    @androidx.annotation.Nullable
    public HomeArticleDetailAdapter getAdapter() {
        // Returns the field as a subclass last stored it, or null if nothing has been stored; no
        // default adapter is created here.
        return adapter;
    }

    @androidx.annotation.Nullable
    public WishDetailModel getWishDetailModel() {
        // A plain read of the protected field with no fallback, so callers must handle null.
        return wishDetailModel;
    }

    /**
     * Abstract, so the concrete binding implements how a new adapter is stored and applied; the
     * annotation lets callers pass null.
     */
    public abstract void setAdapter(@androidx.annotation.Nullable HomeArticleDetailAdapter adapter);

    /**
     * Abstract like setAdapter; the annotation allows a null model.
     */
    public abstract void setWishDetailModel(@androidx.annotation.Nullable WishDetailModel wishDetailModel);
}
