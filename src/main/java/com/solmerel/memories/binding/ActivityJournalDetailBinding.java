/*
 * Gives typed access to thirteen views of the activity_journal_detail layout and holds three
 * bindable values: a HomeArticleDetailAdapter, a RecyclerView.LayoutManager and a
 * JournalViewModel. The getters only return the stored fields. The matching setters are abstract,
 * so a concrete subclass is what stores each value and reacts to it. Static factories inflate the
 * layout or bind a view that is already inflated. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(), and the overloads marked deprecated call inflateInternal
 * or the inherited bind with R.layout.activity_journal_detail and cast the result.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleDetailAdapter;
import com.solmerel.memories.ui.main.viewmodel.JournalViewModel;

public abstract class ActivityJournalDetailBinding extends ViewDataBinding {

    /**
     * Written only by a subclass implementation of setAdapter; getAdapter returns null until then.
     */
    @androidx.databinding.Bindable
    protected HomeArticleDetailAdapter adapter;
    @androidx.annotation.NonNull
    public final ImageView closeButton;
    @androidx.annotation.NonNull
    public final ImageView shareButton;
    @androidx.annotation.NonNull
    public final View divider;
    /**
     * A RecyclerView manager kept as a bindable value rather than set in Java. It stays null until
     * setLayoutManager runs in a subclass.
     */
    @androidx.databinding.Bindable
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Null until setViewModel runs, so anything reading getViewModel must handle null.
     */
    @androidx.databinding.Bindable
    protected JournalViewModel viewModel;
    @androidx.annotation.NonNull
    public final LinearLayout headerLayout;
    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;
    @androidx.annotation.NonNull
    public final LinearLayout actionLayout;
    @androidx.annotation.NonNull
    public final ImageView avatarImage;
    @androidx.annotation.NonNull
    public final RecyclerView listView;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView timeText;
    @androidx.annotation.NonNull
    public final TextView authorText;
    @androidx.annotation.NonNull
    public final TextView contentText;
    @androidx.annotation.NonNull
    public final TextView countText;

    /**
     * The views are passed by position: three ImageView-or-View slots, three LinearLayouts, an
     * ImageView, the RecyclerView, then five TextViews. Swapping two arguments of the same type
     * still compiles but assigns the wrong view to a field, so keep callers in this exact order.
     */
    protected ActivityJournalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton
        , ImageView shareButton
        , View divider
        , LinearLayout headerLayout
        , LinearLayout footerLayout
        , LinearLayout actionLayout
        , ImageView avatarImage
        , RecyclerView listView
        , TextView titleText
        , TextView timeText
        , TextView authorText
        , TextView contentText
        , TextView countText
    ) {
        // The parent constructor runs before the assignments. The bindable fields are not set
        // here, so all three start as null.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.avatarImage = avatarImage;
        this.listView = listView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.authorText = authorText;
        this.contentText = contentText;
        this.countText = countText;
    }

    //begin of property adapter getters

    @androidx.annotation.Nullable
    public HomeArticleDetailAdapter getAdapter() {
        // Returns the raw field without copying. A subclass that never calls setAdapter leaves
        // this null.
        return adapter;
    }

    //end of property adapter getters

    //begin of property layoutManager getters

    @androidx.annotation.Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    //end of property layoutManager getters

    //begin of property viewModel getters

    @androidx.annotation.Nullable
    public JournalViewModel getViewModel() {
        return viewModel;
    }

    //end of property viewModel getters

    //begin of property adapter setters

    public abstract void setAdapter(@androidx.annotation.Nullable HomeArticleDetailAdapter Adapter);

    //end of property adapter setters

    //begin of property layoutManager setters

    public abstract void setLayoutManager(@androidx.annotation.Nullable RecyclerView.LayoutManager LayoutManager);

    //end of property layoutManager setters

    //begin of property viewModel setters

    public abstract void setViewModel(@androidx.annotation.Nullable JournalViewModel ViewModel);

    //end of property viewModel setters

    @androidx.annotation.NonNull
    public static ActivityJournalDetailBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater) {
        // Default path: no parent, not attached, default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityJournalDetailBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater
        , @androidx.annotation.Nullable ViewGroup 	root
        , boolean 	attachToRoot) {
        // root may be null, in which case attachToRoot has no effect and the returned view has no
        // parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull ActivityJournalDetailBinding inflate(
        @androidx.annotation.NonNull 	LayoutInflater inflater
        , @androidx.annotation.Nullable 	ViewGroup 	root
        , boolean 	attachToRoot
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Both inflate paths end in this call or the one below, with the same layout id.
        return (ActivityJournalDetailBinding) ViewDataBinding.inflateInternal(inflater
              ,  R.layout.activity_journal_detail , root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static @androidx.annotation.NonNull ActivityJournalDetailBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Same as above with root null and attachToRoot false.
        return (ActivityJournalDetailBinding) ViewDataBinding.inflateInternal(inflater
              ,  R.layout.activity_journal_detail , null, false, bindingComponent);
    }

    public static ActivityJournalDetailBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJournalDetailBinding bind(@androidx.annotation.NonNull View 	view
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // The view must come from activity_journal_detail. The inherited bind receives that layout
        // id and its result is cast to this class.
        return (ActivityJournalDetailBinding)bind(bindingComponent, view,  R.layout.activity_journal_detail);
    }
}
