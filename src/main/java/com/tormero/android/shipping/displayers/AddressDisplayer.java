/*
 * Builds and runs the shipping-address form of AddressActivity, passing the user's edits to an
 * AddressPresenter and showing the presenter's results. initialize must be called first: it finds
 * the views, fills them from an AddressInfo, and then attaches listeners so that each text change
 * goes to a presenter setter and the submit button and zip DONE key call presenter.submit(). The
 * presenter in turn calls the set*Error methods, which mark a field and scroll to it, or
 * finishSuccessfully, which returns the transaction to the caller. A global layout listener
 * watches the window's visible height and nudges the scroll view when the keyboard appears.
 */
package com.tormero.android.shipping.displayers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.dto.AddressInfo;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.shipping.activities.AddressActivity;
import com.tormero.android.shipping.presenters.AddressPresenter;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.StateUtil;
import com.tormero.android.utils.StateUtil.State;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields stay null until initialize runs, so every other public method depends on it having
 * been called.
 */
public class AddressDisplayer {
    private AddressActivity addressActivity;
    private AddressPresenter presenter;
    private TextView nameHeader;
    private TormeRoEditText nameEditText;
    private TextView addressHeader;
    private ScrollView scrollView;
    private TormeRoEditText address1EditText;
    private TormeRoEditText address2EditText;
    private TormeRoEditText cityEditText;
    private TormeRoEditText zipEditText;
    private Spinner stateSpinner;
    private ArrayAdapter<State> stateAdapter;
    private String stateHint;
    private StateUtil util;

    public AddressDisplayer(AddressActivity activity) {
        this.addressActivity = activity;
    }

