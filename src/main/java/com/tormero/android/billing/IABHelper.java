/*
 * Runs store purchases of promoted products from launch to backend activation, keeping one local
 * record per purchase in a repository that acts as its state machine. A purchase attempt first
 * stores an "unPurchased" record and then opens the store flow. A consumable moves to
 * "unConsumed", is consumed, becomes "unActivated" and is sent to the backend activate endpoint,
 * and the record is deleted once activation succeeds. Each outcome goes through IABResultCallback,
 * which emits an analytics event and an audit request before it hands off to a UI handler, and
 * only while that handler is registered. Each time initialize connects to billing, pending records
 * are reconciled with the store's purchases and their consume or activate steps are retried.
 */
package com.tormero.android.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.ConnectionResult;
import com.google.gson.Gson;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.billing.datatype.IABData;
import com.tormero.android.billing.datatype.OUProductData;
import com.tormero.android.billing.dto.BillingAuditEvent;
import com.tormero.android.billing.dto.PromotedProductActivationPayload;
import com.tormero.android.billing.dto.PromotedProductApplyPayload;
import com.tormero.android.billing.dto.PurchasePayload;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.database.iab.IABRepository;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.PromotedProductPurchaseEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.dto.ActivatePromoResponse;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The constructor sets every collaborator once. Purchase progress is kept in the repository rather
 * than in fields, so it can be picked up again after a restart by retryFailedPurchases.
 */
public class IABHelper {
    /**
     * Dagger module that provides application-scoped instances. The helper gets its own
     * PlayServicesHelper and BillingWrapperImpl, both built from the application context, so the
     * billing connection belongs to this single scoped helper.
     */
    @dagger.Module
    public static class IABHelperModule {
        @Provides
        @ApplicationScope
        public IABHelper getIABHelper(TormeRoApplication tormeRoApplication,
                                      IABRepository iABRepository, ItemPromoService itemPromoService,
                                      GateHelper gateHelper, ResourceProvider resourceProvider,
                                      EventRouter eventRouter, EngineeringEventTracker engineeringEventTracker,
                                      UserUtilProvider userUtilProvider) {
            // Because the instance is application-scoped, the Play Services check in the
            // constructor runs once for the life of the application scope.
            return new IABHelper(new PlayServicesHelper(tormeRoApplication), iABRepository, itemPromoService,
                    new BillingWrapperImpl(tormeRoApplication), gateHelper, resourceProvider, eventRouter,
                    engineeringEventTracker, userUtilProvider);
        }

        @Provides
        @ApplicationScope
        public IABPrefs getIABPrefs(TormeRoApplication tormeRoApplication, Gson gson) {
            return new IABPrefs(tormeRoApplication, gson);
        }

        @Provides
        @ApplicationScope
        public IABDataProvider getIABDataProvider(IABPrefs iabPrefs) {
            return new IABDataProvider(iabPrefs);
        }
    }

    /**
     * A backend error code that ends with this suffix, ignoring case, causes the pending record to
     * be deleted instead of kept for retry. For example, "X42DNR" lowercases to "x42dnr", so it
     * counts as unrecoverable.
     */
    private static final String DO_NOT_RETRY_ERROR_CODE_SUFFIX = "dnr";

    private ItemPromoService itemPromoService;
    /**
     * Set once at construction and never refreshed. It is read by isIABAvailable and by the first
     * readiness check in ensurePurchaseReadinessAndSetup.
     */
    private boolean playServicesAreAvailable;
    /**
     * Persistent store of IABData records. In the shown code a record is looked up by sku, by sku
     * and itemId, by purchase state, or by sku and purchase state together.
     */
    private IABRepository dataProvider;
    private BillingWrapper billingWrapper;
    private GateHelper gateHelper;
    private ResourceProvider resourceProvider;
    private EventRouter eventRouter;
    private EngineeringEventTracker engineeringEventTracker;
    private UserUtilProvider userUtilProvider;

    public IABHelper(PlayServicesHelper playServicesHelper, IABRepository iABRepository,
                     ItemPromoService itemPromoService, BillingWrapper billingWrapper, GateHelper gateHelper,
                     ResourceProvider resourceProvider, EventRouter eventRouter,
                     EngineeringEventTracker engineeringEventTracker, UserUtilProvider userUtilProvider) {
        this.itemPromoService = itemPromoService;
        // Only an exact ConnectionResult.SUCCESS counts as available. Any other status, such as
        // one saying an update is needed, disables purchasing.
        this.playServicesAreAvailable = playServicesHelper.isGooglePlayServicesAvailable() == ConnectionResult.SUCCESS;
        this.dataProvider = iABRepository;
        this.gateHelper = gateHelper;
        this.resourceProvider = resourceProvider;
        this.eventRouter = eventRouter;
        this.engineeringEventTracker = engineeringEventTracker;
        this.billingWrapper = billingWrapper;
        this.userUtilProvider = userUtilProvider;
    }

    /**
     * Failure details for consume, acquire and apply outcomes. The telescoping constructors leave
     * the fields they don't set as null. In the consume and acquire paths, the third argument is
     * the backend error code stored on the record, not a prose description.
     */
    public static class ActivationFailureInfo {
        private int errorCode;
        private String displayMessage;
        private String errorDescription;
        private String errorTitle;

        public ActivationFailureInfo(int errorCode, String displayMessage) {
            this.errorCode = errorCode;
            this.displayMessage = displayMessage;
        }

        /**
         * Delegates to the two-argument constructor, so the description is the only field added on
         * top of it.
         */
        public ActivationFailureInfo(int errorCode, String displayMessage, String errorDescription) {
            this(errorCode, displayMessage);
            this.errorDescription = errorDescription;
        }

        public ActivationFailureInfo(int errorCode, String displayMessage, String errorDescription, String
                errorTitle) {
            this(errorCode, displayMessage, errorDescription);
            this.errorTitle = errorTitle;
        }

        public String getActivationDisplayMessage() {
            return displayMessage;
        }

        public int getFailureErrorCode() {
            return errorCode;
        }

        public String getErrorDescription() {
            return errorDescription;
        }

        public String getErrorTitle() {
            return errorTitle;
        }
    }

    /**
     * Failure details for the store-facing purchase flow. The title is often null, because
     * getTitleForError returns a string only for code 1.
     */
    public static class PurchaseFailureInfo {
        private int errorCode;
        private String title;
        private String displayMessage;

        public PurchaseFailureInfo(int errorCode, String title, String displayMessage) {
            this.errorCode = errorCode;
            this.title = title;
            this.displayMessage = displayMessage;
        }

        public String getTitle() {
            return title;
        }

        public String getFailureDisplayMessage() {
            return displayMessage;
        }

        public int getFailureErrorCode() {
            return this.errorCode;
        }
    }

    /**
     * Pairs a store response code with the Purchase it produced. Purchase flows read only the
     * Purchase from it.
     */
    public static class PurchaseResult {
        private int responseCode;
        private Purchase purchase;

        public PurchaseResult(int responseCode, Purchase purchase) {
            this.responseCode = responseCode;
            this.purchase = purchase;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public Purchase getPurchase() {
            return purchase;
        }
    }

    /**
     * Pairs a store response code with the token of the purchase that was consumed.
     */
    public static class ConsumeResult {
        private int responseCode;
        private String purchaseToken;

