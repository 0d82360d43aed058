/*
 * Binds a form screen to a FormViewModel and a FormCallback: the name EditText and the birthday
 * TextView show the name and bir of the FormEntity held in viewModel.formEvent, and two clicks go
 * to the callback. Setters and the observed LiveData or entity raise bits in mDirtyFlags and
 * request a rebind. executeBindings then reads the chain viewModel, formEvent, value once, moves
 * its observers to the current LiveData and entity, and pushes the text. Edits in either text view
 * flow back through the inverse listeners into the same entity, and the included toolbar binding
 * is invalidated, run and given the lifecycle owner together with this one.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.view.click.PositionClickListener;
import com.solmerel.memories.ui.form.callback.FormCallback;
import com.solmerel.mvvmlib.event.LiveEvent;

public class FormBindingImpl extends FragmentFormTempBinding implements PositionClickListener.OnPositionClickListener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"default_title_toolbar"},
                        new int[]{4}, new int[]{R.layout.default_title_toolbar});
        // The switch is found by id at slot 5. Slots 1 to 3 are tagged views the layout binds, so
        // they need no entry here.
        sViewsWithIds.put(R.id.switchId, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.EditText mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both listeners are PositionClickListener instances made in the constructor; their ids 1 and
     * 2 select the branch in onPositionClick.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formEvent.getValue().name
            //         is viewModel.formEvent.getValue().setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            com.solmerel.memories.ui.form.FormViewModel viewModel = FormBindingImpl.this.viewModel;
            // viewModel.formEvent
            androidx.lifecycle.LiveData<com.solmerel.memories.bean.FormEntity> viewModelFormEvent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formEvent != null
            boolean viewModelFormEventJavaLangObjectNull = false;
            // viewModel.formEvent.getValue()
            com.solmerel.memories.bean.FormEntity viewModelFormEventValue = null;
            // viewModel.formEvent.getValue() != null
            boolean viewModelFormEventValueJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFormEvent = viewModel.formEvent;

                viewModelFormEventJavaLangObjectNull = (viewModelFormEvent) != (null);
                if (viewModelFormEventJavaLangObjectNull) {

                    viewModelFormEventValue = viewModelFormEvent.getValue();

                    viewModelFormEventValueJavaLangObjectNull = (viewModelFormEventValue) != (null);
                    if (viewModelFormEventValueJavaLangObjectNull) {

                        viewModelFormEventValue.setName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same write-back for the birthday TextView, through setBir, with the same silent stop on any
     * null link.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formEvent.getValue().bir
            //         is viewModel.formEvent.getValue().setBir((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.formEvent.getValue()
            com.solmerel.memories.bean.FormEntity viewModelFormEventValue = null;
            // viewModel
            com.solmerel.memories.ui.form.FormViewModel viewModel = FormBindingImpl.this.viewModel;
            // viewModel.formEvent
            androidx.lifecycle.LiveData<com.solmerel.memories.bean.FormEntity> viewModelFormEvent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formEvent != null
            boolean viewModelFormEventJavaLangObjectNull = false;
            // viewModel.formEvent.getValue() != null
            boolean viewModelFormEventValueJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFormEvent = viewModel.formEvent;

                viewModelFormEventJavaLangObjectNull = (viewModelFormEvent) != (null);
                if (viewModelFormEventJavaLangObjectNull) {

                    viewModelFormEventValue = viewModelFormEvent.getValue();

                    viewModelFormEventValueJavaLangObjectNull = (viewModelFormEventValue) != (null);
                    if (viewModelFormEventValueJavaLangObjectNull) {

                        viewModelFormEventValue.setBir(callbackArg_0);
                    }
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public FormBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: root 0, the tagged EditText, TextView and Button at 1 to 3, the toolbar
        // binding at 4 and the switch at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields: 0 is the FormEntity, 1 the toolbar binding and
        // 2 the formEvent LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.Switch) bindings[5]
            , (DefaultTitleToolbarBinding) bindings[4]
            );
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone asks for a full pass; it selects both the one-time listener block and
                // the text block, since 0x35 includes 0x20.
                mDirtyFlags = 0x20L;
        }
        // The included toolbar is invalidated too, so a full refresh reaches its views.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 14 and 16 match the ids passed to notifyPropertyChanged in setFormCallback and
        // setViewModel. Any other id returns false.
        if (14 == variableId) {
            setFormCallback((FormCallback) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.solmerel.memories.ui.form.FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormCallback(@androidx.annotation.Nullable FormCallback EventHandler) {
        this.formCallback = EventHandler;
        synchronized(this) {
            // 0x8 is not in the 0x35 text mask: the callback is read only at click time in
            // onPositionClick, so no view needs resetting.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.solmerel.memories.ui.form.FormViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the 0x35 mask, so a new view model makes the next pass re-read formEvent
            // and its value and move the observers to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData bindings use the same owner; LiveData such as
        // formEvent is only observed while an owner is set.
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field slot used at registration; true tells the caller a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormEventValue((com.solmerel.memories.bean.FormEntity) object, fieldId);
            case 1 :
                return onChangeTitleBinding((DefaultTitleToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelFormEvent((LiveEvent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(DefaultTitleToolbarBinding TitleBinding, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty. Its bit 0x2 is in no mask, since
        // executeBindingsOn runs the toolbar on every pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormEvent(LiveEvent<com.solmerel.memories.bean.FormEntity> ViewModelFormEvent, int fieldId) {
        // A LiveData change arrives as fieldId 0; setting 0x4 makes the next pass read the new
        // value and register on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormEventValue(com.solmerel.memories.bean.FormEntity ViewModelFormEventValue, int fieldId) {
        // Only fieldId 0 on the entity counts; a change reported with any other field id returns
        // false and leaves the texts as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that lands during this pass
            // sets fresh bits and asks for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormEventBir = null;
        com.solmerel.memories.ui.form.FormViewModel viewModel = this.viewModel;
        java.lang.String viewModelFormEventName = null;
        com.solmerel.memories.bean.FormEntity viewModelFormEventValue = null;
        androidx.lifecycle.LiveData<com.solmerel.memories.bean.FormEntity> viewModelFormEvent = null;

        // 0x35 is full pass 0x20 + viewModel 0x10 + formEvent 0x4 + value 0x1. Example: the
        // LiveData gets a new entity, onChangeViewModelFormEvent sets 0x4, and 0x4 & 0x35 is
        // nonzero, so the chain is read again.
        if ((dirtyFlags & 0x35L) != 0) {

                if (viewModel != null) {
                    // read viewModel.formEvent
                    viewModelFormEvent = viewModel.formEvent;
                }
            // Registration runs even with a null LiveData, so any observer on a previous one is
            // dropped.
            updateLiveDataRegistration(2, viewModelFormEvent);

                if (viewModelFormEvent != null) {
                    // read viewModel.formEvent.getValue()
                    viewModelFormEventValue = viewModelFormEvent.getValue();
                }
            // The entity is registered again each time, so the observer follows the value now in
            // the LiveData, not an earlier one.
            updateRegistration(0, viewModelFormEventValue);

                if (viewModelFormEventValue != null) {
                    // read viewModel.formEvent.getValue().name
                    viewModelFormEventName = viewModelFormEventValue.getName();
                    // read viewModel.formEvent.getValue().bir
                    viewModelFormEventBir = viewModelFormEventValue.getBir();
                }
        }
        // Only on a full pass: listeners and text watchers are attached once and then kept.
        if ((dirtyFlags & 0x20L) != 0) {
            this.button.setOnClickListener(mCallback2);
            // Only the after-change callback is passed; it is the inverse listener that writes the
            // name back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // Runs after the watchers are attached. TextViewBindingAdapter.setText skips the call
            // when the text already matches, so an edit that is written back and read again does
            // not replace the text being typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelFormEventName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFormEventBir);
        }
        // The toolbar binding is run on every pass, whatever the flags.
        executeBindingsOn(titleBinding);
    }
    // callbacks

    @Override
    public final void onPositionClick(int callbackId,  android.view.View view) {
        // formCallback != null
        boolean formCallbackJavaLangObjectNull = false;
        // formCallback
        FormCallback formCallback = this.formCallback;

        // callbackId 1 comes from the birthday TextView and 2 from the button. formCallback is
        // read at click time, so a callback set later works without a rebind, and a null one makes
        // the click do nothing.
        switch(callbackId) {
            case 1: {

                formCallbackJavaLangObjectNull = (formCallback) != (null);
                if (formCallbackJavaLangObjectNull) {

                    formCallback.onBirClick();
                }
                break;
            }

            case 2: {

                formCallbackJavaLangObjectNull = (formCallback) != (null);
                if (formCallbackJavaLangObjectNull) {

                    formCallback.onButtonClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.formEvent.getValue()
        flag 1 (0x2L): titleBinding
        flag 2 (0x4L): viewModel.formEvent
        flag 3 (0x8L): eventHandler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
