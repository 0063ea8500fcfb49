/*
 * An edit-text variant with a fixed prefix label and an optional image to the right of the input.
 * Its child views are looked up right after the superclass constructor returns, and the etHint
 * attribute fills the prefix label. Taps on the container, the prefix or the image all focus the
 * input and show the keyboard, so the whole row acts as one field, and the outline drawable goes
 * on the container rather than on the input.
 */
package com.tormero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.utils.TormeRoUtils;

public class TormeRoPersistentPrefixEditText extends TormeRoEditText
{
	private TextView            persistentHint;
	private ImageView           rightDrawable;
	private View				container;

	public TormeRoPersistentPrefixEditText(Context context)
	{
		this(context, null);
	}

	public TormeRoPersistentPrefixEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPersistentText(attrs);
	}

	public TormeRoPersistentPrefixEditText(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initPersistentText(attrs);
	}

	/**
	 * The prefix is always set to black. The etHint value is read from the TormeRoEditText
	 * styleable and replaces the label text only when the attribute is present.
	 */
	private void initPersistentText(AttributeSet attrs)
	{
		persistentHint = (TextView) findViewById(R.id.hint_text);
		rightDrawable = (ImageView) findViewById(R.id.right_drawable);
		container = findViewById(R.id.edit_text_container);
		persistentHint.setTextColor(getResources().getColor(R.color.black));

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TormeRoEditText);
		if (a.hasValue(R.styleable.TormeRoEditText_etHint))
		{
			String hintText = a.getString(R.styleable.TormeRoEditText_etHint);
			persistentHint.setText(hintText);
		}
		container.setOnClickListener((v) -> selectEditText());
		persistentHint.setOnClickListener((v) -> selectEditText());
		rightDrawable.setOnClickListener((v) -> selectEditText());
		a.recycle();
	}

	private void selectEditText() {
		TormeRoUtils.showKeyboard(editText);
		editText.requestFocus();
	}

	/**
	 * The outline goes on the container, so it surrounds the prefix and the image as well as the
	 * input.
	 */
	@Override
	void setEditTextOutline(int backgroundDrawable) {
		container.setBackground(ContextCompat.getDrawable(getContext(), backgroundDrawable));
	}

	@Override
	int getLayout()
	{
		return R.layout.tormero_persistent_prefix_edit_text;
	}

	public void requestEditTextFocus() {
		editText.requestFocus();
	}

	public void setPrefix(String prefix) {
		persistentHint.setText(prefix);
	}

	public void setPrefix(int prefixRes) {
		persistentHint.setText(prefixRes);
	}

	public void setPrefix(Spanned prefix) {
		persistentHint.setText(prefix);
	}

	/**
	 * The id is passed to setImageResource, so it must name a drawable.
	 */
	public void setRightDrawable (int dimenstionId) {
		rightDrawable.setImageResource(dimenstionId);
	}

	public void setRightDrawableVisibility(int visibility) {
		rightDrawable.setVisibility(visibility);
	}
}
