/*
 * Binds the article detail layout to ActivityDetailBinding's view fields and feeds two adapters
 * and two layout managers into its two RecyclerViews. Each of those four setters stores its value,
 * sets its own dirty bit, notifies listeners with the same id that setVariable dispatches on, and
 * requests a rebind. executeBindings then snapshots and clears the bits and applies only the
 * values whose bit, or the invalidate-all bit, is set. recyclerOne receives the article adapter
 * and layout manager, recyclerTwo the comment adapter and comment layout manager, while the view
 * model is only stored.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.CommentListAdapter;
import com.solmerel.memories.adapter.HomeArticleDetailAdapter;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ArticleDetailBinding extends ActivityDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views reached directly by id, with slot 0 kept for the root; slots 1 and 2 are absent
     * because those two RecyclerViews are located by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iclTopTitle, 3);
        sViewsWithIds.put(R.id.ivArticleDetailBg, 4);
        sViewsWithIds.put(R.id.mScrollView, 5);
        sViewsWithIds.put(R.id.ivArticleUserAvatar, 6);
        sViewsWithIds.put(R.id.tvArticleUserName, 7);
        sViewsWithIds.put(R.id.tvArticleInfoTitle, 8);
        sViewsWithIds.put(R.id.tvHomeArticleCreateTime, 9);
        sViewsWithIds.put(R.id.tvHomeArticleUpdateTime, 10);
        sViewsWithIds.put(R.id.tvHomeArticleAddress, 11);
        sViewsWithIds.put(R.id.item_imglayout, 12);
        sViewsWithIds.put(R.id.item_share, 13);
        sViewsWithIds.put(R.id.iv_list_share, 14);
        sViewsWithIds.put(R.id.iv_list_sharenum, 15);
        sViewsWithIds.put(R.id.item_report, 16);
        sViewsWithIds.put(R.id.iv_list_report, 17);
        sViewsWithIds.put(R.id.iv_list_report1, 18);
        sViewsWithIds.put(R.id.item_edit, 19);
        sViewsWithIds.put(R.id.iv_list_edit, 20);
        sViewsWithIds.put(R.id.iv_list_editnum, 21);
        sViewsWithIds.put(R.id.item_like, 22);
        sViewsWithIds.put(R.id.iv_list_like, 23);
        sViewsWithIds.put(R.id.iv_list_likenum, 24);
        sViewsWithIds.put(R.id.item_star, 25);
        sViewsWithIds.put(R.id.iv_list_star, 26);
        sViewsWithIds.put(R.id.iv_list_starnum, 27);
        sViewsWithIds.put(R.id.item_flower, 28);
        sViewsWithIds.put(R.id.iv_list_flower, 29);
        sViewsWithIds.put(R.id.iv_list_flowernum, 30);
        sViewsWithIds.put(R.id.rg_comment, 31);
        sViewsWithIds.put(R.id.hottest, 32);
        sViewsWithIds.put(R.id.latest, 33);
        sViewsWithIds.put(R.id.refreshLayout, 34);
        sViewsWithIds.put(R.id.mCommentEmptyView, 35);
        sViewsWithIds.put(R.id.placeText, 36);
        sViewsWithIds.put(R.id.m_music, 37);
        sViewsWithIds.put(R.id.comment, 38);
        sViewsWithIds.put(R.id.edit_comment, 39);
        sViewsWithIds.put(R.id.text_comment, 40);
        sViewsWithIds.put(R.id.btn_comment, 41);
        sViewsWithIds.put(R.id.mPicPreview, 42);
        sViewsWithIds.put(R.id.mPicPosition, 43);
        sViewsWithIds.put(R.id.album_banner, 44);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    // Pending-change bits; cleared by executeBindings()
    private long mDirtyFlags = -1L;

    public ArticleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 slots hold the root at 0 and mapped views up to slot 44.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order, so
        // each cast must match the view mapped to that slot; slots 1 and 2 are the two
        // RecyclerViews.
        super(bindingComponent, root, 0
                , (Banner) bindings[44]
                , (Button) bindings[41]
                , (LinearLayout) bindings[38]
                , (EditText) bindings[39]
                , (RadioButton) bindings[32]
                , (View) bindings[3]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[28]
                , (FrameLayout) bindings[12]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[25]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (AppCompatTextView) bindings[20]
                , (TextView) bindings[21]
                , (ImageView) bindings[29]
                , (TextView) bindings[30]
                , (ImageView) bindings[23]
                , (TextView) bindings[24]
                , (ImageView) bindings[17]
                , (TextView) bindings[18]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (ImageView) bindings[26]
                , (TextView) bindings[27]
                , (RadioButton) bindings[33]
                , (RelativeLayout) bindings[35]
                , (ImageView) bindings[37]
                , (TextView) bindings[43]
                , (RelativeLayout) bindings[42]
                , (NestedScrollView) bindings[5]
                , (TextView) bindings[36]
                , (RecyclerView) bindings[1]
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[34]
                , (RadioGroup) bindings[31]
                , (TextView) bindings[40]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapping used to find these views.
        this.recyclerOne.setTag(null);
        this.recyclerTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout is 0x1 layoutManager, 0x2 articleDetailAdapter, 0x4 commentAdapter,
                // 0x8 commentLayoutManager and 0x20 invalidate all; every mask in executeBindings
                // includes 0x20, so the next rebind applies all four values even if no setter ran.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged; an
        // unknown id returns false so the caller knows it was not consumed.
        if (6 == variableId) {
            setLayoutManager((LayoutManager) variable);
        }
        else if (1 == variableId) {
            setArticleDetailAdapter((HomeArticleDetailAdapter) variable);
        }
        else if (5 == variableId) {
            setCommentAdapter((CommentListAdapter) variable);
        }
        else if (10 == variableId) {
            setCommentLayoutManager((LayoutManager) variable);
        }
        else if (16 == variableId) {
            setViewModel((HomeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticleDetailAdapter(@Nullable HomeArticleDetailAdapter ArticleDetailAdapter) {
        this.articleDetailAdapter = ArticleDetailAdapter;
        synchronized(this) {
            // Bit 0x2 is tested by mask 0x22, which sets recyclerOne's adapter.
            mDirtyFlags |= 0x2L;
        }
        // Listeners learn of the change at once, while the RecyclerView itself is updated only
        // when executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCommentAdapter(@Nullable CommentListAdapter CommentAdapter) {
        this.commentAdapter = CommentAdapter;
        synchronized(this) {
            // Bit 0x4 selects only the recyclerTwo.setAdapter step.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x1 selects only the recyclerOne.setLayoutManager step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setCommentLayoutManager(@Nullable LayoutManager CommentLayoutManager) {
        this.commentLayoutManager = CommentLayoutManager;
        synchronized(this) {
            // Bit 0x8 selects only the recyclerTwo.setLayoutManager step.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeListViewModel ViewModel) {
        // Stores the view model without setting a dirty bit, notifying or requesting a rebind, and
        // executeBindings never reads it.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets its
        // bit in the fresh word and is picked up by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so every step in this pass uses the same values.
        LayoutManager commentLayoutManager = this.commentLayoutManager;
        HomeArticleDetailAdapter articleDetailAdapter = this.articleDetailAdapter;
        CommentListAdapter commentAdapter = this.commentAdapter;
        LayoutManager layoutManager = this.layoutManager;

        // Example: after only setCommentAdapter, dirtyFlags is 0x4; 0x4 & 0x22, 0x4 & 0x28 and 0x4
        // & 0x21 are all 0 and only 0x4 & 0x24 is nonzero, so just recyclerTwo's adapter changes,
        // whereas after invalidateAll (0x20) all four tests pass.
        if ((dirtyFlags & 0x22L) != 0) {
            this.recyclerOne.setAdapter(articleDetailAdapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.recyclerTwo.setLayoutManager(commentLayoutManager);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.recyclerTwo.setAdapter(commentAdapter);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.recyclerOne.setLayoutManager(layoutManager);
        }
    }
}
