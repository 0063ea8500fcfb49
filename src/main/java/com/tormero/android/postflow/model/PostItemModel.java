/*
 * Posts an item to the server, either as a new listing or as an edit of an existing one, and
 * uploads its photos first when needed. addDependencies must run first, because every other path
 * reads the stored itemPost, context and observer. Photo upload runs as a chain: generatePhotoUrls
 * assigns one S3Photo to each photo, the photos upload one at a time with a single retry each, and
 * the last success calls postItem. Photos can also be uploaded elsewhere, in which case
 * handlePhotosUploadCompletion takes the repository's remote photos and goes through
 * validateAndPostItem. Results and failures go to the observer, and postingItemState records the
 * post's progress. The profile request and the post request share postItemSubscription, and each
 * one cancels whatever that field held before.
 */
package com.tormero.android.postflow.model;

import android.content.Context;
import android.net.Uri;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.dto.ItemPostRequestBody;
import com.tormero.android.dto.ItemPostRequestBodyV2;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.PostPaywallPurchase;
import com.tormero.android.dto.PostRequestV2Item;
import com.tormero.android.dto.S3Photo;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.ItemConstants;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.login.network.FbLoginRequest;
import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.network.PostflowService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.contract.PostItemSubmitContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.utils.ItemPostValidator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Callback;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements MVP Model to post an item. Uses Post Flow Service to upload an item post to server.
 */
public class PostItemModel implements PostItemSubmitContract.Model, INetworkErrorPolicy {

    /**
     * Values for postingItemState: postItem sets IN_PROGRESS, the INetworkErrorPolicy callbacks
     * set ERRORED, and a successful response sets COMPLETE.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PostingItemState {
        int NOT_STARTED = 0;
        int IN_PROGRESS = 1;
        int ERRORED = 2;
        int COMPLETE = 3;
    }
    /**
     * handlePhotosUploadCompletion reads this to avoid starting a second post while one is
     * IN_PROGRESS.
     */
    @PostingItemState
    private int postingItemState;

    /**
     * Dagger injected fields
     */
    @Inject
    PhotosService photosService;
    /**
     * Performs the upload of one local photo to the destination described by an S3Photo.
     */
    @Inject
    PhotosServiceWrapper photosServiceWrapper;
    @Inject
    UserService userService;
    @Inject
    PostflowService postflowService;
    @Inject
    ItemService itemService;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    GateHelper gateHelper;
    @Inject
    UserUtilProvider userUtilProvider;

    /**
     * The post being built, shared by every step; getRemotePhotosAndPostItem replaces its photo
     * list before posting.
     */
    private ItemPost itemPost;
    /**
     * Receives every success, error and progress callback; it is set in addDependencies.
     */
    private PostItemSubmitContract.ModelObserver observer;
    private Context applicationContext;
    /**
     * Holds the latest profile or post request so the next requestUserProfile or postItem can
     * cancel it first; photo requests are not stored here.
     */
    private Subscription postItemSubscription;
    /**
     * item and shareOnFbChecked are only kept so the profile callbacks can hand them back to the
     * observer unchanged.
     */
    private Item item;
    private boolean shareOnFbChecked;

    /**
     * Sends profile failures to the handleGetProfile* methods instead of this class's item-post
     * error callbacks, so a failed profile fetch never marks the post as ERRORED.
     */
    private TormeRoNetworkErrorPolicy getProfileErrorPolicy;

    /**
     * Injection runs before anything else so that the Dagger fields exist when the constructor and
     * later calls use them.
     */
    public PostItemModel(PostFlowComponent component) {
        component.inject(this);
        postingItemState = PostingItemState.NOT_STARTED;
        getProfileErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler(this::handleGetProfileException)
                .setDefaultResponseErrorHandler(this::handleGetProfileErrorResponse)
                .setDefaultThrowableErrorHandler(this::handleGetProfileException)
                .build();
    }

