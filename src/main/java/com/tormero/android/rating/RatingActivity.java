/*
 * Screen that hosts the rating flow. It builds a Dagger rating component from the intent extras,
 * or from the saved state on recreation, injects the model and helpers, and wires a presenter to a
 * displayer. Lifecycle, back and invite-result events are forwarded to the presenter, and the
 * model is written into the saved state.
 */
package com.tormero.android.rating;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;

import javax.inject.Inject;

public class RatingActivity extends BaseTormeRoActivity {

    private RatingComponent ratingComponent;

    @Inject RateModel rateModel;
    @Inject ActivityController activityController;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    @Inject GateHelper gateHelper;
    @Inject ImageUtil imageUtil;

    private RatingActivityContract.Presenter ratingActivityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ratingComponent is set only by inject, so inject must have run before this line.
        ratingActivityPresenter = new RatingPresenter(ratingComponent);
        RatingDisplayer ratingDisplayer = new RatingDisplayer(this, navigator, ratingActivityPresenter, imageUtil, picassoInstance);
        ratingActivityPresenter.setRatingDisplayer(ratingDisplayer);
    }


    @Override protected void inject(Bundle savedBundle) {
        // On recreation the saved bundle, which holds the parcelled model, is used in place of the
        // intent extras.
        Bundle bundle = (savedBundle == null) ?
                getIntent().getExtras() : savedBundle;
        ratingComponent = DaggerRatingComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .ratingModule(new RatingModule(bundle))
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        ratingComponent.inject(this);
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_rating;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Parcelling drops the services and observers, so a restored model needs initialize before
        // it can make requests.
        outState.putParcelable("RatingActivityContract::RateModel", rateModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16: rating invite request
        if(requestCode == 16){
            // Other result codes from the invite screen are ignored.
            if (resultCode == RESULT_OK) {
                ratingActivityPresenter.onRatingInviteCompleted();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ratingActivityPresenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter stops before the activity, the reverse of onStart.
        ratingActivityPresenter.onStop();
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        // When the screen opened without animation, it also closes without one.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the presenter alone decides whether the screen
        // closes.
        ratingActivityPresenter.navigateBack();
    }
}
