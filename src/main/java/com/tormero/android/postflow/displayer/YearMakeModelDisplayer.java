/*
 * Runs the filterable list used to pick a vehicle year, make or model. The constructor only stores
 * the navigator and the activity. initViews must run before setType or setAdapterData because it
 * creates the adapter and the filter field they use. Typing in the field filters the adapter and
 * shows or hides the clear button. finishWithItemPost hands the resulting post back to the caller.
 */
package com.tormero.android.postflow.displayer;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.activities.YearMakeModelActivity;
import com.tormero.android.postflow.adapters.YearMakeModelAdapter;
import com.tormero.android.postflow.contract.YearMakeModelContract;

import java.util.List;

public class YearMakeModelDisplayer implements YearMakeModelContract.Displayer {
    private Navigator navigator;
    private YearMakeModelActivity activity;
    private YearMakeModelAdapter adapter;
    private EditText filterEditText;

    public YearMakeModelDisplayer(Navigator navigator, YearMakeModelActivity activity) {
        this.navigator = navigator;
        this.activity = activity;
    }

    /**
     * Builds the adapter and binds the views from the activity passed in, not from the stored
     * field.
     */
    @Override
    public void initViews(YearMakeModelActivity activity) {
        adapter = new YearMakeModelAdapter(activity);

        AppCompatImageView clearButton = activity.findViewById(R.id.clear_button);
        filterEditText = activity.findViewById(R.id.filter_input);
        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Each text change refilters the list. The clear button is hidden only for empty
                // text, so typing "19" shows it and deleting both digits hides it again.
                adapter.getFilter().filter(text);
                clearButton.setVisibility(text.length() == 0 ?
                        View.GONE :
                        View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Clearing the text fires onTextChanged with empty text, which removes the filter and
        // hides the button itself.
        clearButton.setOnClickListener(view -> filterEditText.setText(null));

        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * A type other than the three constants leaves the title, hint and input type unchanged.
     */
    @Override
    public void setType(int type) {
        // 0: year, 1: make, 2: model
        switch (type) {
            case YearMakeModelContract.YEAR:
                navigator.setTitle(R.string.year_title);
                filterEditText.setHint(R.string.autos_year_filter_hint);
                // Year filtering gets a numeric keyboard, while make and model use plain text.
                filterEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case YearMakeModelContract.MAKE:
                navigator.setTitle(R.string.make_title);
                filterEditText.setHint(R.string.autos_make_filter_hint);
                filterEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case YearMakeModelContract.MODEL:
                navigator.setTitle(R.string.model_title);
                filterEditText.setHint(R.string.autos_model_filter_hint);
                filterEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    @Override
    public void setAdapterData(int type, List<String> data, String year) {
        // Loads the list for the given type, along with the year, then updates the title, hint and
        // input type to match that type.
        adapter.setData(type, data, year);
        setType(type);
    }

    @Override
    public void setItemClickDelegate(YearMakeModelAdapter.ItemClickDelegate delegate) {
        adapter.setItemClickDelegate(delegate);
    }

    /**
     * Returns the post under the same "autosItemKey" extra used by the other vehicle screens, with
     * RESULT_OK, and closes the activity.
     */
    @Override
    public void finishWithItemPost(AutosItemPost autosItemKey) {
        Intent result = new Intent();
        result.putExtra("autosItemKey", autosItemKey);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
