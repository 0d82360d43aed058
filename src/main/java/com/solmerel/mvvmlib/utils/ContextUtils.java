/*
 * Passes on AppContext's application context to code outside the base package.
 */
package com.solmerel.mvvmlib.utils;

import android.content.Context;

import com.solmerel.mvvmlib.base.AppContext;

public class ContextUtils {

    /**
     * The running application.
     */
    public static Context getContext() {
        return AppContext.getContext();
    }
}
