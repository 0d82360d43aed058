/*
 * Lets an activity put a fragment, with optional argument pairs, into a container view.
 */
package com.solmerel.memories.base

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.solmerel.memories.util.toBundle

fun FragmentActivity.replace(@IdRes layoutId:Int,f: Fragment,pairs:Array<out Pair<String,Any?>>? = null){
    // Null pairs keep any arguments already on the fragment.
    pairs?.let {
        f.arguments= it.toBundle()
    }
    supportFragmentManager.beginTransaction().replace(layoutId,f).commit()
}
