/*
 * Runs a multi-step listing flow for creating or editing an item: a photo, category, price and
 * share screen, then an upload, then a confirmation screen. Each step is a fragment swapped into
 * one container and pushed onto the back stack. Its tag is the fragment's simple class name, and
 * that name drives the step order in next(). A single ItemPost draft is shared across steps and
 * refreshed from the top fragment before every move, save or back press. Submitting validates the
 * draft, uploads photos one at a time with one retry each, and posts the item. Screen changes
 * requested while the activity is not resumed are stored and replayed in onPostResume.
 */
package com.tormero.android.postflow.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import android.widget.Toast;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.PrePostingHelpActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.S3Photo;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.listeners.PostListener;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.network.ItemServiceWrapper;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.network.UserServiceWrapper;
import com.tormero.android.payments.fragments.PaymentSellerPromoFragment;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.postflow.fragments.BasePostFragmentOld;
import com.tormero.android.postflow.fragments.PostCategoryFragmentOld;
import com.tormero.android.postflow.fragments.PostConfirmationFragmentOld;
import com.tormero.android.postflow.fragments.PostPhotoFragmentOld;
import com.tormero.android.postflow.fragments.PostPriceFragmentOld;
import com.tormero.android.postflow.fragments.PostShareFragmentOld;
import com.tormero.android.postflow.utils.ItemPostValidatorOld;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.tracker.MivevelTracker;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.TormeRoLocation;
import com.tormero.android.utils.UserUtil;
import com.dalrevo.android.utils.LocationPrefs;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PostSharedPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

@Deprecated
public class PostActivityOld extends BaseTormeRoActivity implements PostListener {
    public static final String EXTRA_ITEM_POST_PARCELABLE = "PostActivity::ItemPost";
    public static final String EXTRA_POSTED_ITEM_PARCELABLE = "PostActivity::PostedItem";
    public static final String EXTRA_FRAGMENT_TO_SHOW_STRING = "PostActivity::FragmentToShow";
    /**
     * Compared against ItemPost.getShareToFacebook() to decide whether the share-on-Facebook
     * option counts as checked.
     */
    public static final int FB_SHARE_TRUE = 1;

    private PostSharedPrefs postSharedPrefs;
    /**
     * Tag of a step whose display was deferred because the activity was not resumed; onPostResume
     * shows it and then clears it.
     */
    private String fragmentToShow;
    private boolean isPosted;
    private Item postedItem;
    private ItemPostValidatorOld validator;
    /**
     * True only between onPostResume and onPause; replaceMainFragment and showConfirmation defer
     * their work while it is false.
     */
    private boolean isPostResumed;

    /**
     * The draft being built, shared by every step. It is null after a successful new post, because
     * clearItemPostDraft drops it.
     */
    ItemPost itemPost;

    @Inject
    UserServiceWrapper userServiceWrapper;
    @Inject
    ItemServiceWrapper itemServiceWrapper;
    /**
     * Built by hand in onCreate rather than injected.
     */
    PhotosServiceWrapper photosServiceWrapper;

    /**
     * Whether an existing item is being edited.
     */
    private boolean isEdit;
    private GeocodeUtils geocodeUtils;
    private GenericDialogDisplayer genericDialogDisplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Build the view
        setContentView(R.layout.activity_post);

        // Created before injection and data loading so that the progress and error paths have a
        // dialog displayer from the start.
        genericDialogDisplayer = new GenericDialogDisplayer.Impl(this);

        //Init injection
        ((TormeRoApplication) getApplication()).getNetworkComponent().inject(this);

        // Init dependencies
        photosServiceWrapper = new PhotosServiceWrapper(getApplicationContext());

        geocodeUtils = GeocodeUtils.getInstance(getApplicationContext());

        postSharedPrefs = PostSharedPrefs.init(getApplicationContext());

