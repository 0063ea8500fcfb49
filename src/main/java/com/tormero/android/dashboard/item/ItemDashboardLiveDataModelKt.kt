/*
 * Holds a string key constant for the item dashboard model, reachable from Java as
 * ItemDashboardLiveDataModelKt.
 */
@file:JvmName("ItemDashboardLiveDataModelKt")

package com.tormero.android.dashboard.item

const val EXTRA_ITEM_DASHBOARD_MODEL_PARCELABLE = "ItemDashboardModel::ItemModel"
