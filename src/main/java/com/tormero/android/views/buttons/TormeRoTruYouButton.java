package com.tormero.android.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.tormero.R;

/**
 * Blue rounded variant of TormeRoButton. Text and subtext return the same colour resource, so
 * changing it recolours both together.
 */
public class TormeRoTruYouButton extends TormeRoButton {

	public TormeRoTruYouButton(Context context) {
		super(context);
	}

	public TormeRoTruYouButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TormeRoTruYouButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TormeRoTruYouButton(Context context, int theme) {
		super(context, theme);
	}

	@Override
	int getBackgroundRes() {
		return R.drawable.blue_rounded_selector;
	}

	@Override
	int getSubtextColor() {
		return R.color.truyou_button_text_color;
	}

	@Override
	int getTextColor() {
		return R.color.truyou_button_text_color;
	}
}
