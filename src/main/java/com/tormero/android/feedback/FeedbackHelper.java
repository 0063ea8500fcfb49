/*
 * Turns phone shakes into a developer menu. Once enabled, it observes a ShakeDetector and answers
 * a shake by showing a dialog with debug options, debug data and a bug report entry. It keeps the
 * last dialog it built, so it can skip shakes while that dialog is on screen.
 */
package com.tormero.android.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.SensorManager;

import com.instabug.bug.BugReporting;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.BuildTypeHelper;

public class FeedbackHelper implements ShakeDetector.ShakeObserver {

	private final BaseTormeRoActivity baseTormeRoActivity;
	private final ShakeDetector shakeDetector;
	private AlertDialog optionsDialog;

	private  static final String OPTION_DEBUG = "Debug Options";
	private  static final String OPTION_DATA = "Debug Data";
	private static final String OPTION_REPORT_BUG = "Report bug";

	private static final String[] FEEDBACK_OPTIONS = {
			OPTION_DEBUG,
			OPTION_DATA,
			OPTION_REPORT_BUG
	};

	/**
	 * Builds a detector from the activity's SensorManager; the package-private constructor accepts
	 * any detector directly.
	 */
	public FeedbackHelper(BaseTormeRoActivity activity) {
		this(activity, new ShakeDetector((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)));
	}

	FeedbackHelper(BaseTormeRoActivity activity, ShakeDetector shakeDetector) {
		this.baseTormeRoActivity = activity;
		this.shakeDetector = shakeDetector;
	}

	/**
	 * Nothing reacts to shakes until this runs; disableSendFeedback unregisters the observer
	 * again.
	 */
	public void enableSendFeedback() {
		shakeDetector.setObserver(this);
	}

	public void disableSendFeedback(){
		shakeDetector.unregisterObserver();
	}

	@Override
	public void onShake(int hitCount) {
		if (optionsDialog != null && optionsDialog.isShowing()) {
			return;
		}
		showFeedbackOptions();
	}

	void showFeedbackOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(baseTormeRoActivity);
		builder.setItems(FEEDBACK_OPTIONS, (dialog, which) -> {
			// optionsDialog holds only the most recently shown dialog. A shake while it is
			// showing does not build another one.
			if (optionsDialog != null) {
				optionsDialog.dismiss();
			}

			// which is an index into FEEDBACK_OPTIONS and the case is picked by the label at that
			// index, so the array order decides the mapping; for example, which 2 gives "Report
			// bug" and opens a bug report.
			switch(FEEDBACK_OPTIONS[which]){
				case OPTION_REPORT_BUG:
					BugReporting.show(BugReporting.ReportType.BUG);
					break;
				case OPTION_DATA:
					// Launches with the application context rather than the activity.
					BuildTypeHelper.launchDebugDataActivity(baseTormeRoActivity.getApplicationContext());
					break;
				case OPTION_DEBUG:
					BuildTypeHelper.launchDebugOptionsActivity(baseTormeRoActivity.getApplicationContext());
					break;
			}
		});

		optionsDialog = builder.create();
		optionsDialog.show();
	}
}
