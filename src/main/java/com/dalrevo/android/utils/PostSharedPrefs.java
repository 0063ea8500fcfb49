/*
 * Keeps the in-progress listing draft, post-confirmation data, photo-upload status and paywall
 * data in four separate private SharedPreferences stores, behind one process-wide instance. init
 * must run before getInstance, which otherwise returns null. The draft reader rebuilds an ItemPost
 * field by field, setting a field only when its key exists, and decodes nested sub-posts and
 * paywall objects from Gson JSON strings. reset wipes the draft, confirmation and photo-upload
 * stores together. The paywall store is cleared only through clearPaywallData, and the free-autos
 * flag stays until it is overwritten.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;

import com.google.gson.Gson;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.dto.PostAutosEvaluateAttribute;
import com.tormero.android.dto.PostEvaluateOverview;
import com.tormero.android.dto.PostPaywallPurchaseOption;
import com.tormero.android.dto.postflow.AdsItemPost;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.dto.response.PostEvaluateResponse;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class PostSharedPrefs {

    /**
     * Per-slot photo keys: the %d is filled with the slot index 0 to 11 using Locale.US, so the
     * digits stay ASCII whatever the device locale.
     */
    private static final String PHOTOS_URI_PREF_KEY = "photos::uri::%d";
    private static final String PHOTOS_UUID_PREF_KEY = "photos::uuid::%d";
    private static final String PHOTOS_COMPRESSED_URI_PREF_KEY = "photos::compressed_uri::%d";
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";
    private static final String CONDITION = "condition";
    private static final String CATEGORY_ID = "categoryId";
    private static final String CATEGORY_NAME = "categoryName";
    private static final String CATEGORY_ENFORCED = "categoryEnforced";
    private static final String LISTING_TYPE = "listingType";
    private static final String LISTING_STATE = "listingState";
    private static final String PRICE = "price";
    private static final String ZIPCODE = "zipcode";
    private static final String LONGITUDE = "longitude";
    private static final String LATITUDE = "latitude";
    private static final String PROVIDER = "provider";
    private static final String UNIQUE_ID = "unique_id";
    private static final String NEXT_POST_IN_AUTOS_FOR_FREE = "nextPostInAutosForFree";

    private static final String LOCATION_NAME = "location_name";

    private static final String POSTED_ITEM_ID = "postedItemId";
    private static final String POSTED_ITEM_URL = "postedItemUrl";
    private static final String POSTED_ITEM_TITLE = "postedItemTitle";
    private static final String POSTED_ITEM_PRICE = "postedItemPrice";
    private static final String IS_POST_CONFIRMATION_PENDING = "isPostConfirmationPending";
    private static final String SHARE_TO_FACEBOOK = "shareToFacebook";
    private static final String CONFIRMATION_IMAGE_URL_STRING = "confirmationImageUriString";

    private static final String AUTO_ITEM_POST_PREF_KEY = "autoItemPostPrefKey";
    private static final String SHIPPING_ITEM_POST_PREF_KEY = "shippingItemPostPrefKey";
    private static final String ADS_ITEM_POST_PREF_KEY = "AdsItemPostPrefKey";
    private static final String POST_AUTOS_EVALUATE_ATTRIBUTE = "postAutosEvaluateAttribute";
    private static final String POST_PAYWALL_EVALUATE_RESPONSE_DATA = "postPaywallEvaluateResponseData";
    private static final String PAYWALL_OVERVIEW = "postPaywallOverview";
    private static final String POST_PAYWALL_OPTIONS = "postPaywallOptions";
    private static final String UPLOAD_STATUS = "status";
    private static final String UPLOAD_INTENT_IDENTIFIER = "intent_identifier";
    private static final String UPLOAD_SUCCESS_TIMESTAMP = "success_timestamp";
    private static final String UPLOAD_START_TIME = "start_time";
    private static final String UPLOAD_DURATION = "duration";

    private static final String SHARED_PREFS_NAME = "POST_PREFS";
    private static final String SHARED_CONFIRMATION_PREFS_NAME = "POST_CONFIRMATION_PREFS";
    private final String SHARED_PHOTOS_UPLOAD_PREFS_NAME = "PHOTOS_UPLOAD_PREFS";
    private static final String SHARED_POST_PAYWALL_PREF_NAME = "POST_PAYWALL_PREFS";

    /**
     * Single shared instance, created lazily by init.
     */
    private static PostSharedPrefs postSharedPrefs;
    /**
     * Application context, used to resolve the app files directory for temporary photo paths.
     */
    private Context context;
    private SharedPreferences sharedUserPrefsInstance;
    private SharedPreferences sharedPhotosUploadPrefsInstance;
    private SharedPreferences sharedPostConfirmationPrefsInstance;
    private SharedPreferences sharePostPaywallPrefsInstance;

    /**
     * Matches the -1 default that getPostedItemId returns when no posted id is stored.
     */
    private static final int DOES_NOT_EXIST = -1;

    private PostSharedPrefs(Context context) {
        this.context = context.getApplicationContext();
        sharedUserPrefsInstance = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        sharedPostConfirmationPrefsInstance = context.getSharedPreferences(SHARED_CONFIRMATION_PREFS_NAME, Context.MODE_PRIVATE);
        sharedPhotosUploadPrefsInstance = context.getSharedPreferences(SHARED_PHOTOS_UPLOAD_PREFS_NAME, Context.MODE_PRIVATE);
        sharePostPaywallPrefsInstance = context.getSharedPreferences(SHARED_POST_PAYWALL_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls ignore the
     * argument and return the existing one.
     */
    public static synchronized PostSharedPrefs init(Context appContext) {
        if (postSharedPrefs == null) {
            postSharedPrefs = new PostSharedPrefs(appContext.getApplicationContext());
        }
        return postSharedPrefs;
    }

    /**
     * Returns null until init has run once in this process.
     */
    public static PostSharedPrefs getInstance() {
        return postSharedPrefs;
    }

    /**
     * Only tells null from non-null: a null itemId maps to files/images/0, and any non-null id,
     * e.g. 42, maps to files/images/1, so all non-null ids share one directory. Nothing is created
     * on disk here.
     */
    public File getItemPhotoTempDirectory(Long itemId) {
        Long tempId = (itemId == null) ? 0L : 1L;
        File rootDir = new File(context.getFilesDir(), "images");
        return new File(rootDir, String.valueOf(tempId));
    }

    /**
     * Creates the directory if it is missing, ignoring the mkdirs result, and returns a file URI
     * for a fresh random-UUID .jpg name inside it; the file itself is not created.
     */
    public Uri getItemPhotoTempDirectoryNewFilePathUri(Long itemId) {
        File dir = getItemPhotoTempDirectory(itemId);
        dir.mkdirs();
        File file = new File(dir, String.format("%s.jpg", UUID.randomUUID()));
        return Uri.fromFile(file);
    }

    @Deprecated
    public ItemPost getExistingItemPost() {
        // Same existence test as hasExistingItemPost: a draft counts if it has a title or a UUID
        // in photo slot 0.
        if (!sharedUserPrefsInstance.contains(TITLE)
                && !sharedUserPrefsInstance.contains(String.format(Locale.US, PHOTOS_UUID_PREF_KEY, 0))) {
            return null; // neither a title nor a first photo has been saved
        }

        ItemPost itemPost = new ItemPost();
        if (sharedUserPrefsInstance.contains(TITLE)) {
            itemPost.setTitle(sharedUserPrefsInstance.getString(TITLE, null));
        }
        if (sharedUserPrefsInstance.contains(DESCRIPTION)) {
            itemPost.setDescription(sharedUserPrefsInstance.getString(DESCRIPTION, null));
        }
        ArrayList<ItemPostPhoto> itemPostPhotos = new ArrayList<>();
        // Scans the fixed 12 photo slots. Slots with neither an original nor a compressed URI are
        // skipped, so list positions can differ from slot numbers: if only slots 0 and 3 hold
        // URIs, the result has two photos, at positions 0 and 1.
        for (int i = 0; i < 12; i++) {
            String photoUri = sharedUserPrefsInstance.getString(String.format(Locale.US, PHOTOS_URI_PREF_KEY, i), null);
            String photoUuid = sharedUserPrefsInstance.getString(String.format(Locale.US, PHOTOS_UUID_PREF_KEY, i), null);
            String compressedPhotoUri = sharedUserPrefsInstance.getString(String.format(Locale.US, PHOTOS_COMPRESSED_URI_PREF_KEY, i), null);
            if (photoUri != null || compressedPhotoUri != null) {
                Uri uri = (photoUri != null) ? Uri.parse(photoUri) : null;
                // A slot with only a compressed URI still yields a photo with a null original URI,
                // and that gap is logged with the slot index.
                if (uri == null) PostFlowErrorHelper.logNullPhotoUriError(getClass(), i);
                Uri compressedUri = (compressedPhotoUri != null) ? Uri.parse(compressedPhotoUri) : null;
                // A missing or empty UUID becomes a null photo id.
                itemPostPhotos.add(StringUtils.isNotEmpty(photoUuid) ? new ItemPostPhoto(photoUuid, uri, compressedUri) : new ItemPostPhoto(null, uri, compressedUri));
            }
        }
        itemPost.setItemPostPhotos(itemPostPhotos);

        if (sharedUserPrefsInstance.contains(CONDITION)) {
            itemPost.setCondition(sharedUserPrefsInstance.getInt(CONDITION, 0));
        }

        // The category is restored only when both id and name are stored; a lone id or a lone name
        // is ignored.
        if (sharedUserPrefsInstance.contains(CATEGORY_ID) && sharedUserPrefsInstance.contains(CATEGORY_NAME)) {
            Category category = new Category();
            category.setId(sharedUserPrefsInstance.getInt(CATEGORY_ID, Integer.MIN_VALUE));
            category.setName(sharedUserPrefsInstance.getString(CATEGORY_NAME, null));
            itemPost.setCategory(category);
        }
        // Unlike the other fields, this one is always set, defaulting to false.
        itemPost.setCategoryEnforced(sharedUserPrefsInstance.getBoolean(CATEGORY_ENFORCED, false));

        if (sharedUserPrefsInstance.contains(LISTING_TYPE)) {
            itemPost.setListingType(sharedUserPrefsInstance.getInt(LISTING_TYPE, 0));
        }

        if (sharedUserPrefsInstance.contains(LISTING_STATE)) {
            itemPost.setListingState(sharedUserPrefsInstance.getInt(LISTING_STATE, 0));
        }

        if (sharedUserPrefsInstance.contains(PRICE)) {
            itemPost.setPrice(sharedUserPrefsInstance.getString(PRICE, null));
        }

        // The zipcode location is set first; if coordinates are also stored, the block below
        // replaces it, so coordinates win.
        if (sharedUserPrefsInstance.contains(ZIPCODE)) {
            itemPost.setLocation(new TormeRoLocation(sharedUserPrefsInstance.getString(ZIPCODE, null)));
        }

        if (sharedUserPrefsInstance.contains(LONGITUDE) && sharedUserPrefsInstance.contains(LATITUDE)) {
            // Coordinates are stored as strings, and a stored value that is not a number throws
            // NumberFormatException here. A missing provider gives an empty provider name.
            double longitude = Double.parseDouble(sharedUserPrefsInstance.getString(LONGITUDE, "0"));
            double latitude = Double.parseDouble(sharedUserPrefsInstance.getString(LATITUDE, "0"));
            String providerString = sharedUserPrefsInstance.getString(PROVIDER, "");
            Location location = new Location(providerString);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            itemPost.setLocation(new TormeRoLocation(location));
        }

        if (sharedUserPrefsInstance.contains(LOCATION_NAME)) {
            itemPost.setLocationName(sharedUserPrefsInstance.getString(LOCATION_NAME, null));
        }

        if (sharedUserPrefsInstance.contains(UNIQUE_ID)) {
            String uniqueIdStr = sharedUserPrefsInstance.getString(UNIQUE_ID, null);
            if (uniqueIdStr != null) {
                // UUID.fromString throws IllegalArgumentException if the stored text is not a
                // valid UUID.
                itemPost.setUniqueId(UUID.fromString(uniqueIdStr));
            }
        }

        Gson gson = GsonManager.getGson();

        if (sharedUserPrefsInstance.contains(AUTO_ITEM_POST_PREF_KEY)) {
            String autoItemPostString = sharedUserPrefsInstance.getString(AUTO_ITEM_POST_PREF_KEY, null);
            itemPost.setAutosItemPost(autoItemPostString == null ? null : gson.fromJson(autoItemPostString, AutosItemPost.class));
        }

        if (sharedUserPrefsInstance.contains(SHIPPING_ITEM_POST_PREF_KEY)) {
            String shippingItemPostString = sharedUserPrefsInstance.getString(SHIPPING_ITEM_POST_PREF_KEY, null);
            ShippingItemPost shippingItemPost = (shippingItemPostString == null) ? null
                    : gson.fromJson(shippingItemPostString, ShippingItemPost.class);
            if (shippingItemPost != null) {
                // Every restored shipping sub-post gets meet-in-person delivery switched on,
                // whatever value was saved.
                shippingItemPost.setMeetInPersonDeliverySelected(true);
            }
            itemPost.setShippingItemPost(shippingItemPost);
        }
        if (sharedUserPrefsInstance.contains(ADS_ITEM_POST_PREF_KEY)) {
            String adsItemPostString = sharedUserPrefsInstance.getString(ADS_ITEM_POST_PREF_KEY, null);
            itemPost.setAdsItemPost(adsItemPostString == null ? null : gson.fromJson(adsItemPostString, AdsItemPost.class));
        }
        return itemPost;
    }

    @Deprecated
    public ArrayList<ItemPostPhoto> getRemotePhotos() {
        ArrayList<ItemPostPhoto> itemPostPhotos = new ArrayList<>();
        // Reads the photo-upload store, not the draft store. Only slots with a compressed URI are
        // returned, with the same slot skipping as getExistingItemPost.
        for (int i = 0; i < 12; i++) {
            String compressedPhotoUri = sharedPhotosUploadPrefsInstance.getString(String.format(Locale.US,
                    PHOTOS_COMPRESSED_URI_PREF_KEY, i), null);
            String photoUuid = sharedPhotosUploadPrefsInstance.getString(String.format(Locale.US, PHOTOS_UUID_PREF_KEY, i), null);
            if (compressedPhotoUri != null) {
                itemPostPhotos.add(StringUtils.isNotEmpty(photoUuid) ? new ItemPostPhoto(photoUuid, Uri.parse(compressedPhotoUri))
                        : new ItemPostPhoto(null, Uri.parse(compressedPhotoUri)));
            }
        }
        return itemPostPhotos;
    }

    @Deprecated
    public String getPhotosUploadStatus() {
        return sharedPhotosUploadPrefsInstance.getString(UPLOAD_STATUS, null);
    }

    @Deprecated
    public String getPhotosUploadIntentIdentifier() {
        return sharedPhotosUploadPrefsInstance.getString(UPLOAD_INTENT_IDENTIFIER, null);
    }

    /**
     * This reader, and the start-time and duration readers below it, return 0 when the key is
     * absent.
     */
    @Deprecated
    public long getPhotosUploadSuccessTimestamp() {
        return sharedPhotosUploadPrefsInstance.getLong(UPLOAD_SUCCESS_TIMESTAMP, 0);
    }

    @Deprecated
    public long getPhotosUploadStartTime() {
        return sharedPhotosUploadPrefsInstance.getLong(UPLOAD_START_TIME, 0);
    }

    @Deprecated
    public long getPhotosUploadDuration() {
        return sharedPhotosUploadPrefsInstance.getLong(UPLOAD_DURATION, 0);
    }

    public boolean hasExistingItemPost() {
        return sharedUserPrefsInstance.contains(TITLE) || sharedUserPrefsInstance.contains(String.format(Locale.US, PHOTOS_UUID_PREF_KEY, 0));
    }

    @Deprecated
    public Item createPostedItemFromSharedPrefs() {
        // The -1 default of getPostedItemId means no confirmation is stored; this is logged, and
        // null is returned instead of an Item.
        if (getPostedItemId() == DOES_NOT_EXIST) {
            LogHelper.e(getClass(), new Exception("Posted item not found while trying to create from shared prefs. Returned null."));
            return null;
        }

        Item item = new Item(getPostedItemId(), getPostedItemTitle(), getPostedItemPrice());
        item.setFullUrl(getPostedItemUrl());

        return item;
    }

    @Deprecated
    public Uri getConfirmationImageUriFromSharedPrefs() {
        String confirmationImageUri = sharedPostConfirmationPrefsInstance.getString(CONFIRMATION_IMAGE_URL_STRING, null);
        // A missing value and an empty string both give null.
        if (StringUtils.isEmpty(confirmationImageUri)) {
            return null;
        } else {
            return Uri.parse(confirmationImageUri);
        }
    }

    public void setPaywallOverview(PostEvaluateOverview overview) {
        // Gson turns a null overview into the JSON text null, which is how clearPaywallData stores
        // its cleared values.
        String postEvaluateOverviewJson = GsonManager.getGson().toJson(overview);
        sharePostPaywallPrefsInstance.edit().putString(PAYWALL_OVERVIEW, postEvaluateOverviewJson).apply();
    }

    public PostEvaluateOverview getPaywallOverview() {
        String overviewJson = sharePostPaywallPrefsInstance.getString(PAYWALL_OVERVIEW, null);
        // Returns null when the key is missing, because Gson returns null for null input, or when
        // it holds the JSON null.
        return GsonManager.getGson().fromJson(overviewJson, PostEvaluateOverview.class);
    }

    public void setPostPaywallOptions(List<PostPaywallPurchaseOption> postPaywallPurchaseOptions) {
        String postPaywallPurchaseOptionsJson = GsonManager.getGson().toJson(postPaywallPurchaseOptions);
        sharePostPaywallPrefsInstance.edit().putString(POST_PAYWALL_OPTIONS, postPaywallPurchaseOptionsJson).apply();
    }

    public List<PostPaywallPurchaseOption> getPostPaywallOptions() {
        String postPaywallPurchaseOptionsJson = sharePostPaywallPrefsInstance.getString(POST_PAYWALL_OPTIONS, null);
        // Parsed as an array and then wrapped by Arrays.asList, so the returned list is
        // fixed-size: set works, but add and remove throw UnsupportedOperationException.
        PostPaywallPurchaseOption[] postPaywallPurchaseOptions = GsonManager.getGson().fromJson(postPaywallPurchaseOptionsJson, PostPaywallPurchaseOption[].class);
        return (postPaywallPurchaseOptions != null) ? Arrays.asList(postPaywallPurchaseOptions) : null;
    }

    public void setPostAutosEvaluateAttribute(PostAutosEvaluateAttribute evaluateAttribute) {
        String evaluateAttributeJson = GsonManager.getGson().toJson(evaluateAttribute);
        sharePostPaywallPrefsInstance.edit().putString(POST_AUTOS_EVALUATE_ATTRIBUTE, evaluateAttributeJson).apply();
    }

    public PostAutosEvaluateAttribute getAutosEvaluateAttribute() {
        String evaluateAttributeJson = sharePostPaywallPrefsInstance.getString(POST_AUTOS_EVALUATE_ATTRIBUTE, null);
        return GsonManager.getGson().fromJson(evaluateAttributeJson, PostAutosEvaluateAttribute.class);
    }

    public void setPostEvaluateResponseData(PostEvaluateResponse.PostEvaluateResponseData postEvaluateResponseData) {
        String postEvaluateResponseDataJson = GsonManager.getGson().toJson(postEvaluateResponseData);
        sharePostPaywallPrefsInstance.edit().putString(POST_PAYWALL_EVALUATE_RESPONSE_DATA, postEvaluateResponseDataJson).apply();
    }

    public PostEvaluateResponse.PostEvaluateResponseData getPostEvaluateResponseData() {
        String postEvaluateResponseDataJson = sharePostPaywallPrefsInstance.getString(POST_PAYWALL_EVALUATE_RESPONSE_DATA, null);
        return GsonManager.getGson().fromJson(postEvaluateResponseDataJson, PostEvaluateResponse.PostEvaluateResponseData.class);
    }

    /**
     * Overwrites the four paywall JSON entries with the JSON null rather than removing them, and
     * the getters then return null. The free-autos flag in the same store is left unchanged.
     */
    public void clearPaywallData() {
        setPaywallOverview(null);
        setPostPaywallOptions(null);
        setPostAutosEvaluateAttribute(null);
        setPostEvaluateResponseData(null);
    }

    public void setIsNextPostInAutosForFree(boolean isNextPostInAutosForFree) {
        // apply writes to disk in the background; the new value is visible to readers in this
        // process at once.
        sharePostPaywallPrefsInstance.edit().putBoolean(NEXT_POST_IN_AUTOS_FOR_FREE, isNextPostInAutosForFree).apply();
    }

    public boolean getIsNextPostInAutosForFree() {
        return sharePostPaywallPrefsInstance.getBoolean(NEXT_POST_IN_AUTOS_FOR_FREE, false);
    }

    /**
     * Clears the draft store, then the confirmation store, then the photo-upload store; the
     * paywall store is not touched. Each clear uses apply, so disk writes happen in the
     * background.
     */
    public void reset() {
        SharedPreferences.Editor editor = sharedUserPrefsInstance.edit();
        editor.clear();
        editor.apply();
        resetPostConfirmationData();
        resetRemotePhotosData();
    }

    private void resetPostConfirmationData() {
        SharedPreferences.Editor editor = sharedPostConfirmationPrefsInstance.edit();
        editor.clear();
        editor.apply();
    }

    private void resetRemotePhotosData() {
        LogHelper.logDebug("Photos Upload status being reset to null.");
        SharedPreferences.Editor editor = sharedPhotosUploadPrefsInstance.edit();
        editor.clear();
        editor.apply();
    }

    @Deprecated
    private long getPostedItemId() {
        // The -1 default equals DOES_NOT_EXIST.
        return sharedPostConfirmationPrefsInstance.getLong(POSTED_ITEM_ID, -1);
    }

    @Deprecated
    private String getPostedItemUrl() {
        return sharedPostConfirmationPrefsInstance.getString(POSTED_ITEM_URL, null);
    }

    @Deprecated
    private String getPostedItemTitle() {
        return sharedPostConfirmationPrefsInstance.getString(POSTED_ITEM_TITLE, null);
    }

    @Deprecated
    private String getPostedItemPrice() {
        return sharedPostConfirmationPrefsInstance.getString(POSTED_ITEM_PRICE, null);
    }
}
