/*
 * Supplies the two per-activity dashboard models from the Bundle given to the constructor, which
 * may be null. The item model is restored from the "ItemDashboardModel::ItemModel" parcelable when
 * present, otherwise built from the "itemId" and "itemDashboardDeeplinkAction" extras. The
 * discussions model is always built new from "itemId".
 */
package com.tormero.android.dashboard.dagger;

import android.os.Bundle;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dashboard.ChatService;
import com.tormero.android.dashboard.discussions.DiscussionsModel;
import com.tormero.android.dashboard.item.ItemDashboardLiveDataModel;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.network.ItemViewService;

import dagger.Provides;

@dagger.Module
public class ItemDashboardModule {
    private Bundle bundle;
    public ItemDashboardModule(final Bundle bundle) {
        this.bundle = bundle;
    }

    @Provides
    @ActivityScope
    ItemDashboardLiveDataModel provideItemDashboardModel(
            ItemCache itemCache,
            ItemViewService itemService
    ) {
        // A null Bundle, or one without the parcelable, leaves this null and falls through to
        // building a new model.
        ItemDashboardLiveDataModel model = null;
        if (bundle != null) {
            model = bundle.getParcelable("ItemDashboardModel::ItemModel");
        }

        if (model == null) {
            // Without an "itemId" extra the id stays 0L, so a null bundle gives new
            // ItemDashboardLiveDataModel(0, null, null).
            long itemId = 0L;
            if (bundle != null) {
                itemId = bundle.getLong("itemId", 0L);
            }

            String deeplinkAction = null;
            if (bundle != null) {
                deeplinkAction = bundle.getString("itemDashboardDeeplinkAction");
            }

            model = new ItemDashboardLiveDataModel(itemId, deeplinkAction, null);
        }

        // Runs for restored and new models alike, so a model read back from the Bundle also
        // receives the current cache and service.
        model.setDependencies(itemCache, itemService);

        return model;
    }

    @Provides
    @ActivityScope
    DiscussionsModel provideDiscussionsModel(
            ChatService chatService
    ) {
        // Reads the same "itemId" extra as the item model, so both models point at one item, or at
        // 0L when it is absent.
        long itemId = bundle != null ? bundle.getLong("itemId", 0L) : 0L;

        DiscussionsModel model = new DiscussionsModel(itemId);
        model.setDependencies(chatService);
        return model;
    }
}
