/*
 * Drives the post-flow screen that previews an ItemPost and offers sharing. The constructor
 * injects dependencies from the PostFlowComponent, tags the navigator for analytics and logs a
 * screen view. onCreate then builds a FacebookShareController and fills the display with the
 * formatted price, the first photo and the title. onActivityResult is forwarded to that
 * controller, and onNextClicked hands the post back through PostFlowCallback with the step name
 * "CONFIRMATION".
 */
package com.tormero.android.postflow.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.util.CollectionUtils;
import com.tormero.R;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.FacebookShareController;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.contract.PostPreviewAndShareContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class PostPreviewAndSharePresenter implements PostPreviewAndShareContract.Presenter {

    @Inject
    ItemPostRepository itemPostRepository;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    protected EventFactory eventFactory;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    GateHelper gateHelper;
    private FacebookShareController facebookController;
    private ItemPost itemPostSnapshot;
    private PostFlowCallback postFlowCallback;
    private Navigator navigator;

    public PostPreviewAndSharePresenter(ItemPost itemPost,
                                        PostFlowCallback postFlowCallback,
                                        PostFlowComponent component, Navigator navigator) {
        this.itemPostSnapshot = itemPost;
        this.postFlowCallback = postFlowCallback;
        this.navigator = navigator;
        // Must run before the eventFactory call below, since the injected fields stay null until
        // then.
        component.inject(this);
        // Edits and new posts are reported under different analytics identifiers, chosen by
        // isEdit().
        navigator.setAnalyticsIdentifier(itemPostSnapshot.isEdit()
                ? "EditItem5" : "PostItem5");
        eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PostPreviewAndShareContract.Display display) {
        setDisplay(display);
        postFlowCallback.registerPostSubmitListener(null, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode reaches the controller; requestCode and data are dropped.
        // facebookController is created in setDisplay, so this relies on onCreate having run
        // first.
        facebookController.onActivityResult(resultCode, false);
    }

    @Override
    public void onNextClicked() {
        postFlowCallback.onNextClicked(itemPostSnapshot, "CONFIRMATION");
    }

    @Override
    public int getScreenTitleResId() {
        return R.string.share_activity_title;
    }

    @Override
    public String getNextButtonString() {
        return resourceProvider.getString(R.string.post_item);
    }

    private void setDisplay(PostPreviewAndShareContract.Display display) {
        facebookController = new FacebookShareController(itemPostRepository, currentUserRepository,
                eventFactory, navigator, itemPostSnapshot, itemPostSnapshot.isEdit());
        // A missing price is formatted as 0, so a null price and a price of 0 produce the same
        // display string.
        String price = PriceFormatterUtil.priceForDisplay(itemPostSnapshot.getPrice() != null ?
                itemPostSnapshot.getPrice().doubleValue() : 0);

        ItemPostPhoto itemPostPhoto = null;
        // When the photo list is empty per CollectionUtils.isEmpty, a non-fatal error is reported
        // but the screen still opens, and initUI receives a null photo. Otherwise only the first
        // photo is shown.
        if (CollectionUtils.isEmpty(itemPostSnapshot.getItemPostPhotos())) {
            LogHelper.eReportNonFatal(PostPreviewAndSharePresenter.class,
                    new IllegalStateException("Attempted to show post preview and share with " +
                            "null photo"));
        } else {
            itemPostPhoto = itemPostSnapshot.getItemPostPhotos().get(0);
        }

        display.initUI(postFlowCallback, -1, facebookController, price,
                itemPostPhoto, itemPostSnapshot.getTitle());

    }
}
