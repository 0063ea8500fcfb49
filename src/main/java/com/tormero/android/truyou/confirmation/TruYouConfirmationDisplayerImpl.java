/*
 * Binds the confirmation screen's views to the presenter. On construction it looks up the badge,
 * profile image, disclaimer, add-picture and done views from the activity and wires the two
 * clickable ones to presenter calls. After that, each Displayer method only toggles visibility,
 * loads an image or finishes the activity, and decides nothing about what to show. The activity
 * must already have its content view set when this object is built, because every lookup goes
 * through findViewById.
 */
package com.tormero.android.truyou.confirmation;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.CircleBorderTransform;
import com.squareup.picasso.Picasso;

public class TruYouConfirmationDisplayerImpl implements TruYouConfirmationContract.Displayer {

    private BaseTormeRoActivity activity;
    private TruYouConfirmationPresenter presenter;
    private View truYouBadge;
    private ImageView profileImage;
    private View disclaimer;
    private View addProfilePic;
    private View doneButton;
    private Picasso picassoInstance;

    public TruYouConfirmationDisplayerImpl(BaseTormeRoActivity activity,
                                           TruYouConfirmationPresenter presenter,
                                           Picasso picassoInstance) {
        this.activity = activity;
        this.presenter = presenter;
        this.picassoInstance = picassoInstance;
        // Runs once in the constructor, so the view references are fixed for the life of this
        // object. The layout must contain the add_profile_pic and done ids, since listeners are
        // set on the results straight away.
        initializeComponents();
    }

    private void initializeComponents() {
        truYouBadge = activity.findViewById(R.id.truyou_badge);
        profileImage = (ImageView) activity.findViewById(R.id.profile_pic);
        disclaimer = activity.findViewById(R.id.disclaimer);
        addProfilePic = activity.findViewById(R.id.add_profile_pic);
        // Clicks go straight to the presenter, which logs the click before navigating. This class
        // keeps no state about them.
        addProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.launchChangeProfileScreen();
            }
        });
        doneButton = activity.findViewById(R.id.done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.exitConfirmationScreen();
            }
        });
    }

    @Override
    public void hideTruYouBadge() {
        truYouBadge.setVisibility(View.GONE);
    }

    @Override
    public void showTruYouBadge() {
        truYouBadge.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayProfilePicture(Uri profilePictureUri) {
        // Picasso loads the URI asynchronously. fit() waits until the ImageView has been measured
        // and sizes the image to it, with centerCrop filling the bounds. The CircleBorderTransform
        // gets the application context, not the activity.
        picassoInstance.load(profilePictureUri)
                .transform(new CircleBorderTransform(activity.getApplicationContext(), false))
                .centerCrop()
                .fit()
                .into(profileImage);
    }

    @Override
    public void showTruYouBadgeAsProfilePicturePlaceholder() {
        // Sets a bundled drawable directly, with no Picasso request involved.
        profileImage.setImageResource(R.drawable.truyou_badge_large);
    }

    @Override
    public void exitConfirmationScreen() {
        // Closes the screen by finishing the activity. The presenter logs the Done click before
        // calling this.
        activity.finish();
    }

    @Override
    public void hideDisclaimer() {
        // The add-picture prompt always shares the disclaimer's visibility, so both appear or
        // disappear together.
        disclaimer.setVisibility(View.GONE);
        addProfilePic.setVisibility(View.GONE);
    }

    @Override
    public void showDisclaimer() {
        disclaimer.setVisibility(View.VISIBLE);
        addProfilePic.setVisibility(View.VISIBLE);
    }
}
