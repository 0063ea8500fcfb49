/*
 * Shows a frameless two-button dialog for choosing cash or card, and forwards each tap to a
 * dialog-interface OnClickListener. The Builder collects a title string resource, an optional
 * screen-view event name and both listeners. build puts the first two into arguments and sets the
 * listeners on the instance through setButtonsListener. On every resume the screen-view event is
 * sent if present, and PaymentSharedUserPrefs records that the popup was seen. Tapping card also
 * resets the stored count of those checks before notifying its listener. The dialog dismisses
 * itself on pause.
 */
package com.tormero.android.fragments.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import org.apache.commons.lang3.StringUtils;

public class CashOrCardDialogFragment extends DialogFragment implements TormeRoDialogInterface {

  private static final String DIALOG_TITLE_KEY = "dialog_title";
  private static final String DIALOG_SCREEN_VIEW_KEY = "dialog_screen_view";

  OnClickListener cashButtonListener;
  OnClickListener cardButtonListener;

  /**
   * Creates the fragment without arguments; onCreateView and onResume read arguments, so they must
   * be set before the view is created, as build does.
   */
  public static CashOrCardDialogFragment newInstance() {

    return new CashOrCardDialogFragment();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);

    // Removes the window title so only the inflated layout is shown.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCanceledOnTouchOutside(false);
    setStyle(STYLE_NO_FRAME, R.style.TormeRoDialogTheme);
    return dialog;
  }

  @Override
  public void onPause() {
    dismiss();
    super.onPause();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.dialog_cash_or_card, container, false);

    TextView titleView = (TextView) view.findViewById(R.id.title);
    // The title comes from the string resource id stored by the builder.
    titleView.setText(getArguments().getInt(DIALOG_TITLE_KEY));

    View cashButton = view.findViewById(R.id.btn_cash);
    // Initialised once per view and captured by the card click handler below.
    final PaymentSharedUserPrefs prefs = PaymentSharedUserPrefs.init(getContext());
    cashButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Neither button dismisses the dialog itself; closing is left to the listeners, which
        // receive this fragment.
        cashButtonListener.onClick(CashOrCardDialogFragment.this);
      }
    });

    View cardButton = view.findViewById(R.id.btn_card);
    cardButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reset the count of checks for the cash-or-card popup
        prefs.resetTimesHasCheckedSeenCashOrCardPopUp();
        // The prefs reset runs before the listener, so the count is already cleared by the time
        // the listener acts.
        cardButtonListener.onClick(CashOrCardDialogFragment.this);
      }
    });

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    String eventString = getArguments().getString(DIALOG_SCREEN_VIEW_KEY);
    // A null or empty event name skips the screen-view call; the seen flag below is still set.
    if (StringUtils.isNotEmpty(eventString)) {
      // Sends out the screen view event as soon as it is loaded.
      EventTracker.screenView(eventString);
    }

    // Since the popup has been shown set this for the SharedPrefs
    PaymentSharedUserPrefs paymentPrefs = PaymentSharedUserPrefs.init(getContext());
    // Set again on every resume, including ones after the first display.
    paymentPrefs.setHasCheckedSeenCashOrCardPopUp(true);
  }

  /**
   * Package-private; build calls it so the listeners are in place before the fragment is shown.
   */
  final void setButtonsListener(OnClickListener cashButtonListener, OnClickListener cardButtonListener) {
    this.cashButtonListener = cashButtonListener;
    this.cardButtonListener = cardButtonListener;
  }

  /**
   * All setters are optional: an unset title stays 0, an unset event name stays null and unset
   * listeners stay null.
   */
  public static class Builder {

    int titleId;
    String screenViewEvent;
    private OnClickListener cashButtonListener;
    private OnClickListener cardButtonListener;

    public Builder setTitle(@StringRes int stringId) {
      this.titleId = stringId;
      return this;
    }

    public Builder setButtons(OnClickListener cashButtonListener, OnClickListener cardButtonListener) {
      this.cashButtonListener = cashButtonListener;
      this.cardButtonListener = cardButtonListener;
      return this;
    }

    public Builder setAnalyticScreenViewEvent(String eventString) {
      screenViewEvent = eventString;
      return this;
    }

    public CashOrCardDialogFragment build() {
      Bundle args = new Bundle();
      args.putInt(DIALOG_TITLE_KEY, titleId);
      // A null event name is stored as is, and onResume then skips the screen-view call.
      args.putString(DIALOG_SCREEN_VIEW_KEY, screenViewEvent);

      CashOrCardDialogFragment f = newInstance();
      f.setButtonsListener(cashButtonListener, cardButtonListener);
      f.setArguments(args);

      return f;
    }
  }
}
