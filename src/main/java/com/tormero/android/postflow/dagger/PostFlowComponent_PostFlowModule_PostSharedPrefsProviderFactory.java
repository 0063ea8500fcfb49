/*
 * Supplies PostSharedPrefs by taking an activity from the held provider and passing it to the
 * module's postSharedPrefsProvider method. get() asks the provider for an activity on every call,
 * and the static helper lets a caller that already holds an activity run the same module method
 * directly.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.dalrevo.android.utils.PostSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostFlowComponent_PostFlowModule_PostSharedPrefsProviderFactory implements
		Factory<PostSharedPrefs> {
	private final PostFlowComponent.PostFlowModule module;

	private final Provider<BaseTormeRoActivity> activityProvider;

	public PostFlowComponent_PostFlowModule_PostSharedPrefsProviderFactory(
			PostFlowComponent.PostFlowModule module,
			Provider<BaseTormeRoActivity> activityProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
	}

	@Override
	public PostSharedPrefs get() {
		return postSharedPrefsProvider(module, activityProvider.get());
	}

	public static PostFlowComponent_PostFlowModule_PostSharedPrefsProviderFactory create(
			PostFlowComponent.PostFlowModule module,
			Provider<BaseTormeRoActivity> activityProvider) {
		return new PostFlowComponent_PostFlowModule_PostSharedPrefsProviderFactory(
				module, activityProvider);
	}

	public static PostSharedPrefs postSharedPrefsProvider(
			PostFlowComponent.PostFlowModule instance, BaseTormeRoActivity activity) {
		// checkNotNull throws a NullPointerException with this message if the module returns null,
		// so get() never hands out null.
		return Preconditions.checkNotNull(instance.postSharedPrefsProvider(activity),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
