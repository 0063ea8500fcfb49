/*
 * Declares the item operations, with callback or Observable results, along with the int codes used
 * for listing types and item states.
 */
package com.tormero.android.network;

import android.content.Context;
import androidx.annotation.NonNull;

import com.tormero.android.dto.ArchiveResponse;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.response.DeleteItemResponse;
import com.tormero.android.dto.response.RateTransactionResponse;

import retrofit.Callback;

import rx.Observable;

public interface ItemServiceWrapper {

    /**
     * Value -1, outside both sets of codes below.
     */
    int UNKNOWN = -1;

    /**
     * Listing type codes.
     */
    int FIRM = 1;
    int FLEX = 2;

    /**
     * Item state codes; UNLISTED shares the value 2 with FLEX, so a raw int alone does not tell
     * which set it came from.
     */
    int UNLISTED = 2;
    int LISTED = 3;
    int SOLD = 4;
    int DELETED = 5;

    void getItem(long itemId, @NonNull Callback<ItemResponse> callback);

    Observable<ItemResponse> getItem(long itemId);

    void getItemWithUserEngagement(long itemId, Callback<RateTransactionResponse> callback);

    /**
     * Failures, including local validation failures, are reported through the callback rather than
     * thrown.
     */
    void submitItemPost(Context context, ItemPost itemPost, @NonNull Callback<ItemResponse> callback);

    void unlistItem(long itemId, @NonNull Callback<ItemResponse> callback);

    void relistItem(long itemId, @NonNull Callback<ItemResponse> callback);

    void deleteItem(long itemId, @NonNull Callback<DeleteItemResponse> callback);

    void markItemAsSold(long itemId, @NonNull Callback<ItemResponse> callback);

    void archiveItem(long itemId, @NonNull Callback<ArchiveResponse> callback);
}
