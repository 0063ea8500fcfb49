/*
 * Wires the "manage Promote Plus" screen. The constructor sets the navigator's analytics
 * identifier and title, then attaches throttled click listeners to the displayer. Help opens the
 * subscription help center, and "take me there" first sends a click event through EventRouter and
 * then opens the store's subscription page. All the setup happens at construction, so there is
 * nothing to start or stop.
 */
package com.tormero.android.itempromo.presenter;

import android.view.View;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.itempromo.contract.ManageSubscriptionContract;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.ThrottleClickListener;

public class ManageSubscriptionPresenter implements ManageSubscriptionContract.Presenter {

    /**
     * Only the constructor uses this field, to attach listeners. Nothing else in this class reads
     * it again.
     */
    ManageSubscriptionContract.Displayer displayer;

    public ManageSubscriptionPresenter(ManageSubscriptionContract.Displayer displayer, final ActivityController activityController, Navigator navigator, final EventRouter eventRouter) {

        this.displayer = displayer;
        // The identifier string matches the screen name sent in the click event below.
        navigator.setAnalyticsIdentifier("ManagePromotePlus")
                 .setTitle(R.string.manage_promote_plus);
        this.displayer.setOnHelpClicked(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                activityController.launchSubscriptionHelpCenter();
            }
        });
        this.displayer.setOnTakeMeThereClicked(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // The event is built and routed before the store page is launched, so the click is
                // recorded even though the user then leaves the app.
                ClientUIEventData eventData = new ClientUIEventData.Builder()
                        .setActionType(ActionType.Click)
                        .setScreenName("ManagePromotePlus")
                        .setElementName("TakeMeThere")
                        .setElementType(ElementType.Button)
                        .build();
                eventRouter.onEvent(eventData);
                activityController.launchPlayStoreAppSubscription();
            }
        });
    }
}
