package com.tormero.android.controller;

import com.tormero.android.network.ItemServiceWrapper;
import com.tormero.android.network.UserRelationServiceWrapper;
import com.tormero.android.network.WatchListServiceWrapper;

import javax.inject.Inject;

/**
 * The older network layer's item detail controller: NetworkComponent injects the watch list, item
 * and user relation service wrappers it works through.
 */
public class ItemDetailController {

    @Inject
    WatchListServiceWrapper watchListServiceWrapper;

    @Inject
    ItemServiceWrapper itemServiceWrapper;

    @Inject
    UserRelationServiceWrapper userRelationServiceWrapper;
}
