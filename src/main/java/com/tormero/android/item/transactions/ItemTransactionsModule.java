/*
 * Dagger module for one activity scope: wraps the Bundle passed in, and builds the model from that
 * bundle's "url" string and the injected service.
 */
package com.tormero.android.item.transactions;

import android.os.Bundle;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.item.service.ItemTransactionsService;
import com.tormero.android.utils.BundleWrapper;

import dagger.Module;
import dagger.Provides;

@Module
public class ItemTransactionsModule {
	private Bundle bundle;

	public ItemTransactionsModule(Bundle bundle) {
		this.bundle = bundle;
	}

	@ActivityScope
	@Provides
	BundleWrapper bundleWrapperProvider() {
		return new BundleWrapper(bundle);
	}

	@ActivityScope
	@Provides
	ItemTransactionsModel itemTransactionsModelProvider(BundleWrapper bundleWrapper, ItemTransactionsService service) {
		// This string becomes the model's path, which is later parsed by Uri.parse for every
		// request.
		String path = bundleWrapper.getString("url");
		return new ItemTransactionsModel(path, service);
	}
}
