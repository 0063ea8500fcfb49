/*
 * Drives the category step of the post flow: it finds the category selector, description field and
 * condition seek bar in a supplied content view, then forwards user edits to the presenter and
 * applies the presenter's results back to those widgets. The constructor injects ResourceProvider,
 * GenericDialogDisplayer and SharedUserPrefs through the component. initUI must run before any
 * other Display method, because setUpUI is what fills the view fields those methods use. Condition
 * is stored on the ItemPost as points and shown on the seek bar as steps of 20.
 */
package com.tormero.android.postflownew.displayers;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.postflow.activities.SelectCategoryActivity;
import com.tormero.android.postflow.views.CategorySelectorView;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.contracts.PostCategoryContract;
import com.tormero.android.postflownew.dagger.PostCategoryComponent;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NoSpanInputFilter;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.views.TormeRoEditText;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds the activity, the shared ItemPost and the presenter for its whole life; the ItemPost is
 * changed in place when a default condition is set.
 */
public class PostCategoryDisplayer implements PostCategoryContract.Display {

    @Inject
    ResourceProvider resourceProvider;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    SharedUserPrefs sharedUserPrefs;

    private BaseTormeRoActivity activity;
    protected ItemPost itemPost;
    private PostCategoryContract.Presenter presenter;
    private View contentView;

    /**
     * These view and drawable fields stay null until initUI runs setUpUI.
     */
    private CategorySelectorView categorySelector;
    private ScrollView categoryScrollView;
    private TormeRoEditText descriptionView;
    private SeekBar conditionSeekBar;
    private TextView conditionText;
    private Drawable seekBarPressedThumb;
    private Drawable seekBarDefaultThumb;

    public PostCategoryDisplayer(BaseTormeRoActivity activity, View contentView, ItemPost itemPost,
            PostCategoryContract.Presenter presenter, PostCategoryComponent component) {
        this.activity = activity;
        this.itemPost = itemPost;
        this.presenter = presenter;
        this.contentView = contentView;
        component.inject(this);
    }

    /**
     * setUpUI runs before the footer is set up so that every widget field is bound before the
     * activity callback can trigger presenter calls back into this display.
     */
    @Override
    public void initUI(PostFlowCallback activityCallback, int step) {
        setUpUI();
        ImageView stepView = contentView.findViewById(R.id.postItemFooter);
        activityCallback.setupFooterView(stepView, step);
    }

    @Override
    public void showCategoryNotFoundView() {
        categorySelector.showNotFoundState();
    }

    /**
     * When select is true the list must be non-empty, because its first entry is the one marked as
     * selected; an empty list then throws IndexOutOfBoundsException.
     */
    @Override
    public void updateAutoCategorySelectionView(List<Category> categories, boolean select) {
        categorySelector.showCategoriesSelection(categories);
        if (select) {
            Category selectedCategory = categories.get(0);
            categorySelector.setSelected(selectedCategory);
        }
    }

    @Override
    public void updateCategoryView(Category category) {
        if (category != null) {
            categorySelector.hideListHolder();
            categorySelector.setSelected(category);
        }
        categoryScrollView.fullScroll(ScrollView.FOCUS_UP);
        descriptionView.clearFocus();
    }

