/*
 * Shows one user profile image full screen in a GalleryPhotoFragment and closes through an exit
 * animation. The image Uri comes from saved state when there is any, otherwise from the launching
 * intent's extras, and is saved again in onSaveInstanceState so a recreated activity shows the
 * same image. The activity implements the fragment's fling and zoom listeners and the photo-view
 * tap listeners, and getListener hands itself out to the fragment. Zoom state decides whether taps
 * toggle the toolbar and whether an upward fling closes the screen.
 */
package com.tormero.android.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.tormero.R;
import com.tormero.android.galleryviewer.GalleryPhotoFragment;
import com.tormero.android.galleryviewer.GalleryPhotoFragmentListenerFactory;
import com.dalrevo.android.utils.LogHelper;

import uk.co.senab.photoview.PhotoViewAttacher;

public class UserProfileGalleryActivity extends BaseTormeRoActivity
        implements GalleryPhotoFragment.OnFlingListener, GalleryPhotoFragment.ZoomListener,
        PhotoViewAttacher.OnPhotoTapListener, PhotoViewAttacher.OnViewTapListener,
        GalleryPhotoFragmentListenerFactory {

    private static final String PHOTO_CONTAINER_TAG = "PhotoContainer";
    /**
     * velocityY must be below -5000 to count; negative is upward because screen y grows downward.
     */
    private static final float Y_FLING_VELOCITY_THRESHOLD = 5000.0f;
    /**
     * The horizontal-to-vertical speed ratio must stay under 1, so the fling must be steeper than
     * 45 degrees.
     */
    private static final float Y_FLING_SLOPE_THRESHOLD = 1f;
    private Toolbar toolbar;
    private FrameLayout photoContainer;
    /**
     * Set by zoomedOut and cleared by zoomedIn. It starts false, so photo taps and flings do
     * nothing until the first zoomedOut call.
     */
    private boolean isZoomedOut;
    /**
     * Set when finish begins the exit animation and never reset, so this instance can start
     * closing only once.
     */
    private boolean isClosing;
    private Uri userProfileImageUri;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_user_profile_gallery;
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigator.setAnalyticsIdentifier("UserProfileImage");

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.photoContainer = (FrameLayout) findViewById(R.id.photo_container);

        // Saved state wins over intent extras, so after recreation the Uri stored by
        // onSaveInstanceState is used.
        if (savedInstanceState != null) {
            loadData(savedInstanceState);
        } else {
            loadData(getIntent().getExtras());
        }

        // Runs after loadData because the fragment is built from userProfileImageUri.
        setupViewPager();
    }

    private void loadData(Bundle bundle) {
        userProfileImageUri = (Uri) bundle.getParcelable("userProfileImageUri");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("userProfileImageUri", userProfileImageUri);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHomePressed();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the menu key so it opens nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_MENU)
            return true;

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // A second call while the exit animation runs, such as a repeated back press, does nothing
        // instead of restarting the animation.
        if (!isClosing) {
            isClosing = true;
            toolbar.setVisibility(View.GONE);
            runCloseAnimationAndFinishActivity();
        }
    }

    private void animationEnd() {
        photoContainer.setVisibility(View.GONE);
        // Calls the superclass finish directly. Calling this.finish would hit the isClosing guard
        // and return without closing.
        super.finish();
    }

    private void runCloseAnimationAndFinishActivity() {
        try {
            Animation exitAnimation = AnimationUtils.loadAnimation(this,
                    R.anim.image_gallery_exit);

            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // ignore
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // ignore
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animationEnd();
                }
            });

            photoContainer.startAnimation(exitAnimation);

        } catch (Exception e) {
            LogHelper.e(getClass(), e);
            super.finish();
        }
    }

    private void flingUp() {
        if (isZoomedOut) {
            finish();
        }
    }

    private void toggleToolbarWhenZoomedOut() {
        if (isZoomedOut) {
            if (toolbar.getVisibility() == View.VISIBLE) {
                toolbar.setVisibility(View.INVISIBLE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void zoomedOut() {
        isZoomedOut = true;
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void zoomedIn() {
        isZoomedOut = false;
        toolbar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFling(float velocityX, float velocityY) {
        // Example: velocityY -6000 with velocityX 3000 gives ratio 0.5, so a zoomed-out screen
        // closes. velocityX 7000 gives about 1.17 and the fling is ignored. The && short-circuits,
        // so the division runs only when velocityY is below -5000 and never divides by zero.
        if (velocityY < -Y_FLING_VELOCITY_THRESHOLD && Math.abs(velocityX / velocityY) < Y_FLING_SLOPE_THRESHOLD) {
            flingUp();
        }
    }

    // user taps on the image to toggle toolbar visibility
    @Override
    public void onPhotoTap(View view, float x, float y) {
        toggleToolbarWhenZoomedOut();
    }

    @Override
    public void onViewTap(View view, float x, float y) {

    }

    @Override
    public UserProfileGalleryActivity getListener() {
        return this;
    }

    private void setupViewPager() {
        // The fragment is added only while the base class allows transactions, and only when none
        // with this tag exists. That way a recreated activity that already has the restored
        // fragment does not stack a second one.
        if (isSafeForFragmentTransaction) {
            if (getSupportFragmentManager().findFragmentByTag(PHOTO_CONTAINER_TAG) == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.photo_container,
                                GalleryPhotoFragment.newInstance(userProfileImageUri),
                                PHOTO_CONTAINER_TAG)
                        .commit();
            }
        }
    }
}
