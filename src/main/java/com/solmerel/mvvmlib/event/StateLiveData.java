package com.solmerel.mvvmlib.event;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData carrying a screen's state.
 */
public class StateLiveData<T> extends MutableLiveData<T> {
}
