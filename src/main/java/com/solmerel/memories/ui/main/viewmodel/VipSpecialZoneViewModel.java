/*
 * Holds no state and makes no requests. It only passes the Application to BaseViewModel so a
 * screen can create it.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solmerel.memories.base.BaseViewModel;

public class VipSpecialZoneViewModel extends BaseViewModel {
        public VipSpecialZoneViewModel(@NonNull Application application) {
                super(application);
        }
}
