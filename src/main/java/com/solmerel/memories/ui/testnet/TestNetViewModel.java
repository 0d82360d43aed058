/*
 * Exposes a MutableLiveData string, result, that TestNetFragment observes, plus the refresh method
 * the fragment calls on each button click.
 */
package com.solmerel.memories.ui.testnet;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;

public class TestNetViewModel extends BaseViewModel {

    //创建被观察者
    public MutableLiveData<String> result = new MutableLiveData<>();

    public TestNetViewModel(@NonNull Application application) {
        super(application);
    }

    public void refresh() {
        
    }
}
