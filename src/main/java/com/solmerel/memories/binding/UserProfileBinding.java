/*
 * Binds a user profile layout rooted at a SmartRefreshLayout, casting 28 mapped views into the
 * fields of ActivityChartUserInfoDetailBinding. Of its two variables, only the click listener
 * drives bindings. setClick sets dirty bit 0x2 and invalidateAll sets 0x4, and executeBindings
 * attaches the listener to nine views when either bit is set. The user info is only stored.
 * Changing a slot number means changing both the id table and the cast that reads it.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.UserInfoBean;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserProfileBinding extends ActivityChartUserInfoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indices 0 to 27. Slots 10 to 27 are found by id below; the lower ones are
        // taken from tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    static {
        // Slot numbers here are read back by index in the private constructor; for example,
        // tvFriendsNickName at 10 is cast to TextView and layoutActions at 27 to a plain View.
        sViewsWithIds.put(R.id.tvFriendsNickName, 10);
        sViewsWithIds.put(R.id.tvChangYiId, 11);

        sViewsWithIds.put(R.id.ll_logo, 12);
        sViewsWithIds.put(R.id.iv_vip, 13);
        sViewsWithIds.put(R.id.iv_yqr, 14);
        sViewsWithIds.put(R.id.iv_creator, 15);

        sViewsWithIds.put(R.id.tvUserMemorialCount, 16);
        sViewsWithIds.put(R.id.tvUserArticleCount, 17);
        sViewsWithIds.put(R.id.tvFriendsBz, 18);
        sViewsWithIds.put(R.id.tvFriendsQyGx, 19);
        sViewsWithIds.put(R.id.tvMemorialCount, 20);

        sViewsWithIds.put(R.id.mCemeteryListView, 21);
        sViewsWithIds.put(R.id.mUserToolbar, 22);
        sViewsWithIds.put(R.id.ivReportUser, 23);
        sViewsWithIds.put(R.id.mTabLayout, 24);
        sViewsWithIds.put(R.id.mNestedScrollView, 25);
        sViewsWithIds.put(R.id.mWishListView, 26);
        sViewsWithIds.put(R.id.layoutActions, 27);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields, which is why onFieldChange returns false. Slot 0,
        // the root, goes in as the SmartRefreshLayout. Each cast must agree with the view type in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
          , (AppCompatImageView) bindings[15]
          , (ImageView) bindings[1], (AppCompatImageView) bindings[23]
          , (ImageView)bindings[13], (ImageView)bindings[14]
          , (AppCompatImageView) bindings[8], (LinearLayoutCompat) bindings[12], (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7], (RecyclerView) bindings[21], (AppCompatImageView) bindings[9]
            , (NestedScrollView) bindings[25], (SmartRefreshLayout)bindings[0]
        , (TabLayout) bindings[24], (Toolbar)bindings[22]
        , (RecyclerView) bindings[26],  (RelativeLayout)bindings[3], (RelativeLayout)bindings[4]
        , (RelativeLayout)bindings[5], (TextView)bindings[11],(TextView) bindings[2]
        , (TextView)bindings[18], (TextView)bindings[10], (TextView)bindings[19], (TextView)bindings[20]
        , (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[16]
        , (View) bindings[27]
        );

        // Clears the plain tag on each of these ten views, the root refreshLayout among them, once
        // the constructor has read the slots.
        this.ivAvatar.setTag(null);
        this.ivShare.setTag(null);
        this.ivMore.setTag(null);
        this.ivCover.setTag(null);
        this.ivClose.setTag(null);
        this.refreshLayout.setTag(null);
        this.rlFirst.setTag(null);
        this.rlSecond.setTag(null);
        this.rlThird.setTag(null);
        this.tvAccount.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The nine views below share one listener. With mask 0x6 it is set on the first pass
        // (flags 0x4) and after setClick (flags 0x2). A null listener is passed through as well,
        // which removes any listener from those views.
        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivAvatar.setOnClickListener(clickListener);
            this.ivShare.setOnClickListener(clickListener);
            this.ivMore.setOnClickListener(clickListener);
            this.ivCover.setOnClickListener(clickListener);
            this.ivClose.setOnClickListener(clickListener);
            this.rlFirst.setOnClickListener(clickListener);
            this.rlSecond.setOnClickListener(clickListener);
            this.rlThird.setOnClickListener(clickListener);
            this.tvAccount.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Id 15 stores the user info and id 4 sets the listener; any other id returns false, so
        // the caller can tell the id was not handled.
        if (15 == variableId) {
            setUserInfo((UserInfoBean) value);
        } else if (4 == variableId) {
            setClick((View.OnClickListener) value);
        } else {
            return false;
        }
        return true;
    }

    // the user info is not used by any binding expression, so it only gets stored
    @Override
    public void setUserInfo(@Nullable UserInfoBean UserInfo) {
        // No dirty bit is set and no rebind is requested, so this call leaves hasPendingBindings
        // unchanged.
        this.userInfo = UserInfo;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 is the click bit, distinct from the 0x4 set by invalidateAll, so either bit
            // alone triggers the listener branch.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
