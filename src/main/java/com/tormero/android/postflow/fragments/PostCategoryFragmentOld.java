/*
 * Runs the category-and-description step of the posting flow. Categories come from a JSON cache in
 * CategoriesSharedPrefs. When the cache is empty or unparseable they are fetched from
 * CategoryService, stored, and refreshCategories runs again to fill the spinner from the cache. A
 * button stands in for the spinner: tapping it opens the spinner, and a selection writes the
 * category name onto it. State moves through the bundle keys "category", "description" and
 * "isEdit", shared by newInstance, loadBundle and updateBundle.
 */
package com.tormero.android.postflow.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.adapters.CategoryArrayAdapterOld;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.response.CategoryResponse;
import com.tormero.android.network.CategoryService;
import com.tormero.android.postflow.utils.ItemPostValidatorOld;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.NoSpanInputFilter;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.views.TriggerSpinner;
import com.dalrevo.android.utils.CategoriesSharedPrefs;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class PostCategoryFragmentOld extends BasePostFragmentOld {


	/**
	 * Change notification is off, so clear and addAll in refreshCategories raise one update
	 * through the explicit notifyDataSetChanged.
	 */
	ArrayAdapter<Category> categoryAdapter;
	TriggerSpinner categorySpinner;
	Button categoryButton;
	/**
	 * Set from the bundle or from a spinner selection; read by updateItemPost, getErrors and
	 * updateBundle.
	 */
	Category selectedCategory;
	/**
	 * Holds only the bundle value shown by updateDescription; updateItemPost reads the EditText
	 * instead.
	 */
	private String description;
	private boolean isEdit;
	private EditText descriptionView;
	CategoriesSharedPrefs categoriesSharedPrefs;
	GenericDialogDisplayer dialogDisplayer;
	/**
	 * Kept so a pending request can be cancelled on detach or replaced by a new fetch.
	 */
	private Subscriber<CategoryResponse> categoryResponseSubscriber;

	@Inject
	CategoryService categoryService;
	@Inject
	Gson gson;


	@Override
	void loadBundle(@NonNull Bundle bundle) {
		// Reset first so keys missing from the bundle leave these fields null rather than keeping
		// earlier values.
		selectedCategory = null;
		description = null;
		if(bundle.containsKey("category")) {
			selectedCategory = bundle.getParcelable("category");
		}
		if(bundle.containsKey("description")) {
			description = bundle.getString("description");
		}
		// getBoolean yields false when the key is absent.
		isEdit = bundle.getBoolean("isEdit");
	}

	@Override
	public void onAttach(Context context) {
		categoriesSharedPrefs = CategoriesSharedPrefs.init(context.getApplicationContext());
		super.onAttach(context);
		// The host must be a BaseTormeRoActivity. The injected fields must be set here, before
		// onCreateView, because bindViews already uses gson and categoryService.
		dialogDisplayer = new GenericDialogDisplayer.Impl((BaseTormeRoActivity) context);
		((TormeRoApplication) context.getApplicationContext()).getMonolithNetworkComponent().inject(this);
	}

	@Override
	public void onDetach() {
		dialogDisplayer = null;
		// Cancelling stops a late response from calling refreshCategories or dialogDisplayer,
		// which is null after this point.
		if(categoryResponseSubscriber != null) {
			categoryResponseSubscriber.unsubscribe();
		}
		super.onDetach();
	}

	@Override
	public void updateItemPost(ItemPost itemPost) {
		// The category may be null here. The description is read from the EditText, so this only
		// works while the view exists.
		itemPost.setCategory(selectedCategory);
		itemPost.setDescription(descriptionView.getText().toString());
	}

	@Override
	String getAnalyticsScreenName() {
		// Edit and new-post flows are reported as separate screens.
		return isEdit? "item_edit_2": "item_post_2";
	}

	@Override
	int getHeaderStringId() {
		return R.string.pickcategory;
	}

	@Override
	int getNextButtonStringId() {
		return R.string.next;
	}

	@Override
	int getFragmentLayout() {
		return R.layout.fragment_post_category;
	}

	@Override
	int getFooterImageId() {
		return R.drawable.stepone_image;
	}

	@Override
	void bindViews(View rootView) {
		categoryButton = (Button)rootView.findViewById(R.id.postCategoryButton);

		descriptionView = (EditText)rootView.findViewById(R.id.postDescription);
		descriptionView.setFilters(new InputFilter[] {new NoSpanInputFilter()});
		descriptionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Hides the keyboard once the field loses focus.
				if(!hasFocus) {
					TormeRoUtils.dismissKeyboard(view.getContext(), view);
				}
			}
		});
		categorySpinner = (TriggerSpinner)rootView.findViewById(R.id.postCategory);
		categoryAdapter = new CategoryArrayAdapterOld(getActivity(), android.R.layout.simple_spinner_item);
		categoryAdapter.setNotifyOnChange(false);
		categorySpinner.setAdapter(categoryAdapter);
		categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				// Picking a category clears the error that showErrors put on the button.
				selectedCategory = categoryAdapter.getItem(position);
				if(selectedCategory != null) {
					if(categoryButton.getError() != null) {
						categoryButton.setError(null);
					}
					categoryButton.setText(selectedCategory.getName());
				} else {
					categoryButton.setText(R.string.select_category);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				categoryButton.setText(getString(R.string.select_category));
			}
		});

		categoryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The button is the visible control; performClick opens the spinner's dropdown.
				categorySpinner.performClick();
			}
		});

		// Runs during onCreateView, so dialogDisplayer, gson and categoryService must already be
		// set in onAttach.
		refreshCategories();
	}

	// Uses the cached categories if present, otherwise fetches them from the network.
	final void refreshCategories() {
		dialogDisplayer.dismissProgressDialog();
		final Category[] categories;
		final String categoriesJsonString = this.categoriesSharedPrefs.getCategories();
		if(StringUtils.isNotEmpty(categoriesJsonString)) {
			Category[] sharedPrefCategories = null;
			try {
				// Malformed JSON is logged and treated as an empty cache, which leads to a network
				// fetch.
				sharedPrefCategories = gson.fromJson(categoriesJsonString, Category[].class);
			} catch (JsonSyntaxException exception) {
				LogHelper.e(getClass(), exception);
			}
			categories = sharedPrefCategories;
		} else {
			categories = null;
		}
		// An empty array counts as no cache as well.
		if(categories != null && categories.length > 0) {
			categoryAdapter.clear();
			categoryAdapter.addAll(Arrays.asList(categories));
			categoryAdapter.notifyDataSetChanged();
			// Reselects the saved category now that the adapter holds items.
			updateCategorySpinner();
			dialogDisplayer.dismissProgressDialog();
		} else {
			if(NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {

				// Cancels an earlier request so only one subscriber fills the list.
				if(categoryResponseSubscriber != null) {
					categoryResponseSubscriber.unsubscribe();
				}
				categoryResponseSubscriber = new Subscriber<CategoryResponse>() {
					@Override
					public void onCompleted() {}

					@Override
					public void onError(Throwable e) {
						LogHelper.e(PostCategoryFragmentOld.class, e);
						dialogDisplayer.dismissProgressDialog();
						// Retrofit failures are shown in a dialog. Other errors are only logged
						// and reported as non-fatal.
						if(e instanceof RetrofitError) {
							dialogDisplayer.showRetrofitError((RetrofitError) e);
						} else {
							LogHelper.eReportNonFatal(getClass(), e);
						}
					}

					@Override
					public void onNext(CategoryResponse categoryResponse) {
						// Only a non-empty response is cached. The recursive refreshCategories
						// then takes the cache branch, so it does not fetch again. An empty
						// response leaves the list empty with no retry.
						if(categoryResponse != null && categoryResponse.getCategories() != null && categoryResponse.getCategories().length > 0) {
							categoriesSharedPrefs.setCategories(gson.toJson(categoryResponse.getCategories()));
							refreshCategories();
						}
						dialogDisplayer.dismissProgressDialog();
					}
				};
				// The request runs on the io scheduler and results arrive on the main thread,
				// because onNext touches the adapter and views.
				categoryService.get()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(categoryResponseSubscriber);
			} else {
				dialogDisplayer.dismissProgressDialog();
				// Offline and without a cache, an error dialog is shown and the list stays empty.
				dialogDisplayer.showAppStyleError(R.string.opps, R.string.internet_failure_msg);
			}
		}
	}

	@Override
	void updateViews() {
		updateCategorySpinner();
		try {
			// The hint is HTML from a remote variant. Any exception falls back to a plain hint.
			descriptionView.setHint(Html.fromHtml(LeanplumConstants.itemPostDescriptionVariant));
		} catch (Exception exception) {
			LogHelper.e(getClass(), exception);
			descriptionView.setHint("Description");
		}
		updateDescription();
	}

	private void updateDescription() {
		descriptionView.setText(description);
	}

	private void updateCategorySpinner() {
		// Matches on both id and name. For example, saved id 5 "Cars" matches cached id 5 "Cars".
		// If the cache holds id 5 "Autos", nothing matches and the spinner keeps its position,
		// while the button still shows "Cars".
		for(int i = 0, n = categoryAdapter.getCount(); i < n; i++) {
			Category category = categoryAdapter.getItem(i);
			if(category != null && selectedCategory != null
					&& selectedCategory.getId() == category.getId()
					&& StringUtils.equals(selectedCategory.getName(), category.getName())
					) {
				categorySpinner.setSelection(i);
				break;
			}
		}
		if(selectedCategory == null) {
			categoryButton.setText(getString(R.string.select_category));
		} else {
			categoryButton.setText(selectedCategory.getName());
		}
		categoryButton.requestFocus();
	}

	@NonNull
	@Override
	List<String> getErrors() {
		// Only the category is checked at this step.
		ItemPostValidatorOld validator = new ItemPostValidatorOld(new ItemPost());
		List<String> errors = new ArrayList<String>(1);
		if (!validator.isValidCategory(selectedCategory)) {
			errors.add("Please select a category.");
		}
		return errors;
	}

	@Override
	void showErrors(@NonNull List<String> errors) {
		for(int i = 0; i < errors.size(); i++) {
			String err = errors.get(i);
			// This literal must match the one in getErrors exactly, or the error is never shown on
			// the button.
			if("Please select a category.".equals(err)) {
				categoryButton.setError("Please select a category.");
			}
		}
	}

	@Override
	void updateBundle(Bundle out) {
		// Removing the keys keeps stale values out of a reused bundle.
		if(selectedCategory!=null){
			out.putParcelable("category", selectedCategory);
		} else {
			out.remove("category");
		}
		if(description != null) {
			out.putString("description", description);
		} else {
			out.remove("description");
		}
		out.putBoolean("isEdit", isEdit);
	}

	/**
	 * Builds arguments with the same keys loadBundle reads. Null values are omitted, so loadBundle
	 * leaves those fields null.
	 */
	public static PostCategoryFragmentOld newInstance(@Nullable Category selectedCategory, @Nullable String description, boolean isEdit) {
		PostCategoryFragmentOld postItemFragment = new PostCategoryFragmentOld();
		Bundle opt = new Bundle();
		if(selectedCategory!=null){
			opt.putParcelable("category", selectedCategory);
		}
		if(description != null) {
			opt.putString("description", description);
		}
		opt.putBoolean("isEdit", isEdit);
		postItemFragment.setArguments(opt);
		return postItemFragment;
	}

}