    @Override
    public void showValidationError(String errorMessage) {
        if (resourceProvider.getString(R.string.invalid_category).equals(errorMessage)) {
            categorySelector.setError(resourceProvider.getString(R.string.invalid_category));
            categoryScrollView.fullScroll(ScrollView.FOCUS_UP);
            descriptionView.clearFocus();
            categorySelector.requestFocus();
        } else if (resourceProvider.getString(R.string.invalid_condition).equals(errorMessage)) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        } else if (resourceProvider.getString(R.string.verify_item_condition).equals(errorMessage)) {
            showPrompt();
        }
    }

    @Override
    public void notifyOnViewCreated(List<PostCategoryContract.PresenterObserver> observers) {
        for (PostCategoryContract.PresenterObserver o : observers) {
            o.onViewCreated(activity, contentView);
        }
    }

    /**
     * After showing the dialog it stores false for the select-condition prompt flag in the user
     * preferences.
     */
    private void showPrompt() {
        genericDialogDisplayer.showAppStyleError(R.string.verify_item_condition, R.string.verify_item_slider_text);
        sharedUserPrefs.setShowSelectConditionPrompt(false);
    }

    private void setUpUI() {
        categorySelector = contentView.findViewById(R.id.categorySelectorView);
        descriptionView = contentView.findViewById(R.id.itemDescription);

        categoryScrollView = contentView.findViewById(R.id.category_ScrollView);
        conditionSeekBar = contentView.findViewById(R.id.conditionSeekBar);
        conditionText = contentView.findViewById(R.id.conditionText);

        // Each thumb drawable gets bounds equal to its intrinsic size so it can be swapped in
        // directly by the seek bar listener.
        seekBarPressedThumb = resourceProvider.getDrawable(R.drawable.seekbar_green_thumb_pressed);
        seekBarPressedThumb.setBounds(new Rect(0, 0, seekBarPressedThumb.getIntrinsicWidth(), seekBarPressedThumb.getIntrinsicHeight()));
        seekBarDefaultThumb = resourceProvider.getDrawable(R.drawable.seekbar_green_thumb_default);
        seekBarDefaultThumb.setBounds(new Rect(0, 0, seekBarDefaultThumb.getIntrinsicWidth(), seekBarDefaultThumb.getIntrinsicHeight()));

        // setFilters replaces any filters the field already had, leaving only the no-span filter.
        descriptionView.setFilters(new InputFilter[]{new NoSpanInputFilter()});
        // Every focus change, gained or lost, reports the current description text to the
        // presenter.
        descriptionView.setOnFocusChangeListener((v, hasFocus) -> {
            presenter.onDescriptionTextFocusChanged(hasFocus, descriptionView.getText().toString());
            if (!hasFocus) {
                // hide keyboard when focus moves away from the description
                TormeRoUtils.dismissKeyboard(v.getContext(), v);
            }
        });
        // afterTextChanged reports the full text to the presenter after each edit.
        descriptionView.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(descriptionView) {

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onDescriptionChanged(s.toString());
            }
        });

        // The seek bar listener is attached before the progress is set below, so a change of
        // progress there also updates conditionText and notifies the presenter with fromUser
        // false.
        setupConditionView();
        initializeCategorySelector();
        updateDescriptionText();
        if (itemPost.getCondition() != null) {
            // each seek bar step stands for 20 condition points
            int progress = (int) Math.floor(itemPost.getCondition() / 20);
            this.conditionSeekBar.setProgress(progress);
        } else {
            // Set default value to 2 for condition
            this.conditionSeekBar.setProgress(2);
            // Step 2 and 40 points agree with the 20-points-per-step scale used above.
            this.itemPost.setCondition(40);
        }
    }

    // Set up the Seek Bar condition view that allows users to select ItemPost item conditions
    private void setupConditionView() {
        conditionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                conditionText.setText(presenter.getConditionText(progress));
                presenter.onConditionSeekBarProgressChanged(progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The pressed thumb and a 15dp thumb offset apply only while the user is dragging;
                // onStopTrackingTouch restores the default thumb.
                seekBar.setThumb(seekBarPressedThumb);
                seekBar.setThumbOffset(DeveloperUtil.dpToPx(activity, 15));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setThumb(seekBarDefaultThumb);
            }
        });
    }

    // Initialize Category Selector clicks and behavior on selection
    private void initializeCategorySelector() {
        categorySelector.setOnClickListener(v -> {
            // The current category is passed under the "category" extra only when one is set; the
            // answer returns through the activity's onActivityResult with request code 532.
            Intent intent = new Intent(activity, SelectCategoryActivity.class);
            if (itemPost.getCategory() != null) {
                intent.putExtra("category", itemPost.getCategory());
            }
            activity.startActivityForResult(intent, 532);
        });

        categorySelector.setOnCategorySelectedListener((category, isAutoSelected)
                -> presenter.onCategorySelectionChanged(category, isAutoSelected));

        // A post that already has a category shows it directly; otherwise the selector shows its
        // loading state.
        if (itemPost.getCategory() != null) {
            categorySelector.hideListHolder();
            categorySelector.setSelected(itemPost.getCategory());
        } else {
            categorySelector.showLoading();
        }
    }

    private void updateDescriptionText() {
        descriptionView.setTitle(R.string.description);
        // The hint comes from a Leanplum variant string parsed as HTML; any exception while doing
        // so is logged and the string resource hint is used instead.
        try {
            descriptionView.setHint(Html.fromHtml(LeanplumConstants.itemPostDescriptionVariant));
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
            descriptionView.setHint(R.string.itemDescriptionHint);
        }
        // The saved description is written after the hint is set, which also fires the text
        // watcher and reports it to the presenter.
        descriptionView.setText(itemPost.getDescription());
    }
}
