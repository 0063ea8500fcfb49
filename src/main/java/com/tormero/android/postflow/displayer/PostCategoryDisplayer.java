/*
 * Drives the category, description and condition step of the post flow for one ItemPost. initUI
 * must run first: setUpUI looks up the views, wires the description and seek bar listeners and
 * fills the category selector from the post, then the footer is set, and every other method relies
 * on those fields. User input reaches the presenter through the listeners, and the presenter
 * pushes category lists, selections and validation errors back through the Display methods. The
 * post is written to when it has no condition, and the stored user record is updated once the
 * condition prompt has been shown.
 */
package com.tormero.android.postflow.displayer;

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
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.activities.SelectCategoryActivity;
import com.tormero.android.postflow.contract.PostCategoryContract;
import com.tormero.android.postflow.dagger.PostCategoryComponent;
import com.tormero.android.postflow.views.CategorySelectorView;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NoSpanInputFilter;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.views.TormeRoEditText;
import com.dalrevo.android.utils.LogHelper;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class PostCategoryDisplayer implements PostCategoryContract.Display {
    /**
     * Read by setUpUI for its category, description and condition; when no condition is set,
     * setUpUI writes a default of 40 into it.
     */
    protected ItemPost itemPost;
    /**
     * The three injected fields stay null until component.inject runs in the constructor.
     */
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    CurrentUserRepository currentUserRepository;

    private ScrollView categoryScrollView;
    private CategorySelectorView categorySelector;
    private TormeRoEditText descriptionView;
    private SeekBar conditionSeekBar;
    private TextView conditionText;
    private Drawable seekBarPressedThumb;
    private Drawable seekBarDefaultThumb;
    private BaseTormeRoActivity activity;
    private PostCategoryContract.Presenter presenter;
    private View contentView;

    public PostCategoryDisplayer(BaseTormeRoActivity activity, View contentView,
                                 ItemPost itemPost, PostCategoryContract.Presenter presenter,
                                 PostCategoryComponent component) {
        this.activity = activity;
        this.itemPost = itemPost;
        this.presenter = presenter;
        this.contentView = contentView;
        // Injection must finish before initUI, because setUpUI calls resourceProvider straight
        // away.
        component.inject(this);
    }

    @Override
    public void initUI(PostFlowCallback callback, int footerIndex) {
        // Views must be bound before the footer is set, and both must be done before any other
        // Display call.
        setUpUI();
        callback.setupFooterView((ImageView) contentView.findViewById(R.id.postItemFooter), footerIndex);
    }

    @Override
    public void showCategoryNotFoundView() {
        categorySelector.showNotFoundState();
    }

    @Override
    public void enforceCategory(Category category) {
        // An enforced category is shown as a one-item list, selected, with the see-more entry
        // hidden.
        displayCategories(Arrays.asList(category));
        categorySelector.setSelected(category);
        categorySelector.hideSeeMoreCategories();
    }

    @Override
    public void displayCategories(List<Category> suggestedCategories) {
        categorySelector.showCategoriesSelection(suggestedCategories);
    }

    @Override
    public void selectCategory(Category selectedCategory) {
        categorySelector.setSelected(selectedCategory);
    }

    @Override
    public void updateAutoCategorySelectionView(List<Category> topCategories, boolean manual) {
        categorySelector.showCategoriesSelection(topCategories);
        // When manual is true, topCategories must hold at least one item, because the first one is
        // selected.
        if (manual) {
            Category category = topCategories.get(0);
            categorySelector.setSelected(category);
        }
    }

    @Override
    public void updateCategoryView(Category category) {
        // A null category leaves the selector as it is, but the scroll to the top and the focus
        // clearing still happen.
        if (category != null) {
            categorySelector.hideListHolder();
            categorySelector.setSelected(category);
        }
        categoryScrollView.fullScroll(ScrollView.FOCUS_UP);
        descriptionView.clearFocus();
    }

    @Override
    public void showValidationError(String errorMessage) {
        // Picks the reaction by comparing the message with localized strings, so the presenter
        // must pass exactly those texts, and any other message is ignored. For example, the
        // invalid_category text puts an error on the selector, scrolls it into view and moves
        // focus to it.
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
    public void notifyOnViewCreated(List<PostCategoryContract.PresenterObserver> presenterObserverList) {
        // Each observer gets the activity and root view, which the views have already been bound
        // to.
        for (PostCategoryContract.PresenterObserver presenterObserver : presenterObserverList) {
            presenterObserver.onViewCreated(activity, contentView);
        }
    }

    private void showPrompt() {
        // Shows the condition prompt, then clears the user's flag and saves the record, so the
        // stored user data says the prompt is not to be shown again.
        genericDialogDisplayer.showAppStyleError
                (R.string.verify_item_condition, R.string.verify_item_slider_text);
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        currentUser.setShouldShowSelectConditionPrompt(false);
        currentUserRepository.updateCurrentUserData(currentUser);
    }

    private void setUpUI() {
        categorySelector = contentView.findViewById(R.id.categorySelectorView);
        descriptionView = contentView.findViewById(R.id.itemDescription);
        categoryScrollView = contentView.findViewById(R.id.category_ScrollView);

        conditionSeekBar = contentView.findViewById(R.id.conditionSeekBar);
        conditionText = contentView.findViewById(R.id.conditionText);
        this.seekBarPressedThumb = resourceProvider.getDrawable(R.drawable.seekbar_green_thumb_pressed);
        // Both thumbs are prepared once here and are swapped in by the seek bar listener when a
        // touch starts and stops.
        seekBarPressedThumb.setBounds(new Rect(0, 0, seekBarPressedThumb.getIntrinsicWidth(),
                seekBarPressedThumb.getIntrinsicHeight()));

        seekBarDefaultThumb = resourceProvider.getDrawable(R.drawable.seekbar_green_thumb_default);
        seekBarDefaultThumb.setBounds(new Rect(0, 0, seekBarDefaultThumb.getIntrinsicWidth(),
                seekBarDefaultThumb.getIntrinsicHeight()));

        // setFilters replaces the whole filter array, so NoSpanInputFilter is the only filter and
        // any filters set in the layout are dropped.
        descriptionView.setFilters(new InputFilter[]{new NoSpanInputFilter()});
        // The presenter sees the current text on every focus change; the keyboard is dismissed
        // only when focus is lost.
        descriptionView.setOnFocusChangeListener((view, hasFocus) -> {
            presenter.onDescriptionTextFocusChanged(hasFocus, descriptionView.getText().toString());
            if (!hasFocus) {
                TormeRoUtils.dismissKeyboard(view.getContext(), view);
            }
        });
        descriptionView.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(descriptionView) {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onDescriptionChanged(s.toString());
            }
        });

        // Listeners are attached before the progress is set below, so when the starting progress
        // differs from the current one, conditionText is updated and the presenter is called with
        // fromUser false.
        setupConditionView();
        initializeCategorySelector();
        updateDescriptionText();
        // Condition is stored at 20 per seek bar step, so 60 gives progress 3 and 50 gives 2 by
        // integer division. With no condition the bar starts at 2 and the post gets 40 to match.
        if (itemPost.getCondition() != null) {
            int progress = itemPost.getCondition() / 20;
            conditionSeekBar.setProgress(progress);
        } else {
            conditionSeekBar.setProgress(2);
            itemPost.setCondition(40);
        }
    }

    private void setupConditionView() {
        conditionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                conditionText.setText(presenter.getConditionText(progress));
                presenter.onConditionSeekBarProgressChanged(progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.setThumb(seekBarPressedThumb);
                // The pressed thumb is drawn with a 15 dp offset, converted to pixels for this
                // activity.
                seekBar.setThumbOffset(DeveloperUtil.dpToPx(activity, 15));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setThumb(seekBarDefaultThumb);
            }
        });
    }

    private void initializeCategorySelector() {
        // Tapping the selector opens the full category picker and passes the current category when
        // there is one. The result comes back to the activity under request code 532, so the
        // activity must handle that code.
        categorySelector.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SelectCategoryActivity.class);
            if (itemPost.getCategory() != null) {
                intent.putExtra("category", itemPost.getCategory());
            }
            activity.startActivityForResult(intent, 532);
        });

        // Selections made inside the selector, manual or not, go straight to the presenter.
        categorySelector.setOnCategorySelectedListener((category, isManualSelection) -> {
            presenter.onCategorySelectionChanged(category, isManualSelection);
        });

        // A post that already has a category shows it selected without the suggestion list;
        // otherwise the selector starts in its loading state.
        if (itemPost.getCategory() != null) {
            categorySelector.hideListHolder();
            categorySelector.setSelected(itemPost.getCategory());
            if (itemPost.getCategoryEnforced()) {
                categorySelector.hideSeeMoreCategories();
            }
        } else {
            categorySelector.showLoading();
        }
    }

    private void updateDescriptionText() {
        descriptionView.setTitle(R.string.description);
        try {
            // The hint is parsed as HTML from a configured variant string; if that throws, the
            // error is logged and the plain resource hint is used.
            descriptionView.setHint(Html.fromHtml(LeanplumConstants.itemPostDescriptionVariant));
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
            descriptionView.setHint(R.string.itemDescriptionHint);
        }
        descriptionView.setText(itemPost.getDescription());
    }
}
