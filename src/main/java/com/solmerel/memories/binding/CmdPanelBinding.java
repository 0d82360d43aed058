/*
 * Binds the command panel layout to the view fields declared by CommonCemeteryCmdLayoutBinding,
 * with no variables or expressions to evaluate. The public constructor has mapBindings scan the
 * root view into a 23-slot array, using viewIds to place each id-matched view at its slot. The
 * private constructor then casts those slots into the superclass fields and keeps slot 0 as the
 * root. After that, the dirty flag only records whether a rebind was requested, and
 * executeBindings just clears it.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CmdPanelBinding extends CommonCemeteryCmdLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Each id maps to its slot in the bindings array, and slot 0 is left for the root. Slots 1
        // to 22 therefore cover the 22 ids, which is why mapBindings is given a size of 23.
        // Changing an id or index here needs the matching cast change in the private constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.mLightList, 1);
        CmdPanelBinding.viewIds.put(R.id.tvAbout, 2);
        CmdPanelBinding.viewIds.put(R.id.rcyCmd, 3);
        CmdPanelBinding.viewIds.put(R.id.tvCloseLayout, 4);
        CmdPanelBinding.viewIds.put(R.id.vCentEmptyView, 5);
        CmdPanelBinding.viewIds.put(R.id.mAboutContent, 6);
        CmdPanelBinding.viewIds.put(R.id.mClose, 7);
        CmdPanelBinding.viewIds.put(R.id.llCmdRightLayout, 8);
        CmdPanelBinding.viewIds.put(R.id.ivCmdIcon, 9);
        CmdPanelBinding.viewIds.put(R.id.tvCmdName, 10);
        CmdPanelBinding.viewIds.put(R.id.tvJsXh, 11);
        CmdPanelBinding.viewIds.put(R.id.ll_JsXh, 12);
        CmdPanelBinding.viewIds.put(R.id.rv_category, 13);
        CmdPanelBinding.viewIds.put(R.id.tvMoney, 14);
        CmdPanelBinding.viewIds.put(R.id.llCmdMonthDl, 15);
        CmdPanelBinding.viewIds.put(R.id.tvCmdMonthPrice, 16);
        CmdPanelBinding.viewIds.put(R.id.llCmdYearDl, 17);
        CmdPanelBinding.viewIds.put(R.id.tvCmdYearPrice, 18);
        CmdPanelBinding.viewIds.put(R.id.llCmdYjDl, 19);
        CmdPanelBinding.viewIds.put(R.id.tvCmdYjPrice, 20);
        CmdPanelBinding.viewIds.put(R.id.ivBtnCmdYuLan, 21);
        CmdPanelBinding.viewIds.put(R.id.ivBtnCmdDianLiang, 22);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation until the first
     * executeBindings; invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1;

    public CmdPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, CmdPanelBinding.includes, CmdPanelBinding.viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, because this binding keeps no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CmdPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: for
        // example, slot 22 comes first and slot 5 is passed last as a plain View.
        super(bindingComponent, root, 0
            , (ImageView) bindings[22]
            , (ImageView) bindings[21]
            , (RoundedImageView) bindings[9]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (View) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read to locate the view, so the view carries no leftover
        // binding tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

}
