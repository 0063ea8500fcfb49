/*
 * Activity-scoped Dagger component that takes application-wide bindings from ApplicationComponent,
 * adds the feedback and base-activity modules, and injects either the feedback activity or its
 * presenter.
 */
package com.tormero.android.feedback;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,
		modules = {FeedbackModule.class, BaseTormeRoActivityModule.class})
@ActivityScope
public interface FeedbackComponent {
	void inject(FeedbackActivitiy activitiy);

	void inject(FeedbackPresenter presenter);
}
