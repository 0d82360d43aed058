package com.solmerel.mvvmlib.event;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData for one-off events posted by a view model.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
}