        public ConsumeResult(int responseCode, String purchaseToken) {
            this.responseCode = responseCode;
            this.purchaseToken = purchaseToken;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public String getPurchaseToken() {
            return this.purchaseToken;
        }
    }

    /**
     * Adapter between purchase steps and a UI handler. Each of its six methods emits a
     * PromotedProductPurchaseEventData event and enqueues an audit request unconditionally, so
     * analytics are recorded even after the UI has detached. Only after that does a method check
     * isRegistered before forwarding.
     */
    public static class IABResultCallback {

        /**
         * Starts as true in the constructor. Clearing it lets a screen stop receiving results
         * without cancelling the store, consume or backend work already in flight.
         */
        private boolean isRegistered;
        private IABResultHandler IABResultHandler;
        private EventRouter eventRouter;
        private EngineeringEventTracker engineeringEventTracker;
        private ItemPromoService itemPromoService;

        public IABResultCallback(IABResultHandler IABResultHandler, EventRouter eventRouter,
                                 EngineeringEventTracker engineeringEventTracker,
                                 ItemPromoService itemPromoService) {
            this.IABResultHandler = IABResultHandler;
            this.eventRouter = eventRouter;
            this.engineeringEventTracker = engineeringEventTracker;
            this.itemPromoService = itemPromoService;
            isRegistered = true;
        }

        /**
         * Only suppresses forwarding to the handler. Events, audits and repository updates still
         * happen.
         */
        public void unRegisterCallback() {
            this.isRegistered = false;
        }

        public void registerCallback() {
            this.isRegistered = true;
        }

        /**
         * Reports that the store purchase itself finished. This runs before consume or acquire
         * starts, so the handler sees success before the item is activated on the backend.
         */
        public void handleUIBlockingPurchaseFlowSuccess(IABData iabData) {
            PromotedProductPurchaseEventData event = new PromotedProductPurchaseEventData.Builder()
                    .setItemId(iabData.getItemId())
                    .setPrice(iabData.getPriceToDisplay())
                    .setPromoType(iabData.getPromoType())
                    .setSku(iabData.getSku())
                    .setState("appStorePurchaseSuccess")
                    .setOrderId(iabData.getOrderId())
                    .build();
            eventRouter.onEvent(event);
            // A record without purchase JSON is audited and logged as a downgrade rather than a
            // purchase success. The event above is sent either way with the same
            // "appStorePurchaseSuccess" state.
            if (iabData.getPurchaseJson() != null) {
                itemPromoService.audit(new BillingAuditEvent(
                        "appStorePurchaseSuccess", iabData, 0))
                        .enqueue(new AuditEventCallback());
                this.engineeringEventTracker.logBillingCheckPoint("purchaseSuccessful");
            } else {
                itemPromoService.audit(new BillingAuditEvent(
                        "appStorePurchaseDowngrade", iabData, 0))
                        .enqueue(new AuditEventCallback());
                this.engineeringEventTracker.logBillingCheckPoint("purchaseDowngrade");
            }
            if (!isRegistered) {
                return;
            }
            // Reached only while registered, after the event and audit have already gone out.
            IABResultHandler.handleUIBlockingPurchaseFlowSuccess(iabData);
        }

        /**
         * Reads item, price and sku from the OUProductData, not from an IABData. This lets it be
         * called from the readiness checks before any record exists. promoType is the flow type
         * passed in by the caller, such as "inAppPurchase" or "subscription".
         */
        public void handleUIBlockingPurchaseFlowFailure(PurchaseFailureInfo purchaseFailureInfo, OUProductData OUProductData, String promoType) {
            PromotedProductPurchaseEventData event = new PromotedProductPurchaseEventData.Builder()
                    .setItemId(OUProductData.getItemId())
                    .setPrice(OUProductData.getDisplayPrice())
                    .setPromoType(promoType)
                    .setSku(OUProductData.getSku())
                    .setState("appStorePurchaseFailure")
                    .setOuErrorCode(purchaseFailureInfo.errorCode)
                    .build();
            // The checkpoint and the audit both carry the failure's numeric code. The same code is
            // set on the event as its error code.
            this.engineeringEventTracker.logBillingCheckPoint("purchaseFailure");
            itemPromoService.audit(new BillingAuditEvent(
                    "appStorePurchaseFailure", OUProductData, purchaseFailureInfo.errorCode))
                    .enqueue(new AuditEventCallback());
            eventRouter.onEvent(event);
            if (!isRegistered) {
                return;
            }
            IABResultHandler.handleUIBlockingPurchaseFlowFailure(purchaseFailureInfo);
        }

        /**
         * Reports that backend activation succeeded. acquireProduct has already logged the
         * "acquireSuccessful" checkpoint and removed the record before this runs.
         */
        public void handleNonUIBlockingPurchaseFlowSuccess(IABData iabData) {
            PromotedProductPurchaseEventData event = new PromotedProductPurchaseEventData.Builder()
                    .setItemId(iabData.getItemId())
                    .setPrice(iabData.getPriceToDisplay())
                    .setPromoType(iabData.getPromoType())
                    .setSku(iabData.getSku())
                    .setState("ouBackendAcquireSuccess")
                    .setOrderId(iabData.getOrderId())
                    .build();
            eventRouter.onEvent(event);

            itemPromoService.audit(new BillingAuditEvent(
                    "ouBackendAcquireSuccess", iabData, 0))
                    .enqueue(new AuditEventCallback());
            if (!isRegistered) {
                return;
            }
            IABResultHandler.handleNonUIBlockingPurchaseFlowSuccess(iabData);
        }

        /**
         * Never forwards to the handler. A successful consume is an intermediate step, and
         * completePurchase goes on to acquireProduct, which reports the final outcome.
         */
        public void handleConsumeSuccess(IABData iabData) {
            this.engineeringEventTracker.logBillingCheckPoint("consumeSuccessful");
            PromotedProductPurchaseEventData event = new PromotedProductPurchaseEventData.Builder()
                    .setItemId(iabData.getItemId())
                    .setPrice(iabData.getPriceToDisplay())
                    .setPromoType(iabData.getPromoType())
                    .setSku(iabData.getSku())
                    .setState("appStoreConsumeSuccess")
                    .setOrderId(iabData.getOrderId())
                    .build();
            eventRouter.onEvent(event);
            itemPromoService.audit(new BillingAuditEvent(
                    "appStoreConsumeSuccess", iabData, 0))
                    .enqueue(new AuditEventCallback());
        }

        /**
         * A consume failure reaches the handler through the same non-UI-blocking failure method as
         * an acquire failure. The handler can tell them apart only by the info's code and message.
         */
        public void handleConsumeFailure(ActivationFailureInfo activationFailureInfo, IABData iabData) {
            PromotedProductPurchaseEventData event = new PromotedProductPurchaseEventData.Builder()
                    .setItemId(iabData.getItemId())
                    .setPrice(iabData.getPriceToDisplay())
                    .setPromoType(iabData.getPromoType())
                    .setSku(iabData.getSku())
                    .setState("appStoreConsumeFailure")
                    .setOuErrorCode(activationFailureInfo.errorCode)
                    .setOrderId(iabData.getOrderId())
                    .setErrorDescription(activationFailureInfo.getErrorDescription())
                    .build();
            eventRouter.onEvent(event);
            // The audit carries the failure's numeric code, and the event also carries its
            // description, which is the backend error code kept on the record.
            itemPromoService.audit(new BillingAuditEvent("appStoreConsumeFailure", iabData, activationFailureInfo.errorCode))
                    .enqueue(new AuditEventCallback());
            if (!isRegistered) {
                return;
            }
            IABResultHandler.handleNonUIBlockingPurchaseFlowFailure(activationFailureInfo);
        }

