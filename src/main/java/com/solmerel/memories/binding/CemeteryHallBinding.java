/*
 * Binds the memorial hall screen: a frame layout with 35 id-mapped views and two included layouts,
 * a top title bar and a theme section. A MemorialHallViewModel set through setViewModel or
 * setVariable reaches the theme include only during executeBindings, after which both child
 * bindings run their own pending work. Changes reported by either include set bits in mDirtyFlags.
 * hasPendingBindings, invalidateAll and setLifecycleOwner all fan out to both children.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.widget.CustomCemeteryLeftSacrificeView;
import com.solmerel.memories.widget.CustomCemeteryMarqueeView;
import com.solmerel.memories.widget.CustomCemeteryThemeView;
import com.solmerel.memories.widget.CustomSacrificeHistoryView;

public class CemeteryHallBinding extends SacrificeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 marks a test_layout_test include change, 0x2 a title bar change, 0x4 a replaced
     * view model and 0x8 full invalidation. It starts as all ones, so the binding is pending until
     * the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final FrameLayout mRootView;

    static {
        // Thirty-eight slots: slot 0 is the root, slots 1 and 2 hold the two included bindings,
        // and slots 3 to 37 hold the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The root includes common_cemetery_top_title_layout into slot 1 and test_layout_test into
        // slot 2. The three arrays line up by position.
        sIncludes.setIncludes(0, new String[] {"common_cemetery_top_title_layout", "test_layout_test" }, new int[] {1, 2 }, new int[] {R.layout.common_cemetery_top_title_layout, R.layout.test_layout_test});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLoadImg, 3);
        sViewsWithIds.put(R.id.llDoublePerson, 4);
        sViewsWithIds.put(R.id.imgFacePhoto1, 5);
        sViewsWithIds.put(R.id.imgFacePhoto2, 6);
        sViewsWithIds.put(R.id.imgFacePhoto, 7);
        sViewsWithIds.put(R.id.ivImageBg, 8);
        sViewsWithIds.put(R.id.ivMemorialCmdLeft, 9);
        sViewsWithIds.put(R.id.ivMemorialCmdRight, 10);
        sViewsWithIds.put(R.id.ivGpImage4, 11);
        sViewsWithIds.put(R.id.ivGpImage2, 12);
        sViewsWithIds.put(R.id.llXiangHuoLayout, 13);
        sViewsWithIds.put(R.id.ivGpImageYan, 14);
        sViewsWithIds.put(R.id.ivGpImage1, 15);
        sViewsWithIds.put(R.id.ivGpImage3, 16);
        sViewsWithIds.put(R.id.ivGpImage5, 17);
        sViewsWithIds.put(R.id.cusMarqueeView, 18);
        sViewsWithIds.put(R.id.mShowcusMarqueeView, 19);
        sViewsWithIds.put(R.id.cusCmdView, 20);
        sViewsWithIds.put(R.id.cusLeftSacrificeView, 21);
        sViewsWithIds.put(R.id.showThemeLayout, 22);
        sViewsWithIds.put(R.id.ivBtnMessage, 23);
        sViewsWithIds.put(R.id.ivBtnCmd, 24);
        sViewsWithIds.put(R.id.ivBtnJn, 25);
        sViewsWithIds.put(R.id.mLongLightLayout, 26);
        sViewsWithIds.put(R.id.mLongLightOne, 27);
        sViewsWithIds.put(R.id.tvFirstLightCount, 28);
        sViewsWithIds.put(R.id.mLongLightTwo, 29);
        sViewsWithIds.put(R.id.tvSecondLightCount, 30);
        sViewsWithIds.put(R.id.mLongLightThree, 31);
        sViewsWithIds.put(R.id.tvThirdLightCount, 32);
        sViewsWithIds.put(R.id.mLongLightFour, 33);
        sViewsWithIds.put(R.id.tvForthLightCount, 34);
        sViewsWithIds.put(R.id.cusSacrificeHistoryView, 35);
        sViewsWithIds.put(R.id.llSAnimView, 36);
        sViewsWithIds.put(R.id.tvAddSmokeNum, 37);
    }

    public CemeteryHallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either include still has any. The flag read is
        // locked, like every write in the setters.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (themeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x8. That bit falls inside the 0xc mask in executeBindings, so a full
            // invalidation pushes the view model again. Each include is invalidated too, so its
            // own views are rebuilt.
            mDirtyFlags = 8;
        }
        titleBar.invalidateAll();
        themeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the test_layout_test include and field 1 is the title bar include. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTestLayout((com.solmerel.memories.binding.TestLayoutTestBinding) object, fieldId);
            case 1 :
                return onChangeTopTitleLayout((com.solmerel.memories.binding.CommonCemeteryTopTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTestLayout(com.solmerel.memories.binding.TestLayoutTestBinding ContentBinding, int fieldId) {
        // Only property id 0 from the include counts as a change. It sets bit 0x1 and returns
        // true, which makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopTitleLayout(com.solmerel.memories.binding.CommonCemeteryTopTitleLayoutBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass keeps its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemorialHallViewModel viewModel = this.viewModel;
        // The 0xc mask covers a new view model (0x4) and full invalidation (0x8). Example: if only
        // the include reported a change, dirtyFlags is 0x1 and 0x1 & 0xc is 0, so the model is not
        // pushed again. After setViewModel, dirtyFlags is 0x4 and the model is pushed.
        if ((dirtyFlags & 0xcL) != 0) {
            themeInclude.setViewModel(viewModel);
        }
        // The children run after the view model has been handed over, so the theme include binds
        // against the new model in the same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
        ViewDataBinding.executeBindingsOn(themeInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 16 is the view model, the same id that setViewModel notifies. Any other id
        // returns false.
        if (16 == variableId) {
            setViewModel((com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MemorialHallViewModel ViewModel) {
        // Stores the model, marks bit 0x4, notifies property 16 and schedules a rebind. The
        // include receives the model only when executeBindings runs.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The children get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        titleBar.setLifecycleOwner(owner);
        themeInclude.setLifecycleOwner(owner);
    }

    private CemeteryHallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.solmerel.memories.widget.CustomCemeteryCmdView) bindings[20]
            , (CustomCemeteryLeftSacrificeView) bindings[21]
            , (CustomCemeteryMarqueeView) bindings[18]
            , (CustomSacrificeHistoryView) bindings[35]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (CommonCemeteryTopTitleLayoutBinding) bindings[1]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[23]
            , (ImageView) bindings[15]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (ImageView) bindings[11]
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[13]
            , (AppCompatImageView) bindings[33]
            , (ConstraintLayout) bindings[26]
            , (AppCompatImageView) bindings[27]
            , (AppCompatImageView) bindings[31]
            , (AppCompatImageView) bindings[29]
            , (ImageView) bindings[19]
            , (CustomCemeteryThemeView) bindings[22]
            , (TestLayoutTestBinding) bindings[2]
            , (TextView) bindings[37]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[34]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[32]
            );
        // Registering each include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(titleBar);
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        setContainedBinding(themeInclude);
        setRootTag(root);
        invalidateAll();
    }

}
