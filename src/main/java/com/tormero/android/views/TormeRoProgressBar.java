/*
 * An image view that spins as a busy indicator, using one rotation animation loaded from
 * R.anim.progress_rotate at construction and reused. showProgress makes the view visible and
 * starts the animation; hideProgress hides the view and clears it.
 */
package com.tormero.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.tormero.R;

public class TormeRoProgressBar extends AppCompatImageView
{
	private Animation animationRotateCenter;

	public TormeRoProgressBar(Context context)
	{
		this(context, null, 0);
	}

	public TormeRoProgressBar(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public TormeRoProgressBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		animationRotateCenter = android.view.animation.AnimationUtils.loadAnimation(getContext(),R.anim.progress_rotate);
	}

	public void hideProgress()
	{
		setVisibility(GONE);
		clearAnimation();
	}

	public void showProgress()
	{
		setVisibility(VISIBLE);
		startAnimation(animationRotateCenter);
	}
}
