package com.tormero.android.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.tormero.R;

/**
 * A green-colored, rounded button.
 * Used as the main action of the page.
 */
public class TormeRoPrimaryButton extends TormeRoButton {

    public TormeRoPrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TormeRoPrimaryButton(Context context) {
        super(context);
    }

    public TormeRoPrimaryButton(Context context, int buttonSize) {
        super(context, buttonSize);
    }

    public TormeRoPrimaryButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs during the TormeRoButton constructor, so it returns a fixed resource.
     */
    @Override
    int getBackgroundRes() {
        return R.drawable.green_rounded_selector;
    }

    @Override
    int getTextColor() {
        return R.color.primary_button_text_color_selector;
    }

    /**
     * Subtext uses the same color state list as the main text.
     */
    @Override
    int getSubtextColor() {
        return R.color.primary_button_text_color_selector;
    }
}