        /**
         * Reports a failed backend activation, either forced by the gate, an HTTP error, a network
         * failure or an unparsable stored purchase. The record's fate was already decided in
         * acquireProduct.
         */
        public void handleAcquireFailure(ActivationFailureInfo activationFailureInfo, IABData iabData) {
            PromotedProductPurchaseEventData event = new PromotedProductPurchaseEventData.Builder()
                    .setItemId(iabData.getItemId())
                    .setPrice(iabData.getPriceToDisplay())
                    .setPromoType(iabData.getPromoType())
                    .setSku(iabData.getSku())
                    .setState("ouBackendAcquireFailure")
                    .setOuErrorCode(activationFailureInfo.errorCode)
                    .setOrderId(iabData.getOrderId())
                    .setErrorDescription(activationFailureInfo.getErrorDescription())
                    .build();
            eventRouter.onEvent(event);
            itemPromoService.audit(new BillingAuditEvent("ouBackendAcquireFailure", iabData, activationFailureInfo.errorCode))
                    .enqueue(new AuditEventCallback());
            if (!isRegistered) {
                return;
            }
            IABResultHandler.handleNonUIBlockingPurchaseFlowFailure(activationFailureInfo);
        }
    }

    /**
     * Result adapter for applyProduct. Unlike IABResultCallback, it sends no audit requests; it
     * only logs a checkpoint, emits an event and forwards to the handler while registered.
     */
    public static class ApplyResultCallback {

        private boolean isRegistered;
        private ApplyResultHandler applyResultHandler;
        private EventRouter eventRouter;
        private EngineeringEventTracker engineeringEventTracker;

        public ApplyResultCallback(ApplyResultHandler applyResultHandler, EventRouter eventRouter,
                                   EngineeringEventTracker engineeringEventTracker) {
            this.applyResultHandler = applyResultHandler;
            this.eventRouter = eventRouter;
            this.engineeringEventTracker = engineeringEventTracker;
            isRegistered = true;
        }

        public void unRegisterCallback() {
            this.isRegistered = false;
        }

        public void registerCallback() {
            this.isRegistered = true;
        }

        /**
         * The event carries only the item id and state, because an apply has no sku or price of
         * its own here.
         */
        public void handleSuccess(long itemId) {
            LogHelper.d(getClass(), "Item Promotion: Apply successful!");
            this.engineeringEventTracker.logBillingCheckPoint("applySuccess");

            PromotedProductPurchaseEventData event = new PromotedProductPurchaseEventData.Builder()
                    .setItemId(itemId)
                    .setState("ouBackendApplySuccess")
                    .build();
            eventRouter.onEvent(event);

            // Returning here drops the result for the UI. The event and checkpoint above have
            // already been recorded.
            if (!isRegistered) {
                LogHelper.d(getClass(),
                        "Activity that requested \"apply\" no longer accessible, hence silently returning.");
                return;
            }

            applyResultHandler.onApplySuccess();
        }

        /**
         * The error code and description from the failure info are copied onto the event before
         * the registration check, so failures are tracked even for a detached screen.
         */
        public void handleFailure(ActivationFailureInfo activationFailureInfo, long itemId) {
            LogHelper.e(getClass(), "Item Promotion: Apply failed!");
            this.engineeringEventTracker.logBillingCheckPoint("applyFailure");

            PromotedProductPurchaseEventData event = new PromotedProductPurchaseEventData.Builder()
                    .setItemId(itemId)
                    .setState("ouBackendApplyFailure")
                    .setOuErrorCode(activationFailureInfo.errorCode)
                    .setErrorDescription(activationFailureInfo.errorDescription)
                    .build();
            eventRouter.onEvent(event);

            if (!isRegistered) {
                LogHelper.d(getClass(),
                        "Activity that requested \"apply\" no longer accessible, hence silently returning.");
                return;
            }

            applyResultHandler.onApplyFailure(activationFailureInfo);
        }

    }

    /**
     * Fire-and-forget callback for audit requests. A non-2xx response or a transport failure is
     * only reported as a non-fatal error, with no retry and no effect on the purchase flow.
     */
    public static class AuditEventCallback implements Callback<BaseResponse> {
        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            if (!response.isSuccessful()) {
                LogHelper.eReportNonFatal(getClass(), new Exception("Failure in Audit Billing request."));
            }
        }

        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            LogHelper.eReportNonFatal(getClass(), new Exception("Failure in Audit Billing request."));
        }
    }

    /**
     * Receiver for the outcomes that IABResultCallback forwards. Consume failures and acquire
     * failures both arrive through handleNonUIBlockingPurchaseFlowFailure.
     */
    public interface IABResultHandler {
        void handleNonUIBlockingPurchaseFlowFailure(ActivationFailureInfo activationFailureInfo);

        void handleNonUIBlockingPurchaseFlowSuccess(IABData iabData);

        void handleUIBlockingPurchaseFlowFailure(PurchaseFailureInfo purchaseFailureInfo);

        void handleUIBlockingPurchaseFlowSuccess(IABData iabData);
    }

    /**
     * Receiver for the outcomes of applyProduct, forwarded by ApplyResultCallback while it is
     * registered.
     */
    public interface ApplyResultHandler {
        void onApplySuccess();

        void onApplyFailure(ActivationFailureInfo activationFailureInfo);
    }

    public interface PurchaseHistoryCallback {
        void onPurchaseHistoryResult(List<Purchase> list);
    }

    /**
     * Store-side result contract for launchBillingFlow. Subscription flows use onDowngradeResult;
     * the in-app flows give it an empty body.
     */
    public interface PurchaseResultCallback {
        void onPurchaseResult(PurchaseResult purchaseResult);

        void onError(int i);

        void onDowngradeResult();
    }

    /**
     * Result contract for billingWrapper.completePurchase. onError receives a numeric code that
     * completePurchase branches on.
     */
    public interface ConsumeResultCallback {
        void onConsumeResult(ConsumeResult consumeResult);

        void onError(int i);
    }

    /**
     * Opens the billing connection. Once it is established, retryFailedPurchases reconciles and
     * resumes pending records. A connection error is only logged; later purchase attempts try to
     * connect again through ensurePurchaseReadinessAndSetup.
     */
    public void initialize() {
        billingWrapper.start(new BillingWrapper.BillingConnectionCallback() {
            @Override
            protected void onConnectionEstablished() {
                LogHelper.i(IABHelper.class, "success establishing billing connection");
                IABHelper.this.retryFailedPurchases();
            }

            @Override
            protected void onConnectionError() {
                LogHelper.e(IABHelper.class, "failure establishing billing connection!");
            }
        });
    }

    /**
     * Requires both a live billing connection and the Play Services result captured at
     * construction. Either one failing makes in-app billing unavailable.
     */
    public boolean isIABAvailable() {
        return billingWrapper.isBillingAvailable() && playServicesAreAvailable;
    }

    /**
     * Checks only the billing connection, because ensurePurchaseReadinessAndSetup has already
     * checked Play Services.
     */
    private boolean isBillingReady() {
        return billingWrapper.isBillingAvailable();
    }

