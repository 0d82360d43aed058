/*
 * Holds one StateLiveData per view model and exposes it through getStateLiveData as
 * MutableLiveData.
 */
package com.solmerel.memories.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.mvvmlib.base.BaseViewModelMVVM;
import com.solmerel.mvvmlib.event.StateLiveData;

public class BaseViewModel extends BaseViewModelMVVM {

	public final String className = getClass().getSimpleName();
	/**
	 * Public and also returned by the getter, so both paths reach the same instance.
	 */
	public StateLiveData<Object> stateLiveData = new StateLiveData<>();

	public BaseViewModel(@NonNull Application application) {
		super(application);
	}

	public MutableLiveData<Object> getStateLiveData() {
		return stateLiveData;
	}
}
