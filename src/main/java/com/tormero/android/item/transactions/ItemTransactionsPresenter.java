/*
 * Connects the model to the displayer. start registers as an observer and triggers getData, and
 * stop unregisters and stops the model. Each observer callback becomes displayer calls, and the
 * list scroll position drives page requests. The click handlers first send a UI event to the
 * EventRouter, then navigate. attachDisplayer must run before start, because getData notifies
 * observers synchronously and the callbacks use displayer without a null check.
 */
package com.tormero.android.item.transactions;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.ItemTransaction;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

public class ItemTransactionsPresenter implements ItemTransactionsContract.Presenter,
		ItemTransactionsModel.ItemTransactionsObserver {
	/**
	 * Scroll distance, in items, from the end of the loaded list at which the next page is
	 * requested.
	 */
	private final static int PAGINATION_THRESHOLD = 15;
	private ItemTransactionsContract.Displayer displayer;

	@Inject
	ItemTransactionsModel model;
	@Inject
	ActivityController activityController;
	@Inject
	Navigator navigator;
	@Inject
	EventRouter eventRouter;
	@Inject
	ResourceProvider resourceProvider;
	@Inject
	GenericDialogDisplayer genericDialogDisplayer;

	ItemTransactionsPresenter(ItemTransactionsComponent component) {
		// All @Inject fields are set here, before start can use them.
		component.inject(this);
	}

	@Override
	public void start() {
		// Registering first lets this presenter receive the synchronous notification that getData
		// sends, whether it is progress or a cached replay.
		model.addObserver(this);
		model.getData();
	}

	@Override
	public void stop() {
		model.removeObserver(this);
		model.stop();
	}

	@Override
	public void attachDisplayer(ItemTransactionsContract.Displayer displayer) {
		this.displayer = displayer;
	}

	@Override
	public void onItemTransactionsListScrolled(int firstVisibleItem, int totalItemCount) {
		// Blocked while a page request runs or after a page failed. Scrolling never retries a
		// failed page; the state changes only when getData refetches the first page.
		if(model.hasMoreItemTransactions()
				&& model.getItemTransactionsModelState() != ItemTransactionsModel.ItemTransactionsState.PAGINATION_IN_PROGRESS
				&& model.getItemTransactionsModelState() != ItemTransactionsModel.ItemTransactionsState.PAGINATION_ERRORED
				&& model.getItemTransactionsModelState() != ItemTransactionsModel.ItemTransactionsState.PAGINATION_NETWORK_UNAVAILABLE) {

			// With firstVisibleItem 10 and totalItemCount 20, 25 > 20, so the next page is
			// requested; with firstVisibleItem 5, 20 > 20 is false.
			if (firstVisibleItem + PAGINATION_THRESHOLD > totalItemCount) {
				model.retrieveNextPageData();
			}
		}
	}

	@Override
	public void launchWirelessSettings() {
		ClientUIEventData eventData = new ClientUIEventData.Builder()
				.setScreenName(navigator.getAnalyticsIdentifier())
				.setElementType(ElementType.Button)
				.setElementName("NetworkSettings")
				.setActionType(ActionType.Click)
				.build();
		eventRouter.onEvent(eventData);
		activityController.launchWirelessSettings();
	}

	@Override
	public void launchItemDetail(long itemTransactionId) {
		ClientUIEventData eventData = new ClientUIEventData.Builder()
				.setScreenName(navigator.getAnalyticsIdentifier())
				.setElementType(ElementType.ListItem)
				.setElementName("ItemTransaction")
				.setActionType(ActionType.Click)
				.build();
		eventRouter.onEvent(eventData);
		activityController.gotoItemDetail(itemTransactionId, navigator.getAnalyticsIdentifier());
	}

	@Override
	public void onFetchInProgress() {
		displayer.updateHeader(resourceProvider.getString(R.string.loading));
		displayer.showLoadingIndicator();
	}

	@Override
	public void onInitialDataSuccess(String title, String header, List<ItemTransaction> itemTransactions) {
		navigator.setTitle(title);
		if (StringUtils.isBlank(header)) {
			displayer.hideHeader();
		} else {
			displayer.updateHeader(header);
		}
		displayer.showItemTransactions(itemTransactions);
	}

	@Override
	public void onError(RetrofitException error) {
		displayer.hideHeader();
		ErrorResponse exception = ErrorHelper.getOUException(error);
		// Falls back to the generic network error string, and a dialog is added only when the
		// error response has a context.
		String message = ErrorHelper.getErrorMessage(exception, resourceProvider.getString(R.string.network_generic_error_message));
		displayer.showErrorState(message);

		if(ErrorHelper.getOUExceptionContext(exception) != null) {
			genericDialogDisplayer.showRetrofitError(error, navigator.getAnalyticsIdentifier());
		}
	}

	@Override
	public void onNoNetworkConnectivity() {
		displayer.hideHeader();
		displayer.showNoNetworkState();
	}

	/*
	 * Pagination related state overrides
	 */

	@Override
	public void onPaginationInProgress() {
		displayer.appendProgressIndicator();
	}

	@Override
	public void onPaginationRetrieveReady(List<ItemTransaction> itemTransactions) {
		displayer.removeProgressIndicator();
		displayer.appendItemTransactions(itemTransactions);
	}

	@Override
	public void onPaginationRetrieveError() {
		displayer.removeProgressIndicator();
		String message = resourceProvider.getString(R.string.network_generic_error_message);
		// This callback carries no error, so the message is read from the model, with the generic
		// string when none was stored.
		if(model.getError() != null) {
			message = ErrorHelper.getErrorMessage(model.getError());
		}
		displayer.appendErrorToEndOfList(message);
	}

	@Override
	public void onPaginationRetrieveNoNetwork() {
		displayer.removeProgressIndicator();
		displayer.appendErrorToEndOfList(resourceProvider.getString(R.string.network_error_message));
	}
}
