/*
 * Runs the views of the full-screen photo gallery screen for a presenter. It looks up the toolbar,
 * footer buttons and photo pager in the activity and forwards their clicks to the presenter, which
 * drives them back through show, hide and text setters. The pager's adapter pads the photos with
 * fake pages for endless scrolling, so positions are converted with or without fakes whenever they
 * pass between pager and presenter. Taps toggle the system bars, zoom callbacks switch paging and
 * the bars, and system UI visibility changes show or hide the toolbar and footer. Closing sets the
 * activity result and plays an exit animation whose end listener finishes the activity.
 */
package com.tormero.android.galleryviewer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.Item;
import com.tormero.android.item.itemdetail.InfiniteScrollOnPageChangedListener;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.GalleryViewPager;

import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryViewerDisplayerImpl implements GalleryViewerContract.Displayer,
        GalleryPhotoFragment.OnFlingListener, GalleryPhotoFragment.ZoomListener,
        PhotoViewAttacher.OnPhotoTapListener, View.OnSystemUiVisibilityChangeListener, PhotoViewAttacher.OnViewTapListener {

    private BaseTormeRoActivity activity;
    private GalleryViewerContract.Presenter presenter;
    private GalleryViewPager viewPager;
    private GalleryViewerPhotoPagerAdapter galleryViewerPhotoPagerAdapter;
    private View userActionsFooter;
    private TextView askButton;
    private TextView makeOffer;
    private TextView imageCountView;
    private ImageView editPhotoIcon;
    private View toolbarActions;
    private ImageView reportIcon;
    private ImageView shareIcon;
    private Toolbar toolbar;

    /**
     * A fling counts as upward only when its vertical velocity is below -5000, since negative y
     * points up on screen.
     */
    private final float Y_FLING_VELOCITY_THRESHOLD = 5000f;
    /**
     * Requires |velocityX / velocityY| below 1, so the fling is more vertical than horizontal:
     * vx=2000, vy=-6000 gives 0.33 and passes, while vx=7000, vy=-6000 gives about 1.17 and is
     * ignored.
     */
    private final float Y_FLING_SLOPE_THRESHOLD = 1;

    private static final int ENABLE_FULL_SCREEN_FLAG = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    /**
     * Bitwise complement of the full-screen bits, ANDed with the current flags to clear only those
     * two bits and keep every other flag.
     */
    private static final int DISABLE_FULL_SCREEN_FLAG = ~ENABLE_FULL_SCREEN_FLAG;
    /**
     * Set once at startup so content stays laid out behind the system bars and does not shift when
     * the bars are toggled.
     */
    private static final int STABLE_UI_FLAG = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    private Animation closeAnimation;

    /**
     * Starts false, so an upward fling before the first zoomedOut callback does not close the
     * screen.
     */
    private boolean isZoomedOut;
    /**
     * Guards finishActivity so the result is set and the exit animation started only once, even if
     * back and a fling both request a close.
     */
    private boolean isClosing = false;
    /**
     * Once set it stays true for this displayer, and it decides whether the edited photo URI is
     * returned to the caller.
     */
    private boolean photoEdited = false;

    /**
     * Views are found with findViewById, so the activity's layout must already be set before this
     * is constructed.
     */
    public GalleryViewerDisplayerImpl(BaseTormeRoActivity activity, GalleryViewerContract.Presenter presenter) {
        this.activity = activity;
        this.presenter = presenter;

        initializeUIComponents();
        setupCloseAnimation();
    }

    @Override
    public void updatePhotosInViewPager(Uri[] photoUris, int photoIndex) {
        // Builds a fresh adapter each time and replaces the old one on the pager, so the previous
        // pages and listener are dropped.
        setupViewPager();
        galleryViewerPhotoPagerAdapter.setPhotoUris(photoUris);
        // The presenter's index counts only real photos; the adapter maps it to a pager position
        // that includes the leading fake pages.
        viewPager.setCurrentItem(galleryViewerPhotoPagerAdapter.getCurrentPositionWithFakes(photoIndex));
    }

    @Override
    public void updateUIAfterPhotoEditing(Uri[] photoUris, int photoIndex) {
        photoEdited = true;
        updatePhotosInViewPager(photoUris, photoIndex);
    }

    @Override
    public void showToolbarActions() {
        toolbarActions.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideToolbarActions() {
        toolbarActions.setVisibility(View.GONE);
    }

    @Override
    public void showReportIcon() {
        reportIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReportIcon() {
        reportIcon.setVisibility(View.GONE);
    }

    @Override
    public void showShareIcon() {
        shareIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideShareIcon() {
        shareIcon.setVisibility(View.GONE);
    }

    @Override
    public void showEditPhotoIcon() {
        editPhotoIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEditPhotoIcon() {
        editPhotoIcon.setVisibility(View.GONE);
    }

    @Override
    public void setAskButtonText(String askButtonText) {
        askButton.setText(askButtonText);
    }

    @Override
    public void setCallButtonText() {
        makeOffer.setText(R.string.call);
        // The call, offer, buy and ship setters all reuse the one makeOffer view and replace its
        // click listener, so the last setter called decides both label and action.
        makeOffer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onCallButtonClicked();
            }
        });
    }

    @Override
    public void setMakeOfferButtonText() {
        makeOffer.setText(R.string.make_offer);
        makeOffer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onMakeOfferButtonClicked();
            }
        });
    }

    @Override
    public void setBuyButtonText() {
        makeOffer.setText(R.string.item_detail_buy);
        makeOffer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // Buy shares the make-offer presenter callback; only the label differs.
                presenter.onMakeOfferButtonClicked();
            }
        });
    }

    @Override
    public void hideMakeOfferButton() {
        // None of the label setters makes the button visible again.
        makeOffer.setVisibility(View.GONE);
    }

    @Override
    public void setShipToMeButtonText() {
        makeOffer.setText(activity.getString(R.string.make_offer));
        makeOffer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.buyAndShipButtonPressed();
            }
        });
    }

    @Override
    public void showFooterActions() {
        userActionsFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFooterActions() {
        userActionsFooter.setVisibility(View.GONE);
    }

    @Override
    public void showImageCount() {
        imageCountView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideImageCount() {
        imageCountView.setVisibility(View.GONE);
    }

    @Override
    public void setImageCountViewText(String imageCountViewText) {
        imageCountView.setText(imageCountViewText);
    }

    @Override
    public void resetTextSizeForImageCountView(int textSize) {
        // Size is in scaled pixels, so it follows the user's font scale.
        imageCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @Override
    public void showShareSheetFragment(String searchKey, Item item) {
        Uri deeplinkUri = Uri.parse(item.getFullUrl());
        ShareSheetFragment shareSheetFragment = ShareSheetFragment.newItemShareInstance(activity, item, deeplinkUri,
                "ItemDetailPhotoGallery", searchKey);
        // If the activity cannot take a fragment transaction right now, the share sheet is not
        // shown and the request is dropped.
        if (activity.isSafeForFragmentTransaction()) {
            DialogHelper.show(shareSheetFragment, activity.getSupportFragmentManager());
        }
    }

    @Override
    public void finishActivity(Uri[] photoUris, int photoIndex) {
        if (!isClosing) {
            isClosing = true;
            Intent returnIntent = new Intent();
            // The current index is always returned; the edited URI is added only after editing,
            // taken from photoUris at that index, so the index must lie inside the array.
            returnIntent.putExtra("photo_index", photoIndex);
            if (photoEdited) {
                returnIntent.putExtra("transformedImageUri", photoUris[photoIndex]);
            }
            activity.setResult(Activity.RESULT_OK, returnIntent);
            toolbar.setVisibility(View.GONE);
            // The activity is finished later by the animation's end listener, not here.
            runCloseAnimationAndFinishActivity();
        }
    }

    private void runCloseAnimationAndFinishActivity() {
        viewPager.startAnimation(closeAnimation);
    }

    @Override
    public void moveShareIconToRight() {
        // Replaces the icon's layout params entirely, so any earlier rules are dropped; the rules
        // take effect only inside a RelativeLayout parent.
        shareIcon.setLayoutParams(getRightAlignedLayoutParams());
    }

    private RelativeLayout.LayoutParams getRightAlignedLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        return layoutParams;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Either bar hidden counts as full screen and hides toolbar and footer; otherwise the
        // footer returns only if the presenter reports a valid item with a footer, which can
        // override an earlier showFooterActions.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0 || (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0) {
            toolbar.setVisibility(View.GONE);
            userActionsFooter.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            if (presenter.isValidItemWithFooter()) {
                userActionsFooter.setVisibility(View.VISIBLE);
            } else {
                userActionsFooter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        toggleSystemStatusAndNavigationBarVisibility();
    }

    @Override
    public void zoomedOut() {
        isZoomedOut = true;
        // Paging is on only when zoomed out; zoomedIn turns it off and enters full screen.
        viewPager.setSwipeable(isZoomedOut);
        showSystemStatusAndNavigationBar();
    }

    @Override
    public void zoomedIn() {
        isZoomedOut = false;
        viewPager.setSwipeable(isZoomedOut);
        hideSystemStatusAndNavigationBar();
    }

    @Override
    public void onFling(float velocityX, float velocityY) {
        // Negative velocityY is upward; dividing by it is safe because passing the first test
        // means velocityY is nonzero.
        if (velocityY < -Y_FLING_VELOCITY_THRESHOLD && Math.abs(velocityX / velocityY) < Y_FLING_SLOPE_THRESHOLD) {
            flingUp();
        }
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        toggleSystemStatusAndNavigationBarVisibility();
    }

    @Override
    public void hideSystemStatusAndNavigationBar() {
        // ORing keeps the stable layout flags set at startup while adding the two full-screen
        // bits.
        getDecorView().setSystemUiVisibility(getSystemStatusAndNavigationBarCurrentVisibility() | ENABLE_FULL_SCREEN_FLAG);
    }

    @Override
    public void clearAnimation() {
        closeAnimation.cancel();
    }

    private void toggleSystemStatusAndNavigationBarVisibility() {
        // Bars count as visible only when neither full-screen bit is set, so with just one bar
        // hidden a tap shows both.
        if (isSystemStatusAndNavigationBarVisible()) {
            hideSystemStatusAndNavigationBar();
        } else {
            showSystemStatusAndNavigationBar();
        }
    }

    private boolean isSystemStatusAndNavigationBarVisible() {
        int visibility = getSystemStatusAndNavigationBarCurrentVisibility();
        return (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0 && (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
    }

    private void showSystemStatusAndNavigationBar() {
        // Clears both full-screen bits and leaves the layout flags, so the content does not
        // reflow.
        getDecorView().setSystemUiVisibility(getSystemStatusAndNavigationBarCurrentVisibility() & DISABLE_FULL_SCREEN_FLAG);
    }

    private int getSystemStatusAndNavigationBarCurrentVisibility() {
        return getDecorView().getSystemUiVisibility();
    }

    private void flingUp() {
        // A fling while zoomed in is ignored, so an upward pan of a zoomed photo cannot close the
        // screen.
        if (isZoomedOut) {
            presenter.finishActivity(ElementType.View, ActionType.Swipe);
        }
    }

    private View getDecorView() {
        return activity.getWindow().getDecorView();
    }

    private void initializeUIComponents() {
        // The toolbar must be found before setNavButtonColor, which reads its navigation icon.
        toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        setNavButtonColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.finishActivity(ElementType.Button, ActionType.Click);
            }
        });
        getDecorView().setOnSystemUiVisibilityChangeListener(this);
        getDecorView().setSystemUiVisibility(STABLE_UI_FLAG); //lay out behind the system bars with a stable layout
        userActionsFooter = activity.findViewById(R.id.footer_gallery_viewer);

        askButton = (TextView) userActionsFooter.findViewById(R.id.ask_button);
        makeOffer = (TextView) userActionsFooter.findViewById(R.id.make_offer);
        askButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onAskButtonClicked();
            }
        });

        // The edit icon's listener reads the adapter and pager fields only when clicked, so it
        // runs before setupViewPager and still uses whichever adapter is current.
        setupToolbarActions();
        setupViewPager();
    }

    // Set the color of the navigation icon.
    private Drawable setNavButtonColor(int color) {
        // Wrap and mutate the navigation button drawable,
        // so the image for one icon doesn't affect a different one.
        final Drawable navIcon = DrawableCompat.wrap(
                toolbar.getNavigationIcon()).mutate();

        // Clear any colors or filters from the icon.
        navIcon.clearColorFilter();

        // Set the color to use with the icon.
        navIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Invalidate the drawable.
        navIcon.invalidateSelf();

        // Set the tint as well.
        DrawableCompat.setTint(navIcon, color);

        // Make the navigation icon the mutated drawable.
        toolbar.setNavigationIcon(navIcon);

        return navIcon;
    }

    private void setupCloseAnimation() {
        closeAnimation = AnimationUtils.loadAnimation(activity,
                R.anim.image_gallery_exit);
        // Only the end callback matters: it hides the pager and finishes the activity.
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void animationEnd() {
        // Hiding the pager stops it being drawn at its original position once the animation ends
        // and before the activity is gone.
        viewPager.setVisibility(View.GONE);
        activity.finish();
    }

    private void setupToolbarActions() {
        toolbarActions = toolbar.findViewById(R.id.toolbar_actions);
        reportIcon = (ImageView) toolbarActions.findViewById(R.id.report_icon);
        shareIcon = (ImageView) toolbarActions.findViewById(R.id.share_icon);
        reportIcon.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onReportIconClicked();
            }
        });
        shareIcon.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onShareIconClicked();
            }
        });
        editPhotoIcon = (ImageView) toolbar.findViewById(R.id.edit_icon);
        editPhotoIcon.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // Converts the pager position, which includes fake pages, into the real photo
                // index the presenter expects.
                presenter.onEditPhotoIconClicked(
                        galleryViewerPhotoPagerAdapter.getCurrentPositionWithoutFakes(viewPager.getCurrentItem()));
            }
        });
        imageCountView = (TextView) toolbarActions.findViewById(R.id.image_count);
    }

    private void setupViewPager() {
        viewPager = (GalleryViewPager) activity.findViewById(R.id.image_pager);
        galleryViewerPhotoPagerAdapter = new GalleryViewerPhotoPagerAdapter(activity.getSupportFragmentManager());
        viewPager.setAdapter(galleryViewerPhotoPagerAdapter);
        // Removes the previous listener first, so repeated setup does not stack listeners bound to
        // old adapters.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new InfiniteScrollOnPageChangedListener(galleryViewerPhotoPagerAdapter, false) {
            @Override
            public void onPageSelected(int currentPagePosition) {
                // Reports the real photo index, not the padded pager position.
                presenter.onPageSelectedInViewPager(getPagePositionWithoutFakes(currentPagePosition));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag is reported as a swipe; idle and settling states go to the base listener,
                // which replaces fake pages with their real ones.
                if(state == ViewPager.SCROLL_STATE_DRAGGING) {
                    presenter.onPhotoSwiped();
                } else {
                    swapOutFakePagesIfNeeded(state, viewPager);
                }
            }
        });
    }
}
