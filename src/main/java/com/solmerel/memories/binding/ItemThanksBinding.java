/*
 * Fills a row view from an item: avatar, user name and time, a nested goods list, and a thanks
 * button whose label and colour follow the item's thanks-status observable. The setters for item,
 * position and viewModel store the value, set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes the bits, clears them, and refreshes only the views whose masks
 * overlap them. Two observables are watched: viewModel.flagObs in local slot 0 and
 * item.getThanksStatusObs() in slot 1, and their changes return through onFieldChange. A click on
 * the thanks button reaches onPositionClick, which calls viewModel.thankVisitor.
 */
package com.solmerel.memories.binding;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class ItemThanksBinding extends ItemVisitorRecordBinding implements com.solmerel.memories.view.click.PositionClickListener.OnPositionClickListener {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-only views to
     * collect.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * These views are private and touched only by the constructor and executeBindings. frameRoot,
     * by contrast, is inherited.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout avatarFrame;
    @androidx.annotation.NonNull
    private final android.widget.ImageView avatar;
    @androidx.annotation.NonNull
    private final android.widget.TextView userNameView;
    @androidx.annotation.NonNull
    private final android.widget.TextView timeView;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView goodsListView;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout thanksButton;
    @androidx.annotation.NonNull
    private final android.widget.TextView thanksStatusView;
    /**
     * Built once in the constructor and attached only during a full pass (bit 0x20), so it is
     * never replaced.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener thanksClickListener;

    public ItemThanksBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The count 8 sizes the bindings array. The private constructor reads indices 0 to 7, with
        // 0 as the root frame, so the count must match those casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemThanksBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 2 reserves observable slots 0 and 1, which executeBindings
        // fills through updateRegistration.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[0]
                );
        // Each view's tag is cleared once it has been taken from the bindings array.
        this.frameRoot.setTag(null);
        this.avatarFrame = (android.widget.FrameLayout) bindings[1];
        this.avatarFrame.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[2];
        this.avatar.setTag(null);
        this.userNameView = (android.widget.TextView) bindings[3];
        this.userNameView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        this.goodsListView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.goodsListView.setTag(null);
        this.thanksButton = (android.widget.FrameLayout) bindings[6];
        this.thanksButton.setTag(null);
        this.thanksStatusView = (android.widget.TextView) bindings[7];
        this.thanksStatusView.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Routes thanks-button clicks back to onPositionClick on this binding.
        this.thanksClickListener = new com.solmerel.memories.view.click.PositionClickListener(this, 1);
        // This must stay last: it requests a rebind that reads every view field and the listener,
        // so all of them must already be assigned.
        invalidateAll();
    }

    /**
     * Slot 1 holds the item's thanks-status observable. A change reported with field id 0 sets
     * 0x2, which only the outer 0x3b mask and the 0x2a masks contain, so only the thanks label and
     * button shape are refreshed. Any other id returns false and requests nothing.
     */
    private boolean onChangeThanksStatusObs(ObservableField<Boolean> ThanksStatusObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Despite its name, this handles slot 0, which is registered with viewModel.flagObs. Field id
     * 0 sets 0x1, contained only in 0x3b and 0x39, so only the thanks-button visibility is
     * recomputed.
     */
    private boolean onChangeRoleObs(ObservableField<Boolean> RoleObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // The ids match the ones each setter passes to notifyPropertyChanged: 13 for position, 3
        // for item, 16 for viewModel. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (13 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setItem((com.solmerel.memories.bean.Item) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel) variable);
        }
        else {
            // An unknown id changes nothing and reports false so the caller can tell.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that every writer of dirtyFlags uses, so it sees their latest
        // bits.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // This assigns instead of OR-ing. Every section mask in executeBindings (0x20, 0x28, 0x2a,
        // 0x38, 0x39, 0x3b) includes 0x20, so this one bit forces a full pass.
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // The fields are copied into locals so the null checks and the call below see the same
        // references.
        com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel viewModel = this.viewModel;
        java.lang.Integer position = this.position;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.solmerel.memories.bean.Item item = this.item;
        // viewModel != null && item != null
        boolean viewModelJavaLangObjectNullItemJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        viewModelJavaLangObjectNullItemJavaLangObjectNull = ((viewModelJavaLangObjectNull)) && ((item) != (null));
        // Both callback arguments are ignored. Nothing happens if viewModel or item is null, while
        // a null position is passed to thankVisitor as it is.
        if (viewModelJavaLangObjectNullItemJavaLangObjectNull) {
            viewModel.thankVisitor(item.getId(), position);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is flagObs and slot 1 is the thanks-status observable. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeRoleObs((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeThanksStatusObs((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.solmerel.memories.bean.Item Item) {
        // The field is stored before the bit is set. executeBindings reads this.item only after
        // taking the bits, so it sees the new item. Bit 0x8 falls inside masks 0x28, 0x2a, 0x38
        // and 0x39, which refresh everything except the constant shapes.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPosition(@androidx.annotation.Nullable java.lang.Integer Position) {
        // No mask in executeBindings contains 0x4, so changing only the position repaints nothing.
        // The value is read only when the thanks button is clicked.
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel ViewModel) {
        // Bit 0x10 is contained in masks 0x38 and 0x39 only, so a new view model rebuilds the
        // goods-list adapter and the button visibility. Avatar, name, time and thanks status are
        // left alone.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock. A setter that runs during binding sets
        // fresh bits and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List itemGoodsList = null;
        java.lang.String itemTime = null;
        // viewModel != null ? viewModel.goodsItemBinding : null
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelGoodsItemBinding = null;
        java.lang.String itemUserHead = null;
        int itemUserRole = 0;
        com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel viewModel = this.viewModel;
        java.lang.String itemUserName = null;
        com.solmerel.memories.bean.Item item = this.item;
        // item.getUserRole() == 0
        boolean itemUserRole0 = false;
        // "已谢" once thanked, "答谢" otherwise
        java.lang.String thanksStatusText = null;
        // R.color.color_C2774F once thanked, R.color.color_30B3FF otherwise
        int itemThanksStatusObsItemGetThanksStatusObsGetColorColorC2774FColorColor30b3ff = 0;
        // viewModel != null ? viewModel.flagObs : null
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlagObs = null;
        // thanks button visibility: View.VISIBLE or View.GONE
        int flagObsViewModelFlagObjGetRoleViewVISIBLEViewGONE = 0;
        // safeUnbox(item.getThanksStatusObs().get())
        boolean itemGetThanksStatusObsGetVJavaLangObjectNullBooleanPrimitive = false;
        // item.getUserRole() == 0 && safeUnbox(viewModel.flagObs.get())
        boolean viewModelFlagObsViewModelFlagObjValueBooleanBooleanFalse = false;
        // viewModel.flagObs.get()
        java.lang.Boolean viewModelFlagObjValue = null;
        // item.getThanksStatusObs().get()
        java.lang.Boolean itemThanksStatusObsItemGetThanksStatusObsGet = null;
        // item.getThanksStatusObs()
        androidx.databinding.ObservableField<java.lang.Boolean> itemGetThanksStatusObs = null;

        // 0x3b covers every input bit except 0x4 (position). When only the viewModel bit 0x10 is
        // set, it still passes this gate.
        if ((dirtyFlags & 0x3bL) != 0) {

            if ((dirtyFlags & 0x28L) != 0) {

                    // A null item leaves these strings null, and the views below then receive
                    // null.
                    if (item != null) {
                        // read item.getUserName()
                        itemUserName = item.getUserName();
                        // read item.getTime()
                        itemTime = item.getTime();
                        // read item.getUserHead()
                        itemUserHead = item.getUserHead();
                    }
            }
            // The goods list depends on item and, through the adapter below, on viewModel, so 0x38
            // includes 0x8 and 0x10.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read item.getGoodsList()
                        itemGoodsList = item.getGoodsList();
                    }
            }
            if ((dirtyFlags & 0x39L) != 0) {

                    // A null item leaves itemUserRole at its default of 0, so such a row counts as
                    // role 0 and its visibility then depends on flagObs alone.
                    if (item != null) {
                        // read item.getUserRole()
                        itemUserRole = item.getUserRole();
                    }

                    // read item.getUserRole() == 0
                    itemUserRole0 = (itemUserRole) == (0);
                // Bit 0x800 is set on the local copy only when the role is 0. It gates the flagObs
                // read below, so flagObs is read and registered only for role-0 items.
                if((dirtyFlags & 0x39L) != 0) {
                    if(itemUserRole0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (item != null) {
                        // read item.getThanksStatusObs()
                        itemGetThanksStatusObs = item.getThanksStatusObs();
                    }
                    // Registers slot 1 with the current item's observable, or with null when item
                    // is null, so later status changes come back through onChangeThanksStatusObs.
                    updateRegistration(1, itemGetThanksStatusObs);

                    if (itemGetThanksStatusObs != null) {
                        // read item.getThanksStatusObs().get()
                        itemThanksStatusObsItemGetThanksStatusObsGet = itemGetThanksStatusObs.get();
                    }

                    // safeUnbox turns a null observable or a null value into false, so an unknown
                    // status is shown as not yet thanked.
                    itemGetThanksStatusObsGetVJavaLangObjectNullBooleanPrimitive = androidx.databinding.ViewDataBinding.safeUnbox(itemThanksStatusObsItemGetThanksStatusObsGet);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(itemGetThanksStatusObsGetVJavaLangObjectNullBooleanPrimitive) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    thanksStatusText = ((itemGetThanksStatusObsGetVJavaLangObjectNullBooleanPrimitive) ? ("已谢") : ("答谢"));
                    itemThanksStatusObsItemGetThanksStatusObsGetColorColorC2774FColorColor30b3ff =((itemGetThanksStatusObsGetVJavaLangObjectNullBooleanPrimitive) ? (R.color.color_C2774F) : (R.color.color_30B3FF));
            }
        }

        // goodsItemBinding stays null when viewModel is null, and that null is still passed to
        // toItemBinding below.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodsItemBinding
                    viewModelGoodsItemBinding = viewModel.goodsItemBinding;
                }
        }
        // Example: item role 0 with flagObs holding true gives 0x800 set, reads true, and makes
        // the button visible. With role 1, this block is skipped entirely.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.flagObs
                    viewModelFlagObs = viewModel.flagObs;
                }
                // Registers slot 0 with flagObs so later flag changes arrive as bit 0x1 through
                // onChangeRoleObs.
                updateRegistration(0, viewModelFlagObs);

                if (viewModelFlagObs != null) {
                    // read viewModel.flagObs.get()
                    viewModelFlagObjValue = viewModelFlagObs.get();
                }

                // A null flagObs or a null value becomes false.
                viewModelFlagObsViewModelFlagObjValueBooleanBooleanFalse = ViewDataBinding.safeUnbox(viewModelFlagObjValue);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // This forces false for roles other than 0, so the button shows only when the role is
            // 0 and flagObs is true. For example, role 2 gives View.GONE whatever the flag holds.
            if (!itemUserRole0) {
                    viewModelFlagObsViewModelFlagObjValueBooleanBooleanFalse = false;
            }
            if((dirtyFlags & 0x39L) != 0) {
                if(viewModelFlagObsViewModelFlagObjValueBooleanBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                flagObsViewModelFlagObjGetRoleViewVISIBLEViewGONE = ((viewModelFlagObsViewModelFlagObjValueBooleanBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // These inputs are constants, so they run only on a full pass (0x20), from invalidateAll
        // or from the all-ones initial value.
        if ((dirtyFlags & 0x20L) != 0) {

            com.solmerel.memories.utils.binding.ShapeBindingAdapter.setShape(this.frameRoot, 8, 0, 0, 0, 0, 0, R.color.color_E0D3CC, 0, R.color.color_E0D3CC, 0, 0, 0, true, 0, 0.0f);
            com.solmerel.memories.utils.binding.ShapeBindingAdapter.setShape(this.avatarFrame, 12, 0, 0, 0, 0, 0, R.color.color_FFFFFF, 0, R.color.color_FFFFFF, 0, 0, 0, true, 0, 0.0f);
            // Passes false to setSupportsChangeAnimations for the nested goods list.
            com.solmerel.memories.utils.binding.CustomBindAdapter.setSupportsChangeAnimations(this.goodsListView, java.lang.Boolean.FALSE);
            // The listener is attached here rather than in the constructor, so it is in place from
            // the first full pass onward.
            this.thanksButton.setOnClickListener(thanksClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null itemUserHead, for example from a null item, is passed straight to
            // loadCircleImageUrl.
            com.solmerel.memories.utils.binding.CustomBindAdapter.loadCircleImageUrl(this.avatar, itemUserHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, itemUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemTime);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The adapter is set again whenever the item, the viewModel or a full pass marks 0x38;
            // the four trailing nulls are passed unchanged.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.goodsListView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelGoodsItemBinding), itemGoodsList, null, null, null, null);
        }
        // The button visibility was computed above from the item's role and flagObs.
        if ((dirtyFlags & 0x39L) != 0) {

            this.thanksButton.setVisibility(flagObsViewModelFlagObjGetRoleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The same status-derived colour resource is passed in both colour positions of the
            // shape. The label below comes from the same boolean, so the colour and the text
            // always match.
            com.solmerel.memories.utils.binding.ShapeBindingAdapter.setShape(this.thanksButton, 4, 0, 0, 0, 0, 0, itemThanksStatusObsItemGetThanksStatusObsGetColorColorC2774FColorColor30b3ff, 0, itemThanksStatusObsItemGetThanksStatusObsGetColorColorC2774FColorColor30b3ff, 0, 0, 0, true, 0, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thanksStatusView, thanksStatusText);
        }
    }
    // pending changes: 0x1 viewModel.flagObs, 0x2 item.thanksStatusObs, 0x4 position,
    // 0x8 item, 0x10 viewModel, 0x20 everything
    private  long dirtyFlags = 0xffffffffffffffffL;
}
