/*
 * A check box that plays the standard click sound itself when performClick reports that no click
 * listener handled the click.
 */
package com.solmerel.memories.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;

import androidx.appcompat.widget.AppCompatCheckBox;

public class SuperCheckBox extends AppCompatCheckBox {

    public SuperCheckBox(Context context) {
        super(context);
    }

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // super.performClick toggles the checked state and returns true only when an
        // OnClickListener ran, in which case the framework has already played the sound, so the
        // sound is played here only on false.
        boolean status = super.performClick();
        if(!status) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return status;
    }
}
