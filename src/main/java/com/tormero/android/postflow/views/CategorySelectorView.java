/*
 * Compound view that shows a prompt or the chosen category name above a horizontal row of toggle
 * chips, one per Category, with loading, not-found and error states. Its strings come from XML
 * attributes, and the row starts hidden until callers switch between showLoading,
 * showNotFoundState and showCategoriesSelection. Selection lives in the inner adapter. A chip tap
 * or an external setSelected call goes through onSelected, which updates the adapter, header text
 * and error look. It then tells the OnCategorySelectedListener whether the change came from the
 * view itself.
 */
package com.tormero.android.postflow.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.Category;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;
import com.tormero.android.views.buttons.TormeRoSelectionControl;

import java.util.LinkedList;
import java.util.List;

public class CategorySelectorView extends RelativeLayout {
    private RecyclerView recyclerView;
    private View errorPopup;
    private TextView errorPopupText;
    private View topDivider;
    private View listHolder;
    private View bottomDivider;
    private TextView recyclerReplacementTextView;
    private TextView selectTextView;
    private String notFoundString;
    private String loadingString;
    private ProgressBar spinner;
    private CategoryViewAdapter adapter;
    private RelativeLayout categoryLayout;
    private OnCategorySelectedListener categorySelectedListener;
    private TextView seeMoreTextView;
    private String selectString;
    private String seeMoreString;

    public CategorySelectorView(Context context) {
        this(context, null);
    }

