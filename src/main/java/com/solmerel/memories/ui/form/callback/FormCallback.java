/*
 * Implemented by the form screen; the layout calls each method when its view is clicked.
 */
package com.solmerel.memories.ui.form.callback;

/**
 * Click handler of fragment_form_temp (variable "presenter"): the birthday field and the submit button.
 */
public interface FormCallback {
    void onBirClick();

    void onButtonClick();
}
