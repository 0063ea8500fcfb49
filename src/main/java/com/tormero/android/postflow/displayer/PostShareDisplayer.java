/*
 * Backs the share step of the post flow. initUI finds the scroll container, sets up the Facebook
 * share title and checkbox through the given controller, and hands the footer image to the flow
 * callback. The presenter can show errors, set the next button text, get the location row and
 * scroll the page. It also passes its observers through so each gets the activity and content
 * view. Submit results reach the presenter through the listener from getPostSubmitListener. The
 * activity controller and gate helper are injected when the object is built.
 */
package com.tormero.android.postflow.displayer;

import android.net.Uri;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.FacebookShareController;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.contract.PostItemSubmitContract;
import com.tormero.android.postflow.contract.PostShareContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.ListItem;
import com.tormero.android.views.buttons.TormeRoButton;

import java.util.List;

import javax.inject.Inject;

public class PostShareDisplayer implements PostShareContract.Display {

    private BaseTormeRoActivity activity;
    private View contentView;
    private PostShareContract.Presenter presenter;
    private ScrollView scrollView;

    /**
     * Set by component.inject at the end of the constructor, not by the constructor's own
     * assignments.
     */
    @Inject
    ActivityController activityController;

    @Inject
    GateHelper gateHelper;

    public PostShareDisplayer(PostFlowComponent component, BaseTormeRoActivity activity,
            View contentView, PostShareContract.Presenter presenter) {
        this.activity = activity;
        this.contentView = contentView;
        this.presenter = presenter;
        // Injection runs after the other fields are assigned, so the injected fields are still
        // null before this call.
        component.inject(this);
    }

    /**
     * Must run before verticalScrollToPosition, which uses the scroll view found here. The footer
     * image and the string resource id go to postFlowCallback to build the footer.
     */
    @Override
    public void initUI(PostFlowCallback postFlowCallback, int footerStringResId,
            FacebookShareController facebookShareController) {

        scrollView = (ScrollView) contentView.findViewById(R.id.scroll_container);
        setupFacebookShareUI(facebookShareController);

        final ImageView footerImageView =
                (ImageView) contentView.findViewById(R.id.postItemFooter);
        postFlowCallback.setupFooterView(footerImageView, footerStringResId);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes each observer the same activity and content view, one by one in list order.
     */
    @Override
    public void notifySetDisplay(List<PostShareContract.PresenterObserver> presenterObservers) {
        for (PostShareContract.PresenterObserver presenterObserver : presenterObservers) {
            presenterObserver.setDisplay(activity, contentView);
        }
    }

    /**
     * Returns a new listener on each call; each one reports to this displayer's presenter.
     */
    @Override
    public PostItemSubmitContract.SubmitListener getPostSubmitListener() {
        return new PostSubmitListener();
    }

    @Override
    public void setNextButtonText(String nextButtonString) {
        ((TormeRoButton)contentView.findViewById(R.id.footer_button)).setText(nextButtonString);
    }

    @Override
    public ListItem getLocationView() {
        return (ListItem) contentView.findViewById(R.id.change_location);
    }

    /**
     * Scrolls to horizontal position 0 and to location on the vertical axis, in the scroll view's
     * pixel coordinates.
     */
    @Override
    public void verticalScrollToPosition(int location) {
        scrollView.scrollTo(0, location);
    }

    /**
     * A click on the checkbox goes to the controller. The controller then gets the title and the
     * checkbox through initUIElements to set up their state.
     */
    private void setupFacebookShareUI(final FacebookShareController facebookController) {
        TextView titleText = (TextView) contentView.findViewById(R.id.share_title);

        final CheckedTextView facebookCheckbox =
                (CheckedTextView) contentView.findViewById(R.id.facebook_checkbox);
        facebookCheckbox.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                facebookController.onFacebookShareClicked();
            }
        });

        facebookController.initUIElements(titleText, facebookCheckbox);
    }

    /**
     * Passes only success and error to the presenter. The retry, confirmation and validation
     * callbacks do nothing.
     */
    private class PostSubmitListener implements PostItemSubmitContract.SubmitListener {

        @Override
        public void onPostResponseSuccessful() {
            presenter.onPostResponseSuccessful();
        }

        @Override
        public void onPhotoUploadRetry(int numberOfAttempt, int currentRetry) {
        }

        @Override
        public void showConfirmationScreen(ItemPost itemPost, Item item, Uri imageUri) {
        }

        @Override
        public void onPostResponseError(boolean hasNetwork) {
            presenter.onPostResponseError(hasNetwork);
        }

        @Override
        public void onPostItemValidationError(String message) {
        }
    }
}
