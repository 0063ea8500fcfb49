package com.tormero.android.postflownew.displayers;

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
import com.tormero.android.postflow.contract.PostItemSubmitContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.contracts.PostShareContract;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.ListItem;
import com.tormero.android.views.buttons.TormeRoButton;

import java.util.List;

import javax.inject.Inject;

/**
 * Drives the share step of the post flow: a Facebook share checkbox, a scrollable container, the
 * footer button and location view, and a submit listener. initUI must run before
 * verticalScrollToPosition, because scrollView is assigned there. Errors appear as short toasts.
 * Observers get the activity and root view, and post results reach the presenter through the inner
 * listener.
 */
public class PostShareDisplayer implements PostShareContract.Display {
    @Inject ActivityController activityController;
    @Inject GateHelper gateHelper;

    private BaseTormeRoActivity activity;
    private View contentView;
    private ScrollView scrollView;
    private PostShareContract.Presenter presenter;

    public PostShareDisplayer(PostFlowComponent injector, BaseTormeRoActivity parentActivity, View rootView, PostShareContract.Presenter presenter) {
        activity = parentActivity;
        contentView = rootView;
        this.presenter = presenter;
        // Injection sets activityController and gateHelper; it runs last, after the plain fields
        // are assigned.
        injector.inject(this);
    }

    @Override
    public void initUI(PostFlowCallback postFlowCallback, int step, FacebookShareController fbController) {
        scrollView = contentView.findViewById(R.id.scroll_container);
        setupFacebookShareUI(fbController);
        postFlowCallback.setupFooterView((ImageView)contentView.findViewById(R.id.postItemFooter), step);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifySetDisplay(List<PostShareContract.PresenterObserver> observerObjs) {
        // Each observer gets the same activity and root view, and an empty list does nothing.
        for (PostShareContract.PresenterObserver observer : observerObjs) {
            observer.setDisplay(activity, contentView);
        }
    }

    @Override
    public PostItemSubmitContract.SubmitListener getPostSubmitListener() {
        // Each call returns a new listener, and every one forwards to this displayer's presenter.
        return new PostSubmitListener();
    }

    @Override
    public void setNextButtonText(String text) {
        ((TormeRoButton)contentView.findViewById(R.id.footer_button)).setText(text);
    }

    @Override
    public ListItem getLocationView() {
        return contentView.findViewById(R.id.change_location);
    }

    @Override
    public void verticalScrollToPosition(int position) {
        // Only the vertical offset changes; x stays at 0.
        scrollView.scrollTo(0, position);
    }

    private void setupFacebookShareUI(FacebookShareController fbController) {
        TextView fbTitle = contentView.findViewById(R.id.share_title);
        CheckedTextView fbCheckBox = contentView.findViewById(R.id.facebook_checkbox);
        // Throttling keeps a quick double tap from sending two share clicks.
        fbCheckBox.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                fbController.onFacebookShareClicked();
            }
        });
        // Unlike the preview screen, this screen passes a real title view along with the checkbox.
        fbController.initUIElements(fbTitle, fbCheckBox);
    }

    /**
     * Only the success and error callbacks reach the presenter; the other three return without
     * doing anything.
     */
    private class PostSubmitListener implements PostItemSubmitContract.SubmitListener {
        @Override
        public void onPostResponseSuccessful() {
            presenter.onPostResponseSuccessful();
        }

        @Override
        public void onPostResponseError(boolean willRetry) {
            presenter.onPostResponseError(willRetry);
        }

        @Override
        public void showConfirmationScreen(ItemPost postItemResponse, Item confirmedItem, Uri uri) {
            return;
        }

        @Override
        public void onPostItemValidationError(String error) {
            return;
        }

        @Override
        public void onPhotoUploadRetry(int index, int maxTries) {
            return;
        }
    }
}
