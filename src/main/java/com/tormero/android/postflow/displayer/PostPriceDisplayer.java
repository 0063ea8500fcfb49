/*
 * Drives the price-entry step of the post flow. It binds the price field and firm-price checkbox
 * inside contentView, keeps the price text as a dollar amount, and reports focus and checkbox
 * changes to the presenter. initUI must run before the other methods, because priceView and the
 * checkbox are looked up only there. resourceProvider is not set by the constructor, so it must be
 * injected before the first text change reaches the dollar-sign watcher. The presenter calls back
 * through showPriceValidationError, getPriceText and focusOnPriceView.
 */
package com.tormero.android.postflow.displayer;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.contract.PostPriceContract;
import com.tormero.android.postflow.fragments.BasePostFragment;
import com.tormero.android.utils.NoSpanInputFilter;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.TormeRoEditText;

import javax.inject.Inject;

public class PostPriceDisplayer implements PostPriceContract.Display {

  private View contentView;
  @Inject
  ResourceProvider resourceProvider;
  private CheckedTextView firmPriceFirmCheckbox;
  private BaseTormeRoActivity activity;
  private PostPriceContract.Presenter presenter;
  private TormeRoEditText priceView;

  public PostPriceDisplayer(BasePostFragment context,
                            View contentView,
                            PostPriceContract.Presenter presenter) {
    // The fragment must be attached to a BaseTormeRoActivity. Any other activity type throws
    // ClassCastException here.
    this.activity = (BaseTormeRoActivity) context.getActivity();
    this.presenter = presenter;
    this.contentView = contentView;
  }

  @Override
  public void initUI(
      PostFlowCallback postFlowCallback,
      String inputPriceText,
      boolean isFirmPrice) {
    ImageView nextStepView = (ImageView) contentView.findViewById(R.id.postItemFooter);
    postFlowCallback.setupFooterView(nextStepView, R.drawable.post_progress_step_01);
    priceView = (TormeRoEditText) contentView.findViewById(R.id.itemPrice);
    firmPriceFirmCheckbox = (CheckedTextView) contentView.findViewById(R.id.firmPrice);

    // Both setups run before the saved text is applied, so restored text already passes through
    // the currency and dollar-sign watchers. Example: with "25" restored and no leading '$', the
    // watcher replaces it with the currency_format_usd result.
    setupIsFirmView(isFirmPrice);
    setupAskingPriceView();

    if (inputPriceText != null) {
      priceView.setText(inputPriceText);
      // Puts the cursor at the end of whatever text the watchers left, not at the end of
      // inputPriceText.
      priceView.setSelection(priceView.getText().length());
    }
    // Clears any error left from an earlier failed validation when the UI is built again.
    if (StringUtils.isNotBlank(priceView.getError())) {
      priceView.setError(null);
    }

    // The super call keeps TormeRoEditText's own focus handling; after it, the presenter gets both
    // the focus state and the current text.
    priceView.setOnFocusChangeListener(new TormeRoEditText.TormeRoFocusChangeListener(priceView) {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
        presenter.onPriceViewFocusChanged(hasFocus, priceView.getText().toString());
      }
    });

    nextStepView = (ImageView) contentView.findViewById(R.id.postItemFooter);

    postFlowCallback.setupFooterView(nextStepView, R.drawable.post_progress_step_03);
  }

  @Override
  public void onViewCreated(boolean onRestore) {
    // The keyboard opens only on a fresh start, not when the view is restored.
    if(!onRestore) {
      TormeRoUtils.showKeyboard(priceView);
    }
  }

  @Override
  public void showPriceValidationError() {
    // Shows the invalid_price message on the field and moves focus there so the user sees it.
    priceView.setError(activity.getString(R.string.invalid_price));
    priceView.requestFocus();
  }

  @Override
  public String getPriceText() {
    return priceView.getText().toString();
  }

  @Override
  public void notifySetDisplay(PostPriceContract.PresenterObserver presenterObserver) {
    // Hands the observer the activity and root view instead of this displayer.
    presenterObserver.setDisplay(activity, contentView);
  }

  @Override
  public void focusOnPriceView() {
    if (!priceView.hasFocus()) {
      priceView.requestFocus();
    }
  }

  private void setupIsFirmView(boolean showFirmPrice) {
    // CheckedTextView does not toggle itself on click, so the listener toggles it and then reports
    // the new state.
    firmPriceFirmCheckbox.setOnClickListener(view -> {
      firmPriceFirmCheckbox.toggle();
      presenter.onFirmPriceStatusChanged(firmPriceFirmCheckbox.isChecked());
    });

    // Setting the starting state does not go through the listener, so the presenter is not told
    // about it.
    firmPriceFirmCheckbox.setChecked(showFirmPrice);
  }

  private void setupAskingPriceView() {
    // Replaces any filters the field already had with this one.
    priceView.setFilters(new InputFilter[]{new NoSpanInputFilter()});
    // Asks for a numeric keyboard with a decimal point; as a raw input type it does not change how
    // the text is shown.
    priceView.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    TormeRoUtils.setCurrencyInputWatcher(priceView);
    // Keep a leading "$" in the price field
    priceView.addTextChangedListener(
        new TormeRoEditText.TormeRoTextWatcher(priceView) {

            @Override
            public void afterTextChanged(Editable s) {
                // Example: deleting every character leaves "$" with the cursor after it. That
                // setText calls this watcher again, but "$" is not empty and starts with '$', so
                // no further change is made.
                if (StringUtils.isEmpty(s.toString())) {
                    priceView.setText("$");
                    priceView.setSelection(1);
                } else if (s.toString().charAt(0) != '$') {
                    // Text such as a pasted "12" is rebuilt through currency_format_usd, and the
                    // cursor goes to position 1, not the end.
                    priceView.setText  (resourceProvider.getString(R.string.currency_format_usd, s.toString()));
                    priceView.setSelection(1);
                }
            }
        });
  }
}
