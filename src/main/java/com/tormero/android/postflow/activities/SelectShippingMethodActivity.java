/*
 * Hosts the screen where the user picks a shipping method for an item post, restoring the post and
 * its shipping info first from the launch intent and later from saved state. It builds a displayer
 * over the shipping ranges and a presenter wired to that displayer, to this activity as its
 * Listener, and to the navigator. When persistSelectionsAndFinish is called, the updated post is
 * sent back to the caller as an OK result.
 */
package com.tormero.android.postflow.activities;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.postflow.contract.SelectShippingMethodContract;
import com.tormero.android.postflow.displayer.SelectShippingMethodDisplayer;
import com.tormero.android.postflow.presenter.SelectShippingMethodPresenter;

public class SelectShippingMethodActivity extends BaseTormeRoActivity
  implements SelectShippingMethodContract.Listener {
  private ItemPost itemPost;
  private boolean isEdit;
  private PostingShippingInfo shippingInfo;

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_post_select_shipping_method;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigator.setTitle(R.string.select_shipping_method_title);

    // A fresh launch reads the intent extras; a recreated activity reads what onSaveInstanceState
    // wrote, so both paths must use the same two keys.
    if (savedInstanceState == null) {
      loadBundle(getIntent().getExtras());
    } else {
      loadBundle(savedInstanceState);
    }

    navigator.setAnalyticsIdentifier(isEdit
      ? "EditItemSelectShipping"
      : "PostItemSelectShipping");

    SelectShippingMethodDisplayer shippingDisplayer =
      new SelectShippingMethodDisplayer(this, gateHelper,
        shippingInfo.getRanges(), picassoInstance);

    new SelectShippingMethodPresenter(shippingDisplayer,
      this, itemPost, shippingInfo, navigator, eventFactory);
  }

  /**
   * The bundle must hold both parcelables, because isEdit is read from itemPost here and onCreate
   * calls getRanges on shippingInfo.
   */
  private void loadBundle(Bundle bundle) {
    itemPost = bundle.getParcelable("ItemPost");
    isEdit = itemPost.isEdit();
    shippingInfo = bundle.getParcelable("shippingInfo");
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("ItemPost", itemPost);
    outState.putParcelable("shippingInfo", shippingInfo);
  }

  @Override
  public void persistSelectionsAndFinish(ItemPost itemPost) {
    // The result carries the post under the same "ItemPost" key used for input, so the caller can
    // read it back the way it passed it in.
    Intent intent = new Intent();
    intent.putExtra("ItemPost", itemPost);
    setResult(RESULT_OK, intent);
    finish();
  }
}
