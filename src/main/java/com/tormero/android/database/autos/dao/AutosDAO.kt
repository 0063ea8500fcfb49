/*
 * Reads and writes the year/make/model tables, and rebuilds all of them from one downloaded flat
 * file. populateFromFlatFile empties the tables, then walks the years, their makes and the makes'
 * models, inserting each name once and a link row for every year-make-model combination. The two
 * lookup queries then narrow the choices by year, and by year plus make.
 */
package com.tormero.android.database.autos.dao

import android.database.SQLException
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.tormero.android.autos.dto.AutosFlatFileResponse
import com.tormero.android.database.autos.entity.AutosMake
import com.tormero.android.database.autos.entity.AutosModel
import com.tormero.android.database.autos.entity.AutosYear
import com.tormero.android.database.autos.entity.AutosYearMakeModelIds
import com.dalrevo.android.utils.LogHelper
import java.util.HashMap

@Dao
abstract class AutosDAO {

    /**
     * ABORT makes an insert that breaks a unique index throw instead of skipping the row; the
     * loader below catches that exception.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertAutosYear(autosYear: AutosYear): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertAutosMake(autosMake: AutosMake): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertAutosModel(autosModel: AutosModel): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertAutosYearMakeModel(autosYearMakeModelIds: AutosYearMakeModelIds): Long

    @Query("SELECT * FROM AutosYear")
    abstract fun getAllYears(): List<AutosYear>

    /**
     * DISTINCT is needed because a make has one link row per model for the year: a year whose make
     * has three models yields three rows but only one result.
     */
    @Query("SELECT DISTINCT m.uid, m.name FROM AutosYearMakeModelIds ymm " +
            "INNER JOIN AutosMake AS m ON ymm.makeId = m.uid " +
            "INNER JOIN AutosYear AS y ON ymm.yearId = y.uid " +
            "WHERE ymm.yearId = :yearId")
    abstract fun getMakesForYear(yearId: Long): List<AutosMake>

    @Query("SELECT DISTINCT m.uid, m.name FROM AutosYearMakeModelIds ymm " +
            "INNER JOIN AutosModel AS m ON ymm.modelId = m.uid " +
            "INNER JOIN AutosYear AS y ON ymm.yearId = y.uid " +
            "WHERE ymm.yearId = :yearId AND ymm.makeId = :makeId")
    abstract fun getModelsForYearAndMake(yearId: Long, makeId: Long): List<AutosModel>

    @Query("DELETE FROM AutosYear")
    abstract fun deleteYears()

    @Query("DELETE FROM AutosMake")
    abstract fun deleteMakes()

    @Query("DELETE FROM AutosModel")
    abstract fun deleteModels()

    @Query("DELETE FROM AutosYearMakeModelIds")
    abstract fun deleteYearMakeModelIds()

    @Transaction
    open fun populateFromFlatFile(flatFile: AutosFlatFileResponse.AutosTrimData.AutosTrimInfo): Boolean {
        // These name-to-id caches let a make or model that recurs under other years or makes reuse
        // its first row. Models are keyed by name alone, so two makes that share a model name
        // share one model row.
        val mapName2MakesId = HashMap<String, Long>()
        val mapName2ModelsId = HashMap<String, Long>()

        clearTables()

        try {
            flatFile.years.forEach { yearDTO ->

                val year = insertAutosYear(AutosYear(uid = 0, name = yearDTO.name))

                yearDTO.makes.forEach { makeDTO ->
                    var make: Long? = mapName2MakesId[makeDTO.name]
                    if (make == null) {
                        make = insertAutosMake(AutosMake(uid = 0, name = makeDTO.name))
                        mapName2MakesId[makeDTO.name] = make
                    }

                    makeDTO.models.forEach { modelDTO ->
                        var model: Long? = mapName2ModelsId[modelDTO.name]
                        if (model == null) {
                            model = insertAutosModel(AutosModel(uid = 0, name = modelDTO.name))
                            mapName2ModelsId[modelDTO.name] = model
                        }
                        // For years 2019 and 2020 that both list make X with model Y, this writes
                        // one X row, one Y row and two link rows.
                        insertAutosYearMakeModel(AutosYearMakeModelIds(id = 0, yearId = year, makeId = make, modelId = model))
                    }
                }
            }
        } catch (e: SQLException) {
            // When an insert fails, for example on a duplicate year name, the tables are emptied
            // again and false is returned.
            clearTables()
            LogHelper.eReportNonFatal(AutosDAO::class.java, e)
            return false
        }

        return true
    }

    private fun clearTables() {
        deleteYears()
        deleteMakes()
        deleteModels()
        deleteYearMakeModelIds()
    }
}
