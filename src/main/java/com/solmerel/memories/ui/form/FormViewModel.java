/*
 * Holds a FormEntity field and a LiveEvent typed to FormEntity for a form screen; onCreate only
 * defers to the base view model.
 */
package com.solmerel.memories.ui.form;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.FormEntity;
import com.solmerel.mvvmlib.event.LiveEvent;

public class FormViewModel extends BaseViewModel {
    public FormViewModel(@NonNull Application application) {
        super(application);
    }
    public FormEntity formEntity;
    public LiveEvent<FormEntity> formEvent = new LiveEvent<>();
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
