/*
 * Loads the feature options for a vehicle style from AutosService and reports them to a single
 * observer. Keys given to setPreselectedFeatures are marked selected when a response arrives, so
 * they must be set before fetchData. Every option is indexed by key so the UI can toggle it.
 * toggleFeatureSelectedState and getEnabledFeatures need a loaded response, and state records
 * LOADING, LOADED or ERROR.
 */
package com.tormero.android.postflow.model;

import com.tormero.android.dto.VehicleFeaturesResponse;
import com.tormero.android.dto.VehicleFeaturesResponse.VehicleFeaturesData;
import com.tormero.android.network.AutosService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VehicleFeaturesModel {

    /**
     * An annotation used only as a holder for int constants; a new model's state is 0, which reads
     * as LOADING before any fetch.
     */
    public @interface ModelState {
        int LOADING = 0;
        int LOADED = 1;
        int ERROR = 2;
    }

    private int state;
    private AutosService autosService;
    private VehicleFeaturesData featuresData;
    private Set<String> preselectedFeatures = new HashSet<>();
    private Map<String, VehicleFeaturesResponse.VehicleFeaturesData.OptionCategory.Option> keyToOptionMap = new HashMap<>();
    private VehicleFeaturesObserver observer;

    public VehicleFeaturesModel(AutosService autosService) {
        this.autosService = autosService;
    }

    /**
     * A trimId above zero selects the trim-specific request; zero or a negative value fetches by
     * styleId alone. Earlier requests are not cancelled, so a late response can overwrite a newer
     * one.
     */
    public void fetchData(String styleId, long trimId) {
        state = ModelState.LOADING;
        if (trimId > 0) {
            autosService.getVehicleFeatures(styleId, trimId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VehicleStylesSubscriber());
        } else {
            autosService.getVehicleFeatures(styleId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VehicleStylesSubscriber());
        }
    }

    public void setObserver(VehicleFeaturesObserver observer) {
        this.observer = observer;
    }

    public void removeObserver() {
        this.observer = null;
    }

    public VehicleFeaturesData getFeaturesData() {
        return featuresData;
    }

    /**
     * Replaces the whole set; null simply leaves it empty.
     */
    public void setPreselectedFeatures(String[] preselectedFeatures) {
        this.preselectedFeatures.clear();
        if (preselectedFeatures != null) {
            Collections.addAll(this.preselectedFeatures, preselectedFeatures);
        }
    }

    /**
     * key must be one indexed from the current response; an unknown key gets null from the map and
     * the dereference throws.
     */
    public void toggleFeatureSelectedState(String key) {
        final VehicleFeaturesData.OptionCategory.Option option = keyToOptionMap.get(key);
        option.selected = !option.selected;
    }

    /**
     * Reads the selected flags straight from featuresData, so it reflects toggles made through
     * keyToOptionMap, which point at the same option objects.
     */
    public ArrayList<VehicleFeaturesData.OptionCategory.Option> getEnabledFeatures() {
        final ArrayList<VehicleFeaturesData.OptionCategory.Option> result = new ArrayList<>();
        for (VehicleFeaturesData.OptionCategory category : featuresData.optionCategories) {
            for (VehicleFeaturesData.OptionCategory.Option option : category.options) {
                if (option.selected) {
                    result.add(option);
                }
            }
        }
        return result;
    }

    public int getState() {
        return state;
    }

    /**
     * Preselection only ever sets options to true, never clears them. Clearing the map first drops
     * keys from any earlier response; if two options share a key, the later one wins the lookup.
     */
    private void storeSelectedValuesFromResponse(VehicleFeaturesData vehicleFeaturesData) {
        keyToOptionMap.clear();
        for (VehicleFeaturesData.OptionCategory category : vehicleFeaturesData.optionCategories) {
            for (VehicleFeaturesData.OptionCategory.Option option : category.options) {
                if (preselectedFeatures.contains(option.key)) {
                    option.selected = true;
                }
                keyToOptionMap.put(option.key, option);
            }
        }
    }

    class VehicleStylesSubscriber extends Subscriber<VehicleFeaturesResponse> {

        @Override
        public void onCompleted() {

        }

        /**
         * featuresData from an earlier successful load is kept, but state now reports ERROR.
         */
        @Override
        public void onError(Throwable e) {
            state = ModelState.ERROR;
            if (observer != null) {
                observer.onError();
            }
        }

        @Override
        public void onNext(VehicleFeaturesResponse vehicleFeaturesResponse) {
            // State and the key map are updated before the observer runs, so the observer can
            // toggle options immediately.
            featuresData = vehicleFeaturesResponse.data;
            state = ModelState.LOADED;
            storeSelectedValuesFromResponse(vehicleFeaturesResponse.data);
            if (observer != null) {
                observer.onVehicleFeaturesAvailable(featuresData);
            }
        }
    }

    public interface VehicleFeaturesObserver {
        void onVehicleFeaturesAvailable(VehicleFeaturesData data);
        void onError();
    }
}
