/*
 * Holds no state or calls of its own and only passes the Application to BaseViewModel.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solmerel.memories.base.BaseViewModel;

public class SacrificeViewModel extends BaseViewModel {
    public SacrificeViewModel(@NonNull Application application) {
        super(application);
    }
}
