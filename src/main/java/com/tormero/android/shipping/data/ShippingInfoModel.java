/*
 * Caches the posting shipping info both as JSON in ItemPostPropertiesPrefs and as a parsed
 * PostingShippingInfo in memory. On construction, when the network is up, it starts a fetch from
 * ShippingService if nothing is stored, and otherwise parses the stored JSON. A fetched response
 * is only written to the prefs, on an IO thread. The getters fill the in-memory copy lazily from
 * the prefs, so fresh data appears only once the write has landed and if no copy was loaded
 * before. At both steps only info with at least one range is accepted.
 */
package com.tormero.android.shipping.data;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.dto.response.PostingShippingInfoResponse;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.ShippingService;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import javax.inject.Inject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ShippingInfoModel {
	private ShippingService shippingService;
	private NetworkUtils          mNetworkUtils;
	private Gson          mGson;
	private ItemPostPropertiesPrefs mItemPostPropertiesPrefs;
	private PostingShippingInfo postingShippingInfo;
	private String screenSizeParam;

	@Inject public ShippingInfoModel(ShippingService shippingService, NetworkUtils networkUtils,
			Gson gson, ItemPostPropertiesPrefs itemPostPropertiesPrefs, ResourceProvider resourceProvider) {
		this.shippingService = shippingService;
		this.mNetworkUtils = networkUtils;
		this.mGson = gson;
		this.mItemPostPropertiesPrefs = itemPostPropertiesPrefs;
		// Read once, so every fetch from this instance sends the same screen size.
		this.screenSizeParam = resourceProvider.getScreenSize();

		// Offline, nothing is loaded here; getPostingShippingInfo still parses whatever the prefs
		// hold.
		if (mNetworkUtils.isNetworkAvailable()) {
			String shippingInfo = mItemPostPropertiesPrefs.getShippingInfo();
			if (StringUtils.isEmpty(shippingInfo)) {
				refreshPostingShippingInfo();
			} else {
				setUpPostingShippingInfo();
			}
		}
	}

	/**
	 * Returns immediately. PostingShippingInfoResponseSubscriber stores the response in the prefs,
	 * not in postingShippingInfo.
	 */
	public void refreshPostingShippingInfo() {
		shippingService.getPostingShippingInfo(screenSizeParam)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(new PostingShippingInfoResponseSubscriber());
	}

	public void initializeAndRefreshPostingShippingInfo() {
		setUpPostingShippingInfo();
		if (postingShippingInfo == null) {
			refreshPostingShippingInfo();
		}
	}

	/**
	 * Returns null when the prefs are empty, hold unparseable JSON or hold info without ranges.
	 */
	public PostingShippingInfo getPostingShippingInfo() {
		setUpPostingShippingInfo();
		return postingShippingInfo;
	}

	private void setUpPostingShippingInfo() {
		// Once set, the field is never reloaded, so a later write to the prefs does not replace
		// it.
		if (postingShippingInfo == null) {
			PostingShippingInfo postingShippingInfo = null;
			String shippingInfo = mItemPostPropertiesPrefs.getShippingInfo();
			if (StringUtils.isNotEmpty(shippingInfo)) {
				try {
					postingShippingInfo = mGson.fromJson(shippingInfo, PostingShippingInfo.class);
				} catch (JsonSyntaxException e) {
					LogHelper.e(getClass(), e);
				}
			}

			// For example, stored JSON whose ranges array is empty parses but has length 0. The
			// field then stays null and the next call parses again.
			if (postingShippingInfo != null && postingShippingInfo.getRanges() != null
					&& postingShippingInfo.getRanges().length > 0) {
				this.postingShippingInfo = postingShippingInfo;
			}
		}
	}

	@dagger.Module
	public static class Module {
		@Provides @ApplicationScope public ShippingInfoModel provideShippingWeightsModel(ShippingService shippingService,
				NetworkUtils networkUtils, Gson gson, ItemPostPropertiesPrefs itemPostPropertiesPrefs, ResourceProvider resourceProvider) {
			return new ShippingInfoModel(shippingService, networkUtils, gson, itemPostPropertiesPrefs, resourceProvider);
		}
	}

	private class PostingShippingInfoResponseSubscriber extends Subscriber<PostingShippingInfoResponse> {
		@Override
		public void onCompleted() {}

		@Override
		public void onError(Throwable e) {
			ErrorState errorState;
			if (!mNetworkUtils.isNetworkAvailable()) {
				errorState = ErrorState.NETWORK_UNAVAILABLE;
			} else {
				errorState = ErrorState.UNKNOWN;
			}
		}

		@Override
		public void onNext(PostingShippingInfoResponse postingShippingInfoResponse) {
			// Same range check as setUpPostingShippingInfo, so this class never writes info to the
			// prefs that the getter would reject.
			if (postingShippingInfoResponse != null && postingShippingInfoResponse.getPostingShippingInfo() != null && postingShippingInfoResponse.getPostingShippingInfo().getRanges() != null && postingShippingInfoResponse.getPostingShippingInfo().getRanges().length > 0) {
				mItemPostPropertiesPrefs.setShippingInfo(mGson.toJson(postingShippingInfoResponse.getPostingShippingInfo()));
			}
		}
	}
}
