/*
 * Shows the confirmation screen after an item is posted or edited, and hands lifecycle events to a
 * shipping sub-presenter and a promote sub-presenter. The constructor injects dependencies and
 * then runs init. Init records the item and the user, sets up navigation and analytics, stops the
 * profiler timer, may share to Facebook, builds the sub-presenters and sends them onInit. The host
 * then calls setDisplay, start, onResult and stop, and each of these fans out to the sub-presenter
 * list. Button handlers log a UI event under a name chosen by edit or post mode, then share, start
 * a new post, open help or close the screen.
 */
package com.tormero.android.postflow.presenter;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.ads.presenter.PostConfirmationPromotePresenter;
import com.tormero.android.postflow.contract.PostConfirmationContract;
import com.tormero.android.postflow.contract.PostConfirmationContract.Destroyer;
import com.tormero.android.postflow.contract.PostConfirmationContract.Displayer;
import com.tormero.android.postflow.contract.PostConfirmationContract.Model;
import com.tormero.android.postflow.contract.PostConfirmationContract.PresenterObserver;
import com.tormero.android.postflow.dagger.PostConfirmationComponent;
import com.tormero.android.postflow.shipping.presenters.PostConfirmationShippingPresenter;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.share.SharingChannelsProvider;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostConfirmationPresenter implements PostConfirmationContract.Presenter {

	@Inject GateHelper gateHelper;
	@Inject CurrentUserRepository currentUserRepository;
	@Inject ActivityController activityController;
	@Inject EventFactory eventFactory;
	@Inject ResourceProvider resourceProvider;
	@Inject UIMetricsProfiler uiMetricsProfiler;

	/**
	 * Supplies the posted item, the ItemPost flags, and the image and title shown by setupUI.
	 */
	private PostConfirmationContract.Model model;
	/**
	 * Null until setDisplay runs, so setupUI and the listener setup need setDisplay to have been
	 * called first.
	 */
	private PostConfirmationContract.Displayer displayer;
	/**
	 * Order matters: getPostConfirmationText takes the first non-blank text in this list.
	 */
	private List<PostConfirmationContract.PresenterObserver> subPresenterObservers;

	private Navigator navigator;
	/**
	 * Either "EditItem_UI_Event" or "PostFlow_UI_Event", fixed in init and used as the event name
	 * for every button click logged here.
	 */
	private String confirmationUIEventName;

	private Item postedItem;
	/**
	 * Read once in init and later passed to the contextual help launcher.
	 */
	private long userId;
	private Destroyer destroyer;

	public PostConfirmationPresenter(PostConfirmationComponent component,
			Model model,
			Destroyer destroyer,
			SharingChannelsProvider shareChannelsProvider,
			Navigator navigator) {
		// Must run before init, which reads currentUserRepository, eventFactory and
		// uiMetricsProfiler and passes injected helpers to the sub-presenters.
		component.inject(this);
		init(component, model, destroyer, shareChannelsProvider, navigator);
	}

	@Override
	public void start() {
		// In edit mode the UI is filled here; otherwise setupUI runs only when the promote
		// sub-presenter calls back through the lambda it got in addAndSetSubPresenters.
		if (model.getItemPost().isEdit()) {
			setupUI();
		}
		notifyOnStart();
	}

	@Override
	public void setDisplay(Displayer display) {
		displayer = display;
		// The display is stored before listeners are attached and observers are notified, because
		// both steps dereference it.
		setClickListeners();
		notifySetDisplay();
	}

	@Override
	public void stop() {
		notifyOnStop();
	}

	@Override
	public void onResult(int requestCode, int resultCode, Intent data) {
		// Every sub-presenter sees the result; whether any of them handled it is dropped here.
		handleOnResultByObserver(requestCode, resultCode, data);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the help center menu item is consumed; any other id returns false.
		if (item.getItemId() == R.id.help_center) {
			onHelpClicked();
			return true;
		}

		return false;
	}

	@Override
	public void onBackClicked() {
		// Back and home close the screen without logging a UI event, unlike Done.
		destroyer.destroy();
	}

	@Override
	public void onHomeClicked() {
		destroyer.destroy();
	}

	@Override
	public void onDoneClicked() {
		eventFactory.onUIEvent(confirmationUIEventName,
				navigator.getAnalyticsIdentifier(), "Done", ElementType.Button, ActionType.Click);
		destroyer.destroy();
	}

	public void onShareClicked() {
		eventFactory.onUIEvent(confirmationUIEventName,
				navigator.getAnalyticsIdentifier(), "Share", ElementType.Button, ActionType.Click);

		// Uses the posted item's full URL as the link to share.
		Uri postedItemUri = Uri.parse(postedItem.getFullUrl());
		activityController.shareItem(
				postedItem.getId(),
				postedItem.getPrice(),
				postedItem.getTitle(),
				postedItem.getOwner() != null &&
				postedItem.getOwner().getFeatureAttributes() != null &&
				postedItem.getOwner().getFeatureAttributes().isSubPrimeDealer(),
				postedItemUri,
				"PostItem_DoneScreen"
		);
	}

	public void onPostAnotherClicked() {
		eventFactory.onUIEvent(confirmationUIEventName,
				navigator.getAnalyticsIdentifier(), "PostAnother", ElementType.Button, ActionType.Click);
		// Starts the post flow first and then closes this confirmation screen.
		activityController.gotoPostItem(navigator.getAnalyticsIdentifier());
		destroyer.destroy();
	}

	public void onHelpClicked() {
		eventFactory.onUIEvent(confirmationUIEventName,
				navigator.getAnalyticsIdentifier(), "HelpCenter", ElementType.Button, ActionType.Click);
		activityController.launchContextualHelp(navigator.getAnalyticsIdentifier(), userId);
	}

	private void setClickListeners() {
		// Both buttons get their handlers through ThrottleClickListener.onClicked, not a plain
		// click listener.
		displayer.setPostAnotherClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				onPostAnotherClicked();
			}
		});

		displayer.setShareClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View view) {
				onShareClicked();
			}
		});
	}

	private void init(PostConfirmationComponent component, Model model,
			Destroyer destroyer, SharingChannelsProvider shareChannelsProvider,
			Navigator navigator) {
		this.model = model;
		this.postedItem = model.getPostedItem();
		this.destroyer = destroyer;
		// Set before anything else that might need the user id; kept for onHelpClicked.
		this.userId = currentUserRepository.getUserId();

		this.navigator = navigator;
		ItemPost itemPost = model.getItemPost();
		boolean isEdit = itemPost.isEdit();
		// The analytics id must be set before onScreenViewEvent reads it back on the next lines.
		this.navigator.setAnalyticsIdentifier(isEdit ? "EditItemConfirmation":"PostItemConfirmation");
		this.navigator.setTitle(R.string.confirmation_posted_title);
		eventFactory.onScreenViewEvent(this.navigator.getAnalyticsIdentifier());
		// Assigned before addAndSetSubPresenters, because the promote sub-presenter receives this
		// name when it is built.
		confirmationUIEventName = isEdit ? "EditItem_UI_Event" : "PostFlow_UI_Event";

		// A null unique id means no profiler timer can be matched, so an error is logged instead;
		// otherwise the timer keyed by the id's string form is stopped.
		if (itemPost.getUniqueId() == null) {
			PostFlowErrorHelper.logPostFlowUUIDNullError(getClass());
		} else {
			uiMetricsProfiler.stop(itemPost.getUniqueId().toString());
		}

		// The Facebook share happens right away during construction, not from a button.
		if (itemPost.getShareToFacebook()) {
			Uri postedItemUri = Uri.parse(postedItem.getFullUrl());
			shareChannelsProvider.shareOnFacebook(postedItemUri);
		}

		addAndSetSubPresenters(component);

		// Runs after the list is built so both sub-presenters get onInit with the same ItemPost.
		notifyInit(itemPost);
	}

	private void addAndSetSubPresenters(PostConfirmationComponent component) {
		List<PresenterObserver> presenterObservers = new ArrayList<>();

		// Shipping is added first, so its confirmation text wins over the promote text when both
		// are non-blank.
		PresenterObserver postConfirmationShippingPresenter = new PostConfirmationShippingPresenter(
				gateHelper, currentUserRepository, activityController, resourceProvider);
		presenterObservers.add(postConfirmationShippingPresenter);

		PresenterObserver postConfirmationPromotePresenter = new PostConfirmationPromotePresenter(component,
				postedItem, confirmationUIEventName, navigator, () -> setupUI());
		presenterObservers.add(postConfirmationPromotePresenter);

		setSubPresenterObservers(presenterObservers);
	}

	/**
	 * Replaces the whole list; later notifications go only to the new list.
	 */
	public void setSubPresenterObservers(List<PresenterObserver> presenterObservers) {
		subPresenterObservers = presenterObservers;
	}

	private void notifyInit(final ItemPost itemPost) {
		for (PresenterObserver observer : subPresenterObservers) {
			observer.onInit(itemPost);
		}
	}

	private boolean handleOnResultByObserver(final int requestCode, final int resultCode, Intent data) {
		boolean handled = false;

		// The loop does not stop at the first handler, so every observer receives each result, and
		// the method returns true if any of them returned true.
		for (PresenterObserver observer : subPresenterObservers) {
			if (observer.handleOnResult(requestCode, resultCode, data)) {
				handled = true;
			}
		}

		return handled;
	}

	private String getPostConfirmationText() {
		String text = null;

		// Returns the first non-blank text. For example, if shipping returns "" and promote
		// returns "Boosted", the result is "Boosted"; if every text is blank or null, the
		// confirmation_subtitle string is used.
		for (PresenterObserver observer : subPresenterObservers) {
			text = observer.getConfirmationText();

			if (StringUtils.isNotBlank(text)) {
				return text;
			}
		}

		return resourceProvider.getString(R.string.confirmation_subtitle);
	}

	private void notifyOnStart() {
		for (PresenterObserver observer : subPresenterObservers) {
			observer.onStart();
		}
	}

	private void notifyOnStop() {
		for (PresenterObserver observer : subPresenterObservers) {
			observer.onStop();
		}
	}

	private void notifySetDisplay() {
		for (PresenterObserver observer : subPresenterObservers) {
			// Each observer is handed to the display one at a time, in list order.
			displayer.notifySetDisplay(observer);
		}
	}

	private void setupUI() {
		// Needs displayer to be set; the text is worked out again on every call.
		displayer.setupUI(model.getImageUri(), model.getTitle(),
				getPostConfirmationText());
	}

}
