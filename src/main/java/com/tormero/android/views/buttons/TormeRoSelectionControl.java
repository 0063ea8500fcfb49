package com.tormero.android.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.tormero.R;

/**
 * Selection-style variant of TormeRoButton. Text and subtext both use the selector that
 * TormeRoSpecialButton uses for its text, so editing it affects both classes.
 */
public class TormeRoSelectionControl extends TormeRoButton {
	public TormeRoSelectionControl(Context context) {
		super(context);
	}

	public TormeRoSelectionControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TormeRoSelectionControl(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TormeRoSelectionControl(Context context, int theme) {
		super(context, theme);
	}

	@Override
	int getBackgroundRes() {
		return R.drawable.selection_control_selector;
	}

	@Override
	int getSubtextColor() {
		return R.color.special_button_text_color_selector;
	}

	@Override
	int getTextColor() {
		return R.color.special_button_text_color_selector;
	}
}
