/*
 * Binds one wish list row, with a SwipeMenuLayout root, to a WishInfo and fills its texts, avatar
 * and help icon from it. setVariable sends ID 7 to setWishInfo, 13 to setPosition and 16 to
 * setViewModel. Only setWishInfo sets a dirty bit (0x1) and requests a rebind, while invalidateAll
 * sets 0x8. executeBindings takes and clears the flags, builds the display strings from WishInfo
 * when 0x1 or 0x8 is set, and applies the rounded outline only on 0x8.
 */
package com.solmerel.memories.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.WishInfo;
import com.solmerel.memories.ui.main.viewmodel.HomeViewModel;
import com.solmerel.memories.utils.binding.CustomBindAdapter;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * 祈愿列表
 */
public class WishItemBinding extends WishLatterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 9 to 13 are looked up by ID; slots 0 to 8 have no entry, so mapBindings fills
        // them from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_logo, 9);
        sViewsWithIds.put(R.id.iv_vip, 10);
        sViewsWithIds.put(R.id.iv_yqr, 11);
        sViewsWithIds.put(R.id.iv_creator, 12);
        sViewsWithIds.put(R.id.ll_item_delete, 13);
    }

    /**
     * -1 marks everything pending until invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1L;

    public WishItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WishItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to SwipeMenuLayout and passed to the superclass, so this class keeps no
        // separate root field.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[12]
                , (ImageView) bindings[2]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (Button) bindings[13]
                , (LinearLayoutCompat) bindings[9]
                , (SwipeMenuLayout) bindings[0]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[4]
                , (AppCompatTextView) bindings[6]
        );
        // Nine views are reset here, one for each of the nine tag-located slots 0 to 8.
        this.rootLayout.setTag(null);
        this.ivPhoto.setTag(null);
        this.swipeMenu.setTag(null);
        this.tvAddress.setTag(null);
        this.tvContent.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvDate.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit; it triggers both the outline call and the updates built
            // from WishInfo.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // IDs 7, 13 and 16 are the three variables; any other ID returns false.
        if (7 == variableId) {
            setWishInfo((WishInfo) variable);
        } else if (13 == variableId) {
            setPosition((Integer) variable);
        } else if (16 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWishInfo(@Nullable WishInfo wishInfo) {
        this.wishInfo = wishInfo;
        synchronized (this) {
            // OR keeps a pending 0x8, so a full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 7 before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // Stored only, with no dirty bit or rebind, so changing the position alone does not redraw
        // the row.
        this.position = position;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        // Also stored without marking the binding dirty.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setWishInfo during this pass sets
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WishInfo wishInfo = this.wishInfo;
        // Each int count is assigned on both branches of the null check below before it is used.
        int giveWishCount;
        String userName = null;
        boolean helpStatusBoolean = false;
        String wishCountIvtNJavaLangString = null;
        String createTime = null;
        int commentCount;
        String commentCountIvtNJavaLangString = null;
        String userHead = null;
        int helpCount;
        String helpCountIvtNJavaLangString = null;
        Drawable helpStatusBooleanDrawableD0 = null;
        String content = null;
        int wishCount;

        // 0x9 is 0x1 or 0x8: either WishInfo changed or a full refresh is due.
        if ((dirtyFlags & 0x9L) != 0) {


            if (wishInfo != null) {
                // read wishInfo.giveWishCount
                giveWishCount = wishInfo.getGiveWishCount();
                // read wishInfo.userName
                userName = wishInfo.getUserName();
                // read wishInfo.wishCount
                wishCount = wishInfo.getWishCount();
                // read wishInfo.createTime
                createTime = wishInfo.getCreateTime();
                // read wishInfo.commentCount
                commentCount = wishInfo.getCommentCount();
                // read wishInfo.userHead
                userHead = wishInfo.getUserHead();
                // read wishInfo.helpCount
                helpCount = wishInfo.getHelpCount();
                // read wishInfo.helpStatus
                helpStatusBoolean = wishInfo.getHelpStatus();
                // read wishInfo.content
                content = wishInfo.getContent();
            } else {
                // With no WishInfo the counts fall back to 0 and the strings stay null, so the row
                // shows "0" for both counts, "评论0" and the unselected help icon.
                giveWishCount = 0;
                wishCount = 0;
                commentCount = 0;
                helpCount = 0;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (helpStatusBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            helpCountIvtNJavaLangString = String.valueOf(helpCount);

            if (helpStatusBoolean) {
                // The icon is loaded from the root view's context each time this block runs.
                helpStatusBooleanDrawableD0 = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_home_left_tab_adapter_item_2_selected);
            } else {
                helpStatusBooleanDrawableD0 = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_home_left_tab_adapter_item_2);
            }

            // Example: giveWishCount 2 and wishCount 3 give "5".
            wishCountIvtNJavaLangString = String.valueOf(giveWishCount + wishCount);

            // Example: commentCount 4 gives "评论4".
            commentCountIvtNJavaLangString = "评论" + String.valueOf(commentCount);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh, not when only WishInfo changes, because the outline
            // takes no data from WishInfo.
            CustomBindAdapter.setRoundCornerOutline(this.rootLayout, 10.0F, 0, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // userHead is null here when WishInfo is null.
            CustomBindAdapter.loadCircleImageUrl(this.ivPhoto, userHead);
            // tvAddress shows the comment text built above.
            TextViewBindingAdapter.setText(this.tvAddress, commentCountIvtNJavaLangString);
            TextViewBindingAdapter.setText(this.tvContent, content);
            TextViewBindingAdapter.setText(this.tvSubtitle, userName);
            // tvDate shows the help count, with the help-status icon set on its left.
            TextViewBindingAdapter.setText(this.tvDate, helpCountIvtNJavaLangString);
            TextViewBindingAdapter.setDrawableLeft(this.tvDate, helpStatusBooleanDrawableD0);
            TextViewBindingAdapter.setText(this.tvTime, createTime);
            // tvTitle gets the summed wish count.
            TextViewBindingAdapter.setText(this.tvTitle, wishCountIvtNJavaLangString);
        }
    }
}