    /**
     * Must be called before any other method, because they all dereference these three fields
     * without null checks.
     */
    @Override
    public void addDependencies(ItemPost itemPost, Context applicationContext,
            PostItemSubmitContract.ModelObserver observer) {
        this.itemPost = itemPost;
        this.applicationContext = applicationContext;
        this.observer = observer;
    }

    /**
     * Get a list of photos that need to be uploaded
     */
    @Override
    public List<ItemPostPhoto> getPhotosToUpload() {
        // Keeps the original order and drops photos that need no upload, e.g. [a already uploaded,
        // b local, c local] gives [b, c].
        List<ItemPostPhoto> photosToUpload = new ArrayList<>();
        for (int i = 0; i < itemPost.getItemPostPhotos().size(); i++) {
            if (itemPost.getItemPostPhotos().get(i).requiresUpload()) {
                ItemPostPhoto itemPostPhoto = itemPost.getItemPostPhotos().get(i);
                photosToUpload.add(itemPostPhoto);
            }
        }
        return photosToUpload;
    }
    /**
     * Request upload URLs for the given photos, then start uploading them
     */
    @Override
    public void generatePhotoUrls(List<ItemPostPhoto> photos) {
        // Asks for one URL per photo, works on an io thread and delivers the result on the main
        // thread; GenerateUrlsSubscriber carries the photo list so the URLs can be matched to
        // photos by index.
        photosService.generateUrls(photos.size()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GenerateUrlsSubscriber(photos));
    }

