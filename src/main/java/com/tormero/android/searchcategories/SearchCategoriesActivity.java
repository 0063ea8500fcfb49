/*
 * Shows the search categories screen. inject builds a SearchCategoriesComponent from the
 * application's component and the base module, then fills this activity's fields. initializeLayout
 * gets the view model, hands it the same component, links a displayer to the view model's UI
 * action listener, and binds the layout. initializeLayout reads both component and the injected
 * fields, so it depends on inject having run first.
 */
package com.tormero.android.searchcategories;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.navigation.RootElement;
import com.tormero.databinding.ActivitySearchCategoriesBinding;

public class SearchCategoriesActivity extends BaseTormeRoActivity {

    private SearchCategoriesViewModel viewModel;
    private SearchCategoriesComponent component;
    private SearchCategoriesDisplayer display;

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Both builder inputs must be given, or build throws IllegalStateException.
        component = DaggerSearchCategoriesComponent.builder()
                .applicationComponent(((TormeRoApplication)this.getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void initializeLayout(int layoutResID) {
        // ViewModelProviders keeps the view model across configuration changes, so the view model
        // may already exist and still receives the new component.
        viewModel = ViewModelProviders.of(this).get(SearchCategoriesViewModel.class);
        viewModel.initializeComponent(component, this);
        display = new SearchCategoriesDisplayer(activityController);
        // Sends UI actions from the view model to this activity through the displayer.
        viewModel.getUiActionListener().setEventReceiver(this, display);
        // The binding adapters get the injected Picasso, event router and dialog displayer, and
        // setContentView passes them to the layout as its binding component.
        ConstructedBindingAdapters constructedBindingAdapters = new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer);
        ActivitySearchCategoriesBinding binding = DataBindingUtil
                .setContentView(this, layoutResID, constructedBindingAdapters);
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_search_categories;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.navigator.setTitle(getString(R.string.activity_title_categories)).setAnalyticsIdentifier("Categories").setRootElement(RootElement.CATEGORIES);
    }

    @Override
    public void onBackPressed() {
        // Treats the back press as an up press, using the base class's onUpPressed instead of the
        // default back handling.
        super.onUpPressed();
    }
}
