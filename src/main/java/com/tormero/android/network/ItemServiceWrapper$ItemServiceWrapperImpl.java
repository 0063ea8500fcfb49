/*
 * Implements item operations by building a Retrofit item or archive service for each call and
 * forwarding the request to it, with each call creating a new single-thread executor. The two
 * getItem overloads and getItemWithUserEngagement use the slow-timeout client adapter, while the
 * writes use the default one. submitItemPost checks that the post has uploaded image ids or an id,
 * runs the validator, picks a zip or coordinates from the post's location, and then creates a new
 * item when the id is null or updates the existing one otherwise. Unlisting and relisting share
 * one private state update.
 */
package com.tormero.android.network;

import android.content.Context;
import androidx.annotation.NonNull;

import com.tormero.android.dto.ArchiveResponse;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.response.DeleteItemResponse;
import com.tormero.android.dto.response.RateTransactionResponse;
import com.tormero.android.postflow.utils.ItemPostValidator;
import com.tormero.android.utils.TormeRoLocation;
import com.tormero.android.utils.UserUtil;

import java.util.List;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Observable;

public class ItemServiceWrapper$ItemServiceWrapperImpl implements ItemServiceWrapper {

    /**
     * Callback variant; the reply goes to the callback instead of being returned.
     */
    @Override
    public void getItem(long itemId, Callback<ItemResponse> callback) {
        RetrofitFactory.getItemService(RetrofitFactory.getSlowTimeoutClientAdapter(Executors.newSingleThreadExecutor()))
                .getItem(itemId, callback);
    }

    /**
     * Same request as the callback overload, returned as an Observable for the caller to subscribe
     * to.
     */
    @Override
    public Observable<ItemResponse> getItem(long itemId) {
        return RetrofitFactory.getItemService(RetrofitFactory.getSlowTimeoutClientAdapter(Executors.newSingleThreadExecutor())).getItem(itemId);
    }

    @Override
    public void getItemWithUserEngagement(long itemId, Callback<RateTransactionResponse> callback) {
        RetrofitFactory.getItemService(RetrofitFactory.getSlowTimeoutClientAdapter(Executors.newSingleThreadExecutor()))
                .getItemWithUserEngagement(itemId, callback);
    }

    /**
     * Sends the given state code through updateItem; the callers in this class pass UNLISTED (2)
     * or LISTED (3).
     */
    private void updateState(long itemId, @ItemServiceWrapper$ItemState int state, Callback<ItemResponse> callback) {
        RetrofitFactory.getItemService(RetrofitFactory.getDefaultClientAdapter(Executors.newSingleThreadExecutor())).updateItem(
                itemId, state, callback);
    }

    @Override
    public void submitItemPost(Context context, ItemPost itemPost, @NonNull Callback<ItemResponse> callback) {
        // The validator is built up front but only consulted after the image check below passes.
        ItemPostValidator itemPostValidator = new ItemPostValidator(itemPost);
        // A post needs uploaded image ids or an existing id: an edit with id 42 and no new images
        // goes on, while a new post with no images fails with the primary-image message.
        if (!StringUtils.isEmpty(itemPost.getUploadedImageUuids()) || itemPost.getId() != null) {
            String facebookToken = null;
            int shareToFacebook = itemPost.getShareToFacebook();

            // A Facebook token is fetched only when sharing is requested; with a share value of 0
            // the token stays null.
            if (shareToFacebook != 0) {
                facebookToken = UserUtil.getFacebookToken();
            }

            TormeRoLocation location = itemPost.getLocation();
            String zip = null;
            Double latitude = null;
            Double longitude = null;

            // a manually entered zip code is sent instead of coordinates
            if (null != location && "manual_zipcode_entry".equals(location.getSource())) {
                zip = location.getZip();
            } else if (null != location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }

            List<String> errorMessages = itemPostValidator.getErrorMessages(context);
            // Only the first validator message is reported, wrapped as an unexpected error against
            // the items endpoint URL, and no request is made.
            if (errorMessages.size() > 0) {
                callback.failure(RetrofitError.unexpectedError(String.format("%s%s", RetrofitFactory.getEndPointUrl(), "/items/"),
                        new Exception(errorMessages.get(0))));
            } else {
                // A missing category sends a null category id rather than failing.
                Integer categoryId = (itemPost.getCategory() == null) ? null : itemPost.getCategory().getId();

                ItemService itemService = RetrofitFactory.getItemService(RetrofitFactory.getDefaultClientAdapter(Executors.newSingleThreadExecutor()));
                // A null id means a new post; createItem also takes the share flag and token,
                // which updateItem does not receive.
                if (itemPost.getId() == null) {
                    itemService.createItem(itemPost.getTitle(), itemPost.getCondition(), categoryId,
                            itemPost.getDescription(), itemPost.getPrice(), itemPost.getListingType(),
                            itemPost.getUploadedImageUuids(), itemPost.getListingState(), zip, latitude, longitude,
                            shareToFacebook, facebookToken, callback);
                } else {
                    itemService.updateItem(itemPost.getId(), itemPost.getTitle(), itemPost.getCondition(), categoryId,
                            itemPost.getDescription(), itemPost.getPrice(), itemPost.getListingType(), itemPost.getUploadedImageUuids(),
                            itemPost.getListingState(), zip, latitude, longitude, callback);
                }
            }
        } else {
            // Fails through the callback rather than throwing, so callers handle it like any other
            // request error.
            callback.failure(RetrofitError.unexpectedError(String.format("%s%s", RetrofitFactory.getEndPointUrl(), "/items/"),
                    new Exception("Unable to create item without primary image.")));
        }
    }

    @Override
    public void unlistItem(long itemId, Callback<ItemResponse> callback) {
        // Unlisting is a state update to code 2.
        updateState(itemId, UNLISTED, callback);
    }

    @Override
    public void relistItem(long itemId, Callback<ItemResponse> callback) {
        // Relisting is a state update to code 3.
        updateState(itemId, LISTED, callback);
    }

    @Override
    public void deleteItem(long itemId, Callback<DeleteItemResponse> callback) {
        RetrofitFactory.getItemService(RetrofitFactory.getDefaultClientAdapter(Executors.newSingleThreadExecutor())).deleteItem(
                itemId, callback);
    }

    @Override
    public void markItemAsSold(long itemId, Callback<ItemResponse> callback) {
        RetrofitFactory.getItemService(RetrofitFactory.getDefaultClientAdapter(Executors.newSingleThreadExecutor())).markItemAsSold(
                itemId, callback);
    }

    @Override
    public void archiveItem(long itemId, @NonNull Callback<ArchiveResponse> callback) {
        // Archiving goes through the separate archive service rather than the item service.
        RetrofitFactory.getArchiveService(RetrofitFactory.getDefaultClientAdapter(Executors.newSingleThreadExecutor())).archiveItem(
                itemId, callback);
    }
}
