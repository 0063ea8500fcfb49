/*
 * Binds the feedback layout's views to a Presenter. The constructor looks up each view in the
 * activity and attaches text watchers and click listeners that forward input to the presenter. The
 * update methods write presenter state back onto the same views. Text watchers fire on every
 * change, so an updateTitle or updateDescription call also reports the newly set text back to the
 * presenter.
 */
package com.tormero.android.feedback;

import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class FeedbackDisplayerImpl implements FeedbackContract.Displayer {

	private final TormeRoEditText feedbackTitleEditText;

	private final TormeRoEditText feedbackDescriptionEditText;

	private final ImageView screenshotImageView;

	private final TormeRoSpecialButton bugButton;
	private final TormeRoSpecialButton ideaButton;
	private final TormeRoSpecialButton storyButton;

	private final CheckedTextView screenshotContainerView;

	private BaseTormeRoActivity activity;
	private FeedbackContract.Presenter feedbackPresenter;
	private Picasso picassoInstance;

	/**
	 * The activity's content view must already contain these ids, since findViewById returns null
	 * otherwise and the casts and listener calls that follow would fail.
	 */
	FeedbackDisplayerImpl(final BaseTormeRoActivity activity, final FeedbackContract.Presenter feedbackPresenter, final Picasso picassoInstance) {
		this.activity = activity;
		this.feedbackPresenter = feedbackPresenter;
		this.picassoInstance = picassoInstance;

		feedbackTitleEditText = (TormeRoEditText) activity.findViewById(R.id.feedback_title);

		// afterTextChanged runs after every edit, including programmatic setText, and passes the
		// field's full current text, not just the change.
		feedbackTitleEditText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(feedbackTitleEditText) {
			@Override
			public void afterTextChanged(Editable editable) {
				feedbackPresenter.setTitle(editable.toString());
			}
		});

		feedbackDescriptionEditText = (TormeRoEditText) activity.findViewById(R.id.feedback_body);

		feedbackDescriptionEditText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(feedbackDescriptionEditText) {
			@Override
			public void afterTextChanged(Editable editable) {
				feedbackPresenter.setDescription(editable.toString());
			}
		});

		screenshotImageView = (ImageView) activity.findViewById(R.id.feedback_screenshot);

		bugButton = (TormeRoSpecialButton) activity.findViewById(R.id.feedback_button_type_bug);
		// A type button only tells the presenter about the choice; its checked look and tint are
		// changed solely by updateType.
		bugButton.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				feedbackPresenter.setType(FeedbackContract.FeedbackType.BUG);
			}
		});

		ideaButton = (TormeRoSpecialButton) activity.findViewById(R.id.feedback_button_type_idea);
		ideaButton.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				feedbackPresenter.setType(FeedbackContract.FeedbackType.IDEA);
			}
		});

		storyButton = (TormeRoSpecialButton) activity.findViewById(R.id.feedback_button_type_story);
		storyButton.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				feedbackPresenter.setType(FeedbackContract.FeedbackType.STORY);
			}
		});

		screenshotContainerView = (CheckedTextView) activity.findViewById(R.id.feedback_screenshot_text_container);
		// Clicking the container only requests a toggle; the checkmark and image visibility change
		// when updateScreenshotVisibility is called.
		screenshotContainerView.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				feedbackPresenter.toggleScreenshotEnabled();
			}
		});

		// The submit button is not kept in a field because nothing after construction touches it.
		activity.findViewById(R.id.feedback_submit_button).setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				feedbackPresenter.submit();
			}
		});
	}

	/**
	 * Exactly one matching button is checked and tinted white, and the rest are unchecked and
	 * green. For example, IDEA (1) gives bug green, idea white and checked, story green. A value
	 * outside 0 to 2 leaves all three unchecked and green.
	 */
	@Override
	public void updateType(@FeedbackContract.FeedbackType int type) {
		bugButton.setChecked(type == FeedbackContract.FeedbackType.BUG);
		bugButton.setStartDrawableTint(type == FeedbackContract.FeedbackType.BUG ? R.color.white : R.color.green);

		ideaButton.setChecked(type == FeedbackContract.FeedbackType.IDEA);
		ideaButton.setStartDrawableTint(type == FeedbackContract.FeedbackType.IDEA ? R.color.white : R.color.green);

		storyButton.setChecked(type == FeedbackContract.FeedbackType.STORY);
		storyButton.setStartDrawableTint(type == FeedbackContract.FeedbackType.STORY ? R.color.white : R.color.green);
	}

	@Override
	public void updateTitle(String title) {
		feedbackTitleEditText.setText(title);
	}

	@Override
	public void updateDescription(String description) {
		feedbackDescriptionEditText.setText(description);
	}

	@Override
	public void updateScreenshot(Uri imageUri){
		// A null Uri leaves whatever image is already shown unchanged instead of clearing it.
		if(imageUri != null) {

			picassoInstance.load(imageUri).into(screenshotImageView);
		}
	}

	@Override
	public void updateScreenshotSkipMemory(Uri imageUri) {
		if(imageUri != null){

			// NO_CACHE skips reading from Picasso's memory cache and NO_STORE skips writing to it,
			// so a bitmap cached earlier for this Uri is not reused.
			picassoInstance.load(imageUri)
					.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
					.into(screenshotImageView);
		}
	}

	@Override
	public void updateScreenshotVisibility(boolean visible){
		// Keeps the checkmark and the image in step; GONE also removes the image from layout, so
		// the space collapses.
		screenshotContainerView.setChecked(visible);
		screenshotImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onSubmit() {
		// Submitting ends the screen by finishing the activity.
		activity.finish();
	}
}