    /**
     * Skips the store query when billing is unavailable, and treats a null list like an empty one.
     * Either case returns false.
     */
    public boolean hasSubscriptionPurchases() {
        if (isIABAvailable()) {
            List<Purchase> purchases = billingWrapper.getCurrentPurchases("subscription");
            return purchases != null && !purchases.isEmpty();
        }
        return false;
    }

    /**
     * A missing record reads as "unPurchased", so a sku that was never attempted, or whose record
     * was cleared after activation, is purchasable.
     */
    private String getPurchaseStateForSkuItemCombo(String sku, Long itemId) {
        IABData iabData = dataProvider.getEntry(sku, itemId);
        return iabData == null ? "unPurchased" : iabData.getPurchaseState();
    }

    private String getPurchaseStateForSku(String sku) {
        IABData iabData = dataProvider.getEntry(sku);
        return iabData == null ? "unPurchased" : iabData.getPurchaseState();
    }

    /**
     * True only when there is no record or the record is still "unPurchased". A record left in
     * "unConsumed" or "unActivated" blocks a new purchase until a retry finishes or removes it.
     */
    public boolean isPurchaseAvailable(String sku, Long itemId) {
        return "unPurchased".equals(getPurchaseStateForSkuItemCombo(sku, itemId));
    }

    public boolean isPurchaseAvailable(String sku) {
        return "unPurchased".equals(getPurchaseStateForSku(sku));
    }

    /**
     * The checks run in a fixed order: Play Services (code 6), an existing non-"unPurchased"
     * record for the sku and item (code 3), then the billing connection. If billing isn't ready,
     * it connects and continues through connectionCallback. If billing is ready, that callback's
     * onConnectionEstablished runs synchronously on the calling thread. Failures go to callback
     * with the flow type as promoType.
     */
    private void ensurePurchaseReadinessAndSetup(final String type,
                                                 final OUProductData ouProductData,
                                                 final IABResultCallback callback,
                                                 BillingWrapper.BillingConnectionCallback connectionCallback) {
        if (!playServicesAreAvailable) {
            // Code 6 has no title (getTitleForError returns null) and uses the Play Services
            // message resource with 6 as its format argument.
            callback.handleUIBlockingPurchaseFlowFailure(new PurchaseFailureInfo(
                    6,
                    getTitleForError(6),
                    getMessageForError(6, null)), ouProductData, type);
            LogHelper.e(getClass(), "Purchase cannot be attempted as Play Services are not available!");
        } else if (!isPurchaseAvailable(ouProductData.getSku(), ouProductData.getItemId())) {
            // Code 3 has no case of its own in getMessageForError. With a null description it
            // falls to the default branch and yields the simple error-code message formatted with
            // 3.
            callback.handleUIBlockingPurchaseFlowFailure(new PurchaseFailureInfo(
                    3,
                    getTitleForError(3),
                    getMessageForError(3, null)),
                    ouProductData, type);
            LogHelper.e(getClass(), "Cannot be purchased as it is already owned by the user!");
        } else if (!isBillingReady()) {
            // Passing the same connectionCallback means the purchase starts on its own once the
            // connection succeeds, or fails with code 1 if it doesn't.
            billingWrapper.start(connectionCallback);
        } else {
            connectionCallback.onConnectionEstablished();
        }
    }

    /**
     * Consumable purchase flow. Each successful store purchase is consumed through
     * completePurchase, which moves the record from "unConsumed" to "unActivated" and then calls
     * acquireProduct. This lets the same sku be bought again once the record is removed.
     */
    public void attemptPurchaseWithConsume(final Activity activity,
                                           final OUProductData ouProductData,
                                           final IABResultCallback callback) {
        // The callback is dereferenced unconditionally in ensurePurchaseReadinessAndSetup and in
        // the failure paths below.
        DeveloperUtil.Assert(callback != null);

        ensurePurchaseReadinessAndSetup("inAppPurchase", ouProductData, callback,
                new BillingWrapper.BillingConnectionCallback() {
                    @Override
                    protected void onConnectionEstablished() {
                        // The audit starts with a null error code, because nothing has failed yet.
                        itemPromoService.audit(new BillingAuditEvent(
                                "appStorePurchaseStarted", ouProductData, null))
                                .enqueue(new AuditEventCallback());
                        // Records the attempt as consumable, with no free trial and in state
                        // "unPurchased", copying the item, price, type and header data from the
                        // product.
                        final IABData iabData =
                                IABHelper.this.createIABDataForPurchaseResult(ouProductData, "unPurchased",
                                        "inAppPurchase", ouProductData.getSku(),
                                        true, false);

                        // Persisted before the store flow opens. If the app dies mid-purchase,
                        // syncLocalAndExternalInAppPurchaseRecords can match the store's purchase
                        // to this record by sku and "unPurchased" state and keep its item id and
                        // price.
                        dataProvider.putEntry(iabData);

                        billingWrapper.launchBillingFlow(activity, ouProductData.getSku(),
                                "inAppPurchase", new PurchaseResultCallback() {
                                    @Override
                                    public void onDowngradeResult() {

                                    }

                                    @Override
                                    public void onPurchaseResult(PurchaseResult result) {
                                        handlePurchaseSuccess(result.getPurchase());
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        // 7: item already owned, look for the existing purchase of this sku
                                        if (7 == errorCode) {
                                            // The match is done against the store's current in-app
                                            // purchases. Only the first sku of each purchase is
                                            // compared.
                                            List<Purchase> purchasedSkus =
                                                    billingWrapper.getCurrentPurchases("inAppPurchase");

                                            if (StringUtils.isNotEmpty(ouProductData.getSku()) && purchasedSkus != null) {
                                                for (Purchase sku : purchasedSkus) {
                                                    if (ouProductData.getSku().equals(sku.getSkus().get(0))) {
                                                        // Treats the owned purchase as a fresh success, so
                                                        // it is consumed and activated like a new purchase
                                                        // instead of being reported as a failure.
                                                        handlePurchaseSuccess(sku);
                                                        return;
                                                    }
                                                }
                                            }
                                        } else {
                                            // Any code other than 7 deletes the record, so
                                            // isPurchaseAvailable is true again for the sku. For
                                            // code 7 with no match, the "unPurchased" record stays
                                            // until the next sync clears it.
                                            dataProvider.removeEntry(iabData);
                                        }

                                        // Reached for any code other than 7, and for code 7 when
                                        // the sku is empty, the purchase list is null, or no first
                                        // sku matches.
                                        callback.handleUIBlockingPurchaseFlowFailure(new PurchaseFailureInfo(errorCode,
                                                getTitleForError(errorCode),
                                                getMessageForError(errorCode, null)), ouProductData, "inAppPurchase");
                                    }

                                    // The record is set to "unConsumed" and persisted before
                                    // notifying and consuming. If consuming fails or the process
                                    // dies, retryFailedPurchases finds it among the "unConsumed"
                                    // entries and consumes it again. The final true marks the
                                    // steps as user-initiated in the activation payload.
                                    private void handlePurchaseSuccess(Purchase purchase) {
                                        iabData.setPurchaseState("unConsumed");
                                        dataProvider.putEntry(iabData.withPurchase(purchase));
                                        callback.handleUIBlockingPurchaseFlowSuccess(iabData);
                                        completePurchase(iabData, callback, true);
                                    }
                                }, null, null);
                    }

                    @Override
                    protected void onConnectionError() {
                        // Code 1 maps to the login-required title and body strings in
                        // getTitleForError and getMessageForError.
                        callback.handleUIBlockingPurchaseFlowFailure(new PurchaseFailureInfo(
                                1,
                                getTitleForError(1),
                                getMessageForError(1, null)),
                                ouProductData, "inAppPurchase");
                    }
                });
    }