    /**
     * Network call in item post flow to get the user profile
     */
    @Override
    public void requestUserProfile(Item item, boolean shareOnFbChecked) {
        // Cancels a pending profile or post request so that only one of them reports back through
        // this field.
        RxUtil.unsubscribeSubscription(postItemSubscription);
        String facebookToken = currentUserRepository.getFacebookToken();

        // Stored before the request starts because every profile callback passes them back to the
        // observer.
        this.item = item;
        this.shareOnFbChecked = shareOnFbChecked;

        // Without a Facebook token the profile is fetched with just the screen size; with one, the
        // token and the image quality are sent as separate parts built by FbLoginRequest.
        if (StringUtils.isEmpty(facebookToken)) {
            postItemSubscription = userService.getProfile(resourceProvider.getScreenSize())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetProfileSubscriber(getProfileErrorPolicy));
        } else {
            FbLoginRequest fbLoginRequest =
                    new FbLoginRequest.Builder().setFbToken(facebookToken)
                            .setImageQuality(resourceProvider.getScreenSize())
                            .build();

            postItemSubscription = userService
                    .getProfile(fbLoginRequest.getFbTokenPart(), fbLoginRequest.getImageQualityPart())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetProfileSubscriber(getProfileErrorPolicy));
        }
    }

    /**
     * Once photos have uploaded successfully, continue posting the item unless a post is already in progress
     */
    @Override
    public void handlePhotosUploadCompletion(String photosUploadState, ItemPostRepository itemPostRepository, boolean arePhotosStillUploadingAfterSubmission) {
        // Precondition: only a finished upload state may arrive here; "in_progress" trips the
        // developer assertion.
        DeveloperUtil.Assert(!photosUploadState.equals("in_progress"), "Invalid Photos Upload State!");

        // Any other state string does nothing, and so does "successful" while a post is
        // IN_PROGRESS. That stops a second postItem when the upload chain has already started
        // posting.
        if (photosUploadState.equals("failed")) {
            LogHelper.logDebug("Since Photos Upload failed, dismissing posting dialog spinner.");
            observer.uploadPhotoError(null);
        } else if (photosUploadState.equals("successful")
                && postingItemState != PostingItemState.IN_PROGRESS) {
            LogHelper.logDebug("Continuing to post item.");
            getRemotePhotosAndPostItem(arePhotosStillUploadingAfterSubmission, itemPostRepository);
        }
    }

    /**
     * Switches the post over to the photos the repository reports as uploaded, records how the
     * upload went, and then posts through validation.
     */
    private void getRemotePhotosAndPostItem (boolean arePhotosStillUploadingAfterSubmission,
            ItemPostRepository itemPostRepository) {
        List<ItemPostPhoto> remotePhoto = itemPostRepository.getRemotePhotos();
        // new ArrayList copies the elements, so itemPost holds its own list apart from the one the
        // repository returned.
        ArrayList<ItemPostPhoto> photos = new ArrayList<>(remotePhoto.size());
        photos.addAll(remotePhoto);
        itemPost.setItemPostPhotos(photos);

        itemPost.setArePhotosStillUploadingAfterSubmit(arePhotosStillUploadingAfterSubmission);
        itemPost.setPhotoUploadDurationInMs(itemPostRepository.getPhotoUploadDuration());

        validateAndPostItem();
    }

    /**
     * If all data is validated successfully, try posting it to server
     */
    @Override
    public void validateAndPostItem() {
        // Runs the validator against the whole post before anything is sent to the server.
        List<String> itemPostErrorMessages =
                ItemPostValidator.getErrorMessages(applicationContext, itemPost);

        // Each message is logged as a warning, but only the first one goes into the non-fatal
        // report; the observer gets a plain error and nothing is posted.
        if (itemPostErrorMessages.size() > 0) {
            for (String message : itemPostErrorMessages) {
                LogHelper.w(getClass(), message);
            }
            LogHelper.eReportNonFatal(getClass(), new Exception(itemPostErrorMessages.get(0)));
            observer.itemPostError();
        } else if (StringUtils.isEmpty(itemPost.getUploadedImageUuids())
                && itemPost.getId() == null) {
            // Do not post a new item if we don't have a main photo.
            LogHelper.eReportNonFatal(getClass(),
                    new Exception("Unable to create item without primary image."));
            observer.itemPostError();
        } else {
            // Reached only when validation passes and the post either has uploaded image uuids or
            // is an edit with an id.
            postItem();
        }
    }

    /**
     * Request to post a new item or update an existing one on the server
     */
    private void postItem() {
        // Cancels an earlier profile or post request so its callbacks cannot fire after this post
        // starts.
        RxUtil.unsubscribeSubscription(postItemSubscription);

        boolean shareToFacebook = itemPost.getShareToFacebook();
        // The Facebook token is sent only when sharing is on; otherwise it stays null.
        String facebookToken =
                itemPost.getShareToFacebook() ? currentUserRepository.getFacebookToken() : null;

        TormeRoLocation location = itemPost.getLocation();
        // With no location the method returns before the state changes, so postingItemState keeps
        // its previous value rather than becoming IN_PROGRESS.
        if (location == null) {
            LogHelper.eReportNonFatal(getClass(), new Exception("Posting an item- Location should not be null!"));
            observer.itemPostError();
            return;
        }
        String zipcodeForManualEntry = null;
        // The zip code goes to the server only when the location came from manual zip code entry;
        // other sources send null.
        if ("manual_zipcode_entry".equals(location.getSource())) {
            zipcodeForManualEntry = location.getZip();
        }
        Double latitude = null;
        Double longitude = null;
        // Coordinates are sent only when both are non-zero, e.g. (37.7, 0) sends null for both, so
        // a point with either coordinate exactly zero counts as missing.
        if (location.getLatitude() != 0 && location.getLongitude() != 0) {
            latitude = new Double(location.getLatitude());
            longitude = new Double(location.getLongitude());
        }

        // A missing category is sent as null rather than failing.
        Integer category = null;
        if (itemPost.getCategory() != null) {
            category = itemPost.getCategory().getId();
        }

        // Generate data for cars
        String carYearString = null;
        String carMiles = null;
        String carSellerTypeServerKey = null;
        String carTitleStatusServerKey = null;
        String[] carFeatures = null;
        String carVin = null;
        String externalVehicleId = null;
        String carColorServerKey = null;
        String carMake = null;
        String carModel = null;

        // The car fields stay null unless the category is autos. In that case getAutosItemPost is
        // dereferenced without a null check, so it must be present.
        if (itemPost.getCategory() != null && itemPost.getCategory().getId() == ItemConstants.AUTOS_CATEGORY_ID) {
            AutosItemPost autosItemPost = itemPost.getAutosItemPost();
            carYearString = autosItemPost.getVehicleYear();
            carMake = autosItemPost.getVehicleMake();
            carModel = autosItemPost.getVehicleModel();
            carMiles = autosItemPost.getVehicleMiles();
            externalVehicleId = autosItemPost.getVehicleId();
            carTitleStatusServerKey = autosItemPost.getVehicleTitleStatusServerKey();
            carColorServerKey = autosItemPost.getVehicleColorServerKey();
            carSellerTypeServerKey = autosItemPost.getVehicleSellerTypeServerKey();
            carVin = autosItemPost.getVehicleVin();
            carFeatures = autosItemPost.getVehicleFeatures();

            if (carFeatures != null
                    && carFeatures.length > 0) {
                StringBuffer buffer = new StringBuffer(carFeatures[0]);
                for (int index = 1; index < carFeatures.length; index++) {
                    buffer.append(",");
                    buffer.append(carFeatures[index]);
                }
                buffer.toString();
            }
        }

        LogHelper.logDebug("Posting item to backend.");

        // Both branches dereference shippingItemPost, so it must be non-null for every post.
        ShippingItemPost shippingItemPost = itemPost.getShippingItemPost();
        // Set before the request is sent, so a photo-upload completion that arrives during the
        // request cannot start a second post.
        postingItemState = PostingItemState.IN_PROGRESS;
        // A null id means a new item; any id means an edit of that item.
        if (itemPost.getId() == null) {

            // The create request takes the uuids as a list and parses year and miles only when
            // they are non-empty, e.g. "2015" becomes 2015 and "" becomes null. Sharing is sent as
            // 1 or 0.
            PostRequestV2Item postRequest =
                    new PostRequestV2Item(
                            itemPost.getTitle(), itemPost.getCondition(), category,
                            itemPost.getDescription(), itemPost.getPrice(),
                            itemPost.getListingType(),
                            itemPost.getUploadedImageUuidsAsList(),
                            itemPost.getListingState(),
                            zipcodeForManualEntry,
                            latitude, longitude,
                            shippingItemPost.isShippingDeliverySelected(),
                            shippingItemPost.getWeightRange(),
                            StringUtils.isNotEmpty(carYearString) ? Integer
                                    .valueOf(carYearString)
                                    : null,
                            carMake, carModel,
                            StringUtils.isNotEmpty(carMiles) ? Integer.valueOf(carMiles)
                                    : null,
                            externalVehicleId, carTitleStatusServerKey,
                            carColorServerKey,
                            carSellerTypeServerKey, carFeatures, carVin,
                            shareToFacebook ? 1 : 0, facebookToken,
                            shippingItemPost.isMeetInPersonDeliverySelected(),
                            shippingItemPost.autoAcceptFirstFullPrice());


            // getAutosItemPost is read here for every new item, whatever its category. A paywall
            // purchase is attached only when an option type was selected.
            AutosItemPost autosItemPost = itemPost.getAutosItemPost();
            PostPaywallPurchase postPaywallPurchase = null;
            if (autosItemPost.getPaywallSelectedOptionType() != null) {
                postPaywallPurchase =
                        new PostPaywallPurchase(autosItemPost.getPaywallSelectedOptionType().intValue());
            }

            // The post's unique id goes into the request body next to the item and the optional
            // purchase.
            ItemPostRequestBodyV2 postRequestBodyV2 =
                    new ItemPostRequestBodyV2(postRequest, postPaywallPurchase, itemPost.getUniqueId());

            // Passing this as the error policy routes HTTP and network failures to the
            // INetworkErrorPolicy methods below, which set ERRORED.
            postItemSubscription =
                    postflowService.postItem(postRequestBodyV2).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PostItemSubscriber(this));
        } else {
            /**
             * Edit call through the post flow service.
             */
            ItemPostRequestBody itemPostRequestBody =
                    new ItemPostRequestBody(itemPost.getTitle(), itemPost.getCondition(),
                            category, itemPost.getDescription(),
                            itemPost.getPrice(), itemPost.getListingType(),
                            itemPost.getUploadedImageUuids(),
                            itemPost.getListingState(),
                            zipcodeForManualEntry,
                            latitude, longitude,
                            shippingItemPost.isShippingDeliverySelected(),
                            shippingItemPost.getWeightRange(), carYearString, carMake,
                            carModel, carMiles, externalVehicleId, carTitleStatusServerKey,
                            carColorServerKey, carSellerTypeServerKey, carFeatures, carVin,
                            shippingItemPost.isMeetInPersonDeliverySelected(),
                            shippingItemPost.autoAcceptFirstFullPrice(), itemPost.getUniqueId());

            // The gate picks the service. postflowService takes the id as is, itemService takes it
            // as a long, and both share the same body and subscriber. The edit body keeps year and
            // miles as strings and the uuids as one string.
            if (gateHelper.isEditFlowV2Enabled()) {
                postItemSubscription =
                        postflowService.updateItem(itemPost.getId(), itemPostRequestBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new PostItemSubscriber(this));
            } else {
                /**
                 * Edit call through the item service.
                 */
                postItemSubscription =
                        itemService.updateItem(itemPost.getId().longValue(), itemPostRequestBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new PostItemSubscriber(this));
            }
        }
    }
    /**
     * Upload the given photo and if successful, upload next photo or post item if it is the last one
     */
    private void uploadPhoto(S3Photo[] s3Photos, List<ItemPostPhoto> localUris,
            int photoIndex) {
        // The network state is captured when the upload starts, so any error payload describes the
        // conditions at that moment.
        CharSequence networkInfo = EventTracker.getNetworkState(applicationContext);
        // s3Photos and localUris are parallel by index, so photoIndex selects both the destination
        // and the source photo.
        photosServiceWrapper.uploadPhoto(s3Photos[photoIndex], localUris.get(photoIndex))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new UploadPhotoSubscriber(photoIndex, s3Photos, localUris, networkInfo));
    }

    /**
     * Retry upload. This time if unsuccessful again, don't retry.
     */
    private void uploadPhotoRetry(S3Photo[] s3Photos, List<ItemPostPhoto> localUris,
            int photoIndex) {
        // Tells the observer which photo is being retried out of how many, e.g. (2, 5) for the
        // third of five.
        observer.onPhotoUploadRetry(photoIndex, localUris.size());
        CharSequence networkInfo = EventTracker.getNetworkState(applicationContext);
        photosServiceWrapper.uploadPhoto(s3Photos[photoIndex], localUris.get(photoIndex))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new UploadPhotoRetrySubscriber(photoIndex, s3Photos, localUris,
                                networkInfo));
    }

    /**
     * The observer is still told the profile call is complete, so the post flow carries on without
     * the profile.
     */
    private void handleGetProfileException(Throwable throwable) {
        observer.onProfileNetworkCallComplete(item, shareOnFbChecked);
        LogHelper.eReportNonFatal(getClass(), new Exception(throwable));
    }

    /**
     * Same as above for an error response; only the error title goes into the non-fatal report.
     */
    private void handleGetProfileErrorResponse(ErrorResponse errorResponse) {
        observer.onProfileNetworkCallComplete(item, shareOnFbChecked);
        LogHelper.eReportNonFatal(getClass(), new Exception(errorResponse.getErrorTitle()));
    }
    /////////////////////// INetworkErrorPolicy start ////////////////////////////////////////////

    @Override
    public void onAuthenticationError(ErrorResponse errorResponse) {
        // Authentication, client and server errors are all handled the same way by onGeneralError.
        onGeneralError(errorResponse);
    }

    @Override
    public void onClientError(ErrorResponse errorResponse) {
        onGeneralError(errorResponse);
    }

    @Override
    public void onServerError(ErrorResponse errorResponse) {
        onGeneralError(errorResponse);
    }

    /**
     * Marks the post ERRORED and passes the server's error response on so the observer can show
     * its details.
     */
    private void onGeneralError(ErrorResponse errorResponse) {
        postingItemState = PostingItemState.ERRORED;
        observer.itemPostError(errorResponse);
        LogHelper.eReportNonFatal(getClass(), new Exception(errorResponse.getErrorDescription()));
    }

    @Override
    public void onNetworkError(IOException e) {
        // A network failure carries no server response, so the observer gets the plain error
        // callback.
        postingItemState = PostingItemState.ERRORED;
        observer.itemPostError();
        LogHelper.eReportNonFatal(getClass(), e);
    }

    /**
     * A RetrofitException is forwarded to the observer. For any other throwable the state is
     * set to ERRORED, the observer gets a plain item post error and the throwable is logged.
     */
    @Override
    public void onUnexpectedError(Throwable throwable) {
        postingItemState = PostingItemState.ERRORED;
        if (throwable instanceof RetrofitException) {
            observer.itemPostError((RetrofitException) throwable);
        } else {
            observer.itemPostError();
        }
        LogHelper.eReportNonFatal(getClass(), new Exception(throwable));
    }

    /////////////////////// INetworkErrorPolicy end ///////////////////////////////////////////

    private class GenerateUrlsSubscriber extends Subscriber<S3Photo[]> {
        /**
         * Photos in the same order as the URLs requested for them; the index links each photo to
         * its S3Photo.
         */
        private List<ItemPostPhoto> photos;

        GenerateUrlsSubscriber(List<ItemPostPhoto> photos) {
            this.photos = photos;
        }

        @Override
        public void onCompleted() {
            // unused
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
            // Only a RetrofitException is passed on; any other failure reaches the observer as
            // null.
            if (e instanceof RetrofitException) {
                observer.generateUrlError((RetrofitException) e);
            } else {
                observer.generateUrlError(null);
            }
        }

        @Override
        public void onNext(S3Photo[] s3Photos) {
            // Needs a non-empty photo list and at least one S3Photo per photo. E.g. 3 photos and 3
            // results copy the uuids by index and start the upload at index 0, while 3 photos and
            // 2 results report generateUrlError(null). Extra results are ignored.
            if (s3Photos != null && s3Photos.length >= photos.size() && photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    photos.get(i).setUuid(s3Photos[i].getUuid());
                }
                uploadPhoto(s3Photos, photos, 0);
            } else {
                LogHelper.eReportNonFatal(getClass(),
                        new Exception("GenerateUrls did not return photo URLs"));
                observer.generateUrlError(null);
            }
        }
    }

    /**
     * One step of the upload chain: each success starts the next index, so the photos upload one
     * after another in list order.
     */
    private class UploadPhotoSubscriber extends Subscriber<Callback> {
        private int photoIndex;
        private S3Photo[] s3Photos;
        private List<ItemPostPhoto> photos;
        CharSequence networkInfo;

        UploadPhotoSubscriber(int photoIndex, S3Photo[] s3Photos, List<ItemPostPhoto> photos,
                CharSequence networkInfo) {
            this.photoIndex = photoIndex;
            this.s3Photos = s3Photos;
            this.photos = photos;
            this.networkInfo = networkInfo;
        }

        @Override
        public void onCompleted() {
            // Unused
        }

        @Override
        public void onError(Throwable e) {
            // A first failure is logged with details only for a RetrofitException; the same index
            // is then retried once whatever the error type.
            if (e instanceof RetrofitException) {
                String errorMsg = createNetworkErrorPayload(getFilePath(), getS3Url(), networkInfo,
                        (RetrofitException) e);
                observer.logS3UploadError(errorMsg);
            }
            uploadPhotoRetry(s3Photos, photos, photoIndex);
        }

        @Override
        public void onNext(Callback callback) {
            // The upload URL of the matching S3Photo becomes the photo's uploaded image URI.
            photos.get(photoIndex).setUploadedImageUri(Uri.parse(s3Photos[photoIndex].getUploadUrl()));
            int nextPhotoIndex = photoIndex + 1;
            // With 3 photos the chain runs 0, 1, 2 and then calls postItem directly, skipping
            // validateAndPostItem.
            if (nextPhotoIndex < photos.size()) {
                uploadPhoto(s3Photos, photos, nextPhotoIndex);
            } else {
                postItem();
            }
        }

        String createNetworkErrorPayload(String filePath, String s3Url,
                CharSequence networkInfo, RetrofitException retrofitException) {
            return ErrorHelper.logMoreDataForItemPostWithMultiImages(networkInfo, filePath, s3Url,
                    retrofitException);
        }

        /**
         * Returns null when the list is missing, too short or the photo has no image URI, so
         * building the error payload does not fail.
         */
        String getFilePath() {
            String filePath = null;
            if (photos != null && photos.size() > photoIndex && photos.get(photoIndex).getImageUri() != null) {
                filePath = photos.get(photoIndex).getImageUri().toString();
            }
            return filePath;
        }

        /**
         * Bounds-checked like getFilePath; null when there is no S3Photo at this index.
         */
        String getS3Url() {
            String s3Url = null;
            if (s3Photos != null && s3Photos.length > photoIndex) {
                s3Url = s3Photos[photoIndex].getUploadUrl();
            }
            return s3Url;
        }
    }

    /**
     * Inherits onNext, so a successful retry carries the chain on to the next index with a normal
     * subscriber. Each photo therefore gets exactly one retry, and a second failure ends the
     * chain.
     */
    private class UploadPhotoRetrySubscriber extends UploadPhotoSubscriber {

        public UploadPhotoRetrySubscriber(int photoIndex, S3Photo[] s3Photos,
                List<ItemPostPhoto> photos, CharSequence networkInfo) {

            super(photoIndex, s3Photos, photos, networkInfo);
        }

        @Override
        public void onError(Throwable e) {
            // A second failure ends the upload: it is reported, and the observer gets the
            // RetrofitException or null.
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
            if (e instanceof RetrofitException) {
                String errorMsg = createNetworkErrorPayload(getFilePath(), getS3Url(), networkInfo,
                        (RetrofitException) e);
                observer.logS3UploadError(errorMsg);
                observer.uploadPhotoError((RetrofitException) e);
            } else {
                observer.uploadPhotoError(null);
            }
        }
    }

    /**
     * Failures reach the INetworkErrorPolicy passed in, which postItem always passes as this
     * model.
     */
    private class PostItemSubscriber extends TormeRoNetworkSubscriber<ItemResponse> {
        PostItemSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onCompleted() {
            // unused
        }

        @Override
        public void onSuccess(ItemResponse response) {
            // COMPLETE is set for any successful response, including one with no item, in which
            // case the observer still gets an error.
            postingItemState = PostingItemState.COMPLETE;
            if (response != null && response.getItem() != null) {
                LogHelper.logDebug("Item posted successfully!");
                // The share flag is re-read null-safely from itemPost so the observer knows
                // whether to share the posted item.
                boolean shareToFacebook = itemPost != null && itemPost.getShareToFacebook();
                observer.onPostSuccessful(response.getItem(), shareToFacebook);
            } else {
                LogHelper.eReportNonFatal(getClass(), new Exception("Null item response"));
                observer.itemPostError();
            }
        }
    }

    /**
     * Every outcome ends in onProfileNetworkCallComplete with the stored item and flag, so the
     * caller goes on whether or not the profile loaded.
     */
    private class GetProfileSubscriber extends TormeRoNetworkSubscriber<UserResponse> {

        GetProfileSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onCompleted() {
            // unused
        }

        @Override
        public void onError(Throwable e) {
            // Reports completion before logging, which matches the handleGetProfile* methods.
            observer.onProfileNetworkCallComplete(item, shareOnFbChecked);
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
        }

        @Override
        public void onSuccess(UserResponse response) {
            // Stored user data is updated only when the response actually contains a user.
            if (response != null && response.getUser() != null) {
                userUtilProvider.updateUserData(response.getUser(), false);
            }
            observer.onProfileNetworkCallComplete(item, shareOnFbChecked);
        }
    }
}
