/*
 * Coordinates the item-performance screen: it builds the model, subscribes to it, and turns model
 * callbacks into displayer and dialog updates. start shows a progress dialog keyed by the class
 * name, then requests the performance and, if no item is cached, an item refresh. The dialog is
 * dismissed on the performance result or on any error. The promo timer label is handled after each
 * chart bind, and the promo footer once the item is available. stop only unregisters the observer,
 * so responses that arrive later are not delivered here.
 */
package com.tormero.android.itemperformance.presenter;

import android.app.Activity;
import android.content.Intent;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.billing.datatype.PromoExperimentHeaderData;
import com.tormero.android.dto.Item;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itemperformance.ItemPerformanceContract;
import com.tormero.android.itemperformance.displayer.SingleItemPerformanceDisplayer;
import com.tormero.android.itemperformance.model.ItemPerformanceModel;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.performancedashboard.pojo.PerformanceResult;
import com.tormero.android.performancedashboard.service.ItemPerformanceService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;

public class ItemPerformancePresenter implements ItemPerformanceContract.Presenter, ItemPerformanceContract
    .Observer
{
    private ItemPerformanceContract.Model model;
    private SingleItemPerformanceDisplayer displayer;
    private ActivityController activityController;
    private ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper;
    private GenericDialogDisplayer genericDialogDisplayer;
    private UserUtilProvider userUtilProvider;
    private Navigator navigator;
    private ResourceProvider resourceProvider;
    private PromoExperimentHeaderData promoExperimentHeaderData;

    public ItemPerformancePresenter(ItemPerformanceService itemPerformanceService,
                                    ItemViewMyOffersService itemViewService,
                                    ActivityController activityController,
                                    ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper,
                                    long itemId, GenericDialogDisplayer genericDialogDisplayer, Navigator navigator,
                                    ResourceProvider resourceProvider, UserUtilProvider userUtilProvider,
                                    GateHelper gateHelper,
                                    SingleItemPerformanceDisplayer displayer) {
        // Combines two values from the gate helper into header data, which the model sends with
        // its item refreshes.
        promoExperimentHeaderData = new PromoExperimentHeaderData(gateHelper.getAdMediationExperimentId(), gateHelper
            .sellFasterSimplificationVariant());
        // The id constructor starts with no cached item, so start will call refreshItem to fetch
        // it.
        this.model = new ItemPerformanceModel(itemPerformanceService, itemViewService, itemId, promoExperimentHeaderData);
        this.activityController = activityController;
        this.itemPromoLogicDisplayHelper = itemPromoLogicDisplayHelper;
        this.genericDialogDisplayer = genericDialogDisplayer;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.userUtilProvider = userUtilProvider;
        this.displayer = displayer;
    }

    public ItemPerformancePresenter(ItemPerformanceService itemPerformanceService,
                                    ItemViewMyOffersService itemViewService,
                                    ActivityController activityController,
                                    ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper,
                                    Item item, GenericDialogDisplayer genericDialogDisplayer, Navigator navigator,
                                    ResourceProvider resourceProvider, UserUtilProvider userUtilProvider,
                                    GateHelper gateHelper,
                                    SingleItemPerformanceDisplayer displayer) {
        promoExperimentHeaderData = new PromoExperimentHeaderData(gateHelper.getAdMediationExperimentId(), gateHelper
            .sellFasterSimplificationVariant());
        // With an item supplied, start skips the refresh and builds the promo footer from this
        // item directly.
        this.model = new ItemPerformanceModel(itemPerformanceService, itemViewService, item, promoExperimentHeaderData);
        this.activityController = activityController;
        this.itemPromoLogicDisplayHelper = itemPromoLogicDisplayHelper;
        this.genericDialogDisplayer = genericDialogDisplayer;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.userUtilProvider = userUtilProvider;
        this.displayer = displayer;
    }

    @Override
    public void start() {
        // Logged-out users are sent to login instead; nothing is fetched and no dialog is shown.
        if (userUtilProvider.isLoggedIn()) {
            genericDialogDisplayer.showProgressDialog(getClass().getName(), R.string.loading);
            // Registered before the requests are made, so their callbacks find the presenter in
            // the observer set.
            model.addObserver(this);
            model.getPerformance();
            if (model.getItem() == null) {
                model.refreshItem();
            } else {
                handlePromoteUi(model.getItem());
            }
        } else {
            activityController.login("ItemPerformance");
        }
    }

    @Override
    public void stop() {
        // Requests already running are not cancelled; their results are simply no longer delivered
        // to this presenter.
        model.removeObserver(this);
    }

    @Override
    public void startPromo() {
        // Passes the cached item, which is still null when the model was built from an id and no
        // refresh has completed yet.
        activityController.launchItemPromoteActivity(model.getItem(), "ItemPerformance");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        if (resultCode == Activity.RESULT_OK) {
            // A successful result with request code 2 reruns start, repeating the login check and
            // both fetches; any other successful request code only refreshes the item, which
            // re-evaluates the promo footer. Results that are not OK do nothing.
            if (requestCode == 2) {
                start();
            } else {
                model.refreshItem();
            }
        }
    }

    @Override
    public void onItemPerformanceRetrieved(PerformanceResult performanceResult) {
        // Binds the chart first, then lets the helper decide from the purchased promos and the
        // item state which timer-label method to call on the displayer.
        displayer.init(performanceResult, itemPromoLogicDisplayHelper);
        itemPromoLogicDisplayHelper.showPromoTimerIfAllowed(
                performanceResult.getPurchasedPromos(),
                performanceResult.getItemState(),
                displayer
        );
        genericDialogDisplayer.dismissProgressDialog(getClass().getName());
    }

    @Override
    public void onItemPerformanceError(Throwable throwable) {
        // Only a RetrofitException of kind NETWORK gets the network message; any other throwable,
        // including one from the item refresh, is reported as non-fatal and also hides the promo
        // footer.
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).getKind() == RetrofitException
            .Kind.NETWORK)
        {
            handleNetworkErrorStateUi();
        } else {
            // Wrapping in a new Exception keeps only the throwable's toString text, not its
            // original stack trace.
            LogHelper.eReportNonFatal(getClass(), new Exception(throwable.toString()));
            handleGenericErrorStateUi();
            displayer.hidePromoFooter();
        }
    }

    @Override
    public void onItemRefreshed(Item item) {
        handlePromoteUi(item);
    }

    /**
     * Replacing the model after start leaves this presenter registered on the old one, so call it
     * before start.
     */
    public void setModel(ItemPerformanceContract.Model model) {
        this.model = model;
    }

    private void handlePromoteUi(Item item) {
        // Footer texts come from string resources; the helper decides whether and how the footer
        // is shown on the displayer.
        itemPromoLogicDisplayHelper.showPromoFooterIfAllowed(
            2,
            item,
            displayer,
            new ItemPromoLogicDisplayHelper.PromoFooterDisplayData(
                resourceProvider.getString(R.string.promo_info),
                resourceProvider.getString(R.string.item_perf_promo_value_prop),
                resourceProvider.getString(R.string.sell_faster)),
            navigator.getAnalyticsIdentifier());
    }

    /**
     * Both error handlers first dismiss the progress dialog under the same class-name key used in
     * start; they differ only in the title and message resources.
     */
    public void handleGenericErrorStateUi() {
        genericDialogDisplayer.dismissProgressDialog(
                getClass().getName()
        );
        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_message
        );
    }

    public void handleNetworkErrorStateUi() {
        genericDialogDisplayer.dismissProgressDialog(
                getClass().getName()
        );
        genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message
        );
    }
}
