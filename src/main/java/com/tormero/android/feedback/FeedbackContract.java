/*
 * Defines the roles of the feedback screen. Model holds the entered data, Presenter takes user
 * input and the submit action, and Displayer pushes state back onto the views. FeedbackType lists
 * the report kinds as int constants.
 */
package com.tormero.android.feedback;

import android.net.Uri;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FeedbackContract {

	/**
	 * Used on int parameters and return values to mark them as one of the constants below; the
	 * annotation itself performs no check on the value.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface FeedbackType {
		int BUG = 0;
		int IDEA = 1;
		int STORY = 2;
	}

	interface Model {

		void setTitle(String title);

		void setDescription(String description);

		void setImageUri(Uri uri);

		void setType(@FeedbackType int type);

		void setScreenshotEnabled(boolean screenshotEnabled);

		String getTitle();

		String getDescription();

		Uri getImageUri();

		@FeedbackType
		int getType();

		boolean isScreenshotEnabled();

		/**
		 * The interface has no matching setter; FeedbackModel fixes this value when it is
		 * constructed.
		 */
		String getScreenSource();
	}

	interface Presenter {

		void setDisplayer(Displayer displayer);

		void onReady();

		void setType(@FeedbackType int type);

		void setDescription(String description);

		void setTitle(String title);

		void toggleScreenshotEnabled();

		void submit();
	}

	interface Displayer {

		void updateType(@FeedbackType int type);

		void updateTitle(String title);

		void updateDescription(String description);

		void updateScreenshot(Uri imageUri);

		/**
		 * The implementation loads the image while bypassing the image cache, so a file rewritten
		 * under the same Uri is shown fresh.
		 */
		void updateScreenshotSkipMemory(Uri imageUri);

		void updateScreenshotVisibility(boolean visible);

		void onSubmit();
	}
}
