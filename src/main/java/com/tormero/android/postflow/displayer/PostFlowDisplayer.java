/*
 * Runs the shared parts of a multi-screen item posting flow inside one activity. It swaps step
 * fragments into a single container and sends back presses, activity results, keyboard changes and
 * menu lookups to whichever fragment is in that container. After a screen appears,
 * afterPostFlowScreenDisplayed reads that fragment's title, header type and menu so the toolbar
 * and layout match it. initUi must run before any header update, because it finds the toolbar and
 * installs the keyboard detector. Submit callbacks are wrapped so the flow presenter changes
 * screen or records a posted item before the screen's own listener is told.
 */
package com.tormero.android.postflow.displayer;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.postflow.PostFlowContract;
import com.tormero.android.postflow.contract.PostItemSubmitContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.data.ScreenHeaderType;
import com.tormero.android.postflow.fragments.BasePostFragment;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class PostFlowDisplayer implements PostFlowContract.Display {

    /**
     * Both injected fields are filled by postFlowComponent.inject in the constructor, which
     * assigns them directly, so they cannot be private; resourceProvider supplies the footer
     * drawable and toolbar colours.
     */
    @Inject
    ActivityController activityController;
    @Inject
    ResourceProvider resourceProvider;

    private BaseTormeRoActivity activity;
    private Toolbar actionToolbar;
    /**
     * The last footer view that received a real drawable; keyboard show and hide toggle its
     * visibility. Stays null until setFooterImage gets a drawable id other than -1.
     */
    private ImageView mFooterImage;
    private PostFlowContract.Presenter presenter;
    private FragmentManager fragmentManager;

    /**
     * Injection runs first so the injected fields exist before use; the fragment manager is read
     * once and reused for every current-fragment lookup.
     */
    public PostFlowDisplayer(BaseTormeRoActivity activity,
                             PostFlowComponent postFlowComponent,
                             PostFlowContract.Presenter presenter) {
        postFlowComponent.inject(this);
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
        this.presenter = presenter;
    }

    /**
     * Replaces the current screen with the given fragment.
     */
    @Override
    public void addFragment(BasePostFragment fragment) {
        // When the activity reports a transaction is unsafe the request is dropped, not queued.
        // The keyboard is closed before the swap, and with no back-stack entry, back navigation is
        // left to the fragments' own onBackClicked. commit() schedules the transaction, so the old
        // fragment can still be current right after this returns.
        if (activity.isSafeForFragmentTransaction()) {
            dismissKeyboard();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.post_flow_fragment_container, fragment);
            transaction.commit();
        }
    }

    /**
     * Returns true when the container holds no fragment; otherwise the current fragment decides.
     */
    @Override
    public boolean onBackClicked() {
        BasePostFragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            return true;
        }

        return currentFragment.onBackClicked();
    }

    @Override
    public void initUi() {
        // The toolbar is stored for setScreenHeaderUI, which uses it without a null check, so this
        // must run before afterPostFlowScreenDisplayed.
        setupKeyboardVisibilityDetector();
        View view = activity.getWindow().getDecorView();
        actionToolbar = (Toolbar) view.findViewById(R.id.toolbar);
    }

    @Override
    public void setFooterImage(ImageView footerImage, @DrawableRes int drawableId) {
        if (footerImage != null) {
            // -1 means the screen has no footer: the view is hidden and mFooterImage is left
            // unchanged.
            if (drawableId == -1) {
                footerImage.setVisibility(View.GONE);
            } else {
                footerImage.setVisibility(View.VISIBLE);
                mFooterImage = footerImage;

                Drawable drawable = resourceProvider.getDrawable(drawableId);
                mFooterImage.setImageDrawable(drawable);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the fragment in the container receives the result; with no fragment it is dropped.
        BasePostFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public PostItemSubmitContract.SubmitListener getPostSubmitListener(final PostItemSubmitContract.SubmitListener submitListener) {
        return new PostSubmitListener(submitListener);
    }

    @Override
    public int getCurrentScreenActionMenuId() {
        // Falls back to an empty menu resource when no fragment is shown, so callers always get a
        // usable menu id.
        BasePostFragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            return R.menu.empty_menu;
        }
        return currentFragment.getActionMenuId();
    }

    @Override
    public void afterPostFlowScreenDisplayed() {
        // Sets the title, adjusts header layout and toolbar colour, then invalidates the options
        // menu so it is rebuilt for the new screen.
        BasePostFragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            return;
        }
        activity.getNavigator().setTitle(currentFragment.getScreenTitleResId());
        setScreenHeaderUI(currentFragment.getScreenHeaderType());
        activity.invalidateOptionsMenu();
    }

    /**
     * Detects the soft keyboard from changes in the visible window height on each global layout.
     * The threshold is 128 dp in pixels; at density 2.0 that is 256 px. A drop from 1800 to 1200
     * px (1800 > 1200 + 256) counts as shown, a rise from 1200 to 1800 (1200 + 256 < 1800) as
     * hidden, and changes of 256 px or less fire nothing.
     */
    private void setupKeyboardVisibilityDetector() {
        final View decorView = activity.getWindow().getDecorView();
        final int keyboardHeight = DeveloperUtil.dpToPx(activity, 128);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect windowVisibleDisplayFrame = new Rect();
            private int lastVisibleDecorViewHeight;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();
                // The first layout only records a height, since there is nothing earlier to
                // compare with.
                if (lastVisibleDecorViewHeight != 0) {
                    if (lastVisibleDecorViewHeight > visibleDecorViewHeight + keyboardHeight) {
                        onKeyboardShown();
                    } else if (lastVisibleDecorViewHeight + keyboardHeight < visibleDecorViewHeight) {
                        onKeyboardHidden();
                    }
                }
                // Stored on every pass, including ignored small changes, so each comparison is
                // against the layout just before.
                lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }

        });
    }

    /**
     * Hides the footer to free room while typing, then lets the current fragment react.
     */
    protected void onKeyboardShown() {
        if (mFooterImage != null) {
            mFooterImage.setVisibility(View.GONE);
        }

        BasePostFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onKeyboardShown();
        }
    }

    protected void onKeyboardHidden() {
        if (mFooterImage != null) {
            mFooterImage.setVisibility(View.VISIBLE);
        }

        BasePostFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onKeyboardHidden();
        }
    }

    /**
     * The fragment in the container cast to BasePostFragment; null when the container is empty.
     */
    private BasePostFragment getCurrentFragment() {
        return (BasePostFragment) fragmentManager.findFragmentById(R.id.post_flow_fragment_container);
    }

    private void dismissKeyboard() {
        // Uses the focused view when there is one and falls back to the whole window otherwise.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            TormeRoUtils.dismissKeyboard(activity.getApplicationContext(), focus);
        } else {
            TormeRoUtils.dismissKeyboard(activity.getWindow());
        }
    }

    /**
     * Starts from a clone of the root layout's current constraints, so only the container's top
     * edge changes. TRANSPARENT pins the container to the parent top beneath a transparent
     * toolbar; every other header type places it below the toolbar with the app_green background.
     */
    private void setScreenHeaderUI(ScreenHeaderType screenHeaderType) {
        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout constraintLayout = (ConstraintLayout) activity.findViewById(R.id.post_flow_root_view);
        constraintSet.clone(constraintLayout);
        switch (screenHeaderType) {
            case TRANSPARENT:
                // Lets the fragment container extend beneath the transparent
                // toolbar
                constraintSet.connect(
                        R.id.post_flow_fragment_container,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        0);

                actionToolbar.setBackgroundColor(resourceProvider.getColor(R.color.transparent));
                break;

            default:
                constraintSet.connect(
                        R.id.post_flow_fragment_container,
                        ConstraintSet.TOP,
                        R.id.toolbar,
                        ConstraintSet.BOTTOM,
                        0);
                actionToolbar.setBackgroundColor(resourceProvider.getColor(R.color.app_green));
                break;
        }
        // Nothing changes on screen until the edited set is applied.
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Wraps a screen's submit listener: each callback does the flow-level work first, then
     * forwards to the wrapped listener when it is not null.
     */
    private class PostSubmitListener implements PostItemSubmitContract.SubmitListener {

        private PostItemSubmitContract.SubmitListener postSubmitScreenListener;

        public PostSubmitListener(final PostItemSubmitContract.SubmitListener postSubmitScreenListener) {
            this.postSubmitScreenListener = postSubmitScreenListener;
        }

        @Override
        public void showConfirmationScreen(ItemPost itemPost, Item response, Uri bundledDataUri) {
            // The flow moves to the confirmation screen before the wrapped listener runs.
            presenter.moveToScreen("CONFIRMATION");
            if (postSubmitScreenListener != null) {
                postSubmitScreenListener.showConfirmationScreen(itemPost, response, bundledDataUri);
            }
        }

        @Override
        public void onPostItemValidationError(final String errorMsg) {
            // The toast is skipped when the activity is not safe, but the wrapped listener is
            // still told.
            if (activity.isSafeForFragmentTransaction()) {
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            }
            if (postSubmitScreenListener != null) {
                postSubmitScreenListener.onPostItemValidationError(errorMsg);
            }
        }

        @Override
        public void onPhotoUploadRetry(final int currentTry, final int maxTries) {
            // Unlike the validation path, this returns before forwarding, so the wrapped listener
            // gets no retries while the activity is not safe.
            if (!activity.isSafeForFragmentTransaction()) {
                return;
            }

            // currentTry is shown one-based: currentTry 0 with maxTries 3 passes 1 and 3 to the
            // format string.
            final String progressMessage = activity.getString(R.string.item_post_uploading_photo_retry_formatted,
                    currentTry + 1, maxTries);

            activity.showOrUpdateProgressBar(progressMessage);

            if (postSubmitScreenListener != null) {
                postSubmitScreenListener.onPhotoUploadRetry(currentTry, maxTries);
            }
        }

        @Override
        public void onPostResponseSuccessful() {
            // The presenter records the posted item before the screen listener is notified.
            presenter.onItemPosted();
            if (postSubmitScreenListener != null) {
                postSubmitScreenListener.onPostResponseSuccessful();
            }
        }

        @Override
        public void onPostResponseError(boolean shouldNavigateBack) {
            // No flow-level handling here; the flag passes through unchanged.
            if (postSubmitScreenListener != null) {
                postSubmitScreenListener.onPostResponseError(shouldNavigateBack);
            }
        }
    }
}
