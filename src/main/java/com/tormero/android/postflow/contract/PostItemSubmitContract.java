/*
 * Contract for submitting a post. The Presenter receives its dependencies through addDependencies,
 * reacts to the submit click and validation, saves and restores state via Bundles, and reports to
 * a SubmitListener. The Model validates and posts the item, uploads photos using generated URLs
 * and requests the user profile. It reports each outcome to its ModelObserver, which has separate
 * callbacks for success, retries and each kind of error.
 */
package com.tormero.android.postflow.contract;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.postflow.ItemPostRepository;

import java.util.List;

public class PostItemSubmitContract
{
    /**
     * String keys for the posted item and the confirmation image Uri; both names mark their values
     * as parcelables.
     */
    public static final String EXTRA_POSTED_ITEM_PARCELABLE = "PostedItem";
    public static final String EXTRA_CONFIRMATION_IMAGE_URI_PARCELABLE =
            "ConfirmationImageUri";

    public interface Presenter
    {
        void addDependencies(Bundle savedInstanceState,
                UIMetricsProfiler uiMetricsProfiler,
                ItemPost itemPostObject,
                ItemPostRepository itemPostRepository,
                Context context);

        void loadFromBundle(Bundle bundle);
        void saveToBundle(Bundle bundle);
        void onSubmitItemPostClicked();
        void onPause();
        void setPostSubmitListener(PostItemSubmitContract.SubmitListener submitListener);
        void setItemPost(ItemPost itemPost);
        void handlePostStatus();
        void onSubmitItemPostValidated();

    }

    public interface Model
    {
        /**
         * The model receives its ItemPost, Context and observer here rather than through a
         * constructor.
         */
        void addDependencies(ItemPost itemPost,
                Context context,
                ModelObserver modelObserver);
        void validateAndPostItem();
        void requestUserProfile(Item item, boolean isFromSelfDescribeScreen);
        void generatePhotoUrls(List<ItemPostPhoto> itemPostPhotoList);
        List<ItemPostPhoto> getPhotosToUpload();
        void handlePhotosUploadCompletion(String imageKey,
                ItemPostRepository itemPostRepository,
                boolean isPostSuccessful);
    }

    public interface ModelObserver
    {
        void logS3UploadError(String errorMessage);
        void onPhotoUploadRetry(int photoUploadRetryCount, int maxPhotoRetry);
        void onPostSuccessful(Item postedItem, boolean fromOffline);
        /**
         * The three itemPostError overloads are chosen at compile time by argument type. A bare
         * null is ambiguous between the ErrorResponse and RetrofitException forms and needs a
         * cast.
         */
        void itemPostError();
        void itemPostError(ErrorResponse errorResponse);
        void itemPostError(RetrofitException exception);
        void uploadPhotoError(RetrofitException exception);
        void generateUrlError(RetrofitException exception);
        void onProfileNetworkCallComplete(Item postedItem, boolean isFromSelfDescribeScreen);
    }

    public interface SubmitListener
    {
        /**
         * Repeats ModelObserver's onPhotoUploadRetry with the same parameters.
         */
        void onPhotoUploadRetry(int photoUploadRetryCount, int maxPhotoRetry);
        void onPostResponseSuccessful();
        void onPostResponseError(boolean showOptions);
        void showConfirmationScreen(ItemPost postedItemPost, Item item, Uri photoUri);
        void onPostItemValidationError(String errorMessage);
    }
}
