/*
 * Drives bumping an Item through an in-app purchase. startBump checks eligibility and either shows
 * a priced confirmation or explains why the item cannot be bumped. bumpItem first consumes any
 * pending purchase, then launches a new one carrying a JSON payload that describes the item.
 * handledBumpPurchase takes the activity result and passes a successful purchase to
 * consumeAndSubmitBump, which checks SKU details, consumes the purchase, records outcomes in
 * BumpPrefs and submits the bump through the injected BumpServiceWrapper. Rx work runs on the io
 * scheduler and reports to the dialog and progress callbacks on the main thread, and the item
 * field set by startBump is shared state for the later steps.
 */
package com.tormero.android.bump.utils;

import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.tormero.android.bump.data.BumpPurchasePayload;
import com.tormero.android.bump.network.BumpServiceWrapper;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.iab.util.IabException;
import com.tormero.android.iab.util.IabResult;
import com.tormero.android.iab.util.Purchase;
import com.tormero.android.iab.util.SkuDetails;
import com.tormero.android.network.NetworkComponent;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ProgressDialogCallback;
import com.dalrevo.android.utils.BumpPrefs;
import com.dalrevo.android.utils.LogHelper;

import hirondelle.date4j.DateTime;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BumpController {
    /**
     * Set by component.inject(this) at the end of the constructor rather than passed in; only
     * submitBump uses it.
     */
    @Inject
    BumpServiceWrapper bumpServiceWrapper;

    BumpCallback callback;
    BumpDialogCallback bumpDialog;
    ProgressDialogCallback progressDialogCallback;
    /**
     * Written on every consume and submit outcome below, keyed by the SKU or the purchase, and
     * also consulted with the item when deciding bumpability.
     */
    BumpPrefs bumpPrefs;
    BumpHelper bumpHelper;
    private ImageUtil imageUtil;

    /**
     * Assigned only in startBump and read by bumpItem, handleCannotBump and
     * getItemsThumbnailPhotoUri, so those depend on startBump having run first for the current
     * item.
     */
    Item item;

    /**
     * Lets the host refresh the item once the server has accepted a bump.
     */
    public interface BumpCallback {
        void reloadItem();
    }

    public BumpController(@NonNull BumpCallback callback,
                          @NonNull BumpDialogCallback bumpDialog,
                          @NonNull ProgressDialogCallback progressDialogCallback,
                          @NonNull BumpPrefs bumpPrefs, @NonNull BumpHelper bumpHelper,
                          @NonNull ImageUtil imageUtil, @NonNull NetworkComponent component) {
        this.callback=callback;
        this.bumpDialog=bumpDialog;
        this.progressDialogCallback=progressDialogCallback;
        this.bumpPrefs=bumpPrefs;
        this.bumpHelper=bumpHelper;
        this.imageUtil=imageUtil;

        // Injection runs last, so bumpServiceWrapper is in place before any bump method can be
        // called on the new instance.
        component.inject(this);
    }

    /**
     * The item is stored before branching because both branches read this.item; now only matters
     * on the refusal path, for the reason and the countdown.
     */
    public void startBump(@NonNull Item item, @NonNull DateTime now){
        this.item=item;
        if(bumpHelper.isBumpable(item,bumpPrefs)){
            showBumpConfirmation();
        } else {
            handleCannotBump(now);
        }
    }

    /**
     * StringUtils.isEmpty covers both null and "", so either yields the placeholder "-1", the same
     * value showBumpConfirmation uses when the SKU lookup fails.
     */
    @VisibleForTesting
    final String getBumpPrice(@NonNull SkuDetails skuDetails) {
        String bumpPrice = skuDetails.getPrice();
        if (StringUtils.isEmpty(bumpPrice)) {
            bumpPrice = "-1";
        }

        return bumpPrice;
    }

    /**
     * Returns null when imageUtil finds no thumbnail for the current item, so every dialog that
     * receives this Uri must accept null.
     */
    @VisibleForTesting
    final Uri getItemsThumbnailPhotoUri() {
        Uri thumbnailUri = null;
        Image thumbnail = imageUtil.getThumbnailImage(item);
        if (thumbnail != null) {
            thumbnailUri = thumbnail.getUri();
        }
        return thumbnailUri;
    }

    /**
     * Maps bumpHelper's numeric reason to a dialog: 4 shows the not-allowed message, 7 shows a
     * countdown from the remaining milliseconds plus the thumbnail, and any other value falls to
     * the contact-support error.
     */
    private void handleCannotBump(@NonNull DateTime now) {
        switch(bumpHelper.getUnableToBumpReason(item, now,bumpPrefs)) {
            case 4:
                bumpDialog.showBumpNotAllowed();
                break;
            case 7:
                Uri uri = getItemsThumbnailPhotoUri();
                long millisTillNextBump = bumpHelper.getTotalMillisRemainingUntilShowBump(item, now);
                bumpDialog.showBumpTimer(millisTillNextBump, uri);
                break;
            default:
                bumpDialog.showGenericContactSupportError();
        }
    }

    /**
     * Consumes a bump IAB purchase (so that it can be purchased again).  Then submits the bump to our API!
     */
    public void consumeAndSubmitBump(@NonNull final Purchase purchase) {
        // The progress dialog stays up across SKU lookup, consume and submit; each onError along
        // the chain dismisses it, as does the final submit result.
        progressDialogCallback.showProgressDialog(2131296998);

        // The SKU details value itself is ignored; the lookup acts as a gate, so a failed lookup
        // stops the flow before consumption and flags the SKU as consume-failed.
        bumpHelper.getBumpSkuDetails(purchase.getSku())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<SkuDetails>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    LogHelper.e(getClass(),e);
                    progressDialogCallback.dismissProgressDialog();
                    bumpPrefs.setBumpConsumeFailed(purchase.getSku());
                    bumpDialog.showConsumeFailedBumpError(null);
                }

                @Override
                public void onNext(SkuDetails skuDetails) {
                    consumeBump(purchase);
                }
            });
    }

    @VisibleForTesting
    final void consumeBump(@NonNull final Purchase purchase) {
        LogHelper.d(getClass(), "Consuming Bump");
        // A failure logs a failure event and flags the SKU as consume-failed; a success records
        // the consumed purchase both as consumed and as purchase data before submitting.
        bumpHelper.consume(purchase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Purchase>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.e(getClass(),e);
                        progressDialogCallback.dismissProgressDialog();
                        EngineeringEventTracker.getInstance().logBumpConsumeEvent("failure");
                        bumpPrefs.setBumpConsumeFailed(purchase.getSku());
                        bumpDialog.showConsumeFailedBumpError(null);
                    }

                    @Override
                    public void onNext(Purchase consumedPurchase) {
                        EngineeringEventTracker.getInstance().logBumpConsumeEvent("success");
                        bumpPrefs.setBumpConsumeSucceeded(consumedPurchase);
                        bumpPrefs.setBumpPurchaseData(consumedPurchase);
                        // submitBump reads this purchase's developer payload to recover the item
                        // id and price, so it needs the original purchase.
                        submitBump(purchase);
                        LogHelper.d(getClass(), "Consume succeeded");
                    }
                });
    }

    /**
     * Relies on the item stored by startBump; price is not used locally but travels inside the
     * purchase payload so submitBump can recover it.
     */
    public void bumpItem(final DateTime now, final String price) {
        progressDialogCallback.showProgressDialog(2131296998);

        final String bumpSkuId = bumpHelper.getBumpSkuId(item);
        // Eligibility is checked again at purchase time; when it fails no purchase flow starts and
        // handleCannotBump shows the reason.
        if (bumpHelper.isBumpable(item, bumpPrefs)) {
            // A purchase still pending for this SKU is consumed first, since a consumable cannot
            // be bought again until consumed; with nothing pending the chain continues with null.
            bumpHelper.getBumpPendingPurchase(bumpSkuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Purchase, Observable<Purchase>>() {
                    @Override
                    public Observable<Purchase> call(Purchase purchase) {
                        if (purchase != null) {
                            return bumpHelper.consume(purchase);
                        } else {
                            // Emits a single null so the following flatMap still runs and starts
                            // the new purchase.
                            return Observable.just(null);
                        }
                    }
                })
                .flatMap(new Func1<Purchase, Observable<IabResult>>() {
                    @Override
                    public Observable<IabResult> call(Purchase purchase) {
                        // Carries item id, thumbnail Uri, owner id and price; the JSON goes to
                        // bumpHelper.purchase, and submitBump later parses a purchase's developer
                        // payload back into this same class.
                        BumpPurchasePayload payload = new BumpPurchasePayload(item.getId(),
                                getItemsThumbnailPhotoUri(),
                                item.getOwner().getId(),
                                price);
                        String payloadJson = GsonManager.getGson().toJson(payload);
                        return bumpHelper.purchase(payloadJson, bumpSkuId);
                    }
                })
                .subscribe(new Subscriber<IabResult>() {
                    @Override
                    public void onCompleted() {
                        progressDialogCallback.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable throwable){
                        // Errors here are only logged after dismissing the progress dialog; no
                        // dialog tells the user.
                        progressDialogCallback.dismissProgressDialog();
                        LogHelper.e(getClass(), throwable);
                    }

                    @Override
                    public void onNext(IabResult result) {
                        // A successful result shows nothing here; the purchase outcome is handled
                        // later when the activity result reaches handledBumpPurchase.
                        if (!result.isSuccess()) {
                            bumpDialog.showGenericBumpError();
                        }
                    }
                });

        } else {
            handleCannotBump(now);
        }
    }

    @VisibleForTesting
    final void submitBump(@NonNull final Purchase purchase) {
        // Item id and price come from the payload attached at purchase time, not from the item
        // field, so this works even when the controller holds a different item.
        final BumpPurchasePayload payload = GsonManager.getGson().fromJson(purchase.getDeveloperPayload(),
                BumpPurchasePayload.class);

        bumpServiceWrapper.bumpItem(payload.getItemId(), payload.getPrice(), purchase)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseResponse>() {
                @Override
                public void onCompleted() {
                    // Success is handled in onCompleted because onNext ignores the response body:
                    // offers are marked stale, bumpHelper and BumpPrefs record the submit, and the
                    // success dialog uses the payload's thumbnail before the host reloads the
                    // item.
                    EventCoordinator.setMyOffersSellingStale();
                    EngineeringEventTracker.getInstance().logBumpApiSubmitEvent("success");
                    bumpHelper.bumpSubmittedSuccessfully(payload);
                    bumpPrefs.setBumpSubmitSucceeded();
                    progressDialogCallback.dismissProgressDialog();
                    bumpDialog.showBumpSuccessDialog(payload.getItemImageUri());
                    callback.reloadItem();
                }

                @Override
                public void onError(Throwable e) {
                    LogHelper.e(getClass(),e);
                    progressDialogCallback.dismissProgressDialog();

                    // A RetrofitError with a non-empty server message is shown as is and logged as
                    // a failure; anything else, including a RetrofitError without a message, marks
                    // the purchase submit-failed and shows the support error.
                    boolean showingError=false;
                    if (e instanceof RetrofitError) {
                        String message = ErrorHelper.getErrorMessage((RetrofitError) e,
                                null);
                        if (StringUtils.isNotEmpty(message)) {
                            showingError = true;
                            EngineeringEventTracker.getInstance().logBumpApiSubmitEvent("failure");
                            bumpDialog.showBumpSubmitFailedWithOUException(message);
                        }
                    }

                    if (!showingError) {
                        bumpPrefs.setBumpSubmitFailed(purchase);
                        bumpDialog.showBumpSubmitFailedSupportError(payload.getItemImageUri());
                    }
                }

                @Override
                public void onNext(BaseResponse o) {

                }
            });
    }

    /**
     * Both paths dismiss the progress dialog before showing the confirmation, and an error still
     * shows it, with the placeholder price.
     */
    private void showBumpConfirmation() {
        progressDialogCallback.showProgressDialog(2131296998);
            bumpHelper.getBumpSkuDetails(bumpHelper.getBumpSkuId(item)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SkuDetails>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogHelper.e(getClass(), e);
                            progressDialogCallback.dismissProgressDialog();
                            //Show dialog with default (-1) price
                            bumpDialog.showBumpConfirmation("-1", getItemsThumbnailPhotoUri());
                        }

                        @Override
                        public void onNext(SkuDetails skuDetails) {
                            progressDialogCallback.dismissProgressDialog();
                            bumpDialog.showBumpConfirmation(getBumpPrice(skuDetails), getItemsThumbnailPhotoUri());
                        }
                    });
    }

    /**
     * Returns true whenever bumpHelper recognised the result as a bump purchase (a non-null
     * IabResult), whatever its outcome, so the caller can tell this result was handled here.
     */
    public boolean handledBumpPurchase(int requestCode, int resultCode, Intent data) {

        boolean completedBumpPurchaseAttempt=false;

        //Complete purchase
        IabResult bumpPurchaseResult = bumpHelper.handleActivityResult(requestCode, resultCode, data);
        if(bumpPurchaseResult!=null) {
            completedBumpPurchaseAttempt=true;
            // Response 0 is success: the result is cast to PurchaseIabResult to reach the
            // purchase, which goes on to consume and submit; -1005 stays silent, and any other
            // code is logged and its message shown.
            if(bumpPurchaseResult.getResponse() == 0) {
                IabResult.PurchaseIabResult purchaseSuccessResult = (IabResult.PurchaseIabResult) bumpPurchaseResult;
                EngineeringEventTracker.getInstance().logBumpPurchaseEvent("success");
                consumeAndSubmitBump(purchaseSuccessResult.getPurchase());
            } else if (bumpPurchaseResult.getResponse() != -1005) /* cancelled by the user */ {
                EngineeringEventTracker.getInstance().logBumpPurchaseEvent("failure");
                LogHelper.e(getClass(), new IabException(bumpPurchaseResult));
                bumpDialog.showPurchaseFailedBumpError(bumpPurchaseResult.getMessage());
            }
        }

        return completedBumpPurchaseAttempt;
    }
}
