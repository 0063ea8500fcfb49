/*
 * Fetches the trims for a given year, make and model from AutosService, keeps them with a
 * LOADING/LOADED/ERROR state, and reports the outcome to one observer. Retrieval failures are also
 * logged through PostFlowErrorHelper.
 */
package com.tormero.android.postflow.model;

import android.text.TextUtils;

import com.tormero.android.dto.AutosVehicleStyleResponse;
import com.tormero.android.dto.AutosVehicleStyleResponse.AutosVehicleStyleData.Trim;
import com.tormero.android.network.AutosService;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.utils.DeveloperUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VehicleStylesModel {

    public @interface ModelState {
        int LOADING = 0;
        int LOADED = 1;
        int ERROR = 2;
    }

    private int state;
    private AutosService autosService;
    private VehicleStylesObserver observer;
    private Trim[] trims;

    public VehicleStylesModel(AutosService autosService) {
        this.autosService = autosService;
    }

    public void loadVehicleStyles(String year, String make, String model) {
        DeveloperUtil.Assert(!TextUtils.isEmpty(year) && !TextUtils.isEmpty(make)
                && !TextUtils.isEmpty(model), "Must provide a valid year, make and model");
        // trims is cleared up front, so getTrims returns null while a request is in flight and
        // after it fails.
        state = ModelState.LOADING;
        trims = null;
        autosService.getVehicleStyles(year, make, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VehicleStylesSubscriber());
    }

    /**
     * Expects removeObserver to run before a new observer is set; the check targets only an
     * existing non-null observer.
     */
    public void setObserver(VehicleStylesObserver observer) {
        DeveloperUtil.Assert(this.observer == null, "Should not be setting an observer on " +
                "VehicleStylesModel if the observer is already set");
        this.observer = observer;
    }

    public void removeObserver() {
        observer = null;
    }

    public Trim[] getTrims() {
        return trims;
    }

    public int getState() {
        return state;
    }

    class VehicleStylesSubscriber extends Subscriber<AutosVehicleStyleResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // The observer is notified before the failure is logged, and any previously loaded
            // trims stay null.
            state = ModelState.ERROR;
            if (observer != null) {
                observer.onError();
            }
            PostFlowErrorHelper.logVehicleStylesRetrievalFailure(getClass(), e);
        }

        @Override
        public void onNext(AutosVehicleStyleResponse autosVehicleStyleResponse) {
            // The stored trims and the LOADED state are set before the observer runs, so it can
            // read either getter.
            trims = autosVehicleStyleResponse.data.trims;
            state = ModelState.LOADED;
            if (observer != null) {
                observer.onVehicleStylesAvailable(trims);
            }
        }
    }

    public interface VehicleStylesObserver {
        void onVehicleStylesAvailable(Trim[] trims);
        void onError();
    }
}
