/*
 * Adds nothing to BaseViewModel; the single Application constructor is the shape
 * AndroidViewModelFactory can build.
 */
package com.solmerel.memories.ui.recycler_single_network;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solmerel.memories.base.BaseViewModel;

/** View model of fragment_network (bound as its viewModel variable; no screen uses it yet). */
public class NetWorkViewModel extends BaseViewModel {

    public NetWorkViewModel(@NonNull Application application) {
        super(application);
    }
}
