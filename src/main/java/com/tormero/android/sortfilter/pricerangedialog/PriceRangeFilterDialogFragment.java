/*
 * Shows a dialog with min and max price fields for a two-parameter filter, and passes all parsing,
 * validation and applying to a presenter it builds in onCreateView. Each text change sends the
 * parsed value to the presenter and recomputes isErrorState, which also decides whether a touch
 * outside cancels the dialog. The red error styling is only refreshed when the outside view is
 * clicked or Done is pressed, and that path dismisses only when the form is valid. On dismiss, the
 * presenter applies the filter unless the dialog is in error. State comes from savedInstanceState
 * when present, otherwise from the arguments built by getInstance.
 */
package com.tormero.android.sortfilter.pricerangedialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.search.service.dto.filter.DualQueryParamFeedOption;
import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.sortfilter.BaseSortAndFilterFragment;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.CurrencyInputFilterNoDecimals;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.StringUtils;

public class PriceRangeFilterDialogFragment extends BaseSortAndFilterFragment {

    /**
     * Created in onCreateView, so every method that uses it assumes the view has already been
     * created.
     */
    private PriceRangeFilterPresenter presenter;

    private EditText minPrice;
    private EditText maxPrice;
    private TextView title;
    private View maxLayout;
    private View error;
    /**
     * True when the last check found max below min. It changes on every keystroke, but the error
     * visuals only follow it when handleValidationErrorUI runs.
     */
    private boolean isErrorState;

