/*
 * Runs a multi-step flow for creating or editing a listing: a photo step, then category, price and
 * share steps, then submission and a confirmation or seller promo screen, each shown as a fragment
 * on one back stack. Every step reads from and writes back into the shared itemPost, which
 * persistTopFragment refreshes before saving state, going back or moving on. New drafts are also
 * mirrored into PostSharedPrefs. Submission validates the post, asks for one upload URL per local
 * photo, uploads the photos one at a time with one retry each, then posts the item. Fragment
 * changes made while the activity is not resumed are stored and replayed in onPostResume.
 */
package com.tormero.android.postflow.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.ActionBar;
import android.widget.Toast;

import com.tormero.android.R;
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
import com.tormero.android.postflow.fragments.BasePostFragment;
import com.tormero.android.postflow.fragments.PostCategoryFragment;
import com.tormero.android.postflow.fragments.PostConfirmationFragment;
import com.tormero.android.postflow.fragments.PostPhotoFragment;
import com.tormero.android.postflow.fragments.PostPriceFragment;
import com.tormero.android.postflow.fragments.PostShareFragment;
import com.tormero.android.postflow.utils.ItemPostValidator;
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
import rx.Observable.OnSubscribe;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PostActivity extends BaseTormeRoActivity implements PostListener {
    public static final String EXTRA_ITEM_POST_PARCELABLE = "PostActivity::ItemPost";
    public static final String EXTRA_POSTED_ITEM_PARCELABLE = "PostActivity::PostedItem";
    /**
     * Compared against itemPost.getShareToFacebook(); a value of 1 marks a post that should be
     * shared, and overrideFacebokShareStatus can force this value.
     */
    public static final int FB_SHARE_TRUE = 1;
    /**
     * Holds a fragment tag, which is the fragment's simple class name, so the same step can be
     * rebuilt after recreation.
     */
    public static final String EXTRA_FRAGMENT_TO_SHOW_STRING = "PostActivity::FragmentToShow";

    /**
     * The draft that every step edits. After a new post is submitted it is set to null, so code
     * that runs later must handle null.
     */
    ItemPost itemPost;
    /**
     * Set in showSuccess, read when the confirmation is built or stored, and cleared in
     * getConfirmationFragment so the confirmation is built from it only once.
     */
    private Item postedItem;

    /**
     * Derived from whether the loaded ItemPost already has an id. Edits are never written to the
     * draft prefs, and after posting they keep itemPost.
     */
    private boolean isEdit;
    /**
     * True only between onPostResume and onPause. While false, replaceMainFragment defers instead
     * of committing a transaction.
     */
    private boolean isPostResumed;
    private boolean isPosted;

    /**
     * A step tag waiting to be shown on the next onPostResume. It is also saved in the instance
     * state.
     */
    private String fragmentToShow;
    private GenericDialogDisplayer genericDialogDisplayer;
    private GeocodeUtils geocodeUtils;
    @Inject
    ItemServiceWrapper itemServiceWrapper;
    PhotosServiceWrapper photosServiceWrapper;
    @Inject
    UserServiceWrapper userServiceWrapper;

    private ItemPostValidator validator;
    private PostSharedPrefs postSharedPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_new);

        ((TormeRoApplication)getApplication()).getNetworkComponent().inject(this);
        genericDialogDisplayer = new GenericDialogDisplayer.Impl(this);
        photosServiceWrapper = new PhotosServiceWrapper(getApplicationContext());

        geocodeUtils = GeocodeUtils.getInstance(getApplicationContext());

        postSharedPrefs = PostSharedPrefs.init(getApplicationContext());

        // On recreation the fragment manager restores the fragments itself, so initUI runs only on
        // a fresh start and loadBundle just restores the draft and flags.
        if (savedInstanceState != null) {
            loadBundle(savedInstanceState);
        }
        else {
            loadBundle(getIntent().getExtras());
            initUI();
        }
    }

    /**
     * Called from onCreate, where isPostResumed is still false, so the photo step is stored in
     * fragmentToShow and committed in onPostResume.
     */
    private void initUI() {
        replaceMainFragment(PostPhotoFragment.class.getSimpleName());

        // The help activity opens on top only for users without a first post recorded.
        if (!sharedUserPrefs.hasMadeFirstPost()){
            Intent intent = new Intent(this, PrePostingHelpActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Edits from the top fragment are pulled into itemPost before it is parcelled. When
        // transactions are unsafe, nothing is written and loadBundle will start from a fresh
        // ItemPost.
        if (itemPost != null && isSafeForFragmentTransaction) {
            persistTopFragment();

            outState.putParcelable(EXTRA_ITEM_POST_PARCELABLE, itemPost);
            outState.putBoolean("is_posted", isPosted);
            outState.putString(EXTRA_FRAGMENT_TO_SHOW_STRING, fragmentToShow);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Picks the draft in order of precedence: a parcelled ItemPost, then an "item" Item wrapped in
     * a new ItemPost (the same key setResultIntent writes), then an empty ItemPost. A null bundle
     * also ends with an empty ItemPost.
     */
    private void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_ITEM_POST_PARCELABLE)) {
                itemPost = bundle.getParcelable(EXTRA_ITEM_POST_PARCELABLE);
                if (itemPost == null) {
                    LogHelper.e(getClass(), new RuntimeException("parcel indicates item but not found"));
                }
            }
            else if (bundle.containsKey("item")) {
                Item item = bundle.getParcelable("item");
                itemPost = new ItemPost(item);
            }
            else {
                itemPost = new ItemPost();
            }

            // Missing "is_posted" yields false.
            isPosted = bundle.containsKey("is_posted") && bundle.getBoolean("is_posted");
            fragmentToShow = bundle.getString(EXTRA_FRAGMENT_TO_SHOW_STRING);
        }

        if (itemPost == null) {
            itemPost = new ItemPost();
        }
        isEdit = itemPost.getId() != null;

        // Must run before the validator is built so that the default location is part of the post
        // it checks.
        setItemPostLocation(itemPost);

        // The validator keeps this ItemPost instance, so it has to be rebuilt whenever itemPost is
        // replaced.
        validator = new ItemPostValidator(itemPost);
    }

    /**
     * Only fills in a missing location, using the stored post-location prefs and a display name
     * generated from them. A location already on the post is left as it is.
     */
    private void setItemPostLocation(ItemPost itemPost) {
        if (itemPost.getLocation() == null) {
            LocationPrefs locationPrefs = LocationPrefs.initPostPrefs(getApplicationContext());
            TormeRoLocation tormeRoLocation = locationPrefs.getTormeRoLocation();
            itemPost.setLocationName(geocodeUtils.generateLocationText(tormeRoLocation, null));
            itemPost.setLocation(tormeRoLocation);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        isPostResumed = true;

        // A deferred step wins over a pending confirmation. When both are pending, the
        // confirmation waits for a later resume.
        if (fragmentToShow != null) {
            replaceMainFragment(fragmentToShow);
            fragmentToShow = null;
        }
        else if (postSharedPrefs.isPostConfirmationPending()) {
            showConfirmation();
        }
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so that any fragment request arriving during or after the
        // pause is deferred.
        isPostResumed = false;
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getAnalyticsScreenName() { return ""; }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.menu_close;
    }

    @Override
    public void onBackPressed() {
        // The count is read before popping. With a count of 1 the pop empties the stack and super
        // then handles back normally. With a count of 3 the user just returns to the previous
        // step.
        int backstackCount = getSupportFragmentManager().getBackStackEntryCount();

        // When transactions are unsafe nothing is popped. A count of 1 still falls through to the
        // default back handling.
        if (isSafeForFragmentTransaction) {
            persistTopFragment();
            getSupportFragmentManager().popBackStackImmediate();
        }
        else {
            LogHelper.d(getClass(), "Can't go back, not safe for transaction");
        }

        if (backstackCount == 1) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onHomePressed() {
        // Same pattern as onBackPressed. Only the last remaining step hands over to the base home
        // behaviour.
        int backstackCount = getSupportFragmentManager().getBackStackEntryCount();

        if (isSafeForFragmentTransaction) {
            persistTopFragment();
            getSupportFragmentManager().popBackStackImmediate();
        }
        else {
            LogHelper.d(getClass(), "Can't go to home, not safe for transaction");
        }

        if (backstackCount == 1) {
            // Go to home screen
            super.onHomePressed();
        }
    }

    /**
     * Finds the top fragment by its back-stack name. This works because replaceMainFragment uses
     * the simple class name as both the tag and the back-stack name. Only BasePostFragment steps
     * can write into itemPost.
     */
    private void persistTopFragment() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            String fragmentTag = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

            if (fragment instanceof BasePostFragment) {
                ((BasePostFragment) fragment).updateItemPost(itemPost);
            }
        }
        else {
            LogHelper.d(getClass(), "Getting 0 backstack count");
        }

        // Only new posts are saved as a draft in prefs. Edits are never persisted there.
        if (!isEdit) {
            PostSharedPrefs.init(getApplicationContext()).setItemPost(itemPost);
        }
    }

    @Override
    public void next() {
        // Assumes at least one entry is on the back stack. The top entry is read before persisting
        // so it names the step the user just finished.
        String currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() -1).getName();

        // The finished step's values must be in itemPost before the next fragment is built from
        // it, or before submission and validation.
        persistTopFragment();

        // The step order is fixed as photo, category, price, share, submit. Next on the
        // confirmation screen closes the activity.
        if (StringUtils.equals(PostPhotoFragment.class.getSimpleName(), currentFragment)) {
            launchStepCategory();
        }
        else if (StringUtils.equals(PostCategoryFragment.class.getSimpleName(), currentFragment)) {
            launchStepPrice();
        }
        else if (StringUtils.equals(PostPriceFragment.class.getSimpleName(), currentFragment)) {
            launchStepShare();
        }
        else if (StringUtils.equals(PostShareFragment.class.getSimpleName(), currentFragment)) {
            submitItemPost();
        }
        else if (StringUtils.equals(PostConfirmationFragment.class.getSimpleName(), currentFragment)) {
            finish();
        }
    }

    void launchStepCategory() {
        replaceMainFragment(PostCategoryFragment.class.getSimpleName());
    }

    void launchStepPrice() {
        replaceMainFragment(PostPriceFragment.class.getSimpleName());
    }

    void launchStepShare() {
        replaceMainFragment(PostShareFragment.class.getSimpleName());
    }

    /**
     * Returns rc unchanged unless all three conditions hold. When they hold, it also saves the
     * share preference as true, so the change outlasts this screen.
     */
    private int overrideFacebokShareStatus(int rc) {

        /*
         * If a user hasen't made a post since the last login and
         * the user is logged in via Facebook.
         * we override the value of fbshare preference.
         */

        if(SharedUserPrefs.getInstance().isLoggedInViaFacebook()
                && StringUtils.isNotEmpty(UserUtil.getFacebookToken())
                && !SharedUserPrefs.getInstance().hasMadePostSinceLogin()){
            SharedUserPrefs.getInstance().setShareItemPost(true);
            rc = FB_SHARE_TRUE;
        }

        return rc;
    }

    /**
     * Checks run in order: network, then validation, then the progress dialog. Each validation
     * message gets its own toast and nothing is sent. The dialog is dismissed later only by
     * showSuccess or by one of the error handlers.
     */
    void submitItemPost() {

        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(this, getString(R.string.generic_no_network_error), Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> errorlist = validator.getErrorMessages(getApplicationContext());
        if (errorlist.size() > 0) {
            for (int i = 0; i < errorlist.size(); i++) {
                Toast.makeText(this, errorlist.get(i), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        genericDialogDisplayer.showProgressDialog(R.string.onboarding_welcome_creating_account);

        // Check if there are any photos to be uploaded
        List<ItemPostPhoto> photosToUpload = getPhotosToUpload();

        // Photos that need uploading go through GenerateUrlsCallback and the upload chain, which
        // ends in postItem. With no such photos the item is posted directly.
        if (photosToUpload.size() > 0) {
            // Generate photo urls, then upload one by one
            photosServiceWrapper.generateS3Urls(photosToUpload.size(), new GenerateUrlsCallback(this, photosToUpload));
        }
        else {
            postItem();
        }
    }

    /**
     * Keeps the post's photo order. The upload chain relies on list index i matching the i-th
     * generated S3 URL.
     */
    @SuppressWarnings("unchecked")
    private List<ItemPostPhoto> getPhotosToUpload() {
        List<ItemPostPhoto> photosToUpload = new ArrayList<>();

        for (int i = 0; i < itemPost.getItemPostPhotos().size(); i++) {
            ItemPostPhoto itemPostPhoto = itemPost.getItemPostPhotos().get(i);

            if (itemPostPhoto.requiresUpload()) {
                photosToUpload.add(itemPostPhoto);
            }
        }

        return photosToUpload;
    }

    @NonNull
    private String getPostGenericErrorMessage() {
        return isNewPost() ? getResources().getString(R.string.post_item_generic_error)
                : getResources().getString(R.string.post_item_update_generic_error);
    }

    @NonNull
    private String getUploadPhotoErrorMessage() {
        return isNewPost() ? getResources().getString(R.string.upload_photo_generic_error)
                : getResources().getString(R.string.upload_photo_update_error);
    }

    /**
     * A null itemPost counts as new, because after a new post is submitted the draft is cleared.
     */
    private boolean isNewPost() {
        return itemPost == null || itemPost.getId() == null;
    }

    final void postItem() {

        itemServiceWrapper.submitItemPost(getApplicationContext(), itemPost, new Callback<ItemResponse>() {
            @Override
            public void success(final ItemResponse itemResponse, Response response) {
                if (itemResponse != null && itemResponse.getItem() != null) {
                    // Computed before clearItemPostDraft runs, because itemPost may already be
                    // null when the profile callback later calls showSuccess.
                    final boolean shareOnFacebook = itemPost != null && (itemPost.getShareToFacebook() == FB_SHARE_TRUE);

                    // The profile is refreshed only before the first recorded post. Both the
                    // success and the failure of that request still lead to showSuccess, so a
                    // profile error never hides a successful post.
                    if (sharedUserPrefs.hasMadeFirstPost()) {
                        showSuccess(itemResponse.getItem(), shareOnFacebook);
                    } else {
                        userServiceWrapper.getUserProfile(new Callback<UserResponse>() {
                            @Override
                            public void success(final UserResponse userResponse, Response resp) {
                                if (userResponse != null && userResponse.getUser() != null) {
                                    UserUtil.updateUserData(getApplicationContext(), userResponse.getUser());
                                }

                                showSuccess(itemResponse.getItem(), shareOnFacebook);
                            }

                            @Override
                            public void failure(RetrofitError retrofitError) {
                                LogHelper.e(PostActivity.this.getClass(), new Exception("Failure getting profile after post"));
                                showSuccess(itemResponse.getItem(), shareOnFacebook);
                            }
                        });
                    }

                    // Runs right after the success path is started, without waiting for the
                    // profile request to finish.
                    clearItemPostDraft();
                } else {
                    // A success without an item is handled like a failure. The null error makes
                    // ErrorHelper use the generic post message.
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

    final void clearItemPostDraft() {
        // Keep a reference, the field may be cleared before the background work runs
        final ItemPost draftItemPost = itemPost;
        if (draftItemPost != null && draftItemPost.getItemPostPhotos() != null) {

            Observable.create(new OnSubscribe<File>() {
                @Override
                public void call(Subscriber<? super File> subscriber) {

                    List<ItemPostPhoto> ipp = draftItemPost.getItemPostPhotos();

                    for (int i = 0; i < ipp.size(); i++) {
                        ItemPostPhoto itemPostPhoto = ipp.get(i);
                        // Only file-scheme images are deleted, because those are local copies. Any
                        // other scheme, or a missing URI or scheme, is skipped. The deletion runs
                        // on the io scheduler, so it may finish after the activity moves on.
                        if (itemPostPhoto.getImageUri() != null
                                && itemPostPhoto.getImageUri().getScheme() != null
                                && itemPostPhoto.getImageUri().getScheme().equalsIgnoreCase("file")) {
                            subscriber.onNext(new File(itemPostPhoto.getImageUri().getPath()));
                        }
                    }
                    subscriber.onCompleted();

                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<File>() {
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

        // For edits, itemPost stays in place so later steps can still use it. New posts drop both
        // the field and the saved draft.
        if (!isEdit) {
            LogHelper.d(getClass(), "Setting ItemPost to null");
            itemPost = null;

            PostSharedPrefs.init(getApplicationContext())
                    .setItemPost(null);
        }
    }

    final void showConfirmation() {
        if (isSafeForFragmentTransaction) {
            // Clears every step, including the first, so back from the next screen cannot reopen
            // the finished form.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // While paused, only the data the confirmation needs is saved in prefs. onPostResume then
        // sees the pending flag and calls this method again, and getConfirmationFragment reads
        // that data back.
        if (!isPostResumed) {
            // Store post confirmation data for later
            postSharedPrefs.setIsPostConfirmationPending(true);
            postSharedPrefs.setPostedItemUrl(postedItem.getGetFullUrl());
            // Only the first photo's detail URI is kept. An item without photos stores a null
            // image.
            Uri uri = (postedItem.getPhotos() != null && postedItem.getPhotos().length > 0) ? postedItem.getPhotos()[0].getDetailUri() : null;
            postSharedPrefs.setPostedItemImageUri(uri);
            postSharedPrefs.setPostedItemTitle(postedItem.getTitle());
        }
        else {
            replaceMainFragment(PostConfirmationFragment.class.getSimpleName());
        }
    }

    private Fragment getShareFragment() {
        int fbShare = itemPost.getShareToFacebook();
        // The Facebook override applies only to new posts. Edits keep the stored share value.
        return PostShareFragment.newInstance(isNewPost()?overrideFacebokShareStatus(fbShare):fbShare, itemPost.getLocation(), itemPost.getLocationName(), isEdit);
    }

    private Fragment getConfirmationFragment() {
        String itemUrl;
        Uri imageUri;
        String itemTitle;

        // Read when the fragment is built. showSuccess sets this flag before it asks for the
        // confirmation.
        boolean isFirstPost = sharedUserPrefs.hasMadeFirstPost();

        // When the activity was recreated, postedItem is gone, so the stored copy in prefs is
        // used. Otherwise the in-memory item is used.
        if (postedItem == null && postSharedPrefs.isPostConfirmationPending()) {
            // Get from PostSharedPrefs
            itemUrl = postSharedPrefs.getPostedItemUrl();
            imageUri = Uri.parse(postSharedPrefs.getPostedItemImageUri());
            itemTitle = postSharedPrefs.getPostedItemTitle();
        }
        else {
            itemUrl = postedItem.getGetFullUrl();
            imageUri = (postedItem.getPhotos() != null && postedItem.getPhotos().length > 0) ? postedItem.getPhotos()[0].getDetailUri() : null;
            itemTitle = postedItem.getTitle();
        }

        // Both sources are cleared so a later resume does not show the confirmation again.
        postedItem = null;
        postSharedPrefs.resetPostConfirmationData();

        return PostConfirmationFragment.newInstance(itemUrl, itemTitle, imageUri,
                isFirstPost, isEdit);
    }

    /**
     * The action bar stays hidden until the seller acknowledges the promo, which restores it in
     * OnSellerAcknowledgeCallback.
     */
    private void showPaymentSellerPromo() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        replaceMainFragment(PaymentSellerPromoFragment.class.getSimpleName());
    }

    /**
     * Holds the activity so that acknowledging the promo restores the action bar and continues to
     * the confirmation.
     */
    static class OnSellerAcknowledgeCallback implements PaymentSellerPromoFragment.OnSellerAcknowledgeListener {
        final PostActivity activity;

        OnSellerAcknowledgeCallback(PostActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAcknowledge() {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            activity.showConfirmation();
        }
    }

    /**
     * Has three outcomes: defer the tag while not resumed, drop it with a log line while
     * transactions are unsafe, or build the fragment from the current itemPost and commit it. Each
     * step is added to the back stack under its simple class name, which persistTopFragment and
     * next depend on.
     */
    private void replaceMainFragment(String replaceFragment) {
        if (!isPostResumed) {
            // Save fragment and insert on resume
            fragmentToShow = replaceFragment;
        }
        else if (!isSafeForFragmentTransaction) {
            LogHelper.d(getClass(), "not safe for transaction, cant replace with fragment " + replaceFragment);
        }
        else {
            Fragment fragment = null;
            if (PostPhotoFragment.class.getSimpleName().equals(replaceFragment)) {
                fragment = PostPhotoFragment.newInstance(itemPost.getTitle(), itemPost.getItemPostPhotos(), itemPost.getId());
            } else if (PostCategoryFragment.class.getSimpleName().equals(replaceFragment)) {
                fragment = PostCategoryFragment.newInstance(itemPost.getCategory(), itemPost.getCondition(), itemPost.getDescription(), isEdit);
            } else if (PostPriceFragment.class.getSimpleName().equals(replaceFragment)) {
                String price;
                price = itemPost.getPrice();
                // Price and listing type come from the draft, so going back to this step shows the
                // values saved when it was last left.
                fragment = PostPriceFragment.newInstance(price, itemPost.getListingType(), isEdit);
            } else if (PostShareFragment.class.getSimpleName().equals(replaceFragment)) {
                fragment = getShareFragment();
            } else if (PostConfirmationFragment.class.getSimpleName().equals(replaceFragment)) {
                fragment = getConfirmationFragment();
            } else if (PaymentSellerPromoFragment.class.getSimpleName().equals(replaceFragment)) {
                fragment = PaymentSellerPromoFragment.newInstance(new OnSellerAcknowledgeCallback(this));
            }

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.post_fragment, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        }
    }

    final void showSuccess(Item item, final boolean isFbShare) {
        // Stored before a screen is chosen, because showConfirmation, and the promo route through
        // it, read postedItem.
        postedItem = item;
        genericDialogDisplayer.dismissProgressDialog();
        setResultIntent(postedItem);

        isPosted = true;

        // Marked before the promo or confirmation is chosen, so a later profile refresh in
        // postItem is skipped.
        sharedUserPrefs.setMadeFirstPost(true);

        // The seller promo comes first when PaymentHelper asks for it, and acknowledging it leads
        // on to showConfirmation.
        if (PaymentHelper.init(getApplicationContext()).showSellerPromoScreen()) {
            showPaymentSellerPromo();
        }
        else {
            showConfirmation();
        }

        if (isFbShare) {
            String shareEvent = isEdit
                    ? "EditItem_ShareOn-Button_success"
                    : "PostItem_ShareOn-Button_success";
            EventTracker.shareItem(getApplicationContext(), shareEvent, item);
        }

        if (isEdit) {
            EventTracker.editItem(getApplicationContext(), item);
        }
        else {
            // Passes whether the item's state equals 1. It also marks a post made since login,
            // which turns off the Facebook share override.
            EventTracker.itemPosted(this, this, item.getPrice(), item.getCategory().getName(),
                                    item.getState() == 1);
            sharedUserPrefs.setMadePostSinceLogin(true);
            MivevelTracker simTracker = new MivevelTracker(getApplicationContext());
            simTracker.itemPost(item.getId(), SharedUserPrefs.getInstance().getUserId());
        }

        EventCoordinator.setMyOffersSellingStale();
    }

    private void setResultIntent(Item item) {
        Intent result = new Intent();
        // Uses the "item" key, the same key loadBundle reads when it is handed an Item to edit.
        result.putExtra("item", item);
        setResult(RESULT_OK, result);
    }

    /**
     * Matches on image URI and replaces only the first match with a new photo that carries the S3
     * uuid. A URI missing from the post leaves the list unchanged.
     */
    final void markPhotoAsUploaded(@NonNull S3Photo s3Photo, @NonNull ItemPostPhoto itemPostPhoto) {
        ItemPostPhoto uploadedPhoto = new ItemPostPhoto(s3Photo.getUuid(), itemPostPhoto.getImageUri());

        if (itemPost != null) {
            for (int i = 0; i < itemPost.getItemPostPhotos().size(); i++) {
                if (itemPost.getItemPostPhotos().get(i).getImageUri().equals(uploadedPhoto.getImageUri())) {
                    itemPost.getItemPostPhotos().set(i, uploadedPhoto);
                    break;
                }
            }
        }
        else {
            LogHelper.e(getClass(), new RuntimeException("Photo Uploaded but no item"));
        }
    }

    private void showDefaultError(RetrofitError error) {
        DialogHelper.showDialog(this, R.string.title_oops, ErrorHelper.getErrorMessage(error, getPostGenericErrorMessage()));
    }

    /**
     * Each error handler dismisses the progress dialog before showing its own error dialog, which
     * ends the submit flow.
     */
    final void generateUrlError(RetrofitError error) {
        genericDialogDisplayer.dismissProgressDialog();
        showDefaultError(error);
    }

    final void uploadPhotoError(RetrofitError error) {
        genericDialogDisplayer.dismissProgressDialog();
        DialogHelper.showDialog(this, R.string.title_oops, ErrorHelper.getErrorMessage(error, getUploadPhotoErrorMessage()));
    }

    final void itemPostError(RetrofitError error) {
        genericDialogDisplayer.dismissProgressDialog();
        showDefaultError(error);
    }

    final void uploadPhoto(S3Photo[] s3Photos, List<ItemPostPhoto> itemPostPhotos, int nextPhotoIndex) {
        // Network state is captured when each upload starts, so a failure log describes conditions
        // at that time.
        CharSequence networkInfo = EventTracker.getNetworkState(this);
        photosServiceWrapper.uploadPhoto(s3Photos[nextPhotoIndex], itemPostPhotos.get(nextPhotoIndex),
                new UploadPhotosCallback(this, nextPhotoIndex, s3Photos, itemPostPhotos, networkInfo));
    }

    final void uploadPhotoRetry(S3Photo[] s3Photos, List<ItemPostPhoto> itemPostPhotos, int nextPhotoIndex) {
        // The shown index is 1-based: a retry of index 1 in a list of 3 photos passes 2 and 3.
        setProgressDialogText(getString(R.string.upload_photo_retry, nextPhotoIndex + 1, itemPostPhotos.size()));

        CharSequence networkInfo = EventTracker.getNetworkState(this);
        // Same upload as uploadPhoto, but through the retry callback, so a second failure of this
        // photo stops the flow.
        photosServiceWrapper.uploadPhoto(s3Photos[nextPhotoIndex], itemPostPhotos.get(nextPhotoIndex),
                new UploadPhotoRetryCallback(this, nextPhotoIndex, s3Photos, itemPostPhotos, networkInfo));
    }

    final void logS3UploadErrror(String errorMessage) {
        LogHelper.e(getClass(), new Exception(errorMessage));
    }

    // If upload photo fails, change the text displayed in the dialog
    private void setProgressDialogText(String text) {
        // Updates the open dialog's message when it is showing. Errors from setMessage are
        // ignored. If the dialog is not showing, a new one is opened with the text.
        if (progressBar != null && progressBar.isShowing()) {
            try {
                progressBar.setMessage(text);
            }
            catch (Exception e) {
                // Do nothing
            }
        }
        else {
            showProgressDialog(text, false);
        }
    }

    static class GenerateUrlsCallback implements Callback<S3Photo[]> {
        final PostActivity activity;
        private List<ItemPostPhoto> photosToUpload;

        public GenerateUrlsCallback(PostActivity activity, List photosToUpload) {
            this.activity = activity;
            this.photosToUpload = photosToUpload;
        }

        @Override
        public void success(S3Photo[] s3Photos, Response response) {
            // Requires at least one URL per photo. With 3 photos and 2 URLs this is an error; with
            // 3 photos and 4 URLs the extra URL is unused. Uploading always starts at index 0.
            if (s3Photos != null && s3Photos.length >= photosToUpload.size() && photosToUpload.size() > 0) {
                activity.uploadPhoto(s3Photos, photosToUpload, 0);
            } else {
                LogHelper.eReportNonFatal(getClass(), new Exception("GenerateUrls did not return photo URLs"));
                activity.generateUrlError(null);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            LogHelper.eReportNonFatal(getClass(), error);
            activity.generateUrlError(error);
        }
    }

    /**
     * Each instance uploads one index and starts the next one only on success. With two photos the
     * steps are: index 0 succeeds, index 1 is uploaded, it succeeds, postItem runs.
     */
    static class UploadPhotosCallback implements Callback<ResponseCallback> {
        final PostActivity activity;
        private int nextPhotoIndex;
        private S3Photo[] s3Photos;
        private List<ItemPostPhoto> itemPostPhotos;
        CharSequence networkInfo;

        public UploadPhotosCallback(PostActivity activity, int nextPhotoIndex, S3Photo[] s3Photos,
                                    List itemPostPhotos, CharSequence networkInfo) {
            this.activity = activity;
            this.nextPhotoIndex = nextPhotoIndex;
            this.s3Photos = s3Photos;
            this.itemPostPhotos = itemPostPhotos;
            this.networkInfo = networkInfo;
        }

        @Override
        public void success(ResponseCallback responseCallback, Response response) {
            // The photo is marked as uploaded before the next upload starts, so itemPost holds the
            // S3 uuid of every photo once postItem runs.
            activity.markPhotoAsUploaded(s3Photos[nextPhotoIndex], itemPostPhotos.get(nextPhotoIndex));
            int followingPhotoIndex = nextPhotoIndex + 1;

            if (followingPhotoIndex < itemPostPhotos.size()) {
                activity.uploadPhoto(s3Photos, itemPostPhotos, followingPhotoIndex);
            }
            else {
                activity.postItem();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // Logs the local path, target URL and network state, then retries the same index once.
            String logMessage = createNetworkErrorPayload(getFilePath(), getS3Url(),
                    networkInfo, error);
            activity.logS3UploadErrror(logMessage);
            activity.uploadPhotoRetry(s3Photos, itemPostPhotos, nextPhotoIndex);
        }

        String createNetworkErrorPayload(String filepath, String s3Url,
                                         CharSequence networkInfo, RetrofitError error){
            return ErrorHelper.logMoreDataForItemPostWithMultiImages(networkInfo, filepath, s3Url, error);
        }

        @Nullable
        String getFilePath() {
            // Bounds and null checks keep the logging path from throwing, and it returns null when
            // the index is out of range.
            return itemPostPhotos != null && itemPostPhotos.size() > nextPhotoIndex
                    && itemPostPhotos.get(nextPhotoIndex).getImageUri() != null
                    ? itemPostPhotos.get(nextPhotoIndex).getImageUri().toString() : null;
        }

        @Nullable
        String getS3Url() {
            return s3Photos != null && s3Photos.length > nextPhotoIndex ? s3Photos[nextPhotoIndex].getUploadUrl() : null;
        }
    }

    /**
     * Inherits success, so after a retried photo succeeds the chain goes on with normal callbacks
     * and each later photo still gets its own single retry. Only failure changes: the flow ends
     * with the photo upload error dialog.
     */
    static class UploadPhotoRetryCallback extends UploadPhotosCallback {
        final PostActivity activity;

        public UploadPhotoRetryCallback(PostActivity activity, int nextPhotoIndex, S3Photo[] s3Photos, List itemPostPhotos, CharSequence networkInfo) {
            super(activity, nextPhotoIndex, s3Photos, itemPostPhotos, networkInfo);
            this.activity = activity;
        }

        @Override
        public void failure(RetrofitError error) {
            String logMessage = createNetworkErrorPayload(getFilePath(), getS3Url(),
                    networkInfo, error);
            activity.logS3UploadErrror(logMessage);
            activity.uploadPhotoError(error);
        }
    }
}
