/*
 * Runs one step of a multi-screen posting flow. In onCreate it restores state from the factory
 * arguments or from the saved bundle. onCreateView inflates the subclass layout, binds its views,
 * sets the header text, the next button and an optional footer image, then fills the views. The
 * next button asks getErrors and either shows the errors or tells the host PostListener to
 * advance. A screen view is reported on every resume.
 */
package com.tormero.android.postflow.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.listeners.PostListener;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

import java.util.List;

@Deprecated
public abstract class BasePostFragmentOld extends Fragment {

	PostListener postListener;

	@Override
	public void onSaveInstanceState(Bundle out) {
		// The subclass writes its state into the same bundle before the framework saves its own,
		// so loadBundle can read it back after recreation.
		updateBundle(out);
		super.onSaveInstanceState(out);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement PostListener, or this cast throws ClassCastException;
		// nextStep calls through this reference.
		postListener = (PostListener) context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first creation the factory arguments are the source. After recreation the bundle
		// written by updateBundle is used, so loadBundle and updateBundle must agree on keys.
		if(savedInstanceState == null) {
			loadBundle(getArguments());
		} else {
			loadBundle(savedInstanceState);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View viewReturn = inflater.inflate(getFragmentLayout(), container, false);
		// bindViews must run before updateViews, which uses the bound fields. Every layout must
		// contain postItemHeader and postNextButton, or the setText calls below throw
		// NullPointerException.
		bindViews(viewReturn);
		setupHeader(viewReturn);
		setupFooter(viewReturn);
		updateViews();
		return viewReturn;
	}

	@Override
	public void onResume() {
		super.onResume();
		EventTracker.screenView(getAnalyticsScreenName());
	}

	private void setupHeader(View view) {
		TextView headerTextView = (TextView)view.findViewById(R.id.postItemHeader);
		headerTextView.setText(getHeaderStringId());
	}

	private void setupFooter(View mainView) {
		TormeRoPrimaryButton nextButton = (TormeRoPrimaryButton) mainView.findViewById(R.id.postNextButton);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				nextStep();
			}
		});
		nextButton.setText(getNextButtonStringId());
		View bottomImage = mainView.findViewById(R.id.bottomImage);
		// The footer image is optional, so layouts without bottomImage skip it.
		if(bottomImage != null) {
			((ImageView)bottomImage).setImageDrawable(
					ContextCompat.getDrawable(getActivity().getApplicationContext(), getFooterImageId())
			);
		}
	}

	void nextStep() {
		// An empty list means the step is valid and the flow moves on.
		List<String> errors = getErrors();
		if(errors.size() > 0) {
			showErrors(errors);
		} else {
			postListener.next();
		}
	}

	/**
	 * Receives either the arguments or the saved state; see onCreate.
	 */
	abstract void loadBundle(@NonNull Bundle bundle);
	abstract void updateBundle(Bundle bundle);
	abstract void bindViews(View rootView);
	abstract void updateViews();
	abstract String getAnalyticsScreenName();
	/**
	 * The range starts at 1, so a real resource id is required and 0 is not accepted.
	 */
	@StringRes
	@IntRange(from = 1, to = Integer.MAX_VALUE)
	abstract int getHeaderStringId();
	@StringRes
	@IntRange(from = 1, to = Integer.MAX_VALUE)
	abstract int getNextButtonStringId();
	@IntRange(from = 1, to = Integer.MAX_VALUE)
	@LayoutRes
	abstract int getFragmentLayout();
	@DrawableRes
	@IntRange(from = 1, to = Integer.MAX_VALUE)
	abstract int getFooterImageId();
	@NonNull
	abstract List<String> getErrors();
	abstract void showErrors(@NonNull List<String> errors);
	/**
	 * Copies this step's input into the given post; unlike the other hooks it is public.
	 */
	public abstract void updateItemPost(ItemPost itemPost);


}
