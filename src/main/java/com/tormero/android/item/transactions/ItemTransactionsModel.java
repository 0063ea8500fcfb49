/*
 * Keeps the state of a paged list of item transactions and pushes every state change to the
 * registered observers. getData either replays the cached pages, when an earlier fetch succeeded,
 * or requests the first page for the stored path. retrieveNextPageData requests the page named by
 * the last cursor. Each request runs on the io scheduler and is delivered on the Android main
 * thread to one of two subscriber classes. These update title, header, lists and cursor, set the
 * state and call notifyObservers. The model keeps one request subscription at a time, and each new
 * request or stop first drops the previous one.
 */
package com.tormero.android.item.transactions;

import android.net.Uri;

import com.tormero.android.dto.ItemTransaction;
import com.tormero.android.dto.response.ItemTransactionsResponse;
import com.tormero.android.item.service.ItemTransactionsService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.RxUtil;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemTransactionsModel implements ItemTransactionsContract.Model {
	private String title;
	private String header;
	/**
	 * The list most recently handed to observers: the whole first page after an initial fetch, but
	 * only the newly fetched page after a pagination fetch.
	 */
	private List<ItemTransaction> itemTransactions;
	/**
	 * Every page fetched since the last initial fetch, in arrival order; getData replays this
	 * instead of hitting the network.
	 */
	private List<ItemTransaction> allItemTransactions = new ArrayList<>();
	/**
	 * Cursor from the latest response; null before any response or when the response gave none,
	 * which hasMoreItemTransactions reads as no further pages.
	 */
	private Integer nextPageCursor;

	/**
	 * Error of the last failed request; cleared before a first-page fetch, on stop and on every
	 * success.
	 */
	private RetrofitException retrofitError;
	private Subscription itemTransactionModelSubscription;

	private final String PAGE_CURSOR_QUERY_PARAM = "page_cursor";
	private final String TYPE_QUERY_PARAM = "type";
	private String path;
	private ItemTransactionsService service;

	/**
	 * Holds an ItemTransactionsState value; as an int field it starts at 0, UNKNOWN, so the first
	 * getData goes to the network.
	 */
	private int itemTransactionsModelState;
	/**
	 * A HashSet, so registering the same observer twice still yields one callback per
	 * notification.
	 */
	private Set<ItemTransactionsObserver> observers;

	public void setService(ItemTransactionsService service) {
		this.service = service;
	}

	/*
	 * Observable
	 */

	@Override
	public void addObserver(ItemTransactionsObserver observer) {
		observers.add(observer);
	}

	@Override
	public void removeObserver(ItemTransactionsObserver observer) {
		observers.remove(observer);
	}

	/*
	 * Constructor
	 */

	ItemTransactionsModel(String path, ItemTransactionsService service) {
		itemTransactions = new ArrayList<>();
		this.path = path;
		this.service = service;
		observers = new HashSet<>();
	}

	/*
	 * Model methods
	 */

	@Override
	public void getData() {
		// Replay path: after pages of 20 and 10 have loaded (state PAGINATION_DATA_SUCCESS),
		// itemTransactions becomes a new list of all 30 and observers get onInitialDataSuccess
		// with it, with no request made.
		if(itemTransactionsModelState == ItemTransactionsModel.ItemTransactionsState.INITIAL_DATA_SUCCESS
				|| itemTransactionsModelState == ItemTransactionsModel.ItemTransactionsState.PAGINATION_DATA_SUCCESS) {
			itemTransactions = new ArrayList<>(allItemTransactions);
			itemTransactionsModelState = ItemTransactionsState.INITIAL_DATA_SUCCESS;
			notifyObservers();
			return;
		}

		// Observers learn of the fetch before the old error is cleared and the previous
		// subscription is dropped.
		itemTransactionsModelState = ItemTransactionsState.IN_PROGRESS;
		notifyObservers();
		resetApiErrorMessage();
		RxUtil.unsubscribeSubscription(itemTransactionModelSubscription);

		// The service takes the URI path and the type and page_cursor query values separately;
		// Uri.getQueryParameter yields null for a parameter the path lacks.
		Uri uri = Uri.parse(path);
		itemTransactionModelSubscription = service.getItemTransactions(uri.getPath(), uri.getQueryParameter(TYPE_QUERY_PARAM), uri.getQueryParameter(PAGE_CURSOR_QUERY_PARAM))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new InitialItemTransactionsSubscriber());
	}

	@Override
	public void stop() {
		// The cached lists, cursor and state are kept, so a later getData after a success replays
		// them.
		resetApiErrorMessage();
		RxUtil.unsubscribeSubscription(itemTransactionModelSubscription);
	}

	@Override
	public RetrofitException getError() {
		return retrofitError;
	}

	@Override
	public boolean hasMoreItemTransactions() {
		return itemTransactions != null && nextPageCursor != null;
	}

	@Override
	public @ItemTransactionsState int getItemTransactionsModelState() {
		return itemTransactionsModelState;
	}

	@Override
	public void retrieveNextPageData() {
		// The original path, the page_cursor name and the stored cursor as text go to
		// UriUtil.replaceUriParameter, and the resulting URI's page_cursor value is sent to the
		// service.
		Uri uri = UriUtil.replaceUriParameter(Uri.parse(path), PAGE_CURSOR_QUERY_PARAM, String.valueOf(nextPageCursor));

		// Unlike getData, the old error is not cleared here; the paginated subscriber resets it
		// when the result arrives.
		itemTransactionsModelState = ItemTransactionsState.PAGINATION_IN_PROGRESS;
		notifyObservers();

		RxUtil.unsubscribeSubscription(itemTransactionModelSubscription);
		itemTransactionModelSubscription = service.getItemTransactions(uri.getPath(), uri.getQueryParameter(TYPE_QUERY_PARAM), uri.getQueryParameter(PAGE_CURSOR_QUERY_PARAM))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ItemTransactionsModel.PaginatedItemTransactionsSubscriber());
	}

	/*
	 * Pojo getters
	 */

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getHeader() {
		return header;
	}

	@Override
	public List<ItemTransaction> getItemTransactions() {
		return itemTransactions;
	}

	/*
	 * Utility
	 */
	private void notifyObservers() {
		// Each observer gets the one callback matching the current state; UNKNOWN triggers none.
		for (ItemTransactionsObserver observer : observers) {
			switch(itemTransactionsModelState) {
				case ItemTransactionsState.UNKNOWN:
					// no op
					break;
				case ItemTransactionsState.IN_PROGRESS:
					observer.onFetchInProgress();
					break;
				case ItemTransactionsState.INITIAL_DATA_SUCCESS:
					observer.onInitialDataSuccess(title, header, itemTransactions);
					break;
				case ItemTransactionsState.ERRORED:
					observer.onError(retrofitError);
					break;
				case ItemTransactionsState.NETWORK_UNAVAILABLE:
					observer.onNoNetworkConnectivity();
					break;
				case ItemTransactionsState.PAGINATION_IN_PROGRESS:
					observer.onPaginationInProgress();
					break;
				case ItemTransactionsState.PAGINATION_DATA_SUCCESS:
					observer.onPaginationRetrieveReady(itemTransactions);
					break;
				case ItemTransactionsState.PAGINATION_ERRORED:
					observer.onPaginationRetrieveError();
					break;
				case ItemTransactionsState.PAGINATION_NETWORK_UNAVAILABLE:
					observer.onPaginationRetrieveNoNetwork();
					break;
			}
		}
	}

	/*
	 * RetrofitException utility methods
	 */
	private void resetApiErrorMessage() {
		retrofitError = null;
	}

	/**
	 * Receives the first-page response or failure for getData.
	 */
	private class InitialItemTransactionsSubscriber extends Subscriber<ItemTransactionsResponse> {
		@Override
		public void onCompleted() {
			// no op
		}

		@Override
		public void onError(Throwable e) {
			LogHelper.eReportNonFatal(getClass(), e);
			// ERRORED is raised to NETWORK_UNAVAILABLE only for a RetrofitException of kind
			// NETWORK; any other Throwable leaves retrofitError null, so observers get
			// onError(null).
			itemTransactionsModelState = ItemTransactionsState.ERRORED;
			resetApiErrorMessage();
			if (e instanceof RetrofitException) {
				retrofitError = (RetrofitException) e;
				if (retrofitError.getKind() == RetrofitException.Kind.NETWORK) {
					itemTransactionsModelState = ItemTransactionsState.NETWORK_UNAVAILABLE;
				}
			}
			notifyObservers();
		}

		@Override
		public void onNext(ItemTransactionsResponse response) {
			resetApiErrorMessage();
			title = response.getTitle();
			header = response.getDescription();
			// If the response carries no list, the cleared list stays in place, so observers see
			// an empty list rather than null.
			itemTransactions.clear();
			if (response.getItemTransactions() != null) {
				itemTransactions = response.getItemTransactions();
			}
			// Restarts the accumulation with just this first page.
			allItemTransactions = new ArrayList<>(itemTransactions);
			nextPageCursor = response.getNextPageCursor();

			itemTransactionsModelState = ItemTransactionsState.INITIAL_DATA_SUCCESS;
			notifyObservers();
		}
	}

	/**
	 * Receives the result of retrieveNextPageData and appends it to the accumulated pages.
	 */
	private class PaginatedItemTransactionsSubscriber extends Subscriber<ItemTransactionsResponse> {
		@Override
		public void onCompleted() {
			// no op
		}

		@Override
		public void onError(Throwable e) {
			LogHelper.eReportNonFatal(getClass(), e);
			itemTransactionsModelState = ItemTransactionsState.PAGINATION_ERRORED;
			resetApiErrorMessage();
			if (e instanceof RetrofitException) {
				retrofitError = (RetrofitException) e;
				if (retrofitError.getKind() == RetrofitException.Kind.NETWORK) {
					itemTransactionsModelState = ItemTransactionsState.PAGINATION_NETWORK_UNAVAILABLE;
				}
			}
			notifyObservers();
		}

		@Override
		public void onNext(ItemTransactionsResponse response) {
			resetApiErrorMessage();
			title = response.getTitle();
			header = response.getDescription();
			// Holds only the new page, which may be null. With 20 cached items and a page of 10,
			// allItemTransactions grows to 30 while observers receive just the 10 to append.
			itemTransactions = response.getItemTransactions();
			if (itemTransactions != null) {
				allItemTransactions.addAll(itemTransactions);
			}
			nextPageCursor = response.getNextPageCursor();

			itemTransactionsModelState = ItemTransactionsState.PAGINATION_DATA_SUCCESS;
			notifyObservers();
		}
	}

	/**
	 * One callback per ItemTransactionsState value except UNKNOWN.
	 */
	interface ItemTransactionsObserver {
		void onFetchInProgress();
		void onInitialDataSuccess(String title, String header, List<ItemTransaction> itemTransactions);
		void onError(RetrofitException e);
		void onNoNetworkConnectivity();
		void onPaginationInProgress();
		void onPaginationRetrieveReady(List<ItemTransaction> itemTransactions);
		void onPaginationRetrieveError();
		void onPaginationRetrieveNoNetwork();
	}

	/**
	 * Source-only int constants from 0 to 8, each distinct; the declaration order differs from the
	 * numeric order.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ItemTransactionsState {
		int UNKNOWN = 0;
		int IN_PROGRESS = 1;
		int INITIAL_DATA_SUCCESS = 2;
		int ERRORED = 3;
		int PAGINATION_ERRORED = 7;
		int NETWORK_UNAVAILABLE = 4;
		int PAGINATION_NETWORK_UNAVAILABLE = 8;
		int PAGINATION_IN_PROGRESS = 5;
		int PAGINATION_DATA_SUCCESS = 6;
	}
}
