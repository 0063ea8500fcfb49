/*
 * Dagger module that wraps the activity's Bundle and provides a single FeedbackModel per activity
 * scope. It returns the model saved under PARCEABLE_MODEL when the bundle holds one, and otherwise
 * builds a new model from the bundle's extras.
 */
package com.tormero.android.feedback;

import android.os.Bundle;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.utils.BundleWrapper;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {

	private Bundle bundle;

	public FeedbackModule(Bundle bundle) {
		this.bundle = bundle;
	}

	@Provides
	@ActivityScope
	BundleWrapper bundleWrapperProvider() {
		return new BundleWrapper(bundle);
	}

	@Provides
	@ActivityScope
	FeedbackModel feedbackModelPresenter(BundleWrapper bundleWrapper) {
		FeedbackModel feedbackModel = bundleWrapper.getParcelable(FeedbackModel.PARCEABLE_MODEL);
		// For example, a first launch has no saved model, so a new one is built with default
		// title, description and type.
		if (feedbackModel == null) {
			feedbackModel = new FeedbackModel(bundleWrapper);
		}
		return feedbackModel;
	}
}