        //Init data
        if (savedInstanceState != null) {
            // On recreation the fragment manager restores the back stack itself, so initUI is
            // skipped. Pushing the photo step again would put a duplicate on the stack.
            loadBundle(savedInstanceState);
        } else {
            loadBundle(getIntent().getExtras());
            // Fresh start: the draft comes from the launching intent's extras.
            initUI();
        }
    }

    private void initUI() {
        // The photo step is always the root entry of the back stack. onBackPressed relies on this
        // to close the activity when that single entry is popped.
        replaceMainFragment(PostPhotoFragmentOld.class.getSimpleName());

        if (!sharedUserPrefs.hasMadeFirstPost()) {
            startActivity(new Intent(this, PrePostingHelpActivity.class));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Persist the current step before the state is saved.
        if (itemPost != null && isSafeForFragmentTransaction) {
            persistTopFragment();
            bundle.putParcelable(EXTRA_ITEM_POST_PARCELABLE, itemPost);
            bundle.putBoolean("is_posted", this.isPosted);
            bundle.putString(EXTRA_FRAGMENT_TO_SHOW_STRING, this.fragmentToShow);
        }

        super.onSaveInstanceState(bundle);
    }

    private void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_ITEM_POST_PARCELABLE)) {
                this.itemPost = bundle.getParcelable(EXTRA_ITEM_POST_PARCELABLE);
                if (itemPost == null) {
                    LogHelper.e(getClass(), new RuntimeException("parcel indicates item but not found"));
                }
            } else if (bundle.containsKey("item")) {
                // When editing we pass in an Item as a param.
                Item editItem = bundle.getParcelable("item");
                this.itemPost = new ItemPost(editItem);
            } else {
                this.itemPost = new ItemPost();
            }

            // A missing flag reads as false, so a fresh intent starts as not posted.
            this.isPosted = bundle.containsKey("is_posted") && bundle.getBoolean("is_posted");
            this.fragmentToShow = bundle.getString(EXTRA_FRAGMENT_TO_SHOW_STRING);
        }

        // Covers a null bundle and a parcel key whose value was null. After this the draft is
        // never null while the steps run.
        if (this.itemPost == null) {
            this.itemPost = new ItemPost();
        }

        // Posts use the relevant location preferences
        this.isEdit = itemPost.getId() != null;
        setItemPostLocation(itemPost);

        this.validator = new ItemPostValidatorOld(this.itemPost);
    }

    private void setItemPostLocation(ItemPost itemPost) {
        // An edited item or a restored draft keeps its own location; only a draft without one gets
        // the saved posting location and its generated display text.
        if (itemPost.getLocation() == null) {
            // Set the current TormeRo location when creating a new post.
            LocationPrefs postPrefs = LocationPrefs.initPostPrefs(getApplicationContext());
            TormeRoLocation tormeRoLocation = postPrefs.getTormeRoLocation();
            itemPost.setLocationName(geocodeUtils.generateLocationText(tormeRoLocation, null));
            itemPost.setLocation(tormeRoLocation);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        isPostResumed = true;

        // A step deferred while paused wins over a pending confirmation. Otherwise a confirmation
        // saved by showConfirmation while paused is shown now.
        if (fragmentToShow != null) {
            replaceMainFragment(fragmentToShow);
            fragmentToShow = null;
        } else if (postSharedPrefs.isPostConfirmationPending()) {
            // Runs while isPostResumed is true, so showConfirmation takes the replace path.
            // getConfirmationFragment then reads the saved data when postedItem is gone.
            showConfirmation();
        }
    }

    @Override
    public void onPause() {
        isPostResumed = false;
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getAnalyticsScreenName() {
        // An empty screen name is reported for this activity.
        String analyticsKey = "";
        return analyticsKey;
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.base_action_items;
    }

    @Override
    public void onBackPressed() {
        // The count is read before popping, so it reflects the stack as the user saw it.
        int stackCount = getSupportFragmentManager().getBackStackEntryCount();

        if (isSafeForFragmentTransaction) {
            persistTopFragment();

            getSupportFragmentManager().popBackStackImmediate();
        } else {
            LogHelper.d(getClass(), "Can't go back, not safe for transaction");
        }

        // With one entry (the photo root) the pop empties the stack, so the default back handling
        // closes the activity. With, say, photo plus category (count 2), only the category step is
        // popped. This check runs even when the pop was skipped.
        if (stackCount == 1) {
            // Post on BACK to the root fragment
            super.onBackPressed();
        }
    }

    @Override
    protected void onHomePressed() {
        int stackCount = getSupportFragmentManager().getBackStackEntryCount();

        if (isSafeForFragmentTransaction) {
            persistTopFragment();

            getSupportFragmentManager().popBackStackImmediate();
        } else {
            LogHelper.d(getClass(), "Can't go to home, not safe for transaction");
        }

        // Same rule as back: popping the last remaining step also hands off to the base home
        // handling.
        if (stackCount == 1) {
            super.onHomePressed();
        }
    }

    private void persistTopFragment() {
        int stackCount = getSupportFragmentManager().getBackStackEntryCount();

        if (stackCount > 0) {
            // Back-stack names equal fragment tags because replaceMainFragment uses the class
            // simple name for both, so the visible step can be found by its stack name.
            String fragmentName = getSupportFragmentManager().getBackStackEntryAt(stackCount - 1).getName();
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
            // Non-step fragments, such as the seller promo, are skipped and leave the draft
            // unchanged.
            if (currentFragment instanceof BasePostFragmentOld) {
                ((BasePostFragmentOld) currentFragment).updateItemPost(itemPost);
            }
        } else {
            LogHelper.d(getClass(), "Getting 0 backstack count");
        }

        // Only new posts are saved as a stored draft; edits of an existing item are never written
        // to PostSharedPrefs.
        if (!isEdit) {
            PostSharedPrefs.init(getApplicationContext()).setItemPost(itemPost);
        }
    }

    /**
     * Loads the next screen.
     */
    @Override
    public void next() {
        //get the top  TAG name and go to next screen
        String fragmentName = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager()
                .getBackStackEntryCount() - 1).getName();

        //fetch the fragment referred by top tag name
        persistTopFragment();

        // The top step's name picks the next action: photo goes to category, category to price,
        // price to share, share submits, and confirmation closes. The top name is read before
        // persisting and requires at least one back-stack entry.
        if (StringUtils.equals(PostPhotoFragmentOld.class.getSimpleName(), fragmentName)) {
            launchStepCategory();
        } else if (StringUtils.equals(PostCategoryFragmentOld.class.getSimpleName(), fragmentName)) {
            launchStepPrice();
        } else if (StringUtils.equals(PostPriceFragmentOld.class.getSimpleName(), fragmentName)) {
            launchStepShare();
        } else if (StringUtils.equals(PostShareFragmentOld.class.getSimpleName(), fragmentName)) {
            submitItemPost();
        } else if (StringUtils.equals(PostConfirmationFragmentOld.class.getSimpleName(), fragmentName)) {
            finish();
        }
    }

    void launchStepCategory() {
        replaceMainFragment(PostCategoryFragmentOld.class.getSimpleName());
    }

    void launchStepPrice() {
        replaceMainFragment(PostPriceFragmentOld.class.getSimpleName());
    }

    void launchStepShare() {
        replaceMainFragment(PostShareFragmentOld.class.getSimpleName());
    }

    /**
     * Override the facebook share bit if the user has logged in NEW with facebook but has not made a post yet.
     */
    private int overrideFacebokShareStatus(int itemPostShareToFacebookStatus) {
        // Applies only when all three hold: logged in through Facebook, a non-empty Facebook
        // token, and no post since that login. The user preference is also set to share, not just
        // the returned value.
        if (SharedUserPrefs.getInstance().isLoggedInViaFacebook()
                && StringUtils.isNotEmpty(UserUtil.getFacebookToken())
                && !SharedUserPrefs.getInstance().hasMadePostSinceLogin()) {
            SharedUserPrefs.getInstance().setShareItemPost(true);
            itemPostShareToFacebookStatus = FB_SHARE_TRUE;
        }

        // Otherwise the draft's own share status passes through unchanged.
        return itemPostShareToFacebookStatus;
    }

    /**
     * This functions starts the task for submitting an item sell post.
     */
    void submitItemPost() {
        // Nothing is validated or sent without a network; a single toast reports it.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            List<String> errorMessages = validator.getErrorMessages(getApplicationContext());

            // An empty error list means the draft is valid. Otherwise each message gets its own
            // short toast and nothing is sent.
            if (errorMessages.size() <= 0) {
                genericDialogDisplayer.showProgressDialog(R.string.post_loading);

                List<ItemPostPhoto> itemPostPhotos = getPhotosToUpload();

                // Only photos flagged as needing upload count. An edit whose photos are all
                // already on the server posts directly, without asking for S3 URLs.
                boolean uploadPhotos = itemPostPhotos.size() > 0;

                if (uploadPhotos) {
                    // Asks for exactly one upload URL per pending photo. GenerateUrlsCallback then
                    // starts the sequential upload chain, which ends in postItem.
                    photosServiceWrapper.generateS3Urls(itemPostPhotos.size(), new GenerateUrlsCallback(itemPostPhotos));
                } else {
                    postItem();
                }
            } else {
                for (int i = 0; i < errorMessages.size(); i++) {
                    Toast.makeText(this, errorMessages.get(i), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.msg_error_network), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the draft's photo order, so the index i here matches S3 URL i from generateS3Urls.
     */
    private List<ItemPostPhoto> getPhotosToUpload() {
        List<ItemPostPhoto> itemPostPhotos = new ArrayList<ItemPostPhoto>();
        for (int i = 0; i < itemPost.getItemPostPhotos().size(); i++) {
            ItemPostPhoto currentItemPostPhoto = itemPost.getItemPostPhotos().get(i);

            if (currentItemPostPhoto.requiresUpload()) {
                itemPostPhotos.add(currentItemPostPhoto);
            }
        }
        return itemPostPhotos;
    }

    @NonNull
    private String getPostGenericErrorMessage() {
        return isNewPost() ? getResources().getString(R.string.msg_error_post)
                : getResources().getString(R.string.msg_error_edit);
    }

    @NonNull
    private String getUploadPhotoErrorMessage() {
        return isNewPost() ? getResources().getString(R.string.msg_error_upload_photo)
                : getResources().getString(R.string.msg_error_upload_photo_edit);
    }

    private boolean isNewPost() {
        // A null draft counts as new. This matters for error messages shown after
        // clearItemPostDraft has dropped the draft.
        return itemPost == null || itemPost.getId() == null;
    }

    /**
     * Call the backend to post the item
     */
    final void postItem() {
        this.itemServiceWrapper.submitItemPost(getApplicationContext(), this.itemPost, new Callback<ItemResponse>() {
            @Override
            public void success(final ItemResponse itemResponse, Response response) {
                // A successful HTTP call without an item is handled like a failure, with no
                // RetrofitError. The error text then falls back to the generic post or edit
                // message.
                if (itemResponse != null && itemResponse.getItem() != null) {
                    // Read before clearItemPostDraft runs below, because that call can null the
                    // draft before the asynchronous profile callback fires.
                    final boolean isFacebookChecked = itemPost != null && itemPost.getShareToFacebook() == FB_SHARE_TRUE;
                    // The first post also refreshes the stored user profile. Success is shown
                    // whether or not that refresh works, so the refresh failure is only logged.
                    if (!sharedUserPrefs.hasMadeFirstPost()) {
                        // fresh user hasn't made his first post
                        // update the user object to have the correct post card info!
                        userServiceWrapper.getUserProfile(new Callback<UserResponse>() {
                            @Override
                            public void success(UserResponse userResponse, Response response) {
                                if (userResponse != null && userResponse.getUser() != null) {
                                    UserUtil.updateUserData(getApplicationContext(), userResponse.getUser());
                                }
                                showSuccess(itemResponse.getItem(), isFacebookChecked);
                            }

                            @Override
                            public void failure(RetrofitError retrofitError) {
                                LogHelper.e(PostActivityOld.this.getClass(), new Exception("Failure getting profile"
                                        + " after post"));
                                showSuccess(itemResponse.getItem(), isFacebookChecked);
                            }
                        });
                    } else {
                        // Posting an item after the very first post, (or edit).
                        showSuccess(itemResponse.getItem(), isFacebookChecked);
                    }
                    // Runs right after the profile request is started, not after it finishes. The
                    // draft is already cleared when either profile callback runs.
                    clearItemPostDraft();
                } else {
                    // The response carries no item
                    itemPostError(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                LogHelper.eReportNonFatal(getClass(), error);
                itemPostError(error);
            }
        });
    }

    /**
     * Removes the local copies of the draft's photos and, for new posts only, drops the in-memory
     * and stored draft. An edited item keeps its draft.
     */
    final void clearItemPostDraft() {
        // Keep a reference, the field may be cleared below before the photos are deleted
        final ItemPost draftItemPost = this.itemPost;

        // Delete the local file from storage
        if (draftItemPost != null && draftItemPost.getItemPostPhotos() != null) {
            Observable.create(new Observable.OnSubscribe<File>() {
                @Override
                public void call(Subscriber<? super File> subscriber) {
                    List<ItemPostPhoto> photoList = draftItemPost.getItemPostPhotos();
                    for (int i = 0; i < photoList.size(); ++i) {
                        ItemPostPhoto photo = photoList.get(i);
                        // Only file: URIs are deleted. Photos referenced through other schemes,
                        // such as content URIs, are left untouched.
                        if (photo.getImageUri() != null && photo.getImageUri().getScheme() != null
                                && photo.getImageUri().getScheme().equalsIgnoreCase("file")) {
                            subscriber.onNext(new File(photo.getImageUri().getPath()));
                        }
                    }
                    subscriber.onCompleted();
                }

            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Subscriber<File>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogHelper.e(getClass(), e);
                        }

                        @Override
                        public void onNext(File file) {
                            file.delete();
                        }
                    });
        }

        // Clear the saved data  (but not on EDIT)
        if (!isEdit) {
            LogHelper.d(getClass(), "Setting ItemPost to null");
            this.itemPost = null;
            PostSharedPrefs.init(getApplicationContext()).setItemPost(null);
        }
    }

    final void showConfirmation() {
        if (isSafeForFragmentTransaction) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so the confirmation or
            // promo screen becomes the only one on the stack.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // While paused, fragments cannot be shown. The URL, first photo's detail URI (or null) and
        // title are saved with a pending flag for onPostResume to show. This branch needs
        // postedItem to be set.
        if (!isPostResumed) {
            // Postpone and save to storage
            postSharedPrefs.setIsPostConfirmationPending(true);

            postSharedPrefs.setPostedItemUrl(this.postedItem.getGetFullUrl());

            Uri postedItemImageUri = null;
            if (this.postedItem.getPhotos() != null && this.postedItem.getPhotos().length > 0) {
                postedItemImageUri = this.postedItem.getPhotos()[0].getDetailUri();
            }
            postSharedPrefs.setPostedItemImageUri(postedItemImageUri);

            postSharedPrefs.setPostedItemTitle(this.postedItem.getTitle());
        } else {
            replaceMainFragment(PostConfirmationFragmentOld.class.getSimpleName());
        }
    }

    /*
    ****************************
    * Methods for changing visible fragment
    ****************************
    */
    private Fragment getShareFragment() {
        // Built from the draft's stored share status. Only new posts may have it forced on by
        // overrideFacebokShareStatus.
        int shareOnFacebookStatus = itemPost.getShareToFacebook();

        if (isNewPost()) {
            shareOnFacebookStatus = overrideFacebokShareStatus(shareOnFacebookStatus);
        }

        return PostShareFragmentOld.newInstance(shareOnFacebookStatus, itemPost.getLocation(), itemPost.getLocationName(), isEdit);
    }

    private Fragment getConfirmationFragment() {
        String getFullUrl;
        Uri postedItemImageUri = null;
        String postedItemTitle;

        // Passed to the confirmation screen as the hasMadeFirstPost flag. After showSuccess it is
        // already true.
        boolean newUser = sharedUserPrefs.hasMadeFirstPost();

        // After recreation postedItem is gone, so the confirmation data comes from what
        // showConfirmation saved while paused.
        if (this.postedItem == null && postSharedPrefs.isPostConfirmationPending()) {
            getFullUrl = postSharedPrefs.getPostedItemUrl();
            postedItemImageUri = Uri.parse(postSharedPrefs.getPostedItemImageUri());
            postedItemTitle = postSharedPrefs.getPostedItemTitle();
        } else {
            getFullUrl = this.postedItem.getGetFullUrl();

            if (this.postedItem.getPhotos() != null && this.postedItem.getPhotos().length > 0) {
                postedItemImageUri = this.postedItem.getPhotos()[0].getDetailUri();
            }

            postedItemTitle = this.postedItem.getTitle();
        }

        // The posted item and the saved confirmation data are consumed once here, so a later
        // resume does not show the confirmation again.
        this.postedItem = null; // Clear the stored item when we reach confirmation

        // Clear pending confirmation data
        postSharedPrefs.resetPostConfirmationData();

        return PostConfirmationFragmentOld.newInstance(getFullUrl, postedItemTitle, postedItemImageUri, newUser, isEdit);
    }

    private void showPaymentSellerPromo() {
        // The action bar stays hidden during the promo; the acknowledge listener below shows it
        // again before moving on to the confirmation.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        replaceMainFragment(PaymentSellerPromoFragment.class.getSimpleName());
    }

    /**
     * The tag must be one of the six step names below. The fragment is filed under its simple
     * class name, both as tag and back-stack name, which persistTopFragment and next depend on.
     */
    private void replaceMainFragment(String tag) {
        // delay loading the fragment if required
        Fragment fragment = null;
        // Not resumed: the tag is remembered and onPostResume replays it. Resumed but not safe for
        // transactions: the request is dropped with only a log line.
        if (!isPostResumed) {
            this.fragmentToShow = tag;
        } else if (isSafeForFragmentTransaction) {
            if (PostPhotoFragmentOld.class.getSimpleName().equals(tag)) {
                // Each step is created from the current draft fields, so returning to a step shows
                // what was entered before.
                fragment = PostPhotoFragmentOld.newInstance(itemPost.getTitle(), itemPost.getItemPostPhotos(), itemPost.getId());
            } else if (PostCategoryFragmentOld.class.getSimpleName().equals(tag)) {
                fragment = PostCategoryFragmentOld.newInstance(itemPost.getCategory(), itemPost.getDescription(), isEdit);
            } else if (PostPriceFragmentOld.class.getSimpleName().equals(tag)) {
                fragment = PostPriceFragmentOld.newInstance(itemPost.getPrice(), itemPost.getListingType(), itemPost.getCondition(), isEdit);
            } else if (PostShareFragmentOld.class.getSimpleName().equals(tag)) {
                fragment = getShareFragment();
            } else if (PostConfirmationFragmentOld.class.getSimpleName().equals(tag)) {
                fragment = getConfirmationFragment();
            } else if (PaymentSellerPromoFragment.class.getSimpleName().equals(tag)) {
                fragment = PaymentSellerPromoFragment.newInstance(new PaymentSellerPromoFragment.OnSellerAcknowledgeListener() {
                    @Override
                    public void onAcknowledge() {
                        final ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.show();
                        }
                        showConfirmation();
                    }
                });
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction
                    .replace(R.id.container_main, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        } else {
            LogHelper.d(getClass(), "not safe for transaction, cant replace with fragment " + tag);
        }
    }

    /**
     * Runs once the server has accepted the item, either directly or after the first-post profile
     * refresh.
     */
    final void showSuccess(Item item, boolean isFacebookChecked) {
        //HERE SUCCESS
        this.postedItem = item;

        // Dismiss progress bar.
        genericDialogDisplayer.dismissProgressDialog();

        //Return item ID to caller
        setResultIntent(postedItem);

        this.isPosted = true;
        //Update value
        sharedUserPrefs.setMadeFirstPost(true);

        // Either the seller promo is shown first and leads to the confirmation when acknowledged,
        // or the confirmation is shown at once.
        if (PaymentHelper.init(getApplicationContext()).showSellerPromoScreen()) {
            showPaymentSellerPromo();
        } else {
            showConfirmation();
        }

        if (isFacebookChecked) {
            String postAction = isEdit ? "EditItem_ShareOn-Button_success" : "PostItem_ShareOn-Button_success";
            EventTracker.shareItem(getApplicationContext(), postAction, item);
        }

        // Report the post result
        if (isEdit) {
            EventTracker.editItem(getApplicationContext(), item);
        } else {
            // The last argument is whether the item's state equals 1. Only new posts count toward
            // the since-login flag used by overrideFacebokShareStatus.
            EventTracker.itemPosted(this, this, item.getPrice(), item.getCategory().getName(),
                    item.getState() == 1);
            sharedUserPrefs.setMadePostSinceLogin(true);
            // Report to Mivevel the post result
            new MivevelTracker(getApplicationContext()).itemPost(item.getId(),
                    SharedUserPrefs.getInstance().getUserId());
        }

        EventCoordinator.setMyOffersSellingStale();
    }

    private void setResultIntent(Item item) {
        Intent intent = new Intent();

        intent.putExtra("item", item);

        setResult(Activity.RESULT_OK, intent);
    }

    /*
    ****************************
    * Methods for image upload
    ****************************
    */
    final void markPhotoAsUploaded(@NonNull S3Photo s3Photo, @NonNull ItemPostPhoto itemPostPhoto) {
        // The replacement keeps the local image URI but carries the S3 uuid, and it takes the
        // place of the first draft photo with the same URI. Matching by URI is needed because the
        // upload list is a filtered subset whose indexes can differ from the draft's list.
        ItemPostPhoto uploadedItemPostPhoto = new ItemPostPhoto(s3Photo.getUuid(), itemPostPhoto.getImageUri());
        // The draft can be null if it was cleared while an upload was still running; the result is
        // then only logged.
        if (itemPost != null) {
            for (int i = 0; i < itemPost.getItemPostPhotos().size(); ++i) {
                if (itemPost.getItemPostPhotos().get(i).getImageUri().equals(uploadedItemPostPhoto.getImageUri())) {
                    itemPost.getItemPostPhotos().set(i, uploadedItemPostPhoto);
                    break;
                }
            }
        } else {
            LogHelper.e(getClass(), new RuntimeException("Photo Uploaded but no item"));
        }
    }

    private void showDefaultError(RetrofitError error) {
        // ErrorHelper receives the post-or-edit text as the fallback message, which is what a null
        // error (for example, an empty response) ends up with.
        DialogHelper.showDialog(this, R.string.msg_error_message, ErrorHelper.getErrorMessage(error, getPostGenericErrorMessage()));
    }

    /**
     * Every error path dismisses the progress dialog before showing its error dialog, so no
     * spinner is left on screen.
     */
    final void generateUrlError(RetrofitError error) {
        genericDialogDisplayer.dismissProgressDialog();
        showDefaultError(error);
    }

    final void uploadPhotoError(RetrofitError error) {
        genericDialogDisplayer.dismissProgressDialog();
        DialogHelper.showDialog(this, R.string.msg_error_message, ErrorHelper.getErrorMessage(error, getUploadPhotoErrorMessage()));
    }

    final void itemPostError(RetrofitError error) {
        genericDialogDisplayer.dismissProgressDialog();
        showDefaultError(error);
    }

    final void uploadPhoto(S3Photo[] s3Photos, List<ItemPostPhoto> itemPostPhotos, int i) {
        // The index is 0-based but shown 1-based: with 3 photos, i = 0 shows 1 of 3. The network
        // state is captured now so that a failure log shows the conditions at upload time.
        setProgressDialogText(getString(R.string.post_uploading_photos, (i + 1), itemPostPhotos.size()));
        CharSequence networkInfo = EventTracker.getNetworkState(this);
        photosServiceWrapper.uploadPhoto(s3Photos[i], itemPostPhotos.get(i),
                new UploadPhotosCallback(i, s3Photos, itemPostPhotos, networkInfo));
    }

    /**
     * Same upload as uploadPhoto but with the retry callback. A second failure on this photo ends
     * the submission.
     */
    final void uploadPhotoRetry(S3Photo[] s3Photos, List<ItemPostPhoto> itemPostPhotos, int i) {
        setProgressDialogText(getString(R.string.post_uploading_photos_retry, (i + 1), itemPostPhotos.size()));
        CharSequence networkInfo = EventTracker.getNetworkState(this);
        photosServiceWrapper.uploadPhoto(s3Photos[i], itemPostPhotos.get(i),
                new UploadPhotoRetryCallback(i, s3Photos, itemPostPhotos, networkInfo));
    }

    final void logS3UploadErrror(String payload) {
        LogHelper.e(getClass(), new Exception(payload));
    }

    /**
     * Later photos reuse the dialog that is already showing. Errors from setMessage are ignored so
     * that a dialog in a bad state cannot stop the upload chain.
     */
    private void setProgressDialogText(String text) {
        // Update the dialog if it is showing, otherwise show a new one.
        if (progressBar != null && progressBar.isShowing()) {
            try {
                progressBar.setMessage(text);
            } catch (Exception e) {
                // ignored
            }
        } else {
            showProgressDialog(text, false);
        }
    }

    class GenerateUrlsCallback implements Callback<S3Photo[]> {
        private List<ItemPostPhoto> photos;

        GenerateUrlsCallback(List<ItemPostPhoto> itemPostPhotos) {
            this.photos = itemPostPhotos;
        }

        @Override
        public void success(S3Photo[] s3Photos, Response response) {
            // Needs at least one URL per photo, since URL i is paired with photo i. For example, 3
            // photos and only 2 URLs, a null array or an empty photo list all end as a URL error.
            if (s3Photos == null || s3Photos.length < photos.size() || photos.size() <= 0) {
                LogHelper.eReportNonFatal(getClass(), new Exception("GenerateUrls did not return photo URLs"));
                generateUrlError(null);
            } else {
                // Starts the chain at index 0; each success moves on to the next index.
                uploadPhoto(s3Photos, photos, 0);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            LogHelper.eReportNonFatal(getClass(), error);
            generateUrlError(error);
        }
    }

    /**
     * Handles one photo's upload and moves the chain on: the next photo on success, postItem after
     * the last one, and one retry of the same photo on failure.
     */
    class UploadPhotosCallback implements Callback<ResponseCallback> {
        private int photoIndex;
        private S3Photo[] s3Photos;
        private List<ItemPostPhoto> photos;
        CharSequence networkInfo;

        UploadPhotosCallback(int i, S3Photo[] s3Photos, List<ItemPostPhoto> itemPostPhotos, CharSequence networkInfo) {
            this.photoIndex = i;
            this.s3Photos = s3Photos;
            this.photos = itemPostPhotos;
            this.networkInfo = networkInfo;
        }

        @Override
        public void success(ResponseCallback responseCallback, Response response) {
            //Mark that this photo is already uploaded
            markPhotoAsUploaded(s3Photos[photoIndex], photos.get(photoIndex));

            // Upload the next.
            int nextPhoto = photoIndex + 1;

            if (nextPhoto < photos.size()) {
                uploadPhoto(s3Photos, photos, nextPhoto);
            } else {
                // The last photo is done and the draft now holds every S3 id, so the item itself
                // is posted.
                postItem();
            }
        }

        @Override
        public void failure(final RetrofitError error) {
            // Try again
            String payload = createNetworkErrorPayload(getFilePath(), getS3Url(), networkInfo, error);

            logS3UploadErrror(payload);
            uploadPhotoRetry(s3Photos, photos, photoIndex);
        }

        String createNetworkErrorPayload(String filePath, String s3Url, CharSequence networkInfo, RetrofitError error) {
            return ErrorHelper.logMoreDataForItemPostWithMultiImages(networkInfo, filePath, s3Url, error);
        }

        @Nullable
        String getFilePath() {
            // Bounds and nulls are checked so that building the log payload cannot throw and hide
            // the upload error.
            return photos != null && photos.size() > photoIndex && photos.get(photoIndex).getImageUri() != null ? photos.get(photoIndex).getImageUri().toString() : null;
        }

        @Nullable
        String getS3Url() {
            return s3Photos != null && s3Photos.length > photoIndex ? s3Photos[photoIndex].getUploadUrl() : null;
        }
    }

    /**
     * Success is inherited, so after a retry succeeds the next photo starts with the normal
     * callback. Each photo gets its own single retry.
     */
    class UploadPhotoRetryCallback extends UploadPhotosCallback {
        UploadPhotoRetryCallback(int i, S3Photo[] s3Photos, List<ItemPostPhoto> itemPostPhotos, CharSequence networkInfo) {
            super(i, s3Photos, itemPostPhotos, networkInfo);
        }

        @Override
        public void failure(final RetrofitError error) {
            // Give up (we are failing on the 2nd time)
            String payload = createNetworkErrorPayload(getFilePath(), getS3Url(), networkInfo, error);

            logS3UploadErrror(payload);
            // Second failure: the upload error dialog ends the submission. The draft keeps the S3
            // ids of photos uploaded before this one.
            uploadPhotoError(error);
        }
    }
}
