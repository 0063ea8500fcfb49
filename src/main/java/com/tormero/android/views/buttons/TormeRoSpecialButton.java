package com.tormero.android.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.tormero.R;

/**
 * Green-bordered variant of TormeRoButton. Unlike the other variants, subtext has its own colour,
 * while the text selector is shared with TormeRoSelectionControl.
 */
public class TormeRoSpecialButton extends TormeRoButton {

	public TormeRoSpecialButton(Context context) {
		super(context);
	}

	public TormeRoSpecialButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TormeRoSpecialButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TormeRoSpecialButton(Context context, int theme) {
		super(context, theme);
	}

	@Override
	int getBackgroundRes() {
		return R.drawable.green_border_rounded_selector;
	}

	@Override
	int getSubtextColor() {
		return  R.color.special_button_subtext_color;
	}

	@Override
	int getTextColor() {
		return  R.color.special_button_text_color_selector;
	}
}