    public CategorySelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CategorySelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }



    /**
     * Inflates the layout into this view before any findViewById, since every lookup below reads
     * the inflated children.
     */
    private void initAttributes(AttributeSet attrs){
        inflate(getContext(), R.layout.text_selector_view, this);
        listHolder = findViewById(R.id.list_holder);
        topDivider = findViewById(R.id.top_divider);
        bottomDivider = findViewById(R.id.bottom_divider);
        selectTextView = (TextView) findViewById(R.id.selected);
        seeMoreTextView = (TextView)findViewById(R.id.see_more);
        recyclerReplacementTextView = (TextView) findViewById(R.id.recycler_replacement);
        spinner = (ProgressBar) findViewById(R.id.spinner);
        // Tints the spinner's indeterminate drawable green with SRC_IN, which replaces its color
        // but keeps its shape.
        spinner.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.green), android.graphics.PorterDuff.Mode.SRC_IN);
        errorPopup = findViewById(R.id.error_popup);
        errorPopupText = (TextView) findViewById(R.id.error_popup_text);
        categoryLayout = (RelativeLayout) findViewById(R.id.category_layout);

        // Load attribute values from xml
        TypedArray attribs = getContext().obtainStyledAttributes(attrs,
                R.styleable.TextSelectorView);
        // The select, notFound and loadingState attributes are required; seeMoreCategories is
        // optional, and without it the see-more text is hidden.
        if(attribs.hasValue(R.styleable.TextSelectorView_select)) {
            selectString = attribs.getString(R.styleable.TextSelectorView_select);
            selectTextView.setText(selectString);
        }
        if(attribs.hasValue(R.styleable.TextSelectorView_seeMoreCategories)) {
            seeMoreString = attribs.getString(R.styleable.TextSelectorView_seeMoreCategories);
            seeMoreTextView.setText(seeMoreString);
        } else {
            seeMoreTextView.setVisibility(GONE);
        }
        if(attribs.hasValue(R.styleable.TextSelectorView_notFound)) {
            notFoundString = attribs.getString(R.styleable.TextSelectorView_notFound);
        }
        if(attribs.hasValue(R.styleable.TextSelectorView_loadingState)) {
            loadingString = attribs.getString(R.styleable.TextSelectorView_loadingState);
        }

            // A missing required attribute throws here, so construction fails outright.
            if(selectString == null || notFoundString == null || loadingString == null) {
                throw new RuntimeException("TextSelectorView initialization error");
            }

        // The TypedArray is recycled only after all values are read from it.
        attribs.recycle();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter starts with one placeholder Category so it exists from construction.
        // showCategoriesSelection later replaces this list, and the row stays INVISIBLE until
        // then.
        List<Category> categories = new LinkedList<>();
        Category category = new Category();
        category.setName("qwerty");
        categories.add(category);
        adapter = new CategoryViewAdapter(categories);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // INVISIBLE rather than GONE keeps the row's space reserved while the loading or not-found
        // text shows in its place.
        recyclerView.setVisibility(INVISIBLE);
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.categorySelectedListener = listener;
    }

    /**
     * A null or empty message, per StringUtils.isNotEmpty, clears the error instead. Otherwise the
     * popup animates in, the frame and see-more text turn red, and the adapter redraws every chip
     * in the error style.
     */
    public void setError(String message){
        if(StringUtils.isNotEmpty(message)){
            Animation animation = AnimationUtils.loadAnimation(errorPopup.getContext(), R.anim.edit_text_error_dialog);
            errorPopup.setAnimation(animation);
            errorPopupText.setText(message);
            errorPopup.setVisibility(VISIBLE);
            categoryLayout.setBackgroundResource(R.drawable.red_error_state_border);
            seeMoreTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.medium_red));
                if(adapter != null){
                adapter.setShowErrorState(true);
            }
        } else {
            clearError();
        }
    }

    /**
     * Restores the normal look. Also called whenever a non-null category is selected, so choosing
     * one dismisses a shown error.
     */
    private void clearError(){
        errorPopup.setVisibility(GONE);
        categoryLayout.setBackgroundResource(R.color.white);
        seeMoreTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.green_text_color));
        if(adapter != null){
            adapter.setShowErrorState(false);
        }
    }

    public void hideListHolder(){
        listHolder.setVisibility(GONE);
    }

    /**
     * Hides the spinner and replacement text and rebinds every chip; the list is stored by
     * reference in the adapter.
     */
    public void showCategoriesSelection(List<Category> categories){
        spinner.setVisibility(GONE);
        recyclerReplacementTextView.setVisibility(INVISIBLE);
        adapter.setCategoriesList(categories);
        recyclerView.setVisibility(VISIBLE);
    }

    /**
     * showNotFoundState and showLoading both hide the row and reuse the replacement TextView,
     * differing only in its text and whether the spinner shows.
     */
    public void showNotFoundState(){
        recyclerView.setVisibility(INVISIBLE);
        spinner.setVisibility(GONE);
        recyclerReplacementTextView.setVisibility(VISIBLE);
        recyclerReplacementTextView.setText(notFoundString);
    }

    public void showLoading(){
        recyclerView.setVisibility(INVISIBLE);
        spinner.setVisibility(VISIBLE);
        recyclerReplacementTextView.setVisibility(VISIBLE);
        recyclerReplacementTextView.setText(loadingString);
    }
    //setSelected is external, setSelectedInternally is when the CategorySelectorView is changing its own value
    public void setSelected(Category category){
        onSelected(category, false);
    }
    private void setSelectedInternally(Category category) {
        onSelected(category, true);
    }
    /**
     * A null category clears the adapter's selection and resets the header to the select prompt
     * but leaves any error showing. A non-null one clears the error, checks the matching chip and
     * shows its name with a TextAppearanceSpan over its full length. The listener is told in both
     * cases, including null, with the flag separating chip taps from external calls.
     */
    private void onSelected(Category category, boolean isSetSelectedInternal) {
        if(category == null){
            if(adapter != null){
                adapter.setAdapterSelectedCategory(null);
                selectTextView.setText(selectString);
            }
            selectTextView.setText(selectString);
        } else {
            clearError();
            if(adapter != null){
                adapter.setAdapterSelectedCategory(category);
            }
            SpannableString spannableString1 = new SpannableString(category.getName());
            spannableString1.setSpan(new TextAppearanceSpan(getContext(), R.style.TormeRoTextStyle_Primary_Medium), 0, category.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            selectTextView.setText(spannableString1);
        }
        if(categorySelectedListener != null){
            categorySelectedListener.onCategorySelected(category, isSetSelectedInternal);
        }
    }

    /**
     * The adapter is the only place the selection is stored, so this reads it from there.
     */
    public Category getSelected() {
        if(adapter != null){
            return adapter.getAdapterSelectedCategory();
        } else {
            return null;

        }

    }

    /**
     * Besides hiding the see-more text, this makes the whole view non-clickable and hides the list
     * holder.
     */
    public void hideSeeMoreCategories(){
        seeMoreTextView.setVisibility(GONE);
        this.setClickable(false);
        hideListHolder();
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(Category category, boolean isSelectedSetInternally);
    }

    private class MultiTextViewHolder extends RecyclerView.ViewHolder {

        TormeRoSelectionControl textView;

        private MultiTextViewHolder(View itemView) {
            super(itemView);
            textView = (TormeRoSelectionControl) itemView;
        }
    }

    /**
     * Holds the category list, the selected Category and the error flag; each setter calls
     * notifyDataSetChanged so every visible chip rebinds.
     */
    private class CategoryViewAdapter extends RecyclerView.Adapter<MultiTextViewHolder> {
        private List<Category> categories;
        private Category selectedCategory = null;
        private boolean showErrorState;

        private CategoryViewAdapter(List<Category> categories) {
            this.categories = categories;
        }

        void setCategoriesList(List<Category> categories) {
            this.categories = categories;
            this.notifyDataSetChanged();
        }

        private void setAdapterSelectedCategory(Category category){
            this.selectedCategory = category;
            this.notifyDataSetChanged();
        }

        private Category getAdapterSelectedCategory(){
            return this.selectedCategory;
        }

        private void setShowErrorState(boolean showErrorState){
            this.showErrorState = showErrorState;
            this.notifyDataSetChanged();
        }

        @Override
        public MultiTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.text_selector_item, parent, false);
            return new MultiTextViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MultiTextViewHolder holder, final int position) {

            // In the error state chips get the red border and text, and their checked state is not
            // set. Otherwise the normal selector drawables apply, and a chip is checked when its
            // Category equals the selected one.
            if(showErrorState){
                holder.textView.setBackgroundResource(R.drawable.red_border_fully_rounded_corner);
                holder.textView.setTextColor(ContextCompat.getColor(holder.textView.getContext(),R.color.medium_red));
            }else{
                holder.textView.setBackgroundResource(R.drawable.selection_control_selector);
                holder.textView.setTextColor(ContextCompat.getColorStateList(holder.textView.getContext(), R.color.special_button_text_color_selector));
                holder.textView.setChecked(categories.get(position).equals(selectedCategory));
            }
            holder.textView.setText(categories.get(position).getName());




            // Finds the tapped chip's Category by comparing its text with each name, so with
            // duplicate names the first in the list wins. Tapping a chip that is already checked
            // clears the selection.
            holder.textView.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    TormeRoButton button = (TormeRoButton)v;

                    if (!button.isChecked()) {
                        // Select the category whose name matches the tapped button
                        for (Category category : categories) {
                            if (category.getName().equals(button.getText().toString())) {
                                CategorySelectorView.this.setSelectedInternally(category);
                                break;
                            }
                        }
                    } else {
                        CategorySelectorView.this.setSelectedInternally(null);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the current list, so the one-item placeholder list gives one chip before real
            // categories arrive.
            return categories.size();
        }
    }
}
