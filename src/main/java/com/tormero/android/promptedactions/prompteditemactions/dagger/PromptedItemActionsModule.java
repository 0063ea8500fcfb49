/*
 * Dagger module that builds the prompted item actions model from launch arguments carried in a
 * Bundle, and a presenter built on that model. The Bundle is wrapped once when the module is
 * built. The model provider reads the item id and expiry date string from it and parses the date
 * in UTC. The presenter provider asks the graph for the model rather than building one, so both
 * provider methods share whatever model instance the graph supplies. Both methods are marked
 * @ActivityScope.
 */
package com.tormero.android.promptedactions.prompteditemactions.dagger;

import android.os.Bundle;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.itemactions.oldMVP.ItemActionsPresenter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.promptedactions.prompteditemactions.PromptedItemActionsModel;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.Provides;

import hirondelle.date4j.DateTime;

@dagger.Module
public class PromptedItemActionsModule {

    /**
     * Set only by the constructor. Every later read of the launch arguments goes through this
     * wrapper, so the module instance is tied to the Bundle it was built with.
     */
    private BundleWrapper bundleWrapper;

    public PromptedItemActionsModule(Bundle bundle) {
        // constructor takes bundle from caller and wraps it for use
        bundleWrapper = new BundleWrapper(bundle);
    }

    /**
     * The Bundle values are read when the graph first asks for the model, not when the module is
     * constructed.
     */
    @ActivityScope
    @Provides
    PromptedItemActionsModel promptedItemActionsModel(
            ServerTimeHelper serverTimeHelper,
            ItemService itemService,
            ResourceProvider resourceProvider,
            DateUtils dateUtils,
            ArchiveService archiveService,
            CurrentUserRepository currentUserRepository,
            GateHelper gateHelper) {
        // Initialize with bundle data and other necessary components
        long itemId = bundleWrapper.getLong("itemId");
        // The keys "itemId" and "expirationDate" must match the keys the caller stored in the
        // Bundle. What a missing key yields depends on BundleWrapper.
        String expiryDateString = bundleWrapper.getString("expirationDate");

        // The string is parsed as a UTC time, so the model gets an expiry expressed in UTC
        // whatever the device time zone is.
        DateTime expiryDate = dateUtils.parseDateTime(expiryDateString, DateUtils.TIME_ZONE_UTC);

        return new PromptedItemActionsModel(
                itemId,
                expiryDate,
                currentUserRepository,
                archiveService,
                itemService,
                gateHelper,
                serverTimeHelper,
                resourceProvider);
    }

    /**
     * The model parameter is filled by the provider method above. The constructor takes the model
     * first, while this method lists it last.
     */
    @ActivityScope
    @Provides
    ItemActionsPresenter itemActionsPresenter(
            ActivityController activityController,
            GenericDialogDisplayer genericDialogDisplayer,
            ResourceProvider resourceProvider,
            Navigator navigator,
            EventRouter eventRouter,
            EventFactory eventFactory,
            PromptedItemActionsModel promptedItemActionsModel) {
        // Create and return an instance of the presenter
        return new ItemActionsPresenter(
                promptedItemActionsModel,
                activityController,
                genericDialogDisplayer,
                resourceProvider,
                navigator,
                eventRouter,
                eventFactory);
    }
}