    /**
     * Steps run in order: the spinner and scroll view must exist before the keyboard detector and
     * the saved state lookup use them.
     */
    public void initialize(AddressPresenter presenter, AddressInfo info) {
        this.presenter = presenter;

        addressActivity.findViewById(R.id.submit).setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                AddressDisplayer.this.presenter.submit();
            }
        });

        nameHeader = (TextView) addressActivity.findViewById(R.id.name_header);
        nameEditText = (TormeRoEditText) addressActivity.findViewById(R.id.name);
        addressHeader = (TextView) addressActivity.findViewById(R.id.address_header);
        address1EditText = (TormeRoEditText) addressActivity.findViewById(R.id.street_address_1);
        address2EditText = (TormeRoEditText) addressActivity.findViewById(R.id.street_address_2);
        cityEditText = (TormeRoEditText) addressActivity.findViewById(R.id.city);
        // Pressing NEXT on the city field closes the keyboard and opens the state dropdown. The
        // lambda returns true for every action, so the city field never falls back to default
        // editor handling.
        cityEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                View currentFocusedView = addressActivity.getCurrentFocus();

                if (currentFocusedView != null) {
                    TormeRoUtils.dismissKeyboard(addressActivity, currentFocusedView);
                }

                stateSpinner.requestFocus();
                stateSpinner.performClick();
            }

            return true;
        });

        zipEditText = (TormeRoEditText) addressActivity.findViewById(R.id.zipcode);

        initStateSpinner();

        scrollView = (ScrollView) addressActivity.findViewById(R.id.scroll_container);

        setupKeyboardVisibilityDetector();

        // Each field is filled before its watcher is attached, so restoring saved values does not
        // echo them back into the presenter setters.
        if (info.getName() != null) {
            nameEditText.setText(info.getName());
        }
        nameEditText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(nameEditText) {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.setName(editable.toString());
            }
        });

        if (info.getStreet1() != null) {
            address1EditText.setText(info.getStreet1());
        }
        address1EditText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(address1EditText) {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.setAddress1(editable.toString());
            }
        });

        if (info.getStreet2() != null) {
            address2EditText.setText(info.getStreet2());
        }
        address2EditText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(address2EditText) {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.setAddress2(editable.toString());
            }
        });

        if (info.getCity() != null) {
            cityEditText.setText(info.getCity());
        }
        cityEditText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(cityEditText) {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.setCity(editable.toString());
            }
        });

        if (info.getZip() != null) {
            zipEditText.setText(info.getZip());
        }
        zipEditText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(zipEditText) {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.setZip(editable.toString());
            }
        });

        // Only DONE submits from the zip field; other actions return false and keep their default
        // behaviour.
        zipEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                TormeRoUtils.dismissKeyboard(v.getContext(), v);
                presenter.submit();

                return true;
            }

            return false;
        });

        // The lookup builds a State with only its third field set to the saved value and relies on
        // State equality to find the matching entry. If nothing matches, ArrayAdapter.getPosition
        // returns -1.
        if (info.getState() != null) {
            int position = stateAdapter.getPosition(new State("", "", info.getState(), ""));
            stateSpinner.setSelection(position);
        }
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An entry whose postcode equals the hint text is not sent to the presenter. This
                // covers the spinner's initial selection of row 0 whenever that row's postcode is
                // the hint.
                if (!stateHint.equals(stateAdapter.getItem(position).getPostcode())) {
                    AddressDisplayer.this.presenter.setState(stateAdapter.getItem(position).getPostcode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initStateSpinner() {
        // These flags decide which entries util.getStates() returns for the dropdown, after the
        // hint row.
        StateUtil.UtilityContext utilContext = new StateUtil.UtilityContext();
        utilContext.setCanadian(false)
                   .setUs(true)
                   .setTerritories(false)
                   .setExpandPacificTerritories(true);
        util = new StateUtil(utilContext);

        stateSpinner = (Spinner) addressActivity.findViewById(R.id.state);

        List<State> states = new ArrayList<>();
        stateHint = addressActivity.getString(R.string.state_hint);

        // The first entry acts as the hint and cannot be selected
        states.add(new State(stateHint, stateHint, stateHint, ""));
        states.addAll(util.getStates());

        // StateAdapter disables and greys row 0 and picks different text for the closed spinner
        // and for the dropdown.
        stateAdapter = new StateAdapter(addressActivity, R.layout.simple_spinner_item, states);
        stateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(stateAdapter);
    }

    /**
     * Hides the keyboard using the zip field, whichever field currently has focus.
     */
    public void dismissKeyboard() {
        TormeRoUtils.dismissKeyboard(zipEditText.getContext(), zipEditText);
    }

    private void setupKeyboardVisibilityDetector() {
        final View decorView = addressActivity.getWindow().getDecorView();
        // A drop in visible height larger than 128dp counts as the keyboard opening. At density 3
        // this is 384px: going from 1800px to 1000px passes because 1800 > 1000 + 384, while a
        // 200px change from a toolbar does not.
        final int constTolerance = DeveloperUtil.dpToPx(addressActivity, 128);

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastVisibleDecorViewHeight;
            private final Rect windowVisibleDisplayFrame = new Rect();

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

                // A large drop in visible height means the keyboard appeared
                if (lastVisibleDecorViewHeight != 0) {
                    if (lastVisibleDecorViewHeight > visibleDecorViewHeight + constTolerance) {
                        onKeyboardShown();
                    }
                }

                // The baseline is updated on every layout, so a later growth in height (the
                // keyboard closing) resets it and only fresh drops trigger onKeyboardShown.
                lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }
        });
    }

    private void onKeyboardShown() {
        // Posting delays the scroll until after the current layout pass, when the scroll view has
        // its new, smaller height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // The view scrolls by a fixed 10dp converted to pixels for this display.
                scrollView.scrollBy(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10, addressActivity.getResources().getDisplayMetrics()));
            }
        });
    }

    public void setNameError() {
        nameEditText.setError(addressActivity.getString(R.string.name_default_error));
        // Name and street errors scroll to their section header, so the heading stays visible
        // above the field. The later errors scroll to the field itself.
        scrollView.scrollTo(0, nameHeader.getTop());
    }

    public void setAddress1Error() {
        address1EditText.setError(addressActivity.getString(R.string.address_default_error));
        scrollView.scrollTo(0, addressHeader.getTop());
    }

    public void setCityError() {
        cityEditText.setError(addressActivity.getString(R.string.city_default_error));
        scrollView.scrollTo(0, cityEditText.getTop());
    }

    public void setStateError() {
        ((TextView) stateSpinner.getSelectedView()).setError(addressActivity.getString(R.string.state_default_error));
        scrollView.scrollTo(0, stateSpinner.getTop());
    }

    public void setZipError() {
        zipEditText.setError(addressActivity.getString(R.string.zip_default_error));
        scrollView.scrollTo(0, zipEditText.getTop());
    }

    /**
     * The caller gets RESULT_OK with the transaction under the extra key "transactionInfo" and
     * must read that same key.
     */
    public void finishSuccessfully(ShippingTransactionInfo info) {
        Intent intent = new Intent();
        intent.putExtra("transactionInfo", info);
        addressActivity.setResult(Activity.RESULT_OK, intent);

        addressActivity.finish();
    }

    private class StateAdapter extends ArrayAdapter<State> {
        private StateAdapter(
                @NonNull Context context,
                @LayoutRes int resource,
                @NonNull List<State> objects) {
            super(context, resource, objects);
        }

        @Override
        public boolean isEnabled(int position) {
            // Disabling row 0 keeps the hint entry from being picked in the dropdown.
            return position > 0 && super.isEnabled(position);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // The closed spinner is inflated through getDropDownView, so it uses the dropdown item
            // layout instead of simple_spinner_item. It shows the postcode, in grey for the hint
            // row.
            TextView view = (TextView) super.getDropDownView(position, convertView, parent);
            State displayState = getItem(position);

            if (position == 0) {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
            } else {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
            }

            view.setText(displayState.getPostcode());

            return view;
        }

        @NonNull
        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            TextView view = (TextView) super.getDropDownView(position, convertView, parent);
            State displayState = getItem(position);

            if (position == 0) {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));

                // The dropdown highlights the row matching the spinner's current selection. Every
                // other row gets a white background, because recycled views may still carry the
                // highlight colour.
                if (stateSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.list_selected));
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                }
            }

            // The dropdown rows show full names, while the closed spinner shows the postcode.
            view.setText(displayState.getFullName());

            return view;
        }
    }
}
