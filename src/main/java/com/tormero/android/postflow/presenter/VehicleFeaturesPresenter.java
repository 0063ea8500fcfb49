/*
 * Runs the screen for choosing vehicle features on an autos post. The constructor reads the item
 * id and the AutosItemPost from the saved-state Bundle, gives VehicleFeaturesModel the post's
 * current features, and starts the fetch. onResume registers this presenter as the model's
 * observer and replays a result that is already there. onPause removes the observer so no
 * callbacks arrive while the screen is paused. Feature taps go straight to the model's toggle.
 * Save copies the labels of the enabled features into the post and hands the post to the displayer
 * to finish.
 */
package com.tormero.android.postflow.presenter;

import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.dto.VehicleFeaturesResponse;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.postflow.contract.VehicleFeaturesContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.model.VehicleFeaturesModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ThrottleClickListener;

import javax.inject.Inject;

public class VehicleFeaturesPresenter implements
        VehicleFeaturesContract.Presenter,
        VehicleFeaturesModel.VehicleFeaturesObserver
{

    @Inject
    VehicleFeaturesModel dataModel;
    @Inject
    GenericDialogDisplayer dialogDisplayer;

    private VehicleFeaturesContract.Displayer displayer;
    private AutosItemPost autosItemPost;
    private long itemId;

    public VehicleFeaturesPresenter(PostFlowComponent postFlowComponent,
                                    Bundle savedState,
                                    VehicleFeaturesContract.Displayer displayer)
    {
        this.displayer = displayer;
        // Must run before the Bundle is read below, because dataModel is used right after and
        // stays null until injection.
        postFlowComponent.inject(this);

        // Bundle.getLong yields 0 when the key is missing.
        itemId = savedState.getLong("itemId");
        autosItemPost = savedState.getParcelable("autosItemKey");

        dataModel.setPreselectedFeatures(autosItemPost.getVehicleFeatures());
        dataModel.fetchData(autosItemPost.getVehicleId(), itemId);

        displayer.setSaveClickListener(new SaveClickListener());
        displayer.setFeatureClickedDelegate(dataModel::toggleFeatureSelectedState);
    }

    public void onResume()
    {
        // The observer is registered before the state is checked, so a load that finished while no
        // observer was set is delivered here. If the model is in neither state, nothing happens
        // now and the result arrives through the observer callbacks.
        dataModel.setObserver(this);
        // state 1: data available, state 2: loading failed
        switch (dataModel.getState())
        {
            case VehicleFeaturesModel.ModelState.ERROR:
                onError();
                break;
            case VehicleFeaturesModel.ModelState.LOADED:
                onVehicleFeaturesAvailable(dataModel.getFeaturesData());
                break;
        }
    }

    public void onPause()
    {
        dataModel.removeObserver();
    }

    @Override
    public void onVehicleFeaturesAvailable(VehicleFeaturesResponse.VehicleFeaturesData featureList)
    {
        displayer.setData(featureList);
    }

    @Override
    public void onError()
    {
        // The lambda passed with the dialog calls fetchData again with the post's vehicle id and
        // the stored item id.
        dialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_sorry_something_went_wrong,
              dialogInterface -> dataModel.fetchData(autosItemPost.getVehicleId(), itemId));
    }

    @Override
    public void clearSelection() {
        // Calls the model's toggle once for each feature it currently reports as enabled, then
        // redraws with the model's features data.
        for (VehicleFeaturesResponse.VehicleFeaturesData.OptionCategory.Option feature : dataModel.getEnabledFeatures()) {
            dataModel.toggleFeatureSelectedState(feature.key);
        }
        displayer.setData(dataModel.getFeaturesData());
    }

    private void saveFeatures()
    {
        // The array length is the enabled count, and each slot gets that feature's label in the
        // model's order. For example, two enabled features give a two-element array of their
        // labels.
        String featureNames[] = new String[dataModel.getEnabledFeatures().size()];
        for (int index = 0; index < featureNames.length; index++)
        {
            featureNames[index] = dataModel.getEnabledFeatures().get(index).label;
        }

        autosItemPost.setVehicleFeatures(featureNames);
        displayer.finishWithAutosItemPost(autosItemPost);
    }

    /**
     * Save taps reach saveFeatures through ThrottleClickListener's onClicked hook.
     */
    private class SaveClickListener extends ThrottleClickListener
    {
        @Override
        public void onClicked(View v)
        {
            saveFeatures();
        }
    }
}
