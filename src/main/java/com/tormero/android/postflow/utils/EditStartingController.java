/*
 * Opens the edit screen for a listing only after fetching its latest data. gotoUpdateItem shows a
 * progress dialog, requests the item on an IO thread, and then, on the main thread, either opens
 * the editor or shows an error dialog. The progress dialog is shown and dismissed under one shared
 * key. When a listener is given, the controller also watches the app event bus and calls the
 * listener on each EditDoneEvent. The host should call onStop to cancel a pending fetch and drop
 * the dialog, and onDestroy to stop listening to the bus.
 */
package com.tormero.android.postflow.utils;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.billing.datatype.PromoExperimentHeaderData;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.events.EventsRxBus;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.postflow.events.EditDoneEvent;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditStartingController {
    /**
     * One key lets the show call, the two dismissals in the subscriber and the dismissal in onStop
     * all refer to the same dialog.
     */
    private static final String PROGRESS_DIALOG_KEY = "acProgressKey";

    private ActivityController activityController;
    private GenericDialogDisplayer genericDialogDisplayer;
    private ItemViewMyOffersService itemViewMyOffersService;
    private ResourceProvider resourceProvider;
    /**
     * Handle of the pending item fetch. It is kept so a newer request or onStop can cancel it.
     */
    private Subscription updateItemSubscription;
    /**
     * Stays null when no listener was given, which onDestroy checks before unsubscribing.
     */
    private Subscriber<Object> editDoneSubscriber;
    private PromoExperimentHeaderData promoExperimentHeaderData;


    public EditStartingController(GenericDialogDisplayer genericDialogDisplayer, ActivityController activityController,
                                  ItemViewMyOffersService itemViewMyOffersService, ResourceProvider resourceProvider,
                                  final ItemEditedListener itemEditedListener, GateHelper gateHelper) {

        this.genericDialogDisplayer = genericDialogDisplayer;
        this.activityController = activityController;
        this.itemViewMyOffersService = itemViewMyOffersService;
        this.resourceProvider = resourceProvider;
        // Built once here. Its header is sent with every item fetch.
        this.promoExperimentHeaderData = new PromoExperimentHeaderData(null,
                gateHelper.sellFasterSimplificationVariant());

        // Without a listener there is nothing to notify, so no bus subscription is made.
        if (itemEditedListener != null) {
            editDoneSubscriber = new Subscriber<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    LogHelper.e(getClass(), e);
                }

                @Override
                public void onNext(Object o) {
                    // Any event that is not an EditDoneEvent is ignored.
                    if (o instanceof EditDoneEvent) {
                        itemEditedListener.onItemEdited();
                    }

                }
            };

            // Delivery is moved to the main thread, so the listener runs on the UI thread.
            EventsRxBus.getInstance().toObserverable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(editDoneSubscriber);
        }
    }

    /**
     * Once unsubscribed, the subscriber gets no more callbacks and cannot dismiss the dialog
     * itself, so the dialog is dismissed here.
     */
    public void onStop() {
        if (updateItemSubscription != null) {
            updateItemSubscription.unsubscribe();
        }

        if (genericDialogDisplayer != null) {
            genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
        }
    }

    public void onDestroy() {
        if (editDoneSubscriber != null) {
            editDoneSubscriber.unsubscribe();
        }
    }

    /**
     * Cancels any earlier fetch first, so only the latest request can open the editor. item must
     * not be null because its id is read. sourceScreen is carried through to error reporting and
     * to the edit screen.
     */
    public void gotoUpdateItem(Item item, String sourceScreen) {
        if (updateItemSubscription != null) {
            updateItemSubscription.unsubscribe();
        }

        genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY,
                R.string.edit_flow_progress_dialog_string);

        updateItemSubscription = itemViewMyOffersService.getItemInfo(item.getId(),
                promoExperimentHeaderData.toHeader())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateItemSubscriber(sourceScreen));
    }

    private class UpdateItemSubscriber extends Subscriber<ItemResponse> {
        String source;
        private UpdateItemSubscriber(String source) {
            this.source = source;
        }
        @Override
        public void onCompleted() {

        }

        /**
         * Dismisses the progress dialog before any error dialog. Network failures get a fixed
         * network message. Other Retrofit failures go with the source to showRetrofitError. Any
         * other throwable gets a generic message.
         */
        @Override
        public void onError(Throwable e) {
            genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);

            if (e instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) e;

                if (retrofitException.getKind() == RetrofitException.Kind.NETWORK) {
                    genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                            R.string.network_error_message, R.string.close);
                } else {
                    genericDialogDisplayer.showRetrofitError(retrofitException, source);
                }
            } else {
                genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                        R.string.generic_error_message);
            }
        }

        /**
         * Wraps the freshly fetched item in a new ItemPost and opens the editor with it. The Item
         * passed to gotoUpdateItem is used only for its id.
         */
        @Override
        public void onNext(ItemResponse response) {
            genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);

            ItemPost itemPost = new ItemPost(response.getItem());

            activityController.gotoEditItem(itemPost, source);
        }
    }

    public interface ItemEditedListener {
        void onItemEdited();
    }

}
