/*
 * Lets an anonymous subclass override, for example, only onTransitionEnd; every callback it leaves
 * alone is still called and does nothing.
 */
package com.solmerel.memories.listener;

import android.transition.Transition;

/** Transition.TransitionListener with empty methods; override only those needed. */
public abstract class TransitionListenerAdapter implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    /**
     * Empty here, so a subclass that needs the end of a transition must override this one.
     */
    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
