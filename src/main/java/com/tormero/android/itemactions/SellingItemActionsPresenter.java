/*
 * Adds real edit behaviour to the item-action presenter through an EditStartingController, which
 * it creates and whose onStop and onDestroy it forwards. When an edit completes, the controller's
 * listener reloads the whole shared list, if there is one. The other actions and callbacks come
 * unchanged from the parent.
 */
package com.tormero.android.itemactions;

import androidx.annotation.Nullable;

import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.myoffers.models.PaginatedListModel;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.utils.EditStartingController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

public class SellingItemActionsPresenter extends ItemActionsPresenter {

	private EditStartingController editStartingController;

	public SellingItemActionsPresenter(@Nullable PaginatedListModel<Item> itemModel,
			ItemActionsModel actionsModel,
			ActivityController activityController,
			GenericDialogDisplayer genericDialogDisplayer, ResourceProvider resourceProvider,
			Navigator navigator, ItemViewMyOffersService itemViewService,
			EventRouter eventRouter,
			EventFactory eventFactory,
			GateHelper gateHelper) {
		super(itemModel, actionsModel, activityController, genericDialogDisplayer,
				resourceProvider, navigator, eventRouter, eventFactory);
		// After an edit the listener reloads every page instead of patching one item, and does
		// nothing when there is no list.
		editStartingController = new EditStartingController(genericDialogDisplayer,
				activityController, itemViewService, resourceProvider, new EditStartingController.ItemEditedListener() {
			@Override
			public void onItemEdited() {
				if (SellingItemActionsPresenter.this.itemModel != null) {
					SellingItemActionsPresenter.this.itemModel.reloadAll();
				}
			}
		}, gateHelper);
	}

	@Override
	public void onStop() {
		editStartingController.onStop();
	}

	@Override
	public void onDestroy() {
		editStartingController.onDestroy();
	}

	@Override
	protected void editItem() {
		// The event always uses the selling event name, whatever setEventName was given.
		eventFactory.onUIEvent("MyOffersSelling_UI_Event",
				navigator.getAnalyticsIdentifier(), "Edit", ElementType.Option, ActionType.Click);
		editStartingController.gotoUpdateItem(currentlySelectedItem, navigator.getAnalyticsIdentifier());
	}
}
