/*
 * Holds the extra keys and type constants for a year, make and model picker screen, plus its
 * displayer and an empty presenter contract.
 */
package com.tormero.android.postflow.contract;

import androidx.annotation.IntDef;

import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.postflow.activities.YearMakeModelActivity;
import com.tormero.android.postflow.adapters.YearMakeModelAdapter;

import java.util.List;

public interface YearMakeModelContract {

    String AUTOS_TYPE_KEY = "yearMakeModelType";

    String AUTOS_YEAR_KEY = "yearKey";

    String AUTOS_MAKE_KEY = "makeKey";

    int YEAR = 0;

    int MAKE = 1;

    int MODEL = 2;

    /**
     * IntDef limits annotated ints to 0, 1 or 2, so lint flags any other value passed to
     * setAdapterData; setType takes a plain int without that check.
     */
    @IntDef({YEAR, MAKE, MODEL})
    @interface YearMakeModelType {}

    interface Displayer {
        void initViews(YearMakeModelActivity activity);

        void setAdapterData(@YearMakeModelContract.YearMakeModelType int currentType,
                            List<String> data, String selectedItem);

        void setItemClickDelegate(YearMakeModelAdapter.ItemClickDelegate delegate);

        void setType(int currentType);

        void finishWithItemPost(AutosItemPost autosItemPost);
    }

    interface Presenter {

    }
}
