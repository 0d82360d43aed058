/*
 * Binds a wallet screen: a RecyclerView of currency log entries gets its adapter and layout
 * manager, and the balance text and its unit share one click listener. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings then applies only
 * the parts whose bit, or the full-pass bit 0x8, is set. The other 22 views are only looked up by
 * id and exposed through the superclass fields.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class WalletRechargeBindingImpl extends ActivityUserWalletBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTitle, 4);
        sViewsWithIds.put(R.id.wallTopView, 5);
        sViewsWithIds.put(R.id.tvZhuFu, 6);
        sViewsWithIds.put(R.id.walletNumber, 7);
        sViewsWithIds.put(R.id.zhangDan, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.mCopyDialog, 10);
        sViewsWithIds.put(R.id.mContent, 11);
        sViewsWithIds.put(R.id.m_cancel, 12);
        sViewsWithIds.put(R.id.tvZhuFuOk, 13);
        sViewsWithIds.put(R.id.walletNumberDialog, 14);
        sViewsWithIds.put(R.id.rbRecharge20, 15);
        sViewsWithIds.put(R.id.rbRecharge50, 16);
        sViewsWithIds.put(R.id.rbRecharge100, 17);
        sViewsWithIds.put(R.id.rbRecharge150, 18);
        sViewsWithIds.put(R.id.rbRecharge200, 19);
        sViewsWithIds.put(R.id.rbOther, 20);
        sViewsWithIds.put(R.id.tvMoneyFh, 21);
        sViewsWithIds.put(R.id.tvPayMoneyNum, 22);
        sViewsWithIds.put(R.id.rbPayByAlipay, 23);
        sViewsWithIds.put(R.id.rbPayByWx, 24);
        sViewsWithIds.put(R.id.tvBtnPay, 25);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public WalletRechargeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 26 slots: root 0, tagged views 1 to 3 and id views 4 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private WalletRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three tagged views have their layout tags cleared.
        this.logRecycler.setTag(null);
        this.balanceText.setTag(null);
        this.balanceUnitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all three masks, so a full pass sets the adapter, the layout manager
                // and the click listener.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 1 and 4 match those passed to notifyPropertyChanged in the setters below; any
        // other id returns false.
        if (10 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.solmerel.memories.adapter.MemorialCurrencyLogsAdapter) variable);
        }
        else if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.solmerel.memories.adapter.MemorialCurrencyLogsAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@androidx.annotation.Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClick(@androidx.annotation.Nullable android.view.View.OnClickListener Click) {
        // Stored in clickListener and applied to the views only on the next pass.
        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a change made during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        com.solmerel.memories.adapter.MemorialCurrencyLogsAdapter adapter = this.adapter;
        android.view.View.OnClickListener click = clickListener;
        // 0xa is adapter 0x2 + full 0x8. Example: setClick alone leaves 0x4, which matches only
        // 0xc, so the adapter and layout manager are not set again.
        if ((dirtyFlags & 0xaL) != 0) {
            this.logRecycler.setAdapter(adapter);
        }
        // 0x9 is layout manager 0x1 + full 0x8; on a full pass the adapter above is set first.
        if ((dirtyFlags & 0x9L) != 0) {
            this.logRecycler.setLayoutManager(layoutManager);
        }
        // 0xc is click 0x4 + full 0x8. Both views get the same listener, and a null one clears it
        // from both.
        if ((dirtyFlags & 0xcL) != 0) {
            this.balanceText.setOnClickListener(click);
            this.balanceUnitText.setOnClickListener(click);
        }
    }
    /* flag mapping
        flag 0 (0x1L): layoutManager
        flag 1 (0x2L): adapter
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
