/*
 * Builds ViewModelProviders that all use the Application as their store, so view models obtained
 * through them outlive any single screen.
 */
package com.solmerel.memories.util

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A ViewModelProvider on the application's own ViewModelStore (AppApplication is a
 * ViewModelStoreOwner), so every screen that asks it gets the same view model instances.
 */
fun getAppViewModelProvider(application: Application): ViewModelProvider {
    // The cast throws ClassCastException if the Application is not a ViewModelStoreOwner.
    val owner = application as ViewModelStoreOwner
    return ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
}

fun getAppViewModelProvider(activity: Activity): ViewModelProvider =
    getAppViewModelProvider(activity.application)

fun getAppViewModelProvider(fragment: Fragment): ViewModelProvider =
    getAppViewModelProvider(fragment.requireActivity().application)
