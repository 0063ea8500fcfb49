/*
 * Supplies TormeRoButton with the red rounded background selector and one shared colour resource
 * for both the main text and the subtext. Every constructor passes straight through, so sizing and
 * attribute handling are done by the base class.
 */
package com.tormero.android.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.tormero.R;

/**
 * A red-colored, rounded button.
 * Used for destructive actions.
 */
public class TormeRoDestructiveButton extends TormeRoButton {

    public TormeRoDestructiveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TormeRoDestructiveButton(Context context) {
        super(context);
    }

    public TormeRoDestructiveButton(Context context, int buttonSize) {
        super(context, buttonSize);
    }

    public TormeRoDestructiveButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs during the TormeRoButton constructor, so it returns a fixed resource.
     */
    @Override
    int getBackgroundRes() {
        return R.drawable.red_rounded_selector;
    }

    @Override
    int getTextColor() {
        // The text and subtext use the same resource, so both show the same colours.
        return R.color.destructive_button_text_color;
    }

    @Override
    int getSubtextColor() {
        return R.color.destructive_button_text_color;
    }
}
