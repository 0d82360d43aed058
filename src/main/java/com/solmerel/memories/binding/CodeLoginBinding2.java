/*
 * Two-way binds the code-login layout to a CodeLoginViewModel. Five observable fields on the view
 * model drive the text of etPhone, etCode, etPassword and tvTitle and the enabled state of
 * tvTitle, and four text watchers write edits back into four of those fields. Each observable is
 * registered in a local field slot from 0 to 4, and a change in a slot sets one dirty bit from 0x1
 * to 0x10; setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings takes and clears
 * the bits, then re-reads, re-registers and redraws only the fields whose own bit, the view-model
 * bit or the all bit is set. Which view shows which field is fixed by that code, independent of
 * the listener and helper names.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel;

public class CodeLoginBinding2 extends ActivityCodeLoginBinding  {

    /**
     * This layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 to 23. Slots 0 to 4 are the five views whose tags the private
        // constructor clears: the root and the four bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iclTopTitle, 5);
        sViewsWithIds.put(R.id.tv_traveler, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.cl_message, 8);
        sViewsWithIds.put(R.id.tv_phone_tip, 9);
        sViewsWithIds.put(R.id.view_line_phone, 10);
        sViewsWithIds.put(R.id.tv_img_code_tip, 11);
        sViewsWithIds.put(R.id.ivImageCode, 12);
        sViewsWithIds.put(R.id.view_line_code, 13);
        sViewsWithIds.put(R.id.tv_code_tip, 14);
        sViewsWithIds.put(R.id.view_line_img_code, 15);
        sViewsWithIds.put(R.id.tv_tip, 16);
        sViewsWithIds.put(R.id.tv_login, 17);
        sViewsWithIds.put(R.id.cl_bottom, 18);
        sViewsWithIds.put(R.id.mCheckBox, 19);
        sViewsWithIds.put(R.id.tv_bottom_left, 20);
        sViewsWithIds.put(R.id.tv_bottom_right, 21);
        sViewsWithIds.put(R.id.tv_bottom_privacy, 22);
        sViewsWithIds.put(R.id.view_line, 23);
    }
    /**
     * The root ConstraintLayout comes from slot 0 and is held here rather than in the parent
     * binding; only its tag is touched.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Copies etPhone's text into viewModel.imageCode, and drops the edit when there is no view
     * model or imageCode is null. Setting imageCode notifies local field 0, and the next pass
     * writes that same text back into etPhone.
     */
    private InverseBindingListener phoneTextListener =
              new InverseBindingListener() {
                  @Override
                  public void onChange() {
                      // Inverse of viewModel.imageCode.get()
                      //         is viewModel.imageCode.set((java.lang.String) callbackArg_0)
                      String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
                      CodeLoginViewModel viewModel = CodeLoginBinding2.this.mViewModel;
                      if (viewModel != null) {
                          ObservableField<String> viewModelImageCode = viewModel.imageCode;
                          if (viewModelImageCode != null) {
                              viewModelImageCode.set(callbackArg_0);
                          }
                      }
                  }
              };
    /**
     * Copies etCode's text into viewModel.verifyCode, the field that executeBindings shows in
     * etCode, with the same null handling.
     */
    private InverseBindingListener codeTextListener =
              new InverseBindingListener() {
                  @Override
                  public void onChange() {
                      // Inverse of viewModel.verifyCode.get()
                      //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
                      String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
                      CodeLoginViewModel viewModel = CodeLoginBinding2.this.mViewModel;
                      if (viewModel != null) {
                          ObservableField<String> viewModelVerifyCode = viewModel.verifyCode;
                          if (viewModelVerifyCode != null) {
                              viewModelVerifyCode.set(callbackArg_0);
                          }
                      }
                  }
              };
    /**
     * Copies etPassword's text into viewModel.phone, the field that executeBindings shows in
     * etPassword.
     */
    private InverseBindingListener imgCodeTextListener =
              new InverseBindingListener() {
                  @Override
                  public void onChange() {
                      // Inverse of viewModel.phone.get()
                      //         is viewModel.phone.set((java.lang.String) callbackArg_0)
                      String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
                      CodeLoginViewModel viewModel = CodeLoginBinding2.this.mViewModel;
                      if (viewModel != null) {
                          ObservableField<String> viewModelPhone = viewModel.phone;
                          if (viewModelPhone != null) {
                              viewModelPhone.set(callbackArg_0);
                          }
                      }
                  }
              };
    /**
     * Copies tvTitle's text into viewModel.buttonText, the field whose value executeBindings puts
     * on tvTitle.
     */
    private InverseBindingListener passwordTextListener =
              new InverseBindingListener() {
                  @Override
                  public void onChange() {
                      // Inverse of viewModel.buttonText.get()
                      //         is viewModel.buttonText.set((java.lang.String) callbackArg_0)
                      String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTitle);
                      CodeLoginViewModel viewModel = CodeLoginBinding2.this.mViewModel;
                      if (viewModel != null) {
                          ObservableField<String> viewModelButtonText = viewModel.buttonText;
                          if (viewModelButtonText != null) {
                              viewModelButtonText.set(callbackArg_0);
                          }
                      }
                  }
              };

    public CodeLoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 is the slot count, one past the highest id slot (23).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private CodeLoginBinding2(DataBindingComponent bindingComponent, View root, 		Object[] bindings) {
        // The 5 is the number of local observable slots, matching updateRegistration ids 0 to 4
        // and the five onFieldChange cases.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that located slots 0 to 4.
        this.etPhone.setTag(null);
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, so the first pass reads every field and installs the text watchers.
        invalidateAll();
    }

    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * Replaces all bits with 0x40. That bit is inside every mask in executeBindings, so one pass
     * refreshes every view and reinstalls the four watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40l;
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

    /**
     * Only id 16 is accepted, and it is routed to setViewModel. Other ids return false, and a
     * value of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is imageCode, 1 is buttonText, 2 is
     * verifyCode, 3 is canResend and 4 is phone, independent of the helper names. Returning true
     * asks the library to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAgree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelImgCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with property id 0 sets the bit; any other id is ignored and returns
     * false, so no rebind follows. The four helpers below follow the same rule, each with its own
     * bit.
     */
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgree(androidx.databinding.ObservableBoolean ViewModelAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgCode(androidx.databinding.ObservableField<java.lang.String> ViewModelImgCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    /**
     * The model is stored before the bit is set, so the next executeBindings reads this model. Bit
     * 0x20 is in the masks of all five fields, so a new model makes every field be re-read and
     * re-registered, and updateRegistration drops the listeners on the old model's fields.
     */
    @Override
    public void setViewModel(@Nullable CodeLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one lock means a change that arrives during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null or false. A missing view model or field therefore clears the
        // texts and disables tvTitle instead of leaving old values on screen.
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        boolean viewModelAgreeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelImgCode = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelCodeGet = null;
        androidx.databinding.ObservableBoolean viewModelAgree = null;
        java.lang.String viewModelPasswordButtonTextGet = null;
        java.lang.String viewModelImgCodeGet = null;
        com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel viewModel = this.mViewModel;

        // 0x7f is the union of all seven bits, so an empty snapshot skips every read.
        if ((dirtyFlags & 0x7fl) != 0) {


            // Mask 0x61 covers local field 0, the view model and invalidate-all. Example: typing
            // in etPhone sets imageCode, which reports local field 0, so the flags become 0x1; 0x1
            // & 0x61 is nonzero, and this block reads the new value.
            if ((dirtyFlags & 0x61l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCode
                        viewModelImgCode = viewModel.imageCode;
                    }
                    // Called even when viewModelImgCode is null, so when there is no model, or the
                    // model has no such field, nothing stays registered in slot 0.
                    updateRegistration(0, viewModelImgCode);


                    if (viewModelImgCode != null) {
                        // read viewModel.imageCode.get()
                        viewModelImgCodeGet = viewModelImgCode.get();
                    }
            }
            // phone uses slot 4 and bit 0x10, so its mask 0x70 is 0x10 | 0x20 | 0x40.
            if ((dirtyFlags & 0x70l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(4, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // buttonText uses slot 1 and bit 0x2, giving mask 0x62.
            if ((dirtyFlags & 0x62l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelPassword = viewModel.buttonText;
                    }
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.buttonText.get()
                        viewModelPasswordButtonTextGet = viewModelPassword.get();
                    }
            }
            // verifyCode uses slot 2 and bit 0x4, giving mask 0x64.
            if ((dirtyFlags & 0x64l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelCode = viewModel.verifyCode;
                    }
                    updateRegistration(2, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            // canResend is an ObservableBoolean in slot 3 with bit 0x8. When it is missing,
            // viewModelAgreeGet stays false.
            if ((dirtyFlags & 0x68l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canResend
                        viewModelAgree = viewModel.canResend;
                    }
                    updateRegistration(3, viewModelAgree);


                    if (viewModelAgree != null) {
                        // read viewModel.canResend.get()
                        viewModelAgreeGet = viewModelAgree.get();
                    }
            }
        }
        // Each view update below reuses the mask of the block that read its value, so a view
        // changes only when its own field, the model or everything changed.
        if ((dirtyFlags & 0x61l) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelImgCodeGet);
        }
        // The watchers are installed only on a full pass, not by setViewModel alone. Each watcher
        // reads mViewModel at the time of the edit, so it still writes to a model swapped in
        // later.
        if ((dirtyFlags & 0x40l) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, phoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, codeTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, imgCodeTextListener);
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, null, null, null, passwordTextListener);
        }
        if ((dirtyFlags & 0x64l) != 0) {

            TextViewBindingAdapter.setText(this.etCode, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x70l) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x68l) != 0) {

            // A null canResend or a null view model disables tvTitle.
            this.tvTitle.setEnabled(viewModelAgreeGet);
        }
        if ((dirtyFlags & 0x62l) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, viewModelPasswordButtonTextGet);
        }
    }
}
