/*
 * Shows a dialog with a title, an optional header image, one or two buttons and a countdown that
 * starts from a millisecond value supplied at build time. The Builder puts the dialog parameters
 * and the countdown length into arguments and passes the button listeners straight to the new
 * instance. onCreateView binds the views, records the wall-clock time, and builds the countdown
 * helper over a view stub. onResume starts a main-thread Handler loop that recomputes the time
 * left from the wall-clock time elapsed since then, and onPause cancels it. Because of this, time
 * keeps running while the dialog is paused, and the display picks up at the correct value on
 * resume.
 */
package com.tormero.android.fragments.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.views.CountdownTextHelper;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSecondaryButton;
import com.squareup.picasso.Picasso;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class BumpTimerDialogFragment extends TormeRoDialogFragment {
	/**
	 * Argument key for the countdown length in milliseconds.
	 */
	private static final String EXTRA_SYSTEM_MS_TO_REFRESH = "MillisUntilRefresh";

	/**
	 * Created in onResume and set to null in onPause, so it exists only while the fragment is
	 * resumed.
	 */
	Handler timerHandler;
	/**
	 * Epoch milliseconds taken when the view was created; it is the base for the elapsed-time
	 * calculation.
	 */
	long localTimeScreenLoaded;
	/**
	 * Countdown length read from the arguments; it is 0 when setSystemMillisToRefresh was never
	 * called, and then the loop ends on its first run without showing a time.
	 */
	long initialMillisLeft;
	private CountdownTextHelper countdownTextHelper;

	public static class Builder extends TormeRoDialogFragment.Builder {
		private long systemMillisToRefresh;

		public Builder(Context context) {
			super(context);
		}

		public Builder setSystemMillisToRefresh(long systemMillisToRefresh) {
			this.systemMillisToRefresh = systemMillisToRefresh;
			return this;
		}

		@Override
		public BumpTimerDialogFragment build() {
			Bundle args = new Bundle();
			// The base builder's param is stored under "dialog_param" and read back in
			// onCreateView; the listeners go on the instance, not into the Bundle.
			args.putParcelable("dialog_param", param);
			args.putLong(EXTRA_SYSTEM_MS_TO_REFRESH, this.systemMillisToRefresh);
			BumpTimerDialogFragment f = new BumpTimerDialogFragment();
			f.setNegativeButtonListener(negativeButtonListener);
			f.setPositiveButtonListener(positiveButtonListener);
			f.setArguments(args);
			return f;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.dialog_bump_timer, container, false);

		final DialogParam param = getArguments().getParcelable("dialog_param");

		final ImageView imageView = (ImageView) view.findViewById(R.id.icon);
		final TextView titleTv = (TextView) view.findViewById(R.id.message);
		final TormeRoPrimaryButton positiveButton = (TormeRoPrimaryButton) view
				.findViewById(R.id.button_positive);
		final TormeRoSecondaryButton negativeButton = (TormeRoSecondaryButton) view
				.findViewById(R.id.button_negative);
        final View negativeButtonContainer = view.findViewById(R.id.button_negative_container);

		getDialog().setCanceledOnTouchOutside(param.cancelOnTouchOutside);

		// An empty or null negative text hides both the button and its container; otherwise both
		// are shown and the click goes to negativeListener.
		if (StringUtils.isNotEmpty(param.negativeButtonText)) {
            negativeButtonContainer.setVisibility(View.VISIBLE);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setText(param.negativeButtonText);
			negativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					negativeListener.onClick(BumpTimerDialogFragment.this);
				}
			});
		} else {
            negativeButtonContainer.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
		}

		// The header row appears only when an image Uri is given; a failed load shows the
		// empty-profile drawable.
		if (param.headerImageUri != null) {
			Picasso.get()
					.load(param.headerImageUri).fit().centerCrop().placeholder(R.drawable.drawable_image_placeholder)
					.error(R.drawable.drawable_empty_profile)
					.transform(new RoundedCornersTransform()).into(imageView);
			view.findViewById(R.id.icon_container).setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.icon_container).setVisibility(View.GONE);
		}

		titleTv.setText(param.title);
		positiveButton.setText(param.positiveButtonText);
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				positiveListener.onClick(BumpTimerDialogFragment.this);
			}
		});

		// timer
		initialMillisLeft = getArguments().getLong(EXTRA_SYSTEM_MS_TO_REFRESH);
		// Date.getTime gives epoch milliseconds, the same clock the runnable reads on each tick.
		localTimeScreenLoaded = (new Date()).getTime();

		ViewStub stub = (ViewStub) view.findViewById(R.id.bump_timer_stub);
		countdownTextHelper = new CountdownTextHelper(stub, 18,18);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Create the Handler object (on the main thread by default)
		timerHandler = new Handler();
		// Define the code block to be executed
		Runnable timerRunnable = new Runnable() {
			@Override
			public void run() {
				long crtTime = (new Date()).getTime();
				long localTimeElapsed = crtTime - localTimeScreenLoaded;
				// Example: initialMillisLeft 90,000 with 10,000 ms since the view was created
				// leaves 80,000. Once this is zero or less nothing is reposted, so the loop stops
				// without a final update.
				long timeLeft = initialMillisLeft - localTimeElapsed;

				// is the timer still going?
				if (timeLeft > 0) {
					updateTimer(timeLeft);

					// Above the helper's switchover, the next tick lands just past the minute
					// boundary. Example: 125,500 left gives 125,500 - 120,000 = 5,500, so the next
					// run comes after 5,501 ms at 119,999. An exact multiple such as 120,000 gives
					// a 1 ms delay.
					if (timeLeft > CountdownTextHelper.timeUnitSwitchOver()) {
						// update every minute ('round down' since timer in UI rounds down)
						long timeTillNextMinute = timeLeft - ((timeLeft / 60000) * 60000);
						// + 1 ms at the end to have time > switchover and avoid infinite recursion
						timerHandler.postDelayed(this, timeTillNextMinute + 1);

					} else {
						// update every second ('round down' since timer in UI rounds down)
						long timeLeftRoundedDown = (timeLeft / 1000) * 1000;
						// Same scheme per second: 3,250 left rounds down to 3,000, so the next run
						// comes after 251 ms at 2,999.
						long timeTillNextSecond = timeLeft - timeLeftRoundedDown;
						// + 1 ms at the end to have time > switchover and avoid infinite recursion
						timerHandler.postDelayed(this, timeTillNextSecond + 1);
					}
				}
			}
		};
		// Run the above code block on the main thread (~ immediately)
		timerHandler.post(timerRunnable);

		// Sent on every resume, not only on the first display.
		EventTracker.screenView("BumpCountdownPopup");
	}

	/**
	 * Writes to the helper only while resumed, so a tick that arrives after pausing does not touch
	 * the view.
	 */
	final void updateTimer(long millis) {
		if (isResumed()) {
			countdownTextHelper.setTime(millis);
		}
	}

	private void finishTimer() {
		positiveListener.onClick(this);
	}

	@Override
	public void onPause() {
		// stop update of timer
		if (timerHandler != null) {
			// Passing null removes every pending post of the runnable on this handler, which stops
			// the loop.
			timerHandler.removeCallbacksAndMessages(null);
		}
		timerHandler = null;

		super.onPause();
	}
}
