/*
 * Runs the price step of the post flow for one ItemPost: it reads and writes the post's price and
 * listing type and chooses the next step. The constructor injects dependencies from the
 * PostPriceComponent, logs a screen view and defaults a missing listing type. For edits only, it
 * also registers a PostPricePromoPresenter as an observer. setDisplay must be called before the
 * other methods that use the display. Lifecycle calls, focus changes and activity results are then
 * passed on to every registered observer.
 */
package com.tormero.android.postflow.presenter;

import android.content.Intent;

import com.tormero.android.dto.ItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.ItemConstants;
import com.tormero.android.item.data.ListingType;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.contract.PostPriceContract;
import com.tormero.android.postflow.dagger.PostPriceComponent;
import com.tormero.android.postflow.utils.ItemPostValidator;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostPricePresenter implements PostPriceContract.Presenter {
    @Inject
    GateHelper gateHelper;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    protected EventFactory eventFactory;


    private PostPriceContract.Display display;
    /**
     * Holds the caller's ItemPost reference, not a copy, so the setters below change that same
     * object.
     */
    private ItemPost itemPostSnapshot;
    private PostFlowCallback postFlowCallback;
    // Sub presenters
    private List<PostPriceContract.PresenterObserver> observers;


    public PostPricePresenter(ItemPost itemPost,
                              PostFlowCallback postFlowCallback,
                              PostPriceComponent component,
                              Navigator navigator) {
        this.itemPostSnapshot = itemPost;
        this.postFlowCallback = postFlowCallback;
        // Must come before eventFactory is used a few lines below, since the field stays null
        // until injection.
        component.inject(this);
        observers = new ArrayList<>();
        navigator.setAnalyticsIdentifier(itemPostSnapshot.isEdit()
                ? "EditItem3" : "PostItem3");
        eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());
        // Setting the default here keeps setDisplay from calling intValue() on a null listing
        // type.
        if (itemPostSnapshot.getListingType() == null) {
            // 2 = negotiable price
            itemPostSnapshot.setListingType(ListingType.FLEX);
        }
        setupSubPresenters(component);
    }

    @Override
    public void setDisplay(PostPriceContract.Display display) {
        this.display = display;
        // A null price leaves the field text null instead of formatting a zero.
        String priceText = itemPostSnapshot.getPrice() == null
                ? null : PriceFormatterUtil.priceForEdit(itemPostSnapshot.getPrice().doubleValue());
        display.initUI(postFlowCallback, priceText, itemPostSnapshot.getListingType().intValue() == ListingType.FIRM);
        notifySetDisplay();
    }

    @Override
    public void onViewCreated() {
        display.onViewCreated(itemPostSnapshot.isEdit());
    }

    @Override
    public void onPriceViewFocusChanged(boolean hasFocus, String value) {
        // The price is written back only when the field loses focus, so typing does not change the
        // post until then; observers are told about both gaining and losing focus.
        if (!hasFocus) {
            itemPostSnapshot.setPrice(value);
        }
        notifyOnPriceViewFocusChanged(hasFocus);
    }

    @Override
    public void onFirmPriceStatusChanged(boolean isFirmPrice) {
        // 1 = firm price, 2 = negotiable price
        itemPostSnapshot.setListingType(isFirmPrice ? 1 : 2);
    }

    @Override
    public void onNextClicked() {
        // The current field text is saved first, so a price typed without leaving the field is
        // still validated.
        itemPostSnapshot.setPrice(display.getPriceText());
        if (validateUserInput()) {
            // Goes to "DELIVERY" only when the category is set and is not the autos category; a
            // null category or an autos category leads to "SHARE".
            postFlowCallback.onNextClicked(itemPostSnapshot,
                    (itemPostSnapshot.getCategory() != null && itemPostSnapshot.getCategory().getId() != ItemConstants.AUTOS_CATEGORY_ID)
                            ? "DELIVERY" : "SHARE");
        }
    }

    @Override
    public void onDestroy() {
        notifyOnDestroy();
    }

    @Override
    public void onStart() {
        notifyOnStart();
    }

    @Override
    public void onStop() {
        notifyOnStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        notifyOnActivityResult(requestCode, resultCode, data);
    }

    private boolean validateUserInput() {
        if (!ItemPostValidator.isValidPrice(itemPostSnapshot)) {
            // An invalid price shows an error and stops navigation; onNextClicked has already
            // stored the text on the post either way.
            display.showPriceValidationError();
            return false;
        }
        return true;
    }

    // Start of Sub presenters methods
    private void setupSubPresenters(PostPriceComponent component) {
        if (itemPostSnapshot.isEdit()) {
            // The lambda reads display when it runs, so it works only after setDisplay has set the
            // field.
            addObserver(new PostPricePromoPresenter(component, itemPostSnapshot,
                    () -> display.focusOnPriceView()));
        }
    }

    private void addObserver(PostPriceContract.PresenterObserver observer) {
        observers.add(observer);
    }

    private void notifyOnPriceViewFocusChanged(boolean hasFocus) {
        for (PostPriceContract.PresenterObserver observer : observers) {
            observer.onPriceViewFocusChange(hasFocus);
        }
    }

    private void notifySetDisplay() {
        for (PostPriceContract.PresenterObserver observer : observers) {
            // Here the display receives each observer, rather than the observer itself being
            // called.
            display.notifySetDisplay(observer);
        }
    }

    private void notifyOnDestroy() {
        for (PostPriceContract.PresenterObserver observer : observers) {
            observer.onDestroy();
        }
    }

    private void notifyOnStart() {
        for (PostPriceContract.PresenterObserver observer : observers) {
            observer.onStart();
        }
    }

    private void notifyOnStop() {
        for (PostPriceContract.PresenterObserver observer : observers) {
            observer.onStop();
        }
    }

    private void notifyOnActivityResult(int requestCode, int resultCode, Intent data) {
        for (PostPriceContract.PresenterObserver observer : observers) {
            observer.onActivityResult(requestCode, resultCode, data);
        }
    }

}
