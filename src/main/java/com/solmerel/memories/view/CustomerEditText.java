/*
 * An AppCompatEditText that forwards each finished text change to one optional
 * AfterTextChangedListener. Every constructor installs a single internal TextWatcher. That watcher
 * reads the textWatcher field only when an edit happens, so setCustomerTextWatcher may be called
 * at any time, and replacing or nulling the listener takes effect on the next edit.
 */
package com.solmerel.memories.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomerEditText extends AppCompatEditText {

    private AfterTextChangedListener textWatcher;

    public CustomerEditText(Context context) {
        super(context);
        installTextWatcher();
    }

    /**
     * Each call adds another TextWatcher, so an extra call makes the listener fire once more per
     * edit.
     */
    public void installTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, edits pass through without any callback.
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
            }
        });
    }

    public void setCustomerTextWatcher(AfterTextChangedListener l) {
        this.textWatcher = l;
    }

    public CustomerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        installTextWatcher();

    }

    public CustomerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        installTextWatcher();
    }

    public interface AfterTextChangedListener {
        void afterTextChanged(Editable s);
    }

}
