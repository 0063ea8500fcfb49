/*
 * Holds the table and column names for the vehicle year, make and model tables and for the table
 * that links them, so the schema code and any queries share one spelling of each name. Each nested
 * contract has a private constructor and an entry class that carries the constants.
 */
package com.tormero.database;

import android.provider.BaseColumns;

public class AutosDatabaseContracts {

    public static class AutosYearsContract {

        private AutosYearsContract() {
        }

        /**
         * Implementing BaseColumns adds the _ID column name, which AutosDbOpenHelper uses as this
         * table's primary key; the makes and models entries below follow the same pattern.
         */
        public static abstract class AutosYearEntry implements BaseColumns {
            public static final String TABLE_NAME = "autos_years";
            public static final String NAME_COLUMN = "yearName";
        }
    }

    public static class AutosMakesContract {

        private AutosMakesContract() {
        }

        public static abstract class AutosMakeEntry implements BaseColumns {
            public static final String TABLE_NAME = "autos_makes";
            public static final String NAME_COLUMN = "makeName";
        }
    }

    public static class AutosModelsContract {

        private AutosModelsContract() {
        }

        public static abstract class AutosModelEntry implements BaseColumns {
            public static final String TABLE_NAME = "autos_models";
            public static final String NAME_COLUMN = "modelName";
        }
    }

    public static class AutosYearMakeModelsContract {

        private AutosYearMakeModelsContract() {
        }

        /**
         * Does not implement BaseColumns, since its row key is ID_COLUMN; the other three
         * constants name integer id columns whose combination is unique in the created table.
         */
        public static abstract class AutosYearMakeModelEntry {
            public static final String TABLE_NAME = "autos_year_make_model";
            public static final String ID_COLUMN = "ymmId";
            public static final String YEAR_ID_COLUMN = "ymmYearId";
            public static final String MAKE_ID_COLUMN = "ymmMakeId";
            public static final String MODEL_ID_COLUMN = "ymmModelId";
        }
    }
}
