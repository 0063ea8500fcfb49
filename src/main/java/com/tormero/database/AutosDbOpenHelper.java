/*
 * Builds the CREATE TABLE statements for the vehicle lookup schema from the contract constants and
 * runs them when the database file is first created. Each name table pairs an integer primary key
 * with a text name under a UNIQUE constraint set to ON CONFLICT IGNORE, so inserting a name that
 * is already present is skipped silently rather than raising an error. The combination table
 * applies the same rule to its three id columns taken together.
 */
package com.tormero.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.tormero.database.AutosDatabaseContracts.AutosMakesContract;
import com.tormero.database.AutosDatabaseContracts.AutosModelsContract;
import com.tormero.database.AutosDatabaseContracts.AutosYearMakeModelsContract;
import com.tormero.database.AutosDatabaseContracts.AutosYearsContract;

/**
 * Opens tormero_autos_database at version 1 and creates four tables: years, makes, models, and
 * their combinations.
 */
public class AutosDbOpenHelper extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper; raising it makes the framework call onUpgrade on an existing
     * database instead of onCreate.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "tormero_autos_database";

    private static final String COMMA_SEPARATOR = ",";
    /**
     * These fragments carry their own spacing: each type string starts with a space so it can
     * follow a column name directly, and UNIQUE is followed by its parenthesised column list.
     */
    private static final String CREATE_TABLE = "CREATE TABLE ";
    private static final String TYPE_INTEGER = " INTEGER";
    private static final String TYPE_TEXT = " TEXT";
    private static final String TYPE_INTEGER_PRIMARY_KEY = " INTEGER PRIMARY KEY";
    private static final String UNIQUE = "UNIQUE";
    private static final String ON_CONFLICT_IGNORE = "ON CONFLICT IGNORE";
    /**
     * Expands to CREATE TABLE autos_years (_id INTEGER PRIMARY KEY,yearName TEXT,UNIQUE(yearName)
     * ON CONFLICT IGNORE ), and the makes and models statements differ only in table and column
     * names.
     */
    public static final String CREATE_YEARS_TABLE =
            CREATE_TABLE + AutosYearsContract.AutosYearEntry.TABLE_NAME +
                    " (" + BaseColumns._ID + TYPE_INTEGER_PRIMARY_KEY + COMMA_SEPARATOR +
                    AutosYearsContract.AutosYearEntry.NAME_COLUMN + TYPE_TEXT +
                    COMMA_SEPARATOR + UNIQUE + "(" + AutosYearsContract.AutosYearEntry.NAME_COLUMN + ") " +
                    ON_CONFLICT_IGNORE +
                    " )";
    public static final String CREATE_MAKES_TABLE =
            CREATE_TABLE + AutosMakesContract.AutosMakeEntry.TABLE_NAME +
                    " (" + BaseColumns._ID + TYPE_INTEGER_PRIMARY_KEY + COMMA_SEPARATOR +
                    AutosMakesContract.AutosMakeEntry.NAME_COLUMN + TYPE_TEXT +
                    COMMA_SEPARATOR + UNIQUE + "(" + AutosMakesContract.AutosMakeEntry.NAME_COLUMN + ") " +
                    ON_CONFLICT_IGNORE +
                    " )";
    public static final String CREATE_MODELS_TABLE =
            CREATE_TABLE + AutosModelsContract.AutosModelEntry.TABLE_NAME +
                    " (" + BaseColumns._ID + TYPE_INTEGER_PRIMARY_KEY + COMMA_SEPARATOR +
                    AutosModelsContract.AutosModelEntry.NAME_COLUMN + TYPE_TEXT +
                    COMMA_SEPARATOR + UNIQUE + "(" + AutosModelsContract.AutosModelEntry.NAME_COLUMN + ") " +
                    ON_CONFLICT_IGNORE +
                    " )";
    /**
     * Uniqueness spans all three id columns, so one year and make can appear with several models,
     * while an exact repeat of a triple is ignored; the key column is ymmId rather than _id.
     */
    public static final String CREATE_YEAR_MAKE_MODEL_TABLE =
            CREATE_TABLE + AutosYearMakeModelsContract.AutosYearMakeModelEntry.TABLE_NAME +
                    " (" + AutosYearMakeModelsContract.AutosYearMakeModelEntry.ID_COLUMN + TYPE_INTEGER_PRIMARY_KEY + COMMA_SEPARATOR +
                    AutosYearMakeModelsContract.AutosYearMakeModelEntry.YEAR_ID_COLUMN + TYPE_INTEGER +
                    COMMA_SEPARATOR + AutosYearMakeModelsContract.AutosYearMakeModelEntry.MAKE_ID_COLUMN + TYPE_INTEGER +
                    COMMA_SEPARATOR + AutosYearMakeModelsContract.AutosYearMakeModelEntry.MODEL_ID_COLUMN + TYPE_INTEGER +
                    COMMA_SEPARATOR + UNIQUE + "(" + AutosYearMakeModelsContract.AutosYearMakeModelEntry.YEAR_ID_COLUMN +
                    COMMA_SEPARATOR + AutosYearMakeModelsContract.AutosYearMakeModelEntry.MAKE_ID_COLUMN +
                    COMMA_SEPARATOR + AutosYearMakeModelsContract.AutosYearMakeModelEntry.MODEL_ID_COLUMN + ") " +
                    ON_CONFLICT_IGNORE +
                    " )";

    public AutosDbOpenHelper(Context context) {
        // A null CursorFactory means queries return the default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet; the four statements create empty tables
     * and nothing is inserted here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_YEARS_TABLE);
        db.execSQL(CREATE_MAKES_TABLE);
        db.execSQL(CREATE_MODELS_TABLE);
        db.execSQL(CREATE_YEAR_MAKE_MODEL_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
