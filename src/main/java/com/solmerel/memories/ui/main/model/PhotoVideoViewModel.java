/*
 * A view model that only forwards the Application to BaseViewModelMVVM and adds no state or
 * behaviour.
 */
package com.solmerel.memories.ui.main.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solmerel.mvvmlib.base.BaseViewModelMVVM;

import org.jetbrains.annotations.NotNull;

public class PhotoVideoViewModel extends BaseViewModelMVVM {
    public PhotoVideoViewModel(@NonNull @NotNull Application application) {
        super(application);
    }
}