    /**
     * The label and the whole filter go into the arguments; the presenter reads both back in load
     * and writes them again in save.
     */
    public static PriceRangeFilterDialogFragment getInstance(DualQueryParamFeedOption filter){
        PriceRangeFilterDialogFragment dialog = new PriceRangeFilterDialogFragment();
        Bundle args = new Bundle();
        args.putString(PriceRangeFilterContract.EXTRA_FILTER_LABEL_STRING, filter.getLabel());
        args.putParcelable(PriceRangeFilterContract.EXTRA_PRICE_FILTER_PARCELABLE, filter);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = initializeRootLayout(inflater, container, R.layout.fragment_price_range_filter_dialog);
        // dataModel comes from the base class. The displayer is an inner class, so the presenter
        // writes straight into this fragment's views, and those views must be found before load
        // runs.
        presenter = new PriceRangeFilterPresenter(new PriceRangeFilterDisplayerImpl(), dataModel);

        error = rootView.findViewById(R.id.error);

        rootView.findViewById(R.id.clear_min_price).setOnClickListener(v -> minPrice.setText(""));

        rootView.findViewById(R.id.clear_max_price).setOnClickListener(v -> maxPrice.setText(""));

        title = rootView.findViewById(R.id.title);

        View minLayout = rootView.findViewById(R.id.min_price_layout);
        maxLayout = rootView.findViewById(R.id.max_price_layout);
        minLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tormero_edittext));
        maxLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tormero_edittext));

        minPrice = rootView.findViewById(R.id.min_price);
        maxPrice = rootView.findViewById(R.id.max_price);

        minPrice.setFilters(new InputFilter[]{new CurrencyInputFilterNoDecimals()});
        maxPrice.setFilters(new InputFilter[]{new CurrencyInputFilterNoDecimals()});

        minPrice.setOnFocusChangeListener(
                (v,hasFocus) ->{
                    if(hasFocus) {
                        minLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tormero_edittext_focused));
                    }else{
                        minLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tormero_edittext));
                    }
                }
        );

        maxPrice.setOnFocusChangeListener(
                (v,hasFocus) ->{
                    // While in error, focus changes leave the max background alone, so the error
                    // outline stays until handleValidationErrorUI clears it.
                    if(hasFocus && !isErrorState) {
                        maxLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tormero_edittext_focused));
                    }else if(!isErrorState){
                        maxLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tormero_edittext));
                    }
                }
        );



        minPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the presenter's value and the error flag are updated here. The background
                // and error message are left unchanged while typing.
                if (presenter != null && dataModel != null) {
                    presenter.updateMinPriceDataModel(s.toString());
                    // For example, min "50" and then max "20" makes validateForm false, so
                    // isErrorState becomes true and touches outside stop cancelling the dialog.
                    setDialogErrorState(isFormValid());
                }
            }
        });

        maxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (presenter != null && dataModel != null) {
                    presenter.updateMaxPriceDataModel(s.toString());
                    setDialogErrorState(isFormValid());
                }
            }
        });

        // Done on the max field acts like a tap outside: it shows or clears the error, then
        // dismisses only if the range is valid. Returning false leaves the default editor action
        // in place.
        maxPrice.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE){
                onOutsideViewClicked();
            }
            return false;
        });

        // This runs last because load calls updateComponent, whose setText calls fire the watchers
        // above and so fill the presenter's min and max from the filter's stored values.
        if (savedInstanceState != null) {
            presenter.load(new BundleWrapper(savedInstanceState));
        } else {
            presenter.load(new BundleWrapper(getArguments()));
        }

        // Posting delays the keyboard request until after this view setup has finished.
        minPrice.post(() -> TormeRoUtils.showKeyboard(minPrice));

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog closes either way; the error flag only decides whether the presenter applies
        // the range.
        presenter.onDialogDismissed(isErrorState);
        super.onDismiss(dialog);
    }

    /**
     * Cancel-on-touch-outside is only changed when the base class has an anchor. An invalid range,
     * such as max 20 under min 50, turns it off so a stray tap cannot close the dialog with bad
     * input.
     */
    private void setDialogErrorState(boolean isValid) {
        this.isErrorState = !isValid;

        if (anchor != null) {
            getDialog().setCanceledOnTouchOutside(isValid);
        }

    }

    /**
     * Error styling takes priority over focus. When the error clears, the max field gets the
     * focused or plain background to match its current focus.
     */
    private void handleValidationErrorUI() {

        if (isErrorState) {
            maxLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tormero_edittext_error));
            error.setVisibility(View.VISIBLE);
        }
        else {
            int maxLayoutBackground = maxPrice.isFocused() ? R.drawable.tormero_edittext_focused : R.drawable.tormero_edittext;
            maxLayout.setBackground(ContextCompat.getDrawable(getContext(), maxLayoutBackground));
            error.setVisibility(View.GONE);
        }

    }

    public boolean isErrorState(){return isErrorState;}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        BundleWrapper wrapper = new BundleWrapper(outState);
        // Only the label and the original filter are saved; the parsed min and max held by the
        // presenter are not.
        presenter.save(wrapper);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isFormValid() {
        return presenter.validateForm();
    }

    @Override
    protected void onOutsideViewClicked() {
        handleValidationErrorUI();
        // The check runs again here, so the error UI and the dismiss decision both use the current
        // input.
        if(isFormValid()) {
            dismiss();
        }
    }

    @Override
    public void reset() {
        presenter.reset();
    }

    private class PriceRangeFilterDisplayerImpl implements PriceRangeFilterContract.Displayer {


        @Override
        public void updateComponent(String label, FeedOptionValue minOption, FeedOptionValue maxOption) {
            // Each hint is the option's text hint placed into the currency format string.
            minPrice.setHint(getString(R.string.currency_format_usd_with_space, minOption.getTextHint()));
            maxPrice.setHint(getString(R.string.currency_format_usd_with_space, maxOption.getTextHint()));

            if (title != null) {
                title.setText(label);
            }

            // An empty value leaves the field blank so the hint shows. A non-empty value is set as
            // text, which fires the watcher and passes the value to the presenter.
            if (StringUtils.isNotEmpty(minOption.getValue())) {
                minPrice.setText(minOption.getValue());
            }

            if (StringUtils.isNotEmpty(maxOption.getValue())) {
                maxPrice.setText(maxOption.getValue());
            }

        }

        @Override
        public void resetComponent() {
            // Clearing both fields fires the watchers with empty text, which cannot be parsed, so
            // both bounds become null.
            minPrice.setText(null);
            maxPrice.setText(null);
            // True marks the form valid, because two empty bounds cannot be out of order. The
            // error message stays visible until handleValidationErrorUI runs again.
            setDialogErrorState(true);
        }
    }
}
