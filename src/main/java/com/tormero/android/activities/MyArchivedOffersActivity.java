/*
 * Shows the user's archived selling or buying offers in a staggered grid and lets them restore an
 * item from the archive. Pages of 20 items are fetched with RxJava on the io scheduler, and
 * results are delivered on the main thread. Binding a row near the end of the loaded items
 * requests the next page. currentLastPage and hasNextPage together pace that paging. Tapping an
 * item asks for confirmation, then calls the unarchive service, removes the item and marks the
 * matching My Offers tab as stale. Both subscriptions are cancelled in onStop, and a page load cut
 * off there is repeated in onStart.
 */
package com.tormero.android.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.android.adapters.ArchivedGridAdapter;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.archive.ArchiveComponent;
import com.tormero.android.archive.DaggerArchiveComponent;
import com.tormero.android.dto.ArchiveResponse;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemsResponse;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.myoffers.logging.MyOffersLoggingHelper;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.network.MyArchivedOffersService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyArchivedOffersActivity extends BaseTormeRoActivity implements ArchivedGridAdapter.ArchivedItemsCallback
{
    /**
     * One progress-dialog tag is shared by the first-page load and the unarchive call, so
     * dismissing it closes whichever is showing.
     */
    private static final String LOADING_DIALOG = "MyOffersArchivedLoadingDialog";

    /**
     * Page size sent to the service. It is also used in onItemBound to compute how many items the
     * loaded pages can hold.
     */
    private static final int ELEMENTS_PER_PAGE = 20;
    /**
     * How many positions before the end of the loaded pages binding a row triggers the next
     * request. With 1 page loaded (20 slots), binding position 12 or higher fetches page 2.
     */
    private static final int NEXT_PAGE_THRESHOLD = 8;

    private static final int SELLING_TAB = 0;
    private static final int BUYING_TAB = 1;

    /**
     * Read from the "tab" extra. Any value other than BUYING_TAB is treated as the selling tab.
     */
    private int currentTabPosition = SELLING_TAB;

    private ArchiveComponent archiveComponent;
    private View inlineLoadingSpinner;
    private ArchivedGridAdapter mArchivedGridAdapter;
    private TextView noDataTitle;
    private TextView noDataBody;
    private View noDataButton;
    private View mNoDataSection;
    private RecyclerView mGridView;

    /**
     * Number of pages appended so far. Requests ask for currentLastPage + 1, so 0 means page 1 is
     * next, and 0 also selects the full-screen progress dialog instead of the inline spinner.
     */
    private int currentLastPage;
    /**
     * False from the moment a request starts until a successful response shows more items remain.
     * This stops onItemBound from starting duplicate requests while one is in flight.
     */
    private boolean hasNextPage;

    private Subscription loadArchivedItemsSubscription;
    private Subscription unarchiveItemSubscription;
    /**
     * Set when onStop cancels a page load that was still in flight, so onStart requests it again.
     */
    private boolean reloadOnStart;

    @Inject
    ArchiveService archiveService;

    @Inject
    MyArchivedOffersService myArchivedOffersService;

    @Inject
    ImageUtil imageUtil;

    @Inject
    Picasso picassoInstance;

    @Inject
    GenericDialogDisplayer genericDialogDisplayer;

    @Inject
    NetworkUtils networkUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.activity_title_archive)
                .setAnalyticsIdentifier("MyOffersSellingArchive");

        // The empty/error section and its retry button are looked up once here and reused by
        // showNoDataDisplay.
        mGridView = findViewById(R.id.grid_view);
        TextView mTabHeaderDescription = findViewById(R.id.distanceBar);
        inlineLoadingSpinner = findViewById(R.id.inline_loading_spinner);

        mNoDataSection = findViewById(R.id.my_archived_no_data);
        noDataTitle = mNoDataSection.findViewById(R.id.my_archived_no_data_title);
        noDataBody = mNoDataSection.findViewById(R.id.my_archived_no_data_body);
        noDataButton = mNoDataSection.findViewById(R.id.retry_button);
        noDataButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                // The retry button is only shown when the adapter is empty. Resetting to 0
                // requests page 1 again behind the full-screen progress dialog.
                currentLastPage = 0;
                getArchivedItems();
            }
        });

        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(
                getResources().getInteger(R.integer.archived_activity_col),
                StaggeredGridLayoutManager.VERTICAL);
        mGridView.setLayoutManager(gridLayoutManager);
        mGridView.setHasFixedSize(true);

        // Tapping an item opens the restore confirmation. The activity itself receives onItemBound
        // calls for paging.
        mArchivedGridAdapter = new ArchivedGridAdapter(
                item -> showRestoreItemConfirmation(item),
                this, imageUtil, picassoInstance);

        mGridView.setAdapter(mArchivedGridAdapter);

        //initialize pagination
        currentLastPage = 0;

        //get tab information from extras
        Bundle extras = getIntent().getExtras();
        // Without a "tab" extra, no load is started here, and the screen stays on the selling
        // title with an empty grid.
        if (extras != null && extras.containsKey("tab"))
        {
            //save the tab we are in
            currentTabPosition = extras.getInt("tab");
            if (currentTabPosition == BUYING_TAB)
            {
                navigator.setAnalyticsIdentifier("MyOffersBuyingArchive");
                mTabHeaderDescription.setText(R.string.archive_item_buying_title);
            }
            else
            {
                navigator.setAnalyticsIdentifier("MyOffersSellingArchive");
                mTabHeaderDescription.setText(R.string.archive_item_selling_title);
            }
            getArchivedItems();
        }
    }

    @Override
    protected void inject(Bundle savedInstanceState)
    {
        // The @Inject fields, including imageUtil and picassoInstance used to build the adapter in
        // onCreate, are populated only by this call.
        archiveComponent = DaggerArchiveComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build();

        archiveComponent.inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.close:
                //exit the activity
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // A cancelled load never incremented currentLastPage, so this requests the same page
        // again. The leftover progress dialog or spinner is dismissed first.
        if (reloadOnStart)
        {
            reloadOnStart = false;
            dismissLoadingDialogs();
            getArchivedItems();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Cancelling stops responses that arrive after the screen is stopped from touching the
        // views. A cancelled page load is requested again in onStart.
        if (loadArchivedItemsSubscription != null)
        {
            // A load that has already finished reports itself unsubscribed, so only a request
            // still in flight sets the reload flag.
            reloadOnStart = !loadArchivedItemsSubscription.isUnsubscribed();
            loadArchivedItemsSubscription.unsubscribe();
        }
        if (unarchiveItemSubscription != null)
        {
            unarchiveItemSubscription.unsubscribe();
        }
    }

    @Override
    public void onItemBound(int position)
    {
        if (hasNextPage)
        {
            // Example: after 2 pages, listMaxIndex is 40, so binding position 32 or beyond loads
            // page 3. Because getArchivedItems clears hasNextPage, later binds do nothing until
            // that page arrives.
            int listMaxIndex = currentLastPage * ELEMENTS_PER_PAGE;
            if (position >= listMaxIndex - NEXT_PAGE_THRESHOLD)
            {
                getArchivedItems();

            }
        }
    }

    private void getArchivedItems()
    {
        //no next page until this request returns
        hasNextPage = false;

        // The first page blocks the screen with a dialog. Later pages only show the spinner below
        // the grid so the loaded items stay usable.
        if (currentLastPage == 0)
        {
            genericDialogDisplayer.showProgressDialog(LOADING_DIALOG, R.string.archive_loading_your_archive_items);
        }
        else
        {
            inlineLoadingSpinner.setVisibility(View.VISIBLE);
        }

        if (loadArchivedItemsSubscription != null)
        {
            // Only one page request is kept live, so a superseded response cannot append items
            // twice.
            loadArchivedItemsSubscription.unsubscribe();
        }

        // Network failures, error responses and unexpected exceptions each get their own handler.
        // An unexpected exception is logged and then shown as the general error.
        INetworkErrorPolicy errorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler(networkError -> showNetworkError())
                .setDefaultResponseErrorHandler(errorResponse -> showGeneralError())
                .setDefaultThrowableErrorHandler(throwableError -> showUnexpectedLoadingItemsError(throwableError))
                .build();

        if (currentTabPosition == BUYING_TAB)
        {
            loadArchivedItemsSubscription = myArchivedOffersService.getBuyingArchivedItems(ELEMENTS_PER_PAGE, currentLastPage + 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ArchivedItemsSubscriber(errorPolicy));
        }
        else
        {
            loadArchivedItemsSubscription = myArchivedOffersService.getSellingArchivedItems(ELEMENTS_PER_PAGE, currentLastPage + 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ArchivedItemsSubscriber(errorPolicy));
        }
    }

    /**
     * The grid is made INVISIBLE rather than GONE while the message is shown. The retry button
     * appears only when showRetry is true.
     */
    private void showNoDataDisplay(int titleRes, int bodyRes, boolean showRetry)
    {
        mGridView.setVisibility(View.INVISIBLE);
        mNoDataSection.setVisibility(View.VISIBLE);
        noDataTitle.setText(titleRes);
        noDataBody.setText(bodyRes);
        noDataButton.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }

    private void hideNoDataDisplay()
    {
        mGridView.setVisibility(View.VISIBLE);
        mNoDataSection.setVisibility(View.GONE);
    }

    /**
     * A null or unsuccessful response changes nothing, so hasNextPage stays false and paging stops
     * until retry or restart.
     */
    private void updateUIFromResponse(ItemsResponse response)
    {
        if (response != null && response.isSuccess())
        {
            // appendItems returns the adapter's total after appending. That total is compared with
            // the server total: with a total of 45, 40 loaded items leave hasNextPage true and 45
            // set it false.
            int totalArchivedItems = mArchivedGridAdapter.appendItems(response.getItems());
            hasNextPage = response.getTotal() > totalArchivedItems;
            if (totalArchivedItems == 0)
            {
                showNoDataDisplay(R.string.no_archived_items_title, R.string.no_archived_items_description, false);
            }
            else
            {
                hideNoDataDisplay();
            }

            // Increment the current archived pagination
            currentLastPage++;
        }
    }

    private void showRestoreItemConfirmation(final Item item)
    {
        // Item title is formatted into the message so the user sees which item will be restored.
        TormeRoDialogFragment confirmationDialog = new TormeRoDialogFragment.Builder(getApplicationContext())
                .setTitle(R.string.unarchive)
                .setMessage(getString(R.string.unarchive_item_confirmation_body, item.getTitle()))
                .setPositiveButton(R.string.unarchive_confirmation, new TormeRoDialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog)
                    {
                        dialog.dismiss();
                        unarchiveItem(item);
                    }
                })
                .setNegativeButton(R.string.cancel, new TormeRoDialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog)
                    {
                        dialog.dismiss();
                    }
                }).build();

        DialogHelper.show(confirmationDialog, getSupportFragmentManager());
    }

    private void unarchiveItem(final Item item)
    {
        // Any page-load dialog or spinner is closed first because the unarchive progress dialog
        // reuses the same tag.
        dismissLoadingDialogs();
        genericDialogDisplayer.showProgressDialog(LOADING_DIALOG, getString(R.string.unarchive_item_loading_body, item.getTitle()));

        if (unarchiveItemSubscription != null)
        {
            unarchiveItemSubscription.unsubscribe();
        }

        // Here an error response shows the server's error dialog with a restore-specific fallback
        // message instead of the general error.
        INetworkErrorPolicy errorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler(networkError -> showNetworkError())
                .setDefaultResponseErrorHandler(errorResponse -> showUnarchiveError(errorResponse))
                .setDefaultThrowableErrorHandler(throwableError -> showUnexpectedUnarchiveError(throwableError))
                .build();

        unarchiveItemSubscription = archiveService.unarchiveItem(item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnarchiveItemSubscriber(errorPolicy, item));
    }

    private void showNetworkError()
    {
        dismissLoadingDialogs();
        // With no items loaded, the error replaces the empty grid and offers retry. Otherwise a
        // dialog is shown and the loaded items stay visible.
        if (mArchivedGridAdapter.getItemCount() <= 0)
        {
            showNoDataDisplay(R.string.network_error_title, R.string.network_error_message, true);
        }
        else
        {
            genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
        }
    }

    private void showGeneralError()
    {
        dismissLoadingDialogs();
        if (mArchivedGridAdapter.getItemCount() <= 0)
        {
            showNoDataDisplay(R.string.generic_error_title, R.string.generic_error_sorry_something_went_wrong, true);
        }
        else
        {
            genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_sorry_something_went_wrong);
        }
    }

    /**
     * Logs the current analytics identifier and the exception before falling back to the general
     * error display.
     */
    private void showUnexpectedLoadingItemsError(Throwable throwable)
    {
        LogHelper.logDebug(String.format("Current identifier: %s", navigator.getAnalyticsIdentifier()));
        MyOffersLoggingHelper.logFetchArchivedItemsError(getClass(), throwable);
        showGeneralError();
    }

    private void showUnarchiveError(ErrorResponse errorResponse)
    {
        dismissLoadingDialogs();
        genericDialogDisplayer.showErrorResponseDialog(errorResponse, R.string.archive_unable_to_restore_item_error_message);
    }

    private void showUnexpectedUnarchiveError(Throwable throwable)
    {
        LogHelper.logDebug(String.format("Current identifier: %s", navigator.getAnalyticsIdentifier()));
        MyOffersLoggingHelper.logUnarchiveAnItemError(getClass(), throwable);
        showGeneralError();
    }

    private void dismissLoadingDialogs()
    {
        genericDialogDisplayer.dismissProgressDialog(LOADING_DIALOG);
        inlineLoadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_my_archived_offers;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // Every context menu selection is reported as handled, and no action is taken.
        return true;
    }

    /**
     * Holds the item that was restored so the success handler can remove that item from the grid.
     */
    private class UnarchiveItemSubscriber extends TormeRoNetworkSubscriber<ArchiveResponse>
    {
        private Item unarchiveItem;

        UnarchiveItemSubscriber(INetworkErrorPolicy errorPolicy, Item unarchiveItem)
        {
            super(errorPolicy);
            this.unarchiveItem = unarchiveItem;
        }

        @Override
        public void onSuccess(ArchiveResponse response)
        {
            dismissLoadingDialogs();
            // If removing the item empties the grid, the no-items message is shown without a retry
            // button.
            if (unarchiveItem != null)
            {
                mArchivedGridAdapter.removeItemAndUpdate(unarchiveItem);
                if (mArchivedGridAdapter.getItemCount() == 0)
                {
                    showNoDataDisplay(R.string.no_archived_items_title, R.string.no_archived_items_description, false);
                }
            }

            // Mark the matching My Offers tab as stale
            if (currentTabPosition == 1)
            {
                EventCoordinator.setMyOffersBuyingStale();
            }
            else
            {
                EventCoordinator.setMyOffersSellingStale();
            }
            // The third argument is true for the buying tab.
            eventFactory.onArchiveOrUnarchiveItemEvent(navigator.getAnalyticsIdentifier(), unarchiveItem, currentTabPosition == 1, false);
        }
    }

    private class ArchivedItemsSubscriber extends TormeRoNetworkSubscriber<ItemsResponse>
    {
        ArchivedItemsSubscriber(INetworkErrorPolicy errorPolicy)
        {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(ItemsResponse response)
        {
            // The dialog or spinner is dismissed before the response is checked, so it closes even
            // when updateUIFromResponse ignores an unsuccessful response.
            dismissLoadingDialogs();
            updateUIFromResponse(response);
        }
    }
}
