/*
 * Connects a layout's edit texts and text views to a ChangeBindPhoneViewModel in both directions.
 * Changes to six observable fields on the view model arrive through onFieldChange and set bits in
 * mDirtyFlags. requestRebind then schedules executeBindings, which re-reads only the fields whose
 * bits are set and pushes their values into phoneEdit, codeEdit, newPhoneEdit, submitText and
 * tipText. In the other direction, five InverseBindingListener fields are attached as text
 * watchers on the first full rebind, and each copies its view's current text back into one
 * view-model field. Every change marks bits under the object lock, and executeBindings takes and
 * clears them under that same lock.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The base class holds the view fields that the private constructor fills. This subclass adds the
 * view-model wiring and the dirty-flag bookkeeping.
 */
public class ChangeBindPhoneBinding extends ActivityChangeBindPhoneBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for this argument.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 6 to 12 of the bindings
        // array. Slot 0 is the root LinearLayout, and slots 1 to 5 are the tagged views that carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solmerel.memories.R.id.mOldPhoneContent, 6);
        sViewsWithIds.put(com.solmerel.memories.R.id.mPhontContent, 7);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_phone_tip, 8);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_img_code_tip, 9);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivImageCode, 10);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_code_tip, 11);
        sViewsWithIds.put(com.solmerel.memories.R.id.btnCheckAppVersion, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRoot;
    /**
     * Two-way listener on phoneEdit. It copies phoneEdit's text into viewModel.countryCode, and
     * does nothing when the view model or that field is null. It reads the binding's current
     * viewModel at callback time, so it keeps working after setViewModel without being reattached.
     */
    private androidx.databinding.InverseBindingListener countryCodeListener = new androidx.databinding.InverseBindingListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void onChange() {
            String changePhoneNumberGetCodeviewmodelCountryCodeObservableString = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.countryCode != null
            boolean viewModelCountryCodeJavaLangObjectNull = false;
            // viewModel.countryCode
            androidx.databinding.ObservableField<java.lang.String> viewModelCountryCodeObservableString = null;
            // viewModel
            com.solmerel.memories.ui.main.viewmodel.ChangeBindPhoneViewModel viewModel = ChangeBindPhoneBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCountryCodeObservableString = viewModel.countryCode;

                viewModelCountryCodeJavaLangObjectNull = (viewModelCountryCodeObservableString) != (null);
                if (viewModelCountryCodeJavaLangObjectNull) {

                    // countryCode is registered at slot 2. This set therefore marks flag 0x4, and
                    // the next rebind writes the value back into phoneEdit.
                    // TextViewBindingAdapter.setText leaves the view untouched when the text
                    // already matches, which stops the round trip there.
                    viewModelCountryCodeObservableString.set(((java.lang.String) (changePhoneNumberGetCodeviewmodelCountryCodeObservableString)));
                }
            }
        }
    };
    /**
     * Two-way listener on codeEdit. It copies codeEdit's text into viewModel.verificationCode,
     * with the same two null guards.
     */
    private androidx.databinding.InverseBindingListener newPhoneListener = new androidx.databinding.InverseBindingListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void onChange() {
            String changePhoneNumberGetCodeviewmodelNewPhoneObservableString = TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel.verificationCode != null
            boolean viewModelNewPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verificationCode
            androidx.databinding.ObservableField<java.lang.String> viewModelNewPhoneObservableString = null;
            // viewModel
            com.solmerel.memories.ui.main.viewmodel.ChangeBindPhoneViewModel viewModel = ChangeBindPhoneBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNewPhoneObservableString = viewModel.verificationCode;

                viewModelNewPhoneJavaLangObjectNull = (viewModelNewPhoneObservableString) != (null);
                if (viewModelNewPhoneJavaLangObjectNull) {

                    // verificationCode is watched through slot 4 (flag 0x10), so this write
                    // schedules a rebind that sets codeEdit from the same value.
                    viewModelNewPhoneObservableString.set(((java.lang.String) (changePhoneNumberGetCodeviewmodelNewPhoneObservableString)));
                }
            }
        }
    };
    /**
     * Two-way listener on newPhoneEdit. It copies newPhoneEdit's text into viewModel.phoneNumber
     * when both the view model and the field are non-null.
     */
    private androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void onChange() {
            String changePhoneNumberGetCodeviewmodelCodeObservableString = TextViewBindingAdapter.getTextString(newPhoneEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.phoneNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeObservableString = null;
            // viewModel
            com.solmerel.memories.ui.main.viewmodel.ChangeBindPhoneViewModel viewModel = ChangeBindPhoneBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCodeObservableString = viewModel.phoneNumber;

                viewModelCodeJavaLangObjectNull = (viewModelCodeObservableString) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    // phoneNumber is registered at slot 1, so this set marks flag 0x2, and the
                    // rebind pushes the value back into newPhoneEdit.
                    viewModelCodeObservableString.set(((java.lang.String) (changePhoneNumberGetCodeviewmodelCodeObservableString)));
                }
            }
        }
    };
    /**
     * Two-way listener on submitText. It copies submitText's text into viewModel.title, skipping
     * the write if either reference is null.
     */
    private androidx.databinding.InverseBindingListener imageCodeListener = new androidx.databinding.InverseBindingListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void onChange() {
            String changePhoneNumberGetCodeviewmodelTitleObservableString = TextViewBindingAdapter.getTextString(submitText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.title
            androidx.databinding.ObservableField<java.lang.String> viewModelTitleObservableString = null;
            // viewModel
            com.solmerel.memories.ui.main.viewmodel.ChangeBindPhoneViewModel viewModel = ChangeBindPhoneBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTitleObservableString = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitleObservableString) != (null);
                if (viewModelTitleJavaLangObjectNull) {

                    // title occupies slot 5, so the set marks flag 0x20, and submitText is
                    // rewritten on the next pass.
                    viewModelTitleObservableString.set(((java.lang.String) (changePhoneNumberGetCodeviewmodelTitleObservableString)));
                }
            }
        }
    };
    /**
     * Two-way listener on tipText. It copies tipText's text into viewModel.codeButtonText.
     * codeButtonEnabled, the source of tipText's enabled state, is not touched here.
     */
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void onChange() {
            String changePhoneNumberGetCodeviewmodelCodeButtonTextObservableString = TextViewBindingAdapter.getTextString(tipText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.codeButtonText != null
            boolean viewModelCodeButtonTextJavaLangObjectNull = false;
            // viewModel.codeButtonText
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeButtonTextObservableString = null;
            // viewModel
            com.solmerel.memories.ui.main.viewmodel.ChangeBindPhoneViewModel viewModel = ChangeBindPhoneBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCodeButtonTextObservableString = viewModel.codeButtonText;

                viewModelCodeButtonTextJavaLangObjectNull = (viewModelCodeButtonTextObservableString) != (null);
                if (viewModelCodeButtonTextJavaLangObjectNull) {

                    // codeButtonText is slot 0, so this marks flag 0x1, and the rebind resets
                    // tipText's text from the field.
                    viewModelCodeButtonTextObservableString.set(((java.lang.String) (changePhoneNumberGetCodeviewmodelCodeButtonTextObservableString)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills a 13-element array: the root at 0, the tagged views at
     * 1 to 5, and the ids from sViewsWithIds at 6 to 12. The private constructor then casts that
     * array into the view fields.
     */
    public ChangeBindPhoneBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChangeBindPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many observable-registration slots to reserve. It matches
        // slots 0 to 5, which executeBindings passes to updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // This clears the layout tags that mapBindings used to locate the bound views, so only the
        // root keeps a tag.
        this.phoneEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.newPhoneEdit.setTag(null);
        this.submitText.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tipText.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be retrieved from the
        // view.
        setRootTag(root);
        // Sets only flag 0x80 and schedules the first executeBindings. That first pass installs
        // the text watchers and pushes every current field value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with 0x80 alone. Every read mask in executeBindings includes
        // 0x80, so this single bit makes every block run. It is also the only bit that attaches
        // the text watchers.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true whenever any bit is still set, that is, between a change and the
        // executeBindings pass that consumes it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The base class calls this when an observable registered through updateRegistration reports a
     * change. localFieldId is the slot given at registration, and each slot maps to one bit from
     * 0x1 to 0x20. Returning false for an unknown slot means no rebind is requested.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to fields as registered in executeBindings: 0 codeButtonText, 1 phoneNumber, 2
        // countryCode, 3 codeButtonEnabled, 4 verificationCode, 5 title. A helper is chosen by
        // slot number alone. For example, slot 0, handled by onChangeModelPhone, is
        // viewModel.codeButtonText.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelOldPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelSubmitEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelImageCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelNewPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change id, sets flag 0x1, which is slot 0's bit. Any other
     * property id returns false and causes no rebind.
     */
    private boolean onChangeModelPhone(androidx.databinding.ObservableField<java.lang.String> ModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (phoneNumber) sets 0x2. The lock keeps this update from interleaving with
     * executeBindings reading and clearing mDirtyFlags.
     */
    private boolean onChangeModelCode(androidx.databinding.ObservableField<java.lang.String> ModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (countryCode) sets 0x4, which later drives phoneEdit's text.
     */
    private boolean onChangeModelOldPhone(androidx.databinding.ObservableField<java.lang.String> ModelOldPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (codeButtonEnabled), the only ObservableBoolean, sets 0x8, which later drives
     * tipText's enabled state.
     */
    private boolean onChangeModelSubmitEnabled(androidx.databinding.ObservableBoolean ModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (verificationCode) sets 0x10, which later drives codeEdit's text.
     */
    private boolean onChangeModelImageCode(androidx.databinding.ObservableField<java.lang.String> ModelImageCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (title) sets 0x20, which later drives submitText's text.
     */
    private boolean onChangeModelNewPhone(androidx.databinding.ObservableField<java.lang.String> ModelNewPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. Id 12 is the viewModel variable. Any other id is
     * ignored and reported with false. A non-null value of the wrong type for id 12 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((com.solmerel.memories.ui.main.viewmodel.ChangeBindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets flag 0x40. Every field mask includes 0x40, so the next pass
     * re-reads all six fields from the new model and moves each registration onto its observables.
     * A null model is accepted: every read is skipped, each text is set to null, and tipText is
     * disabled.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.solmerel.memories.ui.main.viewmodel.ChangeBindPhoneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the variable with id 12 changed, then schedules the
        // rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and zeroes them in one locked step. A change that lands
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.title
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel.countryCode.get()
        java.lang.String viewModelCountryCodeGet = null;
        // viewModel.verificationCode
        androidx.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
        // viewModel.countryCode
        androidx.databinding.ObservableField<java.lang.String> viewModelCountryCode = null;
        // viewModel.codeButtonEnabled.get()
        boolean viewModelCodeButtonEnabledJavaLangObjectNull = false;
        // viewModel.codeButtonText
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeButtonText = null;
        // viewModel.phoneNumber.get()
        java.lang.String viewModelPhoneNumberGet = null;
        // viewModel.codeButtonEnabled
        androidx.databinding.ObservableBoolean viewModelCodeButtonEnabled = null;
        // viewModel.phoneNumber
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        // viewModel.codeButtonText.get()
        java.lang.String viewModelCodeButtonTextGet = null;
        // viewModel
        com.solmerel.memories.ui.main.viewmodel.ChangeBindPhoneViewModel viewModel = ChangeBindPhoneBinding.this.viewModel;
        // viewModel.verificationCode.get()
        java.lang.String viewModelVerificationCodeGet = null;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;

        // 0xff covers all eight flags. Inside, each block reads one field only when that field's
        // own bit, the viewModel bit 0x40 or the full-rebind bit 0x80 is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a change to codeButtonText alone leaves dirtyFlags = 0x1. 0x1 & 0xc1 is
            // nonzero, while 0x1 & 0xc2 is zero, and likewise for the other masks. So only this
            // block runs, and below only tipText's text is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeButtonText
                        viewModelCodeButtonText = viewModel.codeButtonText;
                    }
                    // updateRegistration runs even when the field is null. It detaches from
                    // whatever observable slot 0 watched before and attaches to the new one, so
                    // later changes arrive through onFieldChange.
                    updateRegistration(0, viewModelCodeButtonText);


                    if (viewModelCodeButtonText != null) {
                        // read viewModel.codeButtonText.get()
                        viewModelCodeButtonTextGet = viewModelCodeButtonText.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.phoneNumber;
                    }
                    updateRegistration(1, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryCode
                        viewModelCountryCode = viewModel.countryCode;
                    }
                    updateRegistration(2, viewModelCountryCode);


                    if (viewModelCountryCode != null) {
                        // read viewModel.countryCode.get()
                        viewModelCountryCodeGet = viewModelCountryCode.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeButtonEnabled
                        viewModelCodeButtonEnabled = viewModel.codeButtonEnabled;
                    }
                    updateRegistration(3, viewModelCodeButtonEnabled);


                    // The local stays false when the view model or codeButtonEnabled is null, so
                    // tipText then ends up disabled.
                    if (viewModelCodeButtonEnabled != null) {
                        // read viewModel.codeButtonEnabled.get()
                        viewModelCodeButtonEnabledJavaLangObjectNull = viewModelCodeButtonEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verificationCode
                        viewModelVerificationCode = viewModel.verificationCode;
                    }
                    updateRegistration(4, viewModelVerificationCode);


                    if (viewModelVerificationCode != null) {
                        // read viewModel.verificationCode.get()
                        viewModelVerificationCodeGet = viewModelVerificationCode.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // The view writes come in a separate pass after all the reads. Each write is guarded by
        // the same mask as its read, so a view is written only with a value read in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, viewModelCountryCodeGet);
        }
        // Watchers are attached only on a full rebind (bit 0x80), which follows invalidateAll.
        // setViewModel alone does not reattach them, and it doesn't need to, because the listeners
        // read viewModel when they fire.
        if ((dirtyFlags & 0x80L) != 0) {

            // The three nulls leave the before-change, on-change and after-change hooks empty.
            // Only the inverse listener runs when the user edits the text.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, countryCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, newPhoneListener);
            TextViewBindingAdapter.setTextWatcher(this.newPhoneEdit, null, null, null, codeListener);
            TextViewBindingAdapter.setTextWatcher(this.submitText, null, null, null, imageCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.tipText, null, null, null, phoneListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.codeEdit, viewModelVerificationCodeGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.newPhoneEdit, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.submitText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Only the enabled state comes from codeButtonEnabled. tipText's text is set from
            // codeButtonText in the next block.
            this.tipText.setEnabled(viewModelCodeButtonEnabledJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.tipText, viewModelCodeButtonTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.codeButtonText
        flag 1 (0x2L): viewModel.phoneNumber
        flag 2 (0x4L): viewModel.countryCode
        flag 3 (0x8L): viewModel.codeButtonEnabled
        flag 4 (0x10L): viewModel.verificationCode
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
