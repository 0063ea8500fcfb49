/*
 * Holds the data for the screen shown after a post is submitted: the draft post, the item as
 * posted and an image Uri. All three are fixed at construction and have no setters.
 */
package com.tormero.android.postflownew.models;

import android.net.Uri;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.postflow.contract.PostConfirmationContract;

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
        // The title comes from the posted item, not from the draft, so postedItem must be non-null
        // here.
        return postedItem.getTitle();
    }

    @Override
    public Item getPostedItem() {
        return postedItem;
    }
}
