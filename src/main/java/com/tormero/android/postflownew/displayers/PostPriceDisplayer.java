/*
 * Runs the price step of the post flow: a dollar-prefixed numeric price field, a firm-price
 * checkbox, and the footer image. initUI must run before the other methods, because it looks up
 * priceView and the checkbox they use. User input flows to the presenter through focus and
 * checkbox listeners. The presenter calls back to show validation errors, move focus, or read the
 * price text.
 */
package com.tormero.android.postflownew.displayers;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.contracts.PostPriceContract;
import com.tormero.android.postflownew.fragments.BasePostFragment;
import com.tormero.android.utils.NoSpanInputFilter;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.TormeRoEditText;

import javax.inject.Inject;

public class PostPriceDisplayer implements PostPriceContract.Display {
    private BaseTormeRoActivity activity;
    private TormeRoEditText priceView;
    private PostPriceContract.Presenter presenter;
    private CheckedTextView firmPriceFirmCheckbox;
    @Inject ResourceProvider resourceProvider;

    private View v;

    /**
     * Nothing is injected here, so resourceProvider is only set if a MembersInjector runs on this
     * instance.
     */
    public PostPriceDisplayer(BasePostFragment postFragment, View view, PostPriceContract.Presenter presenter) {
        activity = (BaseTormeRoActivity)postFragment.getActivity();
        this.presenter = presenter;
        v = view;
    }


    @Override
    public void initUI(PostFlowCallback navCallback, String priceString, boolean isFirm) {
        ((PostFlowCallback)navCallback).setupFooterView((ImageView)v.findViewById(R.id.postItemFooter), R.drawable.post_progress_step_01);
        priceView = v.findViewById(R.id.itemPrice);
        firmPriceFirmCheckbox = v.findViewById(R.id.firmPrice);
        setupIsFirmView(isFirm);
        setupAskingPriceView();
        // A restored price is set with the cursor at its end. A null price leaves the field to the
        // watcher's prefix.
        if (priceString != null) {
            priceView.setText(priceString);
            priceView.setSelection(priceView.getText().length());
        }
        // Any error left over from an earlier validation is cleared when the UI is rebuilt.
        if (StringUtils.isNotBlank(priceView.getError())) {
            priceView.setError(null);
        }
        priceView.setOnFocusChangeListener(new TormeRoEditText.TormeRoFocusChangeListener(priceView) {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // super runs first so the base listener's behavior happens before the presenter
                // gets the focus state and current text.
                super.onFocusChange(v, hasFocus);
                presenter.onPriceViewFocusChanged(hasFocus, priceView.getText().toString());
            }
        });
        navCallback.setupFooterView((ImageView)v.findViewById(R.id.postItemFooter), R.drawable.post_progress_step_03);
    }

    @Override
    public void onViewCreated(boolean restoring) {
        // The keyboard opens only on first creation, not when state is being restored.
        if (!restoring) {
            TormeRoUtils.showKeyboard(priceView);
        }
    }

    @Override
    public void showPriceValidationError() {
        // Requesting focus after setting the error makes the error visible at the field.
        priceView.setError(activity.getString(R.string.invalid_price));
        priceView.requestFocus();
    }

    @Override
    public String getPriceText() {
        return priceView.getText().toString();
    }

    @Override
    public void notifySetDisplay(PostPriceContract.PresenterObserver observer) {
        observer.setDisplay(activity, v);
    }

    @Override
    public void focusOnPriceView() {
        // A request is made only when focus is missing, so a field that already has it is left
        // alone.
        if (!priceView.hasFocus()) {
            priceView.requestFocus();
        }
    }

    private void setupIsFirmView(boolean isFirm) {
        // CheckedTextView does not toggle itself on click, so the listener toggles it, then
        // reports the new state.
        firmPriceFirmCheckbox.setOnClickListener((firmPriceView) -> {
            firmPriceFirmCheckbox.toggle();
            presenter.onFirmPriceStatusChanged(firmPriceFirmCheckbox.isChecked());
        });
        // setChecked does not fire the click listener, so the presenter is not notified of the
        // initial state.
        firmPriceFirmCheckbox.setChecked(isFirm);
    }

    private void setupAskingPriceView() {
        // This replaces any earlier filters with NoSpanInputFilter alone.
        priceView.setFilters(new InputFilter[] { new NoSpanInputFilter() });
        priceView.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        TormeRoUtils.setCurrencyInputWatcher(priceView);
        // Keep the price prefixed with a dollar sign
        priceView.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(priceView) {
            @Override
            public void afterTextChanged(Editable s) {
                // Every setText re-enters this watcher. The "$" case stops on its second pass,
                // because "$" is non-empty and starts with '$'. Selection 1 puts the cursor right
                // after the prefix.
                if (StringUtils.isEmpty(s.toString())) {
                    priceView.setText("$");
                    priceView.setSelection(1);
                } else if (s.toString().charAt(0) != '$') {
                    priceView.setText(resourceProvider.getString(R.string.currency_format_usd, s.toString()));
                    priceView.setSelection(1);
                }
            }
        });
    }
}
