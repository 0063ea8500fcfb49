/*
 * Lets the user pick a post category from a list fed by CategoryRepository and returns it to the
 * caller as a "category" extra. The current selection is restored first from saved state, or else
 * from the intent, so the list can scroll to it. inject builds the component that fills
 * categoryRepository, and onCreate then observes the repository's categories. When the observed
 * list is empty it asks the repository to refresh over the network, and errors from that refresh
 * go through errorPolicy to onErrorCaused. A row tap or the home button ends the screen through
 * saveDataAndReturn.
 */
package com.tormero.android.postflow.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.adapters.CategoryArrayAdapter;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.itempostproperties.category.CategoryRepository;
import com.tormero.android.dto.Category;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.dalrevo.android.utils.LogHelper;

import java.util.List;

import javax.inject.Inject;

public class SelectCategoryActivity extends BaseTormeRoActivity {
  @Inject CategoryRepository categoryRepository;

  private ListView mCategoryListView;
  private ArrayAdapter<Category> mCategoryAdapter;
  private Category mSelectedCategory;
  /**
   * Both handlers report ErrorState.UNKNOWN. Response errors are wrapped in a plain Throwable, so
   * onErrorCaused only logs them, while throwable errors get a dialog only when they are a
   * RetrofitException.
   */
  private INetworkErrorPolicy errorPolicy = new TormeRoNetworkErrorPolicy.Builder()
      .setDefaultThrowableErrorHandler((err) -> this.onErrorCaused(err, ErrorState.UNKNOWN))
      .setDefaultResponseErrorHandler(
          (error) -> this.onErrorCaused(new Throwable(error.getDebugMessage()), ErrorState.UNKNOWN))
      .build();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Saved state wins over the intent, so a selection made before recreation is kept.
    if (savedInstanceState != null) {
      loadBundle(savedInstanceState);
    } else {
      Bundle extras = getIntent().getExtras();
      loadBundle(extras);
    }

    navigator.setTitle(R.string.select_category_title);
    navigator.setAnalyticsIdentifier("SelectCategory");

    initUI();

    // Runs on each new emission while this activity is alive. An empty list starts a network
    // refresh, and it is still drawn, which empties the adapter until new data arrives.
    categoryRepository.queryCategories().observe(this, categories -> {
      if (categories.isEmpty()) {
        this.categoryRepository.refreshCategories(this.errorPolicy);
      }
      refreshAdapter(categories);
    });
  }

  private void initUI() {
    mCategoryListView = (ListView) this.findViewById(R.id.category_list);
    mCategoryAdapter =
        new CategoryArrayAdapter(SelectCategoryActivity.this, R.layout.category_list_item_row);
    // Auto-notify is off so that clear and addAll in refreshAdapter do not each redraw;
    // refreshAdapter notifies once after both.
    mCategoryAdapter.setNotifyOnChange(false);
    mCategoryListView.setAdapter(mCategoryAdapter);

    mCategoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped category replaces any earlier selection and is returned right away.
        mSelectedCategory = mCategoryAdapter.getItem(position);
        saveDataAndReturn();
      }
    });
  }

  private void loadBundle(Bundle extras) {
    if (extras != null) {
      if (extras.containsKey("category")) {
        mSelectedCategory = extras.getParcelable("category");
      }
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (mSelectedCategory != null) {
      outState.putParcelable("category", mSelectedCategory);
    }
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    PostFlowComponent component = DaggerPostFlowComponent.builder()
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
        .baseTormeRoActivityModule(getBaseModule())
        .build();
    component.inject(this);
  }

  /**
   * Categories are matched by name, not by identity. The loop keeps the last match: for names
   * [Cars, Boats, Cars] and a selected "Cars", indexToSelect ends as 2. With no match it stays 0
   * and the list scrolls to the top.
   */
  private void refreshAdapter(List<? extends Category> categoryList) {
    if (categoryList != null) {
      mCategoryAdapter.clear();
      mCategoryAdapter.addAll(categoryList);
      mCategoryAdapter.notifyDataSetChanged();
      // If we have a selected category, set the selection of the list to it.
      if (mSelectedCategory != null) {
        int indexToSelect = 0;
        for (int i = 0; i < mCategoryAdapter.getCount(); i++) {
          if (mCategoryAdapter.getItem(i).getName().equals(mSelectedCategory.getName())) {
            indexToSelect = i;
          }
        }
        mCategoryListView.setSelection(indexToSelect);
      }
    }
  }

  private void onErrorCaused(Throwable error, ErrorState errorState) {
    genericDialogDisplayer.dismissProgressDialog();
    // Only NETWORK_UNAVAILABLE, or UNKNOWN with a RetrofitException, shows a dialog. Every error
    // is logged as non-fatal.
    if (errorState.equals(ErrorState.NETWORK_UNAVAILABLE)) {
      genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
          R.string.network_error_message);
    } else if (errorState.equals(ErrorState.UNKNOWN) && error instanceof RetrofitException) {
      genericDialogDisplayer.showRetrofitError((RetrofitException) error);
    }
    LogHelper.eReportNonFatal(getClass(), new Exception(error.toString()));
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_post_select_category;
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.empty_menu;
  }

  /**
   * Result and finish are set before the base handling runs, so the caller gets the selection even
   * when leaving by the home button.
   */
  @Override
  protected void onHomePressed() {
    saveDataAndReturn();
    super.onHomePressed();
  }

  /**
   * Always returns RESULT_OK. With nothing selected, the intent carries no "category" extra, so
   * callers must check that the extra is present.
   */
  public void saveDataAndReturn() {
    Intent data = new Intent();
    if (mSelectedCategory != null) {
      data.putExtra("category", mSelectedCategory);
    }
    setResult(Activity.RESULT_OK, data);
    finish();
  }
}
