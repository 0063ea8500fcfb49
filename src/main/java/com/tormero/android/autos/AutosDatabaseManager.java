/*
 * Keeps a local year, make and model catalogue in four SQLite tables. populateFromFlatFile wipes
 * the tables and rebuilds them from a flat-file response in one transaction. The getters read the
 * names and ids back in sorted order, and some filter through the autos_year_make_model link
 * table. Every non-private method first runs verifyPreconditions. The database handle is injected
 * during construction.
 */
package com.tormero.android.autos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.os.Looper;
import androidx.annotation.VisibleForTesting;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.autos.dto.AutosFlatFileResponse;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ThreadWatcher;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class AutosDatabaseManager {

    private ThreadWatcher threadWatcher;
    /**
     * Assigned by the members injector during construction; it is null until then.
     */
    @VisibleForTesting
    @Inject @Named("autos") SQLiteDatabase db;

    /**
     * Injection has to run first, because every later method uses db.
     */
    AutosDatabaseManager(Context context) {
        ((TormeRoApplication)context.getApplicationContext()).getPostFlowComponent().inject(this);
        threadWatcher = new ThreadWatcher();
    }

    /**
     * Makes and models are reused by name across all years, and models are keyed by name alone,
     * not by make. Example: years 2020 and 2019, each with make A and model X, give 2 year rows, 1
     * make row, 1 model row and 2 link rows. Returns true on success. On an SQLException it clears
     * the tables, reports the error and returns false.
     */
    boolean populateFromFlatFile(AutosFlatFileResponse.AutosTrimData.AutosTrimInfo trimInfo) {
        Map<String, Long> makeIdsByName = new HashMap<>();
        Map<String, Long> modelIdsByName = new HashMap<>();
        verifyPreconditions();
        // This wipe runs before the transaction begins, so it stays in effect even when the
        // inserts are rolled back.
        clearAutosTables();
        db.beginTransaction();
        try {
            for (AutosFlatFileResponse.AutosTrimData.AutosTrimInfo.AutosYearDTO year : trimInfo.years) {
                long yearId = addYear(year.name);
                for (AutosFlatFileResponse.AutosTrimData.AutosTrimInfo.AutosYearDTO.AutosMakeDTO make : year.makes) {
                    long makeId;
                    if (makeIdsByName.containsKey(make.name)) {
                        makeId = makeIdsByName.get(make.name);
                    } else {
                        makeId = addMake(make.name);
                        makeIdsByName.put(make.name, makeId);
                    }
                    for (AutosFlatFileResponse.AutosTrimData.AutosTrimInfo.AutosYearDTO.AutosMakeDTO.AutosModelDTO model : make.models) {
                        long modelId;
                        if (modelIdsByName.containsKey(model.name)) {
                            modelId = modelIdsByName.get(model.name);
                        } else {
                            modelId = addModel(model.name);
                            modelIdsByName.put(model.name, modelId);
                        }
                        addYearMakeModel(yearId, makeId, modelId);
                    }
                }
            }
            // Only this mark makes endTransaction commit. Without it, every insert since
            // beginTransaction is rolled back.
            db.setTransactionSuccessful();
        } catch (final SQLException exception) {
            clearAutosTables();
            LogHelper.eReportNonFatal(AutosDatabaseManager.class, exception);
            return false;
        } finally {
            // Runs on every path, including the early return false and exceptions other than
            // SQLException, which escape after the rollback.
            db.endTransaction();
        }
        return true;
    }

    /**
     * insertOrThrow throws an SQLException instead of returning -1. That exception is what lets
     * populateFromFlatFile's catch handle a failed insert. The returned value is the new row id.
     */
    private long addYear(String name) {
        ContentValues values = new ContentValues();
        values.put("yearName", name);
        long yearId = db.insertOrThrow("autos_years", null, values);
        return yearId;
    }

    private long addMake(String name) {
        ContentValues values = new ContentValues();
        values.put("makeName", name);
        long makeId = db.insertOrThrow("autos_makes", null, values);
        return makeId;
    }

    private long addModel(String name) {
        ContentValues values = new ContentValues();
        values.put("modelName", name);
        long modelId = db.insertOrThrow("autos_models", null, values);
        return modelId;
    }

    /**
     * Each call adds one link row. The getters' joins rely on these rows to tie a year to its
     * makes and models.
     */
    private long addYearMakeModel(long yearId, long makeId, long modelId) {
        ContentValues values = new ContentValues();
        values.put("ymmYearId", yearId);
        values.put("ymmMakeId", makeId);
        values.put("ymmModelId", modelId);
        long id = db.insertOrThrow("autos_year_make_model", null, values);
        return id;
    }

    // All queries are sorted by name and return ids+names

    List<AutosYMMNameAndId> getYears() {
        verifyPreconditions();
        List<AutosYMMNameAndId> years = new ArrayList<>();
        // yearName is sorted as text in descending order, so four-digit years come out newest
        // first.
        Cursor cursor = db.query(
                "autos_years",
                new String[]{"_id", "yearName"},
                null,
                null,
                null,
                null,
                "yearName" + " DESC");
        // Column positions are looked up once before the loop instead of once per row.
        int idIndex = cursor.getColumnIndex("_id");
        int nameIndex = cursor.getColumnIndex("yearName");
        while (cursor.moveToNext()) {
            AutosYMMNameAndId year = new AutosYMMNameAndId(cursor.getLong(idIndex), cursor.getString(nameIndex));
            years.add(year);
        }
        cursor.close();
        return years;
    }

    public List<AutosYMMNameAndId> getMakes() {
        verifyPreconditions();
        List<AutosYMMNameAndId> makes = new ArrayList<>();
        Cursor cursor = db.query(
                "autos_makes",
                new String[]{"_id", "makeName"},
                null,
                null,
                null,
                null,
                "makeName" + " ASC");
        int idIndex = cursor.getColumnIndex("_id");
        int nameIndex = cursor.getColumnIndex("makeName");
        while (cursor.moveToNext()) {
            AutosYMMNameAndId make = new AutosYMMNameAndId(cursor.getLong(idIndex), cursor.getString(nameIndex));
            makes.add(make);
        }
        cursor.close();
        return makes;
    }

    List<AutosYMMNameAndId> getMakesForYear(long yearId) {
        verifyPreconditions();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // A make has one link row for each model in a year. Grouping by _id collapses those rows,
        // so year 2020 with make A and models X and Y returns A once.
        qb.setTables("autos_makes INNER JOIN autos_year_make_model ON _id=ymmMakeId");
        Cursor cursor = qb.query(
                db,
                new String[]{"_id", "makeName"},
                "ymmYearId" + "=?",
                new String [] { yearId + "" },
                "_id",
                null,
                "makeName" + " ASC");
        List<AutosYMMNameAndId> makesForYear = new ArrayList<>();
        int idIndex = cursor.getColumnIndex("_id");
        int nameIndex = cursor.getColumnIndex("makeName");
        while (cursor.moveToNext()) {
            AutosYMMNameAndId make = new AutosYMMNameAndId(cursor.getLong(idIndex), cursor.getString(nameIndex));
            makesForYear.add(make);
        }
        cursor.close();
        return makesForYear;
    }

    List<AutosYMMNameAndId> getModelsForYearAndMake(long yearId, long makeId) {
        verifyPreconditions();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("autos_models INNER JOIN autos_year_make_model ON _id=ymmModelId");
        // No grouping is applied here; a model appears once for each matching link row.
        Cursor cursor = qb.query(
                db,
                new String[]{"_id", "modelName"},
                "ymmYearId" + "=? AND " + "ymmMakeId" + "=?",
                new String [] { yearId + "", makeId + "" },
                null,
                null,
                "modelName" + " ASC");
        List<AutosYMMNameAndId> modelsForYearAndMake = new ArrayList<>();
        int idIndex = cursor.getColumnIndex("_id");
        int nameIndex = cursor.getColumnIndex("modelName");
        while (cursor.moveToNext()) {
            AutosYMMNameAndId model = new AutosYMMNameAndId(cursor.getLong(idIndex), cursor.getString(nameIndex));
            modelsForYearAndMake.add(model);
        }
        cursor.close();
        return modelsForYearAndMake;
    }

    /**
     * Deletes every row in all four tables, with no where clause.
     */
    private void clearAutosTables() {
        db.delete("autos_years", null, null);
        db.delete("autos_makes", null, null);
        db.delete("autos_models", null, null);
        db.delete("autos_year_make_model", null, null);
    }

    /**
     * Fails the DeveloperUtil assertion when called on the main thread. It then asks ThreadWatcher
     * to check the current thread.
     */
    private void verifyPreconditions() {
        // Ensure we are off the main thread.
        DeveloperUtil.Assert(
                (Looper.getMainLooper().getThread() != Thread.currentThread()),
                "Cannot access DB from the main thread");

        // Ensure we are on the same thread.
        threadWatcher.ensureValidThread();
    }
}
