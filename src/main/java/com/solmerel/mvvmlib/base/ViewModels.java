/*
 * Walks up from the screen's class through its superclasses. At each step it checks the generic
 * superclass for a second type argument that is a BaseViewModelMVVM subtype, and it returns the
 * first one found.
 */
package com.solmerel.mvvmlib.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the view model class a screen declares as its second type argument.
 */
final class ViewModels {

    private ViewModels() {
    }

    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModelMVVM> declaredClass(Class<?> screen) {
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // A type variable in that position, as on a generic intermediate base, is not a
                // Class, so the walk moves on to the next superclass.
                if (args.length >= 2 && args[1] instanceof Class
                        && BaseViewModelMVVM.class.isAssignableFrom((Class<?>) args[1])) {
                    return (Class<? extends BaseViewModelMVVM>) args[1];
                }
            }
        }
        // A screen that extends its base without type arguments gets the plain base view model.
        return BaseViewModelMVVM.class;
    }
}
