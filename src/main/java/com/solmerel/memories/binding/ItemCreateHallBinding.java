/*
 * Wires one click listener into the create memorial hall layout. mapBindings fills an eight-slot
 * array, slots 6 and 7 by id and the rest from view tags, and the private constructor hands them
 * to the CreateMemorialHallBinding parent. setClick, or setVariable with id 4, stores the
 * listener, sets the 1 bit of the dirty flags and requests a rebind. executeBindings then copies
 * the listener onto the text view and the four horizontal item views.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomCreateHallItemView;
import com.solmerel.memories.widget.CustomHorizontalItemView;

public class ItemCreateHallBinding extends CreateMemorialHallBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * The value 1 marks a changed click listener and 2 marks a full invalidation; executeBindings
     * acts on either.
     */
    private long dirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.deathUser1, 6);
        sparseIntArray.put(R.id.deathUser2, 7);
    }

    public ItemCreateHallBinding(@androidx.annotation.Nullable DataBindingComponent obj, @androidx.annotation.NonNull View view) {
        this(obj, view, ViewDataBinding.mapBindings(obj, view, 8, includes, viewsWithIds));
    }

    private ItemCreateHallBinding(DataBindingComponent obj, View view, Object[] objArr) {
        super(obj, view, 0, (TextView) objArr[5], (CustomCreateHallItemView) objArr[6], (CustomCreateHallItemView) objArr[7], (CustomHorizontalItemView) objArr[1], (CustomHorizontalItemView) objArr[4], (CustomHorizontalItemView) objArr[3], (CustomHorizontalItemView) objArr[2]);
        this.dirtyFlags = -1L;
        // These five views receive the listener. They carried binding tags so mapBindings could
        // find them, and those tags are cleared once the views are captured.
        this.textView.setTag(null);
        this.horizontalItemOne.setTag(null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.horizontalItemTwo.setTag(null);
        this.horizontalItemThree.setTag(null);
        this.horizontalItemFour.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setClick arriving during the view
            // updates sets a fresh bit and triggers another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Example: after construction j is 2, and 2 & 3 = 2, so the current listener (null until
        // set) is applied. After setClick, j is 1 and 1 & 3 = 1, so it is applied again.
        if ((j & 3) != 0) {
            this.textView.setOnClickListener(onClickListener);
            this.horizontalItemOne.setOnClickListener(onClickListener);
            this.horizontalItemTwo.setOnClickListener(onClickListener);
            this.horizontalItemThree.setOnClickListener(onClickListener);
            this.horizontalItemFour.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean setVariable(int i, @androidx.annotation.Nullable Object obj) {
        // Only variable id 4 is handled; any other id returns false. A value that is not a
        // View.OnClickListener fails the cast with ClassCastException.
        if (4 != i) {
            return false;
        }
        setClick((View.OnClickListener) obj);
        return true;
    }

    @Override // com.solmerel.memories.binding.CreateMemorialHallBinding
    public void setClick(@androidx.annotation.Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
