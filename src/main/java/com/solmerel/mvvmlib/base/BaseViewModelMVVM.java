/*
 * Ties request subscriptions and the screen lifecycle to one view model. As an RxJava Consumer of
 * Disposable it gathers subscriptions into a CompositeDisposable, and as a lifecycle observer it
 * forwards ON_CREATE and ON_DESTROY to overridable hooks.
 */
package com.solmerel.mvvmlib.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base view model. Passed to {@code doOnSubscribe(this)}, it collects every subscription and
 * disposes them all when the view model is cleared. The screen that owns it registers it on its
 * lifecycle, so onCreate and onDestroy follow the screen's ON_CREATE and ON_DESTROY.
 */
public class BaseViewModelMVVM extends AndroidViewModel implements Consumer<Disposable>, LifecycleEventObserver {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModelMVVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void accept(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Other events, such as start, resume, pause and stop, are ignored.
        if (event == Lifecycle.Event.ON_CREATE) {
            onCreate();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every collected subscription and empties the container, which stays
        // usable, so no subscription outlives the view model's scope.
        disposables.clear();
    }
}