    /**
     * Non-consumable purchase flow. The consume step is skipped: a successful store purchase moves
     * the record straight to "unActivated" and calls acquireProduct.
     */
    public void attemptPurchaseWithoutConsume(final Activity activity,
                                              final OUProductData ouProductData,
                                              final IABResultCallback callback) {
        DeveloperUtil.Assert(callback != null);
        ensurePurchaseReadinessAndSetup("inAppPurchase", ouProductData, callback,
                new BillingWrapper.BillingConnectionCallback() {
                    @Override
                    protected void onConnectionEstablished() {
                        itemPromoService.audit(new BillingAuditEvent(
                                "appStorePurchaseStarted", ouProductData, null))
                                .enqueue(new AuditEventCallback());
                        // isConsumable is false here. If the record is recovered later,
                        // syncLocalAndExternalInAppPurchaseRecords uses that flag to choose
                        // "unActivated" over "unConsumed".
                        final IABData iabData =
                                IABHelper.this.createIABDataForPurchaseResult(ouProductData, "unPurchased",
                                        "inAppPurchase", ouProductData.getSku(),
                                        false, false);


                        dataProvider.putEntry(iabData);

                        billingWrapper.launchBillingFlow(activity, ouProductData.getSku(),
                                "inAppPurchase", new PurchaseResultCallback() {
                                    @Override
                                    public void onPurchaseResult(PurchaseResult result) {
                                        // Marked "unActivated" and persisted before the backend
                                        // call, so a failed or interrupted activation is retried
                                        // by retryFailedPurchases.
                                        iabData.setPurchaseState("unActivated");
                                        dataProvider.putEntry(iabData.withPurchase(result.getPurchase()));
                                        callback.handleUIBlockingPurchaseFlowSuccess(iabData);
                                        LogHelper.i(getClass(), "IAP purchase successful!");

                                        acquireProduct(iabData, callback, true);
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        // Every error code deletes the record here. This flow has
                                        // no owned-item recovery like the code 7 branch in the
                                        // consumable flow.
                                        dataProvider.removeEntry(iabData);
                                        callback.handleUIBlockingPurchaseFlowFailure(new PurchaseFailureInfo(errorCode,
                                                getTitleForError(errorCode), getMessageForError(errorCode, null)),
                                                ouProductData, "inAppPurchase");
                                    }

                                    @Override
                                    public void onDowngradeResult() {

                                    }
                                }, null, null);
                    }

                    @Override
                    protected void onConnectionError() {
                        callback.handleUIBlockingPurchaseFlowFailure(new PurchaseFailureInfo(
                                1,
                                getTitleForError(1),
                                getMessageForError(1, null)),
                                ouProductData, "inAppPurchase");
                    }
                });
    }

    /**
     * Subscription flow. optionalOldSku and subcriptionSwitchOption go to launchBillingFlow for a
     * plan change, and isFreeTrialAvailable is stored on the record. A normal result activates
     * directly without consuming; a downgrade skips backend activation.
     */
    public void attemptPurchaseSubscription(final Activity activity,
                                            final OUProductData ouProductData,
                                            final String optionalOldSku, final String subcriptionSwitchOption,
                                            final boolean isFreeTrialAvailable,
                                            final IABResultCallback iabResultCallback) {
        DeveloperUtil.Assert(iabResultCallback != null);

        ensurePurchaseReadinessAndSetup("subscription", ouProductData, iabResultCallback, new BillingWrapper.BillingConnectionCallback() {
            @Override
            protected void onConnectionEstablished() {
                itemPromoService.audit(new BillingAuditEvent(
                        "appStorePurchaseStarted", ouProductData, null))
                        .enqueue(new AuditEventCallback());
                final IABData iabData =
                        IABHelper.this.createIABDataForPurchaseResult(ouProductData, "unPurchased",
                                "subscription", ouProductData.getSku(), false, isFreeTrialAvailable);

                dataProvider.putEntry(iabData);

                billingWrapper.launchBillingFlow(activity, ouProductData.getSku(),
                        "subscription", new PurchaseResultCallback() {
                            @Override
                            public void onDowngradeResult() {
                                LogHelper.i(getClass(), "IAP downgrade purchase successful!");
                                iabResultCallback.handleNonUIBlockingPurchaseFlowSuccess(iabData);
                                dataProvider.removeEntry(iabData);
                            }

                            @Override
                            public void onPurchaseResult(PurchaseResult result) {
                                // Same ordering as the in-app path: state "unActivated" is
                                // persisted, the UI success is reported, then activation runs with
                                // isUserInitiated true.
                                iabData.setPurchaseState("unActivated");
                                dataProvider.putEntry(iabData.withPurchase(result.getPurchase()));
                                iabResultCallback.handleUIBlockingPurchaseFlowSuccess(iabData);
                                LogHelper.i(getClass(), "Subscription purchase successful!");

                                acquireProduct(iabData, iabResultCallback, true);
                            }

                            @Override

                            public void onError(int errorCode) {
                                // Deleting the record frees the sku for another attempt. The
                                // failure is reported with promoType "subscription".
                                dataProvider.removeEntry(iabData);
                                iabResultCallback.handleUIBlockingPurchaseFlowFailure(new PurchaseFailureInfo(errorCode,
                                        getTitleForError(errorCode), getMessageForError(errorCode, null)),
                                        ouProductData, "subscription");
                            }
                        }, optionalOldSku, subcriptionSwitchOption);
            }

            @Override
            protected void onConnectionError() {
                // A connection failure in the subscription flow uses the same code 1 strings as
                // the in-app flows.
                iabResultCallback.handleUIBlockingPurchaseFlowFailure(new PurchaseFailureInfo(
                        1,
                        getTitleForError(1),
                        getMessageForError(1, null)),
                        ouProductData, "subscription");
            }
        });
    }

