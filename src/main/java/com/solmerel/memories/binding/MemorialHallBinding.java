/*
 * Binds a large memorial-hall screen whose root holds two included layouts and 78 views found by
 * id, with one variable, a MemorialHallViewModel. The public constructor maps all 81 slots. The
 * private one hands them to the parent and links toolbarBinding and emptyStateBinding as contained
 * bindings. Invalidation, pending checks, the lifecycle owner and execution are passed on to both
 * children. The only value this binding moves itself is the view model: executeBindings forwards
 * it to emptyStateBinding, and then both children run their own pending bindings.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MemorialHallBinding extends CemeteryHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mRoot;
    // dirty bits: 0x1 test layout, 0x2 top title layout, 0x4 viewModel, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    static {
        // There are 81 slots: 0 is the root, 1 and 2 the two included bindings, and 3 to 80 the
        // views listed below by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(81);
        // Both includes sit directly under the root (slot 0); the names are matched by position to
        // slots 1 and 2 and to the two layout resources.
        sIncludes.setIncludes(0, new String[]{"common_cemetery_top_title_layout", "test_layout_test"}, new int[]{1, 2}, new int[]{com.solmerel.memories.R.layout.common_cemetery_top_title_layout, com.solmerel.memories.R.layout.test_layout_test});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a resource id to its fixed slot in the array. A view added to the layout
        // needs a new slot here, a larger size in both places that give 81, and a matching
        // argument to the parent constructor.
        sViewsWithIds.put(com.solmerel.memories.R.id.ivCemeteryBgImg, 3);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvLeftMemberLy, 4);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvLeftMemberBirthDay, 5);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvLeftMemberDeathDay, 6);
        sViewsWithIds.put(com.solmerel.memories.R.id.llSingleDeathLayout, 7);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivDeathUserAvatar, 8);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivDeathUserAvatar1, 9);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivDeathUserName1, 10);
        sViewsWithIds.put(com.solmerel.memories.R.id.llDoubleDeathLayout, 11);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivDeathUserAvatar2, 12);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivDeathUserName2, 13);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvRightMemberBirthDay, 14);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvRightMemberDeathDay2, 15);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvRightMemberDeathDay, 16);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialHuaQ1, 17);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialHuaQ2, 18);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialHuaQ3, 19);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialHuaQ4, 20);
        sViewsWithIds.put(com.solmerel.memories.R.id.llXiangLayout, 21);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivXiangGif, 22);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivXiangLu, 23);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivXiangGoods, 24);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialHua1, 25);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialHua2, 26);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialHua3, 27);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialHua4, 28);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialHua5, 29);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialHua6, 30);
        sViewsWithIds.put(com.solmerel.memories.R.id.rlMemorialJp, 31);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood8, 32);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood9, 33);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood10, 34);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood11, 35);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood12, 36);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood13, 37);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood14, 38);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood1, 39);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood2, 40);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood3, 41);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood4, 42);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood5, 43);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood6, 44);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood7, 45);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood15, 46);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood16, 47);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood17, 48);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialFood18, 49);
        sViewsWithIds.put(com.solmerel.memories.R.id.flAlcoholAndTobacco, 50);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialAlcohol, 51);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialTea, 52);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialTobacco, 53);
        sViewsWithIds.put(com.solmerel.memories.R.id.flCandle, 54);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialCandle1, 55);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialCandle2, 56);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivXingli, 57);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivHuoGong, 58);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivHuoGongAfter, 59);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivHuoGongGoods, 60);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivBianPaoGif, 61);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivBtnMessage, 62);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivBtnJn, 63);
        sViewsWithIds.put(com.solmerel.memories.R.id.cusMarqueeView, 64);
        sViewsWithIds.put(com.solmerel.memories.R.id.mShowcusMarqueeView, 65);
        sViewsWithIds.put(com.solmerel.memories.R.id.cusSacrificeHistoryView, 66);
        sViewsWithIds.put(com.solmerel.memories.R.id.mLongLightLayout, 67);
        sViewsWithIds.put(com.solmerel.memories.R.id.mLongLightOne, 68);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvFirstLightCount, 69);
        sViewsWithIds.put(com.solmerel.memories.R.id.mLongLightTwo, 70);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvSecondLightCount, 71);
        sViewsWithIds.put(com.solmerel.memories.R.id.mLongLightThree, 72);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvThirdLightCount, 73);
        sViewsWithIds.put(com.solmerel.memories.R.id.mLongLightFour, 74);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvForthLightCount, 75);
        sViewsWithIds.put(com.solmerel.memories.R.id.cusCmdView, 76);
        sViewsWithIds.put(com.solmerel.memories.R.id.cusLeftSacrificeView, 77);
        sViewsWithIds.put(com.solmerel.memories.R.id.showThemeLayout, 78);
        sViewsWithIds.put(com.solmerel.memories.R.id.llSAnimView, 79);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvAddSmokeNum, 80);
    }
    public MemorialHallBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must equal the slot count given to IncludedLayouts, because slots up to
        // 80 are read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped array from the public constructor; slot 0 is the FrameLayout root.
     */
    private MemorialHallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local observable ids 0 and 1, which onFieldChange maps to the test and
        // top-title bindings. The arguments follow the parent constructor's parameter order, not
        // slot order, so slot 39 is passed before slots 34 to 38, for example. When editing, match
        // each cast to its parameter.
        super(bindingComponent, root, 2
            , (com.solmerel.memories.widget.CustomCemeteryCmdView) bindings[76]
            , (com.solmerel.memories.widget.CustomCemeteryLeftSacrificeView) bindings[77]
            , (com.solmerel.memories.widget.CustomCemeteryMarqueeView) bindings[64]
            , (com.solmerel.memories.widget.CustomSacrificeHistoryView) bindings[66]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[54]
            , (com.solmerel.memories.binding.CommonCemeteryTopTitleLayoutBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[70]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.solmerel.memories.widget.CustomCemeteryThemeView) bindings[78]
            , (com.solmerel.memories.binding.TestLayoutTestBinding) bindings[2]
            , (android.widget.TextView) bindings[80]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            );
        // Links toolbarBinding to this binding so rebinds it requests are forwarded here;
        // emptyStateBinding is linked the same way after the root is stored.
        this.setContainedBinding(toolbarBinding);
        // initialize components
        mRoot = (android.widget.FrameLayout) bindings[0]; 
        // Clears the tag that was used to find the root during mapping.
        mRoot.setTag(null);
        this.setContainedBinding(emptyStateBinding);
        setRootTag( root);
        // The constructor ends by invalidating everything, so the first pass covers the view model
        // and both children.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, and it passes the 0xc test in executeBindings, so the first pass
            // pushes the current view model into emptyStateBinding, even when it is null.
            mDirtyFlags = 0x8L;
        }
        // Both included bindings are invalidated as well, so a full refresh reaches every part of
        // the screen.
        toolbarBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        // Schedules the pass instead of running it now, so several calls before the next frame
        // share one executeBindings.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either included binding still has some, even when this binding's
        // own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the only one accepted; other ids return false and change nothing.
        if (16 == variableId) {
            setViewModel((com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel ViewModel) {
        // The view model is stored before the flag is set, so the pass requested below reads the
        // new value.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Marks the view model as changed; the rebind then forwards it to emptyStateBinding.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 16 changed, using the same id that
        // setVariable matches.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as the parent.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the test layout binding and 1 the top-title binding. Their bits, 0x1 and
        // 0x2, are not tested in executeBindings, so such a change only leads to a pass that runs
        // the children.
        switch (localFieldId) {
            case 0 :
                return onChangeTestLayout((com.solmerel.memories.binding.TestLayoutTestBinding) object, fieldId);
            case 1 :
                return onChangeTopTitleLayout((com.solmerel.memories.binding.CommonCemeteryTopTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopTitleLayout(com.solmerel.memories.binding.CommonCemeteryTopTitleLayoutBinding TopTitleLayout, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            // Only whole-object notifications count; other field ids return false and cause no
            // rebind.
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestLayout(com.solmerel.memories.binding.TestLayoutTestBinding TestLayout, int fieldId) {
        // Same rule as above for the test layout, which sets 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change that arrives
            // during this pass sets bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses one view model even if
        // setViewModel runs meanwhile.
        @Nullable com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel viewModel = this.viewModel;
        // viewModel changed or everything invalidated
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: after setViewModel the flags are 0x4, and 0x4 & 0xc is 4, so the child
            // receives the view model. After a top-title change alone they are 0x2, and 0x2 & 0xc
            // is 0, so the child keeps its current value.
            this.emptyStateBinding.setViewModel(viewModel);
        }
        // Each child runs its own pending bindings here, whatever bits were set, so a rebind
        // forwarded from a child is carried out in this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        // The empty-state binding runs after setViewModel above, so it sees the new view model in
        // the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyStateBinding);
    }
}
