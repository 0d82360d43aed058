/*
 * Binds the family user info layout, passing sixteen views to FamilyUserInfoBinding and binding
 * one variable, a click listener. setClick stores the listener, sets bit 1, notifies property 4
 * and requests a rebind. executeBindings installs the listener on ivPhoto, tvName and tvPhone
 * whenever bit 1 or the invalidate-all bit 2 is set. Those three views and the root have their
 * tags cleared in the constructor, and the other views are only handed to the superclass.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomHorizontalItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoBinding2 extends FamilyUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id slots run from 4 to 16; slots 1 to 3 are not listed here, and 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    // Bits of pending changes; starts with every bit set.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.flTopView, 4);
        sViewsWithIds.put(R.id.llAvatarInfo, 5);
        sViewsWithIds.put(R.id.userInfoAvatar, 6);
        sViewsWithIds.put(R.id.tvUserInfoName, 7);
        sViewsWithIds.put(R.id.tvUserCw, 8);
        sViewsWithIds.put(R.id.ll_user_money, 9);
        sViewsWithIds.put(R.id.tvUserBothDay, 10);
        sViewsWithIds.put(R.id.mTip, 11);
        sViewsWithIds.put(R.id.swBothDayRemind, 12);
        sViewsWithIds.put(R.id.cusLocationView, 13);
        sViewsWithIds.put(R.id.cusPhoneView, 14);
        sViewsWithIds.put(R.id.cusLoveView, 15);
        sViewsWithIds.put(R.id.cusQianMingView, 16);
    }

    public UserInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is one more than the highest slot, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private UserInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange never handles a change.
        super(bindingComponent, root, 0
                , (CustomHorizontalItemView) bindings[13]
                , (CustomHorizontalItemView) bindings[15]
                , (CustomHorizontalItemView) bindings[14]
                , (CustomHorizontalItemView) bindings[16]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[11]
                , (Switch) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (RoundedImageView) bindings[6]
        );
        // Tags are cleared on the three views that executeBindings later gives a click listener.
        this.ivPhoto.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int indexIndex, @Nullable Object v) {
        boolean variableSet = true;
        // Only variable id 4, the click listener, is accepted; any other id returns false.
        if (4 == indexIndex) {
            setClick((View.OnClickListener) v);
        } else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the invalidate-all bit, one of the two bits in the 0x3 mask of
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int indexIndex, Object object, int indexId) {
        return false;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        // Stores into the inherited field that executeBindings copies before it uses the listener.
        mClickListener = Click;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Property id 4 matches the id that setVariable routes here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags in one locked block keeps a concurrent setClick bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickIndexListener = mClickListener;
        // 0x3 is setClick's bit 1 plus the invalidate bit 2. Example: right after construction the
        // flags are 2, and 2 & 3 = 2, so the three views get the current listener, null until
        // setClick is called.
        if ((dirtyFlags & 0x3) != 0) {
            this.ivPhoto.setOnClickListener(clickIndexListener);
            this.tvName.setOnClickListener(clickIndexListener);
            this.tvPhone.setOnClickListener(clickIndexListener);
        }
    }
}