    /**
     * Reconciles local in-app records with the store in three phases. First it drops store
     * purchases that already match a local "unConsumed" record. Each remaining purchase then
     * upgrades an "unPurchased" record with the same first sku, or creates a new record. Finally
     * every "unPurchased" in-app record is deleted. For example, an "unPurchased" consumable
     * record for sku "gems_100" plus a store purchase of "gems_100" leaves one "unConsumed" record
     * that carries that purchase.
     */
    public void syncLocalAndExternalInAppPurchaseRecords() {
        List<IABData> unconsumedEntries = dataProvider.getAllEntriesForPurchaseState("unConsumed");
        List<Purchase> externalPurchases = billingWrapper.getCurrentPurchases("inAppPurchase");

        if (unconsumedEntries != null && externalPurchases != null) {
            // Remove entries that iab repository and external storage agree on
            for (IABData iabData : unconsumedEntries) {
                // Matching relies on Purchase equality against the Purchase stored on the record.
                // Records in "unActivated" state are not matched here, so their store purchases go
                // on to the next loop.
                if (externalPurchases.contains(iabData.getPurchase())) {
                    externalPurchases.remove(iabData.getPurchase());
                }
            }
        }
        if (externalPurchases != null) {
            // We're left with the situation that either local IABData was lost or was unextractable
            for (Purchase inAppPurchase : externalPurchases) {
                boolean hasKnownEntryUnpurchased = false;
                // Only an "unPurchased" record with the same first sku can adopt the store
                // purchase. Records in other states are not looked up here.
                IABData localData = dataProvider.getEntryForSkuAndPurchaseState(inAppPurchase.getSkus().get(0), "unPurchased");

                if (localData != null) {
                    // Both branches set hasKnownEntryUnpurchased. The only difference is the
                    // target state: consumables still need consuming, non-consumables go straight
                    // to activation.
                    if (localData.isConsumable()) {
                        localData.setPurchaseState("unConsumed");
                        hasKnownEntryUnpurchased = true;
                    } else {
                        localData.setPurchaseState("unActivated");
                        hasKnownEntryUnpurchased = true;
                    }

                    localData = localData.withPurchase(inAppPurchase);
                    dataProvider.putEntry(localData);
                }


                // No local record existed, so a bare record is built with null header, price, type
                // and item id. It is treated as a consumable in-app purchase and reported as a
                // lost purchase.
                if (!hasKnownEntryUnpurchased) {
                    // Arguments are in the same order createIABDataForPurchaseResult uses: state,
                    // promo type, header data, price, type, item id, sku, consumable flag,
                    // free-trial flag.
                    localData = new IABData("unConsumed",
                            "inAppPurchase", null, null,
                            null, null, inAppPurchase.getSkus().get(0), true, false);
                    // At this point, we have a local known purchase
                    localData = localData.withPurchase(inAppPurchase);
                    dataProvider.putEntry(localData);

                    LogHelper.eReportNonFatal(getClass(), new Exception("Lost Purchase ("
                            + localData.getSku() + ") found!"));
                }
            }

        }

        // Clear all unpurchased local in-app purchase entries
        List<IABData> noPurchaseIABData = dataProvider.getAllEntriesForPurchaseState("unPurchased");

        // Only in-app records are deleted. Subscription "unPurchased" records survive, and
        // retryFailedPurchases looks them up by sku to attach active subscription purchases.
        for (IABData localPurchaseNoPurchase : noPurchaseIABData) {
            if ("inAppPurchase".equals(localPurchaseNoPurchase.getPromoType())) {
                dataProvider.removeEntry(localPurchaseNoPurchase);
            }
        }
    }

    /**
     * Runs the sync first, so recovered store purchases are already in "unConsumed" or
     * "unActivated" state when the lists below are read. Each retry gets a fresh IABResultCallback
     * with a RetryResultHandler, and isUserInitiated is false. Outcomes therefore appear only as
     * events, audits and record changes.
     */
    public void retryFailedPurchases() {
        LogHelper.i(getClass(), "Retry requested for new IABHelper");
        syncLocalAndExternalInAppPurchaseRecords();

        List<IABData> knownUnconsumedPurchases = dataProvider.getAllEntriesForPurchaseState("unConsumed");
        List<IABData> knownUnactivatedPurchases = dataProvider.getAllEntriesForPurchaseState("unActivated");

        // The "retryInitiated" checkpoint and the "retryServiceStarted" event are sent only when
        // at least one record is pending. An empty or null list adds nothing.
        if ((knownUnconsumedPurchases != null && !knownUnconsumedPurchases.isEmpty()) ||
                (knownUnactivatedPurchases != null && !knownUnactivatedPurchases.isEmpty())) {
            engineeringEventTracker.logBillingCheckPoint("retryInitiated");
            PromotedProductPurchaseEventData event = new PromotedProductPurchaseEventData.Builder()
                    .setState("retryServiceStarted").build();
            eventRouter.onEvent(event);
        }

        if (knownUnconsumedPurchases != null) {
            for (IABData iabData : knownUnconsumedPurchases) {
                // A record in this state without a Purchase has no token to consume, so it is
                // reported and deleted rather than retried.
                if (iabData.getPurchase() != null) {
                    LogHelper.i(getClass(), "attempting consume and activate retry for pending purchase " +
                            "with sku=" +
                            iabData.getSku() + " and itemId=" + iabData.getItemId() + " (may be null)");

                    // completePurchase consumes and then continues into acquireProduct, so one
                    // call retries both steps.
                    completePurchase(iabData, createIABResultCallback(new RetryResultHandler()), false);
                } else {
                    LogHelper.eReportNonFatal(getClass(), new Exception("invalid iabData state. to be " +
                            "in the unconsumed state an iabdata must contain a purchase object"));
                    dataProvider.removeEntry(iabData);
                }
            }
        }



        if (knownUnactivatedPurchases != null) {
            for (IABData iabData : knownUnactivatedPurchases) {
                if (iabData.getPurchase() != null) {
                    LogHelper.i(getClass(), "attempting activate retry for pending purchase with sku=" +
                            iabData.getSku() + " and itemId=" + iabData.getItemId() + " (may be null)");

                    // Already consumed, or non-consumable, so only backend activation is retried.
                    acquireProduct(iabData, createIABResultCallback(new RetryResultHandler()), false);
                } else {
                    LogHelper.eReportNonFatal(getClass(), new Exception(
                            "invalid iabData state. to be in the unactivated state an iabdata must contain a purchase object"));
                    dataProvider.removeEntry(iabData);
                }
            }
        }

        // Only for a logged-in user, every subscription the store currently reports is sent to
        // activation on each retry, whether or not a local record exists.
        if(userUtilProvider.isLoggedIn()) {
            LogHelper.i(getClass(), "Ready to querying most recent subscription history");

            List<Purchase> subsPurchases = billingWrapper.getCurrentPurchases("subscription");

            if(subsPurchases != null && subsPurchases.size() > 0) {
                for(Purchase purchase: subsPurchases) {
                    IABData subsData = dataProvider.getEntryForSkuAndPurchaseState(purchase.getSkus().get(0),
                            "unPurchased");

                    // An "unPurchased" record is used when one exists, because it carries the item
                    // id, price and header data from the original attempt.
                    if(subsData == null) {
                        // No local entry for this subscription, create one to acquire it
                        subsData = createIABDataForPurchaseResult(null, "unActivated",
                                "subscription", purchase.getSkus().get(0), false, false);
                    }

                    // The fallback record from createIABDataForPurchaseResult has null item,
                    // price, type and header fields, because no OUProductData is passed. Only the
                    // sku and the attached purchase identify it.
                    subsData = subsData.withPurchase(purchase);

                    LogHelper.i(getClass(), "attempting acquiring subscription purchase sku from Google Play Service" +
                            subsData.getSku() + " and itemId=" + subsData.getItemId() + " (may be null)");

                    acquireProduct(subsData, createIABResultCallback(new RetryResultHandler()), false);
                }
            }
        }
    }

    /**
     * Handler for retries with no UI. Its methods do nothing, because IABResultCallback has
     * already emitted events and audits and the repository already holds each record's outcome.
     */
    private class RetryResultHandler implements IABResultHandler {
        @Override
        public void handleNonUIBlockingPurchaseFlowFailure(ActivationFailureInfo activationFailureInfo) {
            // do nothing, is handled internally
        }

