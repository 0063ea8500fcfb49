/*
 * Runs the screen for picking a vehicle style (trim) on an autos post. The constructor registers
 * itself as the displayer's selection listener and is then injected. It reads the AutosItemPost, a
 * streamline flag and a previous item id from the launching Intent, asserts that year, make and
 * model are filled, and asks VehicleStylesModel to load the trims for them. onResume and onPause
 * attach and detach the model observer, and onResume replays a finished load. A selection either
 * returns the updated post to the caller or, in the streamline flow, moves on to the features
 * screen.
 */
package com.tormero.android.postflow.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.AutosVehicleStyleResponse;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.postflow.contract.VehicleStylesContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.model.VehicleStylesModel;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.GenericDialogDisplayer;

import javax.inject.Inject;

public class VehicleStylesPresenter implements
        VehicleStylesContract.Presenter,
        VehicleStylesModel.VehicleStylesObserver, VehicleStylesContract.VehicleSelectedListener
{

    @Inject
    VehicleStylesModel dataModel;
    @Inject
    ActivityController activityController;
    @Inject
    GenericDialogDisplayer dialogDisplayer;
    private VehicleStylesContract.Displayer displayer;
    private AutosItemPost autosItemPost;
    private boolean useStreamlineFlow;
    private Long previouslySelectedItemId;

    public VehicleStylesPresenter(PostFlowComponent postFlowComponent,
                                  Intent initializationIntent,
                                  VehicleStylesContract.Displayer displayer)
    {
        this.displayer = displayer;
        this.displayer.setVehicleSelectedListener(this);
        postFlowComponent.inject(this);

        // getLongExtra returns 0 when "itemId" is absent, and that value is boxed, so
        // previouslySelectedItemId is never null after this line.
        autosItemPost = initializationIntent.getParcelableExtra("autosItemKey");
        useStreamlineFlow = initializationIntent.getBooleanExtra("useStreamlineFlow", false);
        previouslySelectedItemId = initializationIntent.getLongExtra("itemId", 0);

        // Checked before loading, since these three values are the query passed to
        // loadVehicleStyles.
        DeveloperUtil.Assert(!TextUtils.isEmpty(autosItemPost.getVehicleYear())
                && !TextUtils.isEmpty(autosItemPost.getVehicleMake())
                && !TextUtils.isEmpty(autosItemPost.getVehicleModel()),
                "Must use valid year, make, and vehicleModel to select vehicle style");

        dataModel.loadVehicleStyles(autosItemPost.getVehicleYear(), autosItemPost.getVehicleMake(), autosItemPost.getVehicleModel());
    }

    public void onResume()
    {
        // The observer is set before the state check, so a load that ended while paused is
        // delivered now; a load still running reports through the observer later.
        dataModel.setObserver(this);
        // state 1: data available, state 2: loading failed
        switch (dataModel.getState())
        {
            case VehicleStylesModel.ModelState.ERROR:
                onError();
                break;
            case VehicleStylesModel.ModelState.LOADED:
                onVehicleStylesAvailable(dataModel.getTrims());
                break;
        }
    }

    public void onPause()
    {
        dataModel.removeObserver();
    }

    @Override
    public void onVehicleStylesAvailable(AutosVehicleStyleResponse.AutosVehicleStyleData.Trim[] trims)
    {
        displayer.setData(trims, autosItemPost.getVehicleId());
    }

    @Override
    public void onError()
    {
        // Passes null trims with the post's current vehicle id, then shows an error dialog with no
        // retry action.
        displayer.setData(null, autosItemPost.getVehicleId());
        dialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_sorry_something_went_wrong);
    }

    @Override
    public void onVehicleSelected(String vehicleId, String vehicleModel, String vehicleMake)
    {
        // In the streamline flow, picking the vehicle id the post already has keeps its features
        // and passes on the previous item id. Picking another id renames the post, drops its
        // features and passes null as the item id. For example, with post id "A", picking "A"
        // opens features with the saved selection, while picking "B" opens them cleared.
        if (useStreamlineFlow)
        {
            if (vehicleId.equals(autosItemPost.getVehicleId()))
            {
                activityController.launchVehicleFeaturesActivity(autosItemPost, previouslySelectedItemId, useStreamlineFlow);
            }
            else {

                autosItemPost.setVehicleId(vehicleId);
                // The name is make, then one space, then model; make X and model Y give "X Y".
                autosItemPost.setVehicleName(vehicleMake + " " + vehicleModel);
                autosItemPost.setVehicleFeatures(null);

                activityController.launchVehicleFeaturesActivity(autosItemPost, null, useStreamlineFlow);
            }
        }
        else
        {
            // Outside the streamline flow the features are kept as they were, and the post goes
            // straight back through the displayer.
            autosItemPost.setVehicleId(vehicleId);
            autosItemPost.setVehicleName(vehicleMake + " " + vehicleModel);
            displayer.finishWithItemPost(autosItemPost);
        }
    }
}
