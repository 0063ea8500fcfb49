/*
 * Shows the screen that follows a successful post. The constructor injects dependencies, gets the
 * activity's navigator and looks up the photo, the texts and three buttons from the given view.
 * setupUI fills them with the presenter's data and titles the screen without an up arrow, while
 * the presenter supplies the click listeners for done, share and post another. Injection runs
 * first in the constructor because setupUI needs picasso.
 */
package com.tormero.android.postflow.displayer;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.contract.PostConfirmationContract;
import com.tormero.android.postflow.dagger.PostConfirmationComponent;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class PostConfirmationDisplayer implements PostConfirmationContract.Displayer {

    @Inject
    ResourceProvider resourceProvider;
    @Inject
    Picasso picasso;

    private CardView ivPhotoContainer;
    private ImageView ivPhoto;
    private TextView tvPostConfirmationText;
    private TextView tvTitle;
    private TormeRoButton bShare;
    private TormeRoButton bPostAnother;
    private TormeRoButton bDone;

    private Navigator navigator;
    private BaseTormeRoActivity activity;
    private View contentView;


    /**
     * The view must contain every id below; the photo is looked up inside its card, so the card
     * must be found first.
     */
    public PostConfirmationDisplayer(PostConfirmationComponent component,
                                     BaseTormeRoActivity activity, View view) {
        component.inject(this);
        this.activity = activity;
        this.contentView = view;

        navigator = this.activity.getNavigator();

        tvTitle = view.findViewById(R.id.post_confirmation_item_title);
        tvPostConfirmationText = view.findViewById(R.id.post_confirmation_text);
        ivPhotoContainer = view.findViewById(R.id.confirmation_image_card);
        ivPhoto = ivPhotoContainer.findViewById(R.id.confirmation_image);

        bShare = view.findViewById(R.id.post_confirm_share_button);
        bPostAnother = view.findViewById(R.id.post_confirm_post_another_button);
        bDone = view.findViewById(R.id.footer_button);
    }

    @Override
    public void setupUI(Uri photo, String title, String postConfirmationText) {
        // The photo is center-cropped to fill the image view; fit waits until the view has been
        // measured before it loads.
        picasso.load(photo).centerCrop().fit().into(ivPhoto);
        tvTitle.setText(title);
        tvPostConfirmationText.setText(postConfirmationText);
        // Set on every setupUI call, and set without an up arrow.
        navigator.setTitleWithoutUp(R.string.confirmation_posted_title);
    }

    @Override
    public void setDoneClickListener(ThrottleClickListener clickListener) {
        bDone.setOnClickListener(clickListener);
    }

    @Override
    public void setShareClickListener(ThrottleClickListener clickListener) {
        bShare.setOnClickListener(clickListener);
    }

    @Override
    public void setPostAnotherClickListener(ThrottleClickListener clickListener) {
        bPostAnother.setOnClickListener(clickListener);
    }

    @Override
    public void notifySetDisplay(PostConfirmationContract.PresenterObserver presenterObserver) {
        // Hands the activity and root view to a single observer.
        presenterObserver.onSetDisplay(activity, contentView);
    }
}
