/*
 * Drives one step of a three-step vehicle picker. The intent chooses whether this screen lists
 * years, makes or models; the constructor asks AutosVehicleInfoModel for that list, and the
 * matching callback passes the names to the displayer. Tapping a name either launches the next
 * step with the chosen year and make, or, at the model step, ends the flow by opening the style
 * screen or returning the post. nameToRowIdMap is refilled on each list load and turns the tapped
 * name back into the row ID that the next step needs.
 */
package com.tormero.android.postflow.presenter;

import android.content.Intent;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.autos.AutosVehicleInfoModel;
import com.tormero.android.autos.AutosYMMNameAndId;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.postflow.adapters.YearMakeModelAdapter;
import com.tormero.android.postflow.contract.YearMakeModelContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.utils.DeveloperUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * One object acts as the adapter's click delegate and as the callback for all three list requests,
 * so replies and taps share the fields below.
 */
public class YearMakeModelPresenter implements YearMakeModelContract.Presenter, YearMakeModelAdapter.ItemClickDelegate,
        AutosVehicleInfoModel.AutosYearsCallback, AutosVehicleInfoModel.AutosMakesCallback, AutosVehicleInfoModel
        .AutosModelsCallback {

    @Inject
    protected AutosVehicleInfoModel autosVehicleInfoModel;

    private YearMakeModelContract.Displayer displayer;
    /**
     * Compared against the YEAR, MAKE and MODEL constants in both the constructor and
     * onItemClicked, so any other value loads nothing and ignores taps.
     */
    private int yearMakeModelType;
    private AutosItemPost itemPost;
    /**
     * Defaults to 0 when the extra is absent. It is forwarded to the next step when the tapped
     * year or make equals the one already on the post. The year step replaces it with null when
     * the year differs, and so does the make step when the make differs.
     */
    private Long previouslySelectedItemId;
    private boolean useStreamlineFlow;

    //Mapping between year/make/model names and their corresponding row IDs
    private Map<String, Long> nameToRowIdMap = new HashMap<>();

    @Inject
    protected ActivityController activityController;

    //Keeps track of which year/make is selected
    private AutosYMMNameAndId autosYear;
    private AutosYMMNameAndId autosMake;

    //Keeps track of which item was previously selected
    private String previouslySelectedItem;

    public YearMakeModelPresenter(PostFlowComponent component, YearMakeModelContract.Displayer displayer, Intent intent) {
        // Injection must happen first, because the switch below calls autosVehicleInfoModel.
        component.inject(this);

        this.displayer = displayer;

        // Type 0 = year, 1 = make, 2 = model
        yearMakeModelType = intent.getIntExtra("yearMakeModelType", 0);
        autosYear = intent.getParcelableExtra("yearKey");
        autosMake = intent.getParcelableExtra("makeKey");
        itemPost = intent.getParcelableExtra("autosItemKey");

        previouslySelectedItemId = intent.getLongExtra("itemId", 0);
        useStreamlineFlow = intent.getBooleanExtra("useStreamlineFlow", false);

        // MAKE reads autosYear.id, and MODEL also reads autosMake.id, so those parcelables must be
        // in the intent for those types. itemPost is read in every branch, and its current value
        // for the step becomes previouslySelectedItem.
        switch (yearMakeModelType) {
            case YearMakeModelContract.YEAR:
                previouslySelectedItem = itemPost.getVehicleYear();
                autosVehicleInfoModel.getYears(this);
                break;
            case YearMakeModelContract.MAKE:
                previouslySelectedItem = itemPost.getVehicleMake();
                autosVehicleInfoModel.getMakesForYear(autosYear.id, this);
                break;
            case YearMakeModelContract.MODEL:
                previouslySelectedItem = itemPost.getVehicleModel();
                autosVehicleInfoModel.getModelsForYearAndMake(autosYear.id, autosMake.id, this);
                break;
        }

        displayer.setItemClickDelegate(this);
    }

    @Override
    public void onItemClicked(String name) {
        // Example: at the YEAR step, if the post already holds "2015", tapping "2015" forwards the
        // existing make and item ID to the MAKE screen. Tapping "2016" instead writes "2016" to
        // the post and starts MAKE with a null make and a null item ID.
        switch (yearMakeModelType) {
            case YearMakeModelContract.YEAR:
                autosYear = new AutosYMMNameAndId(nameToRowIdMap.get(name), name);

                if (name.equals(itemPost.getVehicleYear())) {
                    activityController.launchYearMakeModelActivity(YearMakeModelContract.MAKE, itemPost, autosYear, autosMake,
                            previouslySelectedItemId, useStreamlineFlow);
                } else {
                    itemPost.setVehicleYear(name);
                    activityController.launchYearMakeModelActivity(YearMakeModelContract.MAKE, itemPost, autosYear, null, null,
                            useStreamlineFlow);
                }
                break;
            case YearMakeModelContract.MAKE:
                // Unlike the year branch, both outcomes forward the new autosMake; only the item
                // ID becomes null when the make changed.
                autosMake = new AutosYMMNameAndId(nameToRowIdMap.get(name), name);

                if (name.equals(itemPost.getVehicleMake())) {
                    activityController.launchYearMakeModelActivity(YearMakeModelContract.MODEL, itemPost, autosYear,
                            autosMake, previouslySelectedItemId, useStreamlineFlow);
                } else {
                    itemPost.setVehicleMake(name);
                    activityController.launchYearMakeModelActivity(YearMakeModelContract.MODEL, itemPost, autosYear,
                            autosMake, null, useStreamlineFlow);
                }
                break;
            case YearMakeModelContract.MODEL:
                // The model is written before branching, so the post carries it whether the flow
                // continues to the style screen or the displayer finishes with it.
                itemPost.setVehicleModel(name);

                if (useStreamlineFlow) {
                    activityController.launchVehicleStyleActivity(itemPost, previouslySelectedItemId, useStreamlineFlow);
                } else {
                    displayer.finishWithItemPost(itemPost);
                }
                break;
        }
    }

    @Override
    public void onYearsAvailable(List<AutosYMMNameAndId> yearList) {
        processAndSetData(yearList);
    }

    @Override
    public void onMakesAvailable(List<AutosYMMNameAndId> makesList, long yearId) {
        // Checks that the reply is for the year this screen requested; the model callback also
        // checks the make.
        DeveloperUtil.Assert(autosYear.id == yearId);
        processAndSetData(makesList);
    }

    @Override
    public void onModelsAvailable(List<AutosYMMNameAndId> modelList, long yearId, long makeId) {
        DeveloperUtil.Assert(autosYear.id == yearId);
        DeveloperUtil.Assert(autosMake.id == makeId);
        processAndSetData(modelList);
    }

    private void processAndSetData(List<AutosYMMNameAndId> dataList) {
        List<String> nameList = new ArrayList<>();

        //Clear the Map before storing new names to row ID mappings
        nameToRowIdMap.clear();

        // Duplicate names appear twice in nameList, but the map keeps only the last ID for them.
        // An empty list leaves both the list and the map empty.
        for (AutosYMMNameAndId data : dataList) {
            nameList.add(data.name);
            nameToRowIdMap.put(data.name, data.id);
        }

        // Every callback ends here, so the adapter always receives the step type and the post's
        // current value together with the names.
        displayer.setAdapterData(yearMakeModelType, nameList, previouslySelectedItem);
    }
}
