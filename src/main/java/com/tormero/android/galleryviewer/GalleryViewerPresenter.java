/*
 * Drives the full-screen photo gallery for an item. It reads the photos, the item and its flags
 * from an injected GalleryViewerModel, decides which toolbar and footer controls the displayer
 * shows, and turns clicks into navigation, analytics events, item reports or a click-to-call
 * number fetch. Asynchronous results arrive through two observers: the nested
 * GalleryViewerModelObserver for reports and photo changes, and this class itself for
 * ClickToCallModel callbacks. start registers both observers and stop removes them. setDisplayer
 * must be called before initUI, start or the delayed full-screen runnable, because each of these
 * calls the displayer.
 */
package com.tormero.android.galleryviewer;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Person;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ItemDetailHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class GalleryViewerPresenter
    implements GalleryViewerContract.Presenter, ClickToCallModel.ClickToCallModelObserver {
  private final static String GALLERY_VIEWER_PRESENTER = "GalleryViewerPresenter";

  @Inject BaseTormeRoActivity activity;
  @Inject GalleryViewerModel model;
  @Inject ResourceProvider resourceProvider;
  @Inject GateHelper gateHelper;
  @Inject UserUtilProvider userUtilProvider;
  @Inject ActivityController activityController;
  @Inject UserRelationService userRelationService;
  @Inject EventRouter eventRouter;
  @Inject EventFactory eventFactory;
  @Inject ClickToCallModel clickToCallModel;
  @Inject Navigator navigator;
  @Inject GenericDialogDisplayer genericDialogDisplayer;
  @Inject CurrentUserRepository currentUserRepository;

  /**
   * Read once in the constructor, so a later change to the gate has no effect on this presenter.
   */
  private boolean buyerSideShippingEnabled;
  private Handler fullScreenHandler;
  /**
   * Posted by start with a delay and removed by stop, so the system bars are hidden only if the
   * gallery stays started for the whole delay.
   */
  private Runnable enterFullScreen;
  private static final long SYSTEM_STATUS_AND_NAVIGATION_BAR_VISIBILITY_DELAY = 3000;

  private GalleryViewerContract.Displayer displayer;
  private GalleryViewerModelObserver modelObserver;
  private PromotedTileData promotedTileData;

  /**
   * Set by whichever of stop or finish runs first and cleared by resume, so the interaction record
   * is not logged twice when both stop and finish run.
   */
  private boolean isPresenterAlreadyStopped;

  GalleryViewerPresenter(GalleryViewerComponent component) {
    // Injection must come first because the gate check below reads an injected field.
    component.inject(this);

    // The no-argument Handler binds to the current thread's Looper, so the presenter must be
    // constructed on a thread that has one, such as the main thread.
    fullScreenHandler = new Handler();
    enterFullScreen = new Runnable() {
      @Override
      public void run() {
        displayer.hideSystemStatusAndNavigationBar();
      }
    };

    buyerSideShippingEnabled = gateHelper.isBuyerSideShippingEnabled();
    modelObserver = new GalleryViewerModelObserver();
  }

  @Override
  public void setDisplayer(GalleryViewerContract.Displayer displayer) {
    this.displayer = displayer;
  }

  @Override
  public void initUI() {
    initToolbarAndFooter();
    displayer.updatePhotosInViewPager(model.getPhotoUris(), model.getPhotoIndex());
    // The count is refreshed only for non-editable galleries, which matches initToolbarAndFooter
    // hiding the count in edit mode.
    if (!model.isPhotoEditable()) refreshImageCount();
  }

  @Override
  public void onPageSelectedInViewPager(int position) {
    model.setPhotoIndex(position);
    // The interaction record is optional; when one exists, it records each viewed position.
    if (model.getInteractionRecord() != null) {
      model.getInteractionRecord().viewedImage(position);
    }
  }

  @Override
  public void onPhotoSwiped() {
    if (model.getInteractionRecord() != null) {
      model.getInteractionRecord().swipedCarousel();
    }
  }

  /**
   * There are three cases. With no item, all toolbar actions are hidden. An editable gallery shows
   * only the edit icon. Otherwise the share icon is always shown, the report icon appears for
   * items the user does not own, and the footer appears only when isValidItemWithFooter holds.
   */
  private void initToolbarAndFooter() {
    if (model.getItem() == null) {
      displayer.hideToolbarActions();
    } else {
      if (model.isPhotoEditable()) {
        displayer.showToolbarActions();
        displayer.showEditPhotoIcon();
        displayer.hideImageCount();
        displayer.hideReportIcon();
        displayer.hideShareIcon();
        displayer.hideFooterActions();
      } else {
        displayer.showImageCount();
        if (isOwnedItem()) {
          // Owners get no report icon and no footer, and the share icon is moved to the right.
          displayer.moveShareIconToRight();
          displayer.hideReportIcon();
          displayer.hideFooterActions();
        } else {
          displayer.showReportIcon();
          if (isValidItemWithFooter()) {
            initLeftFooterButton();
            initRightFooterButton();
            displayer.showFooterActions();
          } else {
            displayer.hideFooterActions();
          }
        }
        displayer.showShareIcon();
        displayer.hideEditPhotoIcon();
        displayer.showToolbarActions();
      }
    }
  }

  private void initLeftFooterButton() {
    // A verified autos dealer with click-to-call gets a chat label on the left button; everyone
    // else gets ask.
    if (isVerifiedAutosDealer() && isClickToCallEnabled()) {
      displayer.setAskButtonText(resourceProvider.getString(R.string.chat));
    } else {
      displayer.setAskButtonText(resourceProvider.getString(R.string.ask));
    }
  }

  /**
   * A verified dealer with click-to-call gets a call button on devices with telephony and no right
   * button otherwise; a dealer without click-to-call gets make offer. For everyone else, ship to
   * me appears only when the gate is on, the gallery was opened from the shipping tab and the item
   * ships to the buyer; getShippingPrice returns -1 in any other case, which fails the >= 0 check.
   * Make offer is the fallback.
   */
  private void initRightFooterButton() {
    if (isVerifiedAutosDealer()) {
      boolean hasTelephony =
          activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
      if (isClickToCallEnabled()) {
        if (hasTelephony) {
          displayer.setCallButtonText();
        } else {
          displayer.hideMakeOfferButton();
        }
      } else {
        displayer.setMakeOfferButtonText();
      }
    } else if (buyerSideShippingEnabled && model.isFromShippingTab() && getShippingPrice() >= 0) {
      displayer.setShipToMeButtonText();
    } else {
      displayer.setMakeOfferButtonText();
    }
  }

  private boolean isClickToCallEnabled() {
    // Dereferences item and owner without null checks; both callers reach this only after
    // isVerifiedAutosDealer has returned true, and that method checks both for null.
    return (model.getItem().getOwner().getFeatureAttributes() != null &&
        model.getItem().getOwner().getFeatureAttributes().getCanClickToCall());
  }

  @Override
  public void refreshImageCount() {
    Uri[] photoUris = model.getPhotoUris();
    if (photoUris == null) return;

    // Fewer than two photos hide the counter. Example: index 2 of five photos passes 3 and 5 to
    // the count string, since the stored index is zero-based.
    if (photoUris.length < 2) {
      displayer.hideImageCount();
    } else {
      displayer.showImageCount();
      displayer.setImageCountViewText(
          resourceProvider.getString(R.string.count_progress_value_in_list,
                                     model.getPhotoIndex() + 1, photoUris.length));
    }
  }

  @Override
  public void onAskButtonClicked() {
    // A missing item is reported as a non-fatal error, and the click is then ignored.
    if (model.getItem() == null) {
      LogHelper.eReportNonFatal(getClass(), new Throwable("item object is null"));
      return;
    }

    if (!userUtilProvider.isLoggedIn()) {
      activityController.login("ItemAsk");
    } else {
      // Owners never see the footer, so the ask button should only be reachable for items the user
      // does not own.
      DeveloperUtil.Assert(!userUtilProvider.isMyItem(model.getItem()));
      activityController.gotoChatAskActivity(
          model.getItem(),
          "ItemDetailPhotoGallery",
          model.getSearchKey(),
          promotedTileData);
    }
  }

  @Override
  public void onMakeOfferButtonClicked() {
    activityController.launchNewMakeOfferScreen(model.getItem().getId(), model.getSearchKey(), promotedTileData,
        navigator.getAnalyticsIdentifier());
  }

  @Override
  public void onCallButtonClicked() {
    if (!userUtilProvider.isLoggedIn()){
      activityController.login("ItemCallPaidDealer");
    } else {
      // The analytics event is emitted before the number is requested. The result comes back
      // through onFetchingNumber, onNumberAvailable or onFetchNumberError, because this presenter
      // observes clickToCallModel between start and stop.
      eventFactory.emitAutosEvent(currentUserRepository.getUserId(),
          model.getItem().getOwner().getId(), model.getItem().getId(), model.getItem().getPrice(),
          "CallPaidDealer", ElementType.Button, ActionType.Click,
          navigator.getAnalyticsIdentifier(), null);
      clickToCallModel.generateNewNumber(currentUserRepository.getUserId(),
          model.getItem().getOwner().getId(), model.getItem().getId());
    }
  }

  @Override
  public void onFetchingNumber() {
    // The dialog is keyed by this tag so that the dismiss calls in the other callbacks close this
    // same dialog.
    genericDialogDisplayer.showProgressDialog(GALLERY_VIEWER_PRESENTER,
                                              R.string.please_wait);
  }

  @Override
  public void onNumberAvailable() {
    genericDialogDisplayer.dismissProgressDialog(GALLERY_VIEWER_PRESENTER);
    activityController.startDialer(clickToCallModel.useNumberAndClear());
  }

  @Override
  public void onFetchNumberError(ErrorState errorState) {
    genericDialogDisplayer.dismissProgressDialog(GALLERY_VIEWER_PRESENTER);
    // A lost network gets its own message and every other error state gets the generic one. In
    // both cases the click-to-call state is reset afterwards.
    if (errorState == ErrorState.NETWORK_UNAVAILABLE) {
      genericDialogDisplayer
          .showAppStyleError(R.string.network_error_title, R.string.network_error_message);
    } else {
      genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                                               R.string.generic_error_sorry_something_went_wrong);
    }
    clickToCallModel.resetState();
  }

  @Override
  public void onShareIconClicked() {
    displayer.showShareSheetFragment("ItemDetailPhotoGallery", model.getItem());
  }

  @Override
  public void onReportIconClicked() {
    // The progress dialog stays up until the model observer reports a response or one of the two
    // failures, each of which dismisses it.
    genericDialogDisplayer.showProgressDialog(GALLERY_VIEWER_PRESENTER,
                                              R.string.please_wait);
    model.reportItem();
  }

  @Override
  public void onEditPhotoIconClicked(int index) {
    // The index goes straight into the model's array, so it must be a real photo index within
    // bounds.
    activityController.gotoImageTransformActivity(model.getPhotoUris()[index]);
  }

  @Override
  public void onPhotoEdited(Uri editedImageUri) {
    Uri[] photoUris = model.getPhotoUris();
    int positionOfEditedPhoto = model.getPhotoIndex();
    // Only the slot at the current photo index is replaced; an index outside the array leaves
    // every photo unchanged.
    for (int i = 0; i < photoUris.length; i++) {
      if (i == positionOfEditedPhoto) {
        photoUris[i] = editedImageUri;
      }
    }
    // Registering the observer before setPhotoUris means the update reaches onPhotoUrisUpdated,
    // which redraws the pager with the edited photo.
    model.addObserver(modelObserver);
    model.setPhotoUris(photoUris);
  }

  @Override
  public void buyAndShipButtonPressed() {
    // Opens the same make-offer screen with the same arguments as onMakeOfferButtonClicked.
    activityController.launchNewMakeOfferScreen(model.getItem().getId(), model.getSearchKey(), promotedTileData,
        navigator.getAnalyticsIdentifier());
  }

  @Override
  public void setPromotedTileData(PromotedTileData promotedTileData) {
    this.promotedTileData = promotedTileData;
  }

  @Override
  public void resume() {
    isPresenterAlreadyStopped = false;
  }

  @Override
  public void start() {
    // The model is reloaded with the service before any observer is registered.
    model.reloadModelAfterParcelRead(userRelationService);
    model.addObserver(modelObserver);
    clickToCallModel.addObserver(this);
    // delay status bar hiding event by 3 sec
    fullScreenHandler.postDelayed(enterFullScreen, SYSTEM_STATUS_AND_NAVIGATION_BAR_VISIBILITY_DELAY);

    if (model.getInteractionRecord() != null) {
      model.getInteractionRecord().onStart();
    }
    displayNonFatalErrorIfNeeded();
  }

  @Override
  public void stop() {
    // The interaction record is logged before the observers are removed, and the flag this sets
    // makes a following finish skip logging.
    handleInteractionRecordLogging();
    fullScreenHandler.removeCallbacks(enterFullScreen);
    displayer.clearAnimation();
    clickToCallModel.removeObserver(this);
    model.removeObserver(modelObserver);
  }

  @Override
  public void finish() {
    handleInteractionRecordLogging();
  }

  private void handleInteractionRecordLogging() {
    // Example: stop followed by finish logs once, because stop sets the flag; resume clears it, so
    // the next stop logs again.
    if (model.getInteractionRecord() != null && !isPresenterAlreadyStopped) {
      model.getInteractionRecord()
           .logRecordDataAndClear(eventRouter, navigator.getAnalyticsIdentifier());
    }
    isPresenterAlreadyStopped = true;
  }

  @Override
  public void onUserLogin() {
    // Only an owned item redraws the UI after login, because ownership decides which toolbar and
    // footer controls appear.
    if (isOwnedItem()) {
      initUI();
    }
  }

  @Override
  public void finishActivity(ElementType elementType, ActionType actionType) {
    eventFactory.onItemDetailUIEventData("Close", elementType, actionType,
                                         model.getItem());
    // The close event is sent first; then the displayer finishes with the current photos and
    // index.
    displayer.finishActivity(model.getPhotoUris(), model.getPhotoIndex());
  }

  @Override
  public boolean isValidItemWithFooter() {
    // The footer requires an item with an owner, not owned by the user and not sold.
    return (model.getItem() != null && model.getItem().getOwner() != null && !isOwnedItem() &&
        !ItemDetailHelper.isSold(model.getItem()));
  }

  private boolean isVerifiedAutosDealer() {
    if (model.getItem() == null) return false;
    Person person = model.getItem().getOwner();
    return person != null && person.getIdentityAttributes() != null && person.getIdentityAttributes().isAutosDealer();
  }

  /**
   * Receives model callbacks while registered. Both report failures dismiss the progress dialog
   * opened by onReportIconClicked before showing their own error.
   */
  private class GalleryViewerModelObserver
      implements GalleryViewerContract.GalleryViewerModelObserver {

    @Override
    public void onReportItemNetworkFailure() {
      genericDialogDisplayer.dismissProgressDialog(GALLERY_VIEWER_PRESENTER);
      genericDialogDisplayer
          .showAppStyleError(R.string.network_error_title, R.string.network_error_message);
    }

    @Override
    public void onReportItemFailure() {
      genericDialogDisplayer.dismissProgressDialog(GALLERY_VIEWER_PRESENTER);
      genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                                               R.string.generic_error_sorry_something_went_wrong);
    }

    @Override
    public void onReportItemResponseReceived(String reportId) {
      onReportItemResponse(reportId);
    }

    @Override
    public void onPhotoIndexUpdated() {
      refreshImageCount();
    }

    @Override
    public void onPhotoUrisUpdated() {
      displayer.updateUIAfterPhotoEditing(model.getPhotoUris(), model.getPhotoIndex());
    }
  }

  /**
   * Always dismisses the report progress dialog, but opens the report web view only when a
   * non-empty report id came back.
   */
  void onReportItemResponse(String reportId) {
    genericDialogDisplayer.dismissProgressDialog(GALLERY_VIEWER_PRESENTER);
    if (StringUtils.isNotEmpty(reportId)) {
      activityController.openReportItemWebview(reportId, model.getItem().getId());
    }
  }

  private boolean isOwnedItem() {
    return userUtilProvider.isMyItem(model.getItem());
  }

  private double getShippingPrice() {
    if (model.getItem() != null &&
        model.getItem().getShippingAttributes() != null &&
        model.getItem().getShippingAttributes().canShipToBuyer()) {
      return model.getItem().getShippingAttributes().getShippingPrice();
    }
    // -1 means the item does not ship to the buyer. The footer treats any negative price as not
    // shippable, while a shipping price of 0 still qualifies.
    return -1d;
  }

  private void displayNonFatalErrorIfNeeded() {
    // if there was a non-fatal error then show alert with error message
    // and set model.getErrorMessageNonFatal() to null after alert is dismissed
    if (StringUtils.isBlank(model.getErrorMessageNonFatal())) {
      return;
    }

    // The message stays set in the model until the dialog is dismissed, so starting again before
    // that shows the dialog again.
    genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
        model.getErrorMessageNonFatal(), new TormeRoDialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(TormeRoDialogInterface dialog) {
            model.setErrorMessageNonFatal(null);
          }
        });
  }
}
