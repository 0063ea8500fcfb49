/*
 * Runs the preview and share step of the post flow for an ItemPost. It logs a screen view on
 * construction, and when the display is attached it builds a FacebookShareController and a
 * formatted price. It forwards activity results to that controller and hands the post to the flow
 * callback with the CONFIRMATION action when the user continues. onCreate has to run before
 * onActivityResult, because the share controller only exists once setDisplay has run.
 */
package com.tormero.android.postflownew.presenters;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.FacebookShareController;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.contracts.PostPreviewAndShareContract;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.PostSharedPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import javax.inject.Inject;

public class PostPreviewAndSharePresenter implements PostPreviewAndShareContract.Presenter {

  private ItemPost itemPostSnapshot;
  private FacebookShareController facebookController;
  private PostFlowCallback postFlowCallback;

  @Inject
  GateHelper gateHelper;
  @Inject
  PostSharedPrefs postSharedPrefs;
  @Inject
  SharedUserPrefs sharedUserPrefs;
  @Inject
  protected EventFactory eventFactory;
  @Inject
  ResourceProvider resourceProvider;
  private Navigator navigator;

  public PostPreviewAndSharePresenter(ItemPost itemPost, PostFlowCallback postFlowCallback,
      PostFlowComponent component, Navigator navigator) {
    this.itemPostSnapshot = itemPost;
    this.postFlowCallback = postFlowCallback;
    this.navigator = navigator;
    // Must come before the analytics calls below, since eventFactory is only set by this
    // injection.
    component.inject(this);

    // Edit posts are tagged EditItem5 and new posts PostItem5, and the screen view event reads the
    // same tag back.
    navigator
        .setAnalyticsIdentifier(itemPost.isEdit() ? "EditItem5" : "PostItem5");
    eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState, PostPreviewAndShareContract.Display display) {
    setDisplay(display);
    postFlowCallback.registerPostSubmitListener(null, savedInstanceState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the result code is passed on, with false as the second argument; requestCode and data
    // are ignored.
    facebookController.onActivityResult(resultCode, false);
  }

  @Override
  public void onNextClicked() {
    postFlowCallback.onNextClicked(itemPostSnapshot, "CONFIRMATION");
  }

  @Override
  public String getNextButtonString() {
    return this.resourceProvider.getString(R.string.post_item);
  }

  private void setDisplay(PostPreviewAndShareContract.Display display) {
    facebookController = new FacebookShareController(postSharedPrefs, sharedUserPrefs, eventFactory,
        navigator, itemPostSnapshot, itemPostSnapshot.isEdit());

    // A missing price is shown as the formatted value of 0 rather than left blank.
    String price = PriceFormatterUtil.
        priceForDisplay(itemPostSnapshot.getPrice() != null ? itemPostSnapshot.getPrice().doubleValue() : 0);
    // Expects the post to hold at least one photo, and uses the first one as the preview image.
    ItemPostPhoto itemPostPhoto = itemPostSnapshot.getItemPostPhotos()
        .get(0);
    display
        .initUI(postFlowCallback, -1, facebookController, price, itemPostPhoto, itemPostSnapshot.getTitle());
  }

  @Override
  public int getScreenTitleResId() {
    return R.string.share_activity_title;
  }
}
