package com.tormero.android.autos;

import com.tormero.android.autos.dto.AutosFlatFileResponse;
import com.tormero.android.database.autos.dao.AutosDAO;
import com.tormero.android.database.autos.entity.AutosYMMDatabaseNameAndId;
import com.tormero.android.network.AutosService;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Vehicle years, makes and models for the autos post flow. The server's flat file is stored in the
 * autos database; its sync token is kept in the prefs once a file has been stored, so the next
 * fetch only asks for changes. Lists are read off the main thread and delivered on it.
 */
public class AutosVehicleInfoModel {

    public interface AutosYearsCallback {
        void onYearsAvailable(List<AutosYMMNameAndId> years);
    }

    public interface AutosMakesCallback {
        void onMakesAvailable(List<AutosYMMNameAndId> makes, long yearId);
    }

    public interface AutosModelsCallback {
        void onModelsAvailable(List<AutosYMMNameAndId> models, long yearId, long makeId);
    }

    private final AutosDAO autosDao;
    private final ItemPostPropertiesPrefs categoriesSharedPrefs;
    private final AutosService autosService;

    public AutosVehicleInfoModel(AutosDAO autosDao, ItemPostPropertiesPrefs categoriesSharedPrefs,
                                 AutosService autosService) {
        this.autosDao = autosDao;
        this.categoriesSharedPrefs = categoriesSharedPrefs;
        this.autosService = autosService;
    }

    /**
     * Asks the server for a newer flat file than the stored one, and stores it off the main
     * thread. A response without trim info means nothing changed; a failed request or store
     * leaves the stored data and token as they were.
     */
    public void fetchFlatFile() {
        autosService.getTrimInfo(categoriesSharedPrefs.getAutosFlatFileToken())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AutosFlatFileResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.eReportNonFatal(AutosVehicleInfoModel.class, e);
                    }

                    @Override
                    public void onNext(AutosFlatFileResponse response) {
                        if (response == null || response.data == null || response.data.triminfo == null
                                || response.data.triminfo.years == null) {
                            return;
                        }
                        if (autosDao.populateFromFlatFile(response.data.triminfo)) {
                            categoriesSharedPrefs.setAutosFlatFileToken(response.data.token);
                        }
                    }
                });
    }

    /**
     * True once a flat file has been stored, which is when its token is saved.
     */
    public boolean isFlatFileInfoAvailable() {
        return categoriesSharedPrefs.getAutosFlatFileToken() != null;
    }

    /** Newest year first. */
    public void getYears(final AutosYearsCallback callback) {
        load(() -> sorted(autosDao.getAllYears(), true), callback::onYearsAvailable);
    }

    public void getMakesForYear(final long yearId, final AutosMakesCallback callback) {
        load(() -> sorted(autosDao.getMakesForYear(yearId), false), makes -> callback.onMakesAvailable(makes, yearId));
    }

    public void getModelsForYearAndMake(final long yearId, final long makeId, final AutosModelsCallback callback) {
        load(() -> sorted(autosDao.getModelsForYearAndMake(yearId, makeId), false),
                models -> callback.onModelsAvailable(models, yearId, makeId));
    }

    private void load(Callable<List<AutosYMMNameAndId>> query, Action1<List<AutosYMMNameAndId>> onLoaded) {
        Observable.fromCallable(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoaded, throwable -> LogHelper.eReportNonFatal(AutosVehicleInfoModel.class, throwable));
    }

    private static List<AutosYMMNameAndId> sorted(List<? extends AutosYMMDatabaseNameAndId> rows, boolean descending) {
        List<AutosYMMNameAndId> result = new ArrayList<>();
        for (AutosYMMDatabaseNameAndId row : rows) {
            result.add(new AutosYMMNameAndId(row.getId(), row.getDisplayName()));
        }
        Comparator<AutosYMMNameAndId> byName = (a, b) -> a.name.compareTo(b.name);
        Collections.sort(result, descending ? Collections.reverseOrder(byName) : byName);
        return result;
    }
}