        @Override
        public void handleNonUIBlockingPurchaseFlowSuccess(IABData iabData) {
            // do nothing, is handled internally
        }

        @Override
        public void handleUIBlockingPurchaseFlowFailure(PurchaseFailureInfo purchaseFailureInfo) {
            // do nothing, is handled internally
        }

        @Override
        public void handleUIBlockingPurchaseFlowSuccess(IABData iabData) {
            // do nothing, is handled internally
        }
    }

    /**
     * Consume step. It audits the start, honours the gate's forced failure, then consumes by the
     * record's purchase token. On success or on code 9 the record becomes "unActivated", is
     * persisted and goes to acquireProduct. Any other code reports a consume failure and leaves
     * the record "unConsumed" for the next retry.
     */
    public void completePurchase(final IABData iabData, final IABResultCallback callback,
                                 final boolean isUserInitiated) {
        itemPromoService.audit(new BillingAuditEvent(
                "appStoreConsumeStarted", iabData, null))
                .enqueue(new AuditEventCallback());

        DeveloperUtil.Assert(callback != null);
        // When the gate forces a consume failure, it reports code 5 and returns before any store
        // call, so the record keeps its current state.
        if (gateHelper.forceConsumeFailure()) {
            if (callback != null) {
                callback.handleConsumeFailure(new ActivationFailureInfo(5,
                        "forced a consume failure via gatehelper"), iabData);
            }

            return;
        }

        billingWrapper.completePurchase(iabData.getPurchaseToken(), new ConsumeResultCallback() {
            @Override
            public void onConsumeResult(ConsumeResult result) {
                if (callback != null) {
                    // Consume success is reported before the state change, and
                    // handleConsumeSuccess doesn't forward to the handler.
                    callback.handleConsumeSuccess(iabData);
                }
                String sku = iabData.getSku();
                LogHelper.i(IABHelper.class, "successfully consumed for sku = " + sku);
                // Persisting "unActivated" before acquiring means a failed activation is retried
                // as an activation, not as another consume.
                iabData.setPurchaseState("unActivated");
                dataProvider.putEntry(iabData);
                acquireProduct(iabData, callback, isUserInitiated);
            }

            @Override
            public void onError(int errorCode) {
                engineeringEventTracker.logBillingCheckPoint("consumeFailure");
                // Error code 9 is handled the same way as a successful consume: it moves on to
                // activation. No consume-success event or audit is sent in this case.
                if (9 == errorCode) {
                    iabData.setPurchaseState("unActivated");
                    dataProvider.putEntry(iabData);
                    acquireProduct(iabData, callback, isUserInitiated);
                } else {
                    if (callback != null) {
                        // The message comes from getMessageForError with a null description, while
                        // the record's stored backend error code goes in as the description. No
                        // code is set here, and the record stays "unConsumed".
                        callback.handleConsumeFailure(new ActivationFailureInfo(errorCode,
                                IABHelper.this.getMessageForError(errorCode, null),
                                iabData.getOuErrorCode()), iabData);
                    }
                }
            }
        });
    }

