/*
 * Dagger factory that hands out the module's BundleWrapper, throwing a NullPointerException with
 * the given message if the module method returns null.
 */
package com.tormero.android.feedback;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {

	private final FeedbackModule module;

	public FeedbackModule_BundleWrapperProviderFactory(FeedbackModule module) {
		this.module = module;
	}

	@Override
	public BundleWrapper get() {
		// Does no caching: each call runs the module method again, which wraps the bundle in a new
		// BundleWrapper.
		return bundleWrapperProvider(module);
	}

	public static FeedbackModule_BundleWrapperProviderFactory create(FeedbackModule module) {
		return new FeedbackModule_BundleWrapperProviderFactory(module);
	}

	/**
	 * Static so callers can obtain the value from a module without building a factory instance.
	 */
	public static BundleWrapper bundleWrapperProvider(FeedbackModule instance) {
		return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
