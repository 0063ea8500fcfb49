package com.tormero.android.postflow.model;

import android.net.Uri;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.postflow.contract.PostConfirmationContract;

/**
 * Holds the draft post, the posted item and a confirmation image URI, all passed to the
 * constructor, and returns them unchanged; nothing can replace them afterwards.
 */
public class PostConfirmationModel implements PostConfirmationContract.Model {

  private ItemPost itemPost;
  private Item postedItem;
  private Uri confirmationImageUri;

  public PostConfirmationModel(ItemPost itemPost, Item postedItem, Uri confirmationImageUri) {
    this.itemPost = itemPost;
    this.postedItem = postedItem;
    this.confirmationImageUri = confirmationImageUri;
  }

  @Override
  public ItemPost getItemPost() {
    return itemPost;
  }

  @Override
  public Uri getImageUri() {
    return confirmationImageUri;
  }

  @Override
  public String getTitle() {
    // The title comes from the posted item, not the draft, and this throws NullPointerException if
    // no posted item was given.
    return postedItem.getTitle();
  }

  @Override
  public Item getPostedItem() {
    return postedItem;
  }
}