    /**
     * Activation step. It rebuilds the store Purchase from the record's stored JSON and signature
     * and wraps it with the display price, item id, promo type and user-initiated flag. It adds a
     * header when experiment data exists and calls the backend activate endpoint. Success deletes
     * the record. An HTTP error either deletes it or persists it for retry, depending on the error
     * code. A network or parse failure leaves it untouched.
     */
    public void acquireProduct(final IABData iabData, final IABResultCallback callback,
                               final boolean isUserInitiated) {
        DeveloperUtil.Assert(callback != null);

        itemPromoService.audit(new BillingAuditEvent(
                "ouBackendAcquireStarted", iabData, null))
                .enqueue(new AuditEventCallback());
        // A forced activation failure reports code 5, with the message built around the fixed
        // description passed below, and returns before any request is made.
        if (gateHelper.forceActivationFailure()) {
            if (callback != null) {
                callback.handleAcquireFailure(new ActivationFailureInfo(5,
                        IABHelper.this.getMessageForError(5,
                                "forcedAnErrorViaGateHelper"), iabData.getOuErrorCode()), iabData);
            }
            return;
        }
        try {
            // The Purchase constructor parses the stored JSON and can throw JSONException, which
            // is handled at the end of this method as a code 5 failure.
            Purchase purchase = new Purchase(iabData.getPurchaseJson(), iabData.getSignature());
            PurchasePayload purchasePayload = new PurchasePayload(iabData.getPriceToDisplay(), purchase);
            PromotedProductActivationPayload promotedProductActivationPayload =
                    new PromotedProductActivationPayload(iabData.getItemId(),
                            iabData.getPromoType(), purchasePayload, isUserInitiated);
            // A null header argument is sent when the record has no experiment header data, such
            // as records rebuilt during sync.
            String acquireHeaders = iabData.getPromoExperimentHeaderData() == null ? null
                    : iabData.getPromoExperimentHeaderData().toHeader();

            itemPromoService.activate(promotedProductActivationPayload, acquireHeaders).enqueue(new Callback<ActivatePromoResponse>() {
                @Override
                public void onResponse(Call<ActivatePromoResponse> call,
                                       Response<ActivatePromoResponse> response) {
                    // Stored for every response. Under Retrofit, the body of a non-2xx response is
                    // null, so a failed activation clears any earlier value.
                    iabData.setActivatePromoResponse(response.body());
                    if (response.isSuccessful()) {
                        engineeringEventTracker.logBillingCheckPoint("acquireSuccessful");
                        String sku = iabData.getSku();
                        LogHelper.i(IABHelper.class, "successfully activated for sku = " + sku);
                        // Removing the record completes its lifecycle, and isPurchaseAvailable
                        // becomes true again for the sku.
                        dataProvider.removeEntry(iabData);
                        if (callback != null) {
                            callback.handleNonUIBlockingPurchaseFlowSuccess(iabData);
                        }
                    } else {
                        engineeringEventTracker.logBillingCheckPoint("acquireFailure");

                        // Parsed through ErrorHelper. When it yields null, the record is neither
                        // saved nor removed and keeps its earlier state and error code.
                        ErrorResponse errorResponse = IABHelper.this.getErrorResponse(response);

                        if (errorResponse != null) {
                            iabData.setOuErrorCode(errorResponse.getErrorCode());
                            // For example, a backend code "E12_DNR" deletes the record, so it is
                            // never retried, while "E12" saves it with that code for the next
                            // retryFailedPurchases pass.
                            if (isUnrecoverableError(errorResponse.getErrorCode())) {
                                dataProvider.removeEntry(iabData);
                            } else {
                                dataProvider.putEntry(iabData);
                            }
                        }

                        if (callback != null) {
                            LogHelper.e(getClass(), "\"Activation\" on backend failed with error code: " +
                                    iabData.getOuErrorCode() + "!");

                            // The local code is always 5. getMessageForError(5, backendCode) falls
                            // to the default branch and picks the descriptive message when the
                            // backend code is not empty.
                            callback.handleAcquireFailure(new ActivationFailureInfo(
                                    5,
                                    IABHelper.this.getMessageForError(5,
                                            iabData.getOuErrorCode()), iabData.getOuErrorCode()), iabData);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ActivatePromoResponse> call, Throwable t) {
                    // A transport failure reports code 4 and leaves the record unchanged, so it
                    // stays pending for the next retry.
                    LogHelper.e(getClass(), "Activate failed on backend!");
                    engineeringEventTracker.logBillingCheckPoint("acquireFailure");
                    if (callback != null) {
                        callback.handleAcquireFailure(new ActivationFailureInfo(
                                4,
                                IABHelper.this.getMessageForError(4,
                                        null), iabData.getOuErrorCode()), iabData);
                    }
                }
            });
        } catch (JSONException e) {
            // The stored JSON could not be parsed, so no request is sent. The record is not
            // removed and will be tried again on the next retry.
            engineeringEventTracker.logBillingCheckPoint("acquireFailure");
            LogHelper.e(getClass(), e);
            if (callback != null) {
                callback.handleAcquireFailure(new ActivationFailureInfo(
                        5,
                        IABHelper.this.getMessageForError(5, null),
                        iabData.getOuErrorCode()), iabData);
            }
        }
    }

    /**
     * Calls the backend apply endpoint for an already-acquired product. Every failure uses local
     * code 11. An HTTP error adds the backend's code and title when an error body can be parsed.
     * Results always go to applyResultCallback, which forwards only while registered.
     */
    public void applyProduct(final PromotedProductApplyPayload applyPayload,final ApplyResultCallback applyResultCallback) {
        DeveloperUtil.Assert(applyResultCallback != null);
        itemPromoService.apply(applyPayload).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()) {
                    applyResultCallback.handleSuccess(applyPayload.getUpdatedItemId());
                } else {
                    LogHelper.e(getClass(), "Apply failed on backend!");

                    ActivationFailureInfo activationFailureInfo = null;

                    ErrorResponse errorResponse = IABHelper.this.getErrorResponse(response);

                    if (errorResponse == null) {
                        // With no parsable error body, getServerErrorMessage(11, null) falls back
                        // to getMessageForError(11, null), the simple error-code message formatted
                        // with 11.
                        activationFailureInfo = new ActivationFailureInfo(11,
                                IABHelper.this.getServerErrorMessage(11, null));

                    } else {
                        // The backend code becomes the description, and the generic error title
                        // resource is passed into getErrorTitle.
                        activationFailureInfo = new ActivationFailureInfo(11,
                                IABHelper.this.getServerErrorMessage(11, errorResponse),
                                errorResponse.getErrorCode(),
                                errorResponse.getErrorTitle(resourceProvider.getString(R.string.generic_error_title)));
                    }

                    applyResultCallback.handleFailure(activationFailureInfo, applyPayload.getUpdatedItemId());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogHelper.e(getClass(), "Apply failed on backend!");
                // A transport failure has no error body, so it goes straight to the simple code 11
                // message and leaves description and title null.
                ActivationFailureInfo activationFailureInfo = new ActivationFailureInfo(
                        11,
                        IABHelper.this.getMessageForError(11, null));
                applyResultCallback.handleFailure(activationFailureInfo, applyPayload.getUpdatedItemId());
            }
        });

    }

    /**
     * A null or empty code is never unrecoverable. Otherwise the check is a case-insensitive
     * suffix match against DO_NOT_RETRY_ERROR_CODE_SUFFIX.
     */
    private boolean isUnrecoverableError(String errorCode) {
        return StringUtils.isNotEmpty(errorCode) && errorCode.toLowerCase().endsWith
                (DO_NOT_RETRY_ERROR_CODE_SUFFIX);
    }

    public ErrorResponse getErrorResponse(Response response) {
        // Delegates to ErrorHelper. The callers treat a null result as an error body that could
        // not be read.
        return ErrorHelper.errorFromResponse(response);
    }

    /**
     * The new callback shares this helper's event router, tracker and promo service, so retry and
     * UI flows report through the same channels.
     */
    public IABResultCallback createIABResultCallback(IABResultHandler iPPResultHandler) {
        return new IABResultCallback(iPPResultHandler, eventRouter, engineeringEventTracker, itemPromoService);
    }

    /**
     * Only code 1 has a title, formatted with the code. Every other code gives null, so most
     * PurchaseFailureInfo titles are null.
     */
    private String getTitleForError(int errorCode) {
        if (errorCode == 1) {
            return resourceProvider.getString(R.string.item_promo_purchase_failed_login_required_title,
                    errorCode);
        }

        return null;
    }

    /**
     * Code 0 gives an empty string. Codes 1, 2 and 6 use fixed resources with the code as a format
     * argument. Any other code uses the simple message when the description is empty, or the
     * descriptive one otherwise. For example, (5, "E12") formats the descriptive string with 5 and
     * "E12", while (4, null) formats the simple one with 4.
     */
    private String getMessageForError(int errorCode, String errorDescription) {
        String message = "";
        switch (errorCode) {
            case 0:
                break;
            case 1:
                message = resourceProvider.getString(R.string.item_promo_purchase_failed_login_required_body,
                        errorCode);
                break;
            case 2:
                message = resourceProvider.getString(R.string.item_promo_transaction_failed_error_dialog_body,
                        errorCode);
                break;
            case 6:
                message = resourceProvider.getString(R.string.in_app_billing_play_service_error_message,
                        errorCode);
                break;
            default:
                if (StringUtils.isEmpty(errorDescription)) {
                    message = resourceProvider.getString(R.string.item_promo_purchase_failed_error_dialog_with_simple_error_code, errorCode);
                } else {
                    message = resourceProvider.getString(R.string.item_promo_purchase_failed_error_dialog_with_descriptive_error_code, errorCode, errorDescription);
                }
                break;
        }
        return message;
    }

    /**
     * Prefers the backend's own description. For example, description "Item expired" with backend
     * code "E12" formats the server-error body with "Item expired", 11 and "E12". Without a
     * description, the backend code is used as the description for getMessageForError.
     */
    private String getServerErrorMessage(int errorCode, ErrorResponse errorResponse) {
        if (errorResponse == null) {
            return getMessageForError(errorCode, null);
        } else if (StringUtils.isNotEmpty(errorResponse.getErrorDescription())) {
            return resourceProvider.getString(R.string.item_promo_transaction_failed_server_error_dialog_body,
                    errorResponse.getErrorDescription(), errorCode, errorResponse.getErrorCode());
        } else {
            return getMessageForError(errorCode, errorResponse.getErrorCode());
        }
    }

    /**
     * A null ouProductData is allowed, as in the retry path for subscriptions. It leaves header
     * data, price, type and item id null, so only the state, promo type, sku and flags are set.
     */
    public IABData createIABDataForPurchaseResult(OUProductData ouProductData, String purchaseState, String promoType, String sku, boolean isConsumable, boolean isFreeTrialAvailable) {
        return new IABData(
                purchaseState,
                promoType,
                ouProductData == null ? null : ouProductData.getPromoExperimentHeaderData(),
                ouProductData == null ? null : ouProductData.getDisplayPrice(),
                ouProductData == null ? null : ouProductData.getType(),
                ouProductData == null ? null : ouProductData.getItemId(),
                sku,
                isConsumable, isFreeTrialAvailable);
    }

    /**
     * Builds an apply callback that reports through this helper's event router and tracker. It
     * starts registered.
     */
    public ApplyResultCallback createApplyResultCallback(ApplyResultHandler applyResultHandler) {
        return new ApplyResultCallback(applyResultHandler, eventRouter, engineeringEventTracker);
    }
}
