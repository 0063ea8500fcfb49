package com.tormero.android.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.tormero.R;

/**
 * Grey rounded variant of TormeRoButton. Text and subtext return the same colour resource, so
 * changing that resource recolours both together.
 */
public class TormeRoSecondaryButton extends TormeRoButton {

	public TormeRoSecondaryButton(Context context) {
		super(context);
	}

	public TormeRoSecondaryButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TormeRoSecondaryButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TormeRoSecondaryButton(Context context, int theme) {
		super(context, theme);
	}

	@Override
	int getBackgroundRes() {
		return R.drawable.grey_rounded_selector;
	}

	@Override
	int getSubtextColor() {
		return R.color.secondary_button_text_color;
	}

	@Override
	int getTextColor() {
		return R.color.secondary_button_text_color;
	}
}
