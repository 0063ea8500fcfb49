/*
 * Supplies PostSharedPrefs by calling postSharedPrefsProvider on the held PostPhotoTitleModule.
 * Unlike the factory for PostFlowModule, get() needs no activity or other provider.
 */
package com.tormero.android.postflow.dagger;

import com.dalrevo.android.utils.PostSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostPhotoTitleModule_PostSharedPrefsProviderFactory implements
		Factory<PostSharedPrefs> {
	private final PostPhotoTitleModule module;

	public PostPhotoTitleModule_PostSharedPrefsProviderFactory(PostPhotoTitleModule module) {
		this.module = module;
	}

	@Override
	public PostSharedPrefs get() {
		return postSharedPrefsProvider(module);
	}

	public static PostPhotoTitleModule_PostSharedPrefsProviderFactory create(
			PostPhotoTitleModule module) {
		return new PostPhotoTitleModule_PostSharedPrefsProviderFactory(module);
	}

	public static PostSharedPrefs postSharedPrefsProvider(PostPhotoTitleModule instance) {
		// If the module returns null, checkNotNull throws a NullPointerException instead of
		// passing the null on.
		return Preconditions.checkNotNull(instance.postSharedPrefsProvider(),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
