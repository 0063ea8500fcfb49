/*
 * Binds the propose screen's views to a presenter. The constructor looks up every view from the
 * activity's layout and attaches click listeners that forward taps to presenter methods. The
 * Displayer methods the presenter calls back toggle section visibility, fill text, load the map
 * image with Picasso, open date and time pickers, and finish the activity with a result code.
 * Every findViewById runs inside the constructor, so the activity's content view must already be
 * set when the displayer is built. Apart from view references, only the activity, presenter and
 * Picasso instance are kept.
 */
package com.tormero.android.meetup.confirmation;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.ListItem;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

public class ProposeDisplayer implements ProposeContract.Displayer {

  private BaseTormeRoActivity activity;
  private ProposeContract.Presenter presenter;
  private Picasso picassoInstance;

  private View addressEmptyContainer;
  private TextView cmsSuggestionText;
  private ListItem emptyAddressListItem;

  private View addressFilledContainer;
  private View addressContainer;
  private ImageView selectedMap;
  private TextView addressTitleText;
  private TextView streetAddressText;
  private TextView cmsConfirmedText;
  private TormeRoFlatButton getDirectionButton;
  private TormeRoFlatButton viewOnMapButton;

  private View decisionButtonsContainer;
  private TormeRoSpecialButton goingButton;
  private TormeRoSpecialButton notGoingButton;
  private TextView decisionTitleText;

  private ListItem timeListItem;
  private TextView timeTitleText;

  private ListItem dateListItem;
  private TextView dateTitleText;
  private TextView locationTitleText;

  private View saveButton;

  public ProposeDisplayer(
      BaseTormeRoActivity proposeActivity,
      ProposeContract.Presenter presenter,
      Picasso picasso) {
    activity = proposeActivity;
    this.presenter = presenter;
    this.picassoInstance = picasso;

    // Looked up here rather than in an init method; only showPlaceError uses it, to recolour the
    // location heading.
    locationTitleText = (TextView) proposeActivity.findViewById(R.id.location_title);

    initTimeSection();
    initDateSection();
    initSendButton();
    initEmptyAddressSection();
    initFilledLocationSection();
    initDecisionButtons();
  }

  @Override
  public void showEmptyAddressSection(SpannableString suggestion) {
    // Showing this section does not hide the filled one; the presenter must call
    // hideFilledAddressSection itself to avoid both being visible.
    addressEmptyContainer.setVisibility(View.VISIBLE);
    cmsSuggestionText.setText(suggestion);
  }

  @Override
  public void hideEmptyAddressSection() {
    addressEmptyContainer.setVisibility(View.GONE);
  }

  @Override
  public void showFilledAddressSection(String title, String streetAddress, Uri mapUri) {
    addressFilledContainer.setVisibility(View.VISIBLE);
    // An empty address collapses its TextView with GONE so no blank row remains; the previous text
    // stays set on the hidden view.
    if (StringUtils.isNotEmpty(streetAddress)) {
      streetAddressText.setText(streetAddress);
      streetAddressText.setVisibility(View.VISIBLE);
    } else {
      streetAddressText.setVisibility(View.GONE);
    }
    if (StringUtils.isNotEmpty(title)) {
      addressTitleText.setText(title);
      addressTitleText.setVisibility(View.VISIBLE);
    } else {
      addressTitleText.setVisibility(View.GONE);
    }
    // fit() scales the image to the ImageView's measured size, and centerCrop() trims whatever
    // overflows, so the map fills the view without distortion.
    picassoInstance.load(mapUri).centerCrop().fit().into(selectedMap);
  }

  @Override
  public void hideFilledAddressSection() {
    addressFilledContainer.setVisibility(View.GONE);
  }

  @Override
  public void showDecisionButtonsSection() {
    decisionTitleText.setVisibility(View.VISIBLE);
    decisionButtonsContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideDecisionButtonsSection() {
    decisionTitleText.setVisibility(View.GONE);
    decisionButtonsContainer.setVisibility(View.GONE);
  }

  @Override
  public void setGoingButtonSelected() {
    // The checked button gets a white icon tint and the other a green one. Both buttons are set on
    // every call, so exactly one ends up checked; setNotGoingButtonSelected mirrors this.
    goingButton.setChecked(true);
    goingButton.setStartDrawableTint(R.color.white);
    notGoingButton.setChecked(false);
    notGoingButton.setStartDrawableTint(R.color.green);
  }

  @Override
  public void setNotGoingButtonSelected() {
    goingButton.setChecked(false);
    goingButton.setStartDrawableTint(R.color.green);
    notGoingButton.setChecked(true);
    notGoingButton.setStartDrawableTint(R.color.white);
  }

  @Override
  public void showCMSConfirmed() {
    cmsConfirmedText.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideCMSConfirmed() {
    cmsConfirmedText.setVisibility(View.GONE);
  }

  @Override
  public void changeTime(DateTime meetupDate) {
    // The picked hour and minute go straight to the presenter, which decides whether the time is
    // valid.
    DialogHelper.showTimePicker(
        activity,
        new TimePickerDialog.OnTimeSetListener() {
          @Override
          public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            presenter.setTime(hourOfDay, minute);
          }
        },
        meetupDate);
  }

  @Override
  public void changeDate(DateTime meetupDate, DateTime latestAllowedDate) {
    DialogHelper.showDatePicker(
        activity,
        new DatePickerDialog.OnDateSetListener() {
          // For example, picking December yields monthOfYear 11, which is passed to the presenter
          // as 12.
          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is Calendar.MONTH of a 0 based index. date4j uses a 1 based index for
            // months.
            presenter.setDate(year, monthOfYear + 1, dayOfMonth);
          }
        },
        meetupDate,
        latestAllowedDate);
  }

  @Override
  public void showPlaceError() {
    // The title turns red and a short toast is shown; nothing in this class resets the colour
    // afterwards.
    locationTitleText.setTextColor(ContextCompat.getColor(activity, R.color.medium_red));
    Toast.makeText(activity, R.string.selection_location_no_selection_error, Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  public void updateTime(String dateTime) {
    // Null or empty input clears the item to "" instead of leaving the previous time visible.
    if (StringUtils.isNotEmpty(dateTime)) {
      timeListItem.setText(dateTime);
    } else {
      timeListItem.setText("");
    }
  }

  @Override
  public void updateDate(int dateMessageId, String dateTime) {
    // Same clearing rule as updateTime; only dateTime decides the text shown.
    if (StringUtils.isNotEmpty(dateTime)) {
      dateListItem.setText(dateTime);
    } else {
      dateListItem.setText("");
    }
  }

  @Override
  public void showProposedSuccess() {
    // Returns RESULT_OK to the caller with no data Intent and closes the screen.
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override
  public void showTimeError() {
    // Marks the time heading red, as showPlaceError does for location, and the colour is likewise
    // never reset here.
    timeTitleText.setTextColor(ContextCompat.getColor(activity, R.color.medium_red));
    Toast.makeText(activity, R.string.invalid_time_message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Codes 3 and 2 differ from RESULT_OK (-1) and RESULT_CANCELED (0), so the calling activity can
   * tell an invalid transition, an invalid hash and success apart.
   */
  @Override
  public void showTransitionInvalid() {
    // Result code for an invalid meetup flow transition
    activity.setResult(3);
    activity.finish();
  }

  @Override
  public void showHashInvalid() {
    // Result code for an invalid meetup state hash
    activity.setResult(2);
    activity.finish();
  }

  private void initTimeSection() {
    timeTitleText = (TextView) activity.findViewById(R.id.time_title);
    timeListItem = (ListItem) activity.findViewById(R.id.time);
    // A tap asks the presenter to open the time picker; the presenter then calls changeTime on
    // this displayer with the current meetup time.
    timeListItem.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.changeTime();
          }
        });
  }

  private void initDateSection() {
    dateTitleText = (TextView) activity.findViewById(R.id.date_title);
    dateListItem = (ListItem) activity.findViewById(R.id.date);
    dateListItem.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.changeDate();
          }
        });
  }

  private void initFilledLocationSection() {
    addressFilledContainer = activity.findViewById(R.id.address_container_filled);
    addressContainer = activity.findViewById(R.id.address_container);
    selectedMap = (ImageView) activity.findViewById(R.id.map_view);
    addressTitleText = (TextView) activity.findViewById(R.id.address_name);
    streetAddressText = (TextView) activity.findViewById(R.id.street_address);
    cmsConfirmedText = (TextView) activity.findViewById(R.id.cms_confirmed_text);

    getDirectionButton = (TormeRoFlatButton) activity.findViewById(R.id.get_directions_button);
    viewOnMapButton = (TormeRoFlatButton) activity.findViewById(R.id.view_on_map_button);

    // The map image, the filled address container and the empty address container all route to
    // changeLocation, so a tap anywhere in the address area starts location selection.
    selectedMap.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.changeLocation();
          }
        });
    addressContainer.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.changeLocation();
          }
        });
    getDirectionButton.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.getDirections();
          }
        });
    viewOnMapButton.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.viewOnMap();
          }
        });
  }

  private void initSendButton() {
    saveButton = activity.findViewById(R.id.save_button_container);
    // Made visible unconditionally during construction; no method in this class hides it again.
    saveButton.setVisibility(View.VISIBLE);
    saveButton.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.send();
          }
        });
  }

  private void initEmptyAddressSection() {
    addressEmptyContainer = activity.findViewById(R.id.address_container_empty);
    emptyAddressListItem = (ListItem) activity.findViewById(R.id.empty_address);
    cmsSuggestionText = (TextView) activity.findViewById(R.id.cms_suggestion);

    addressEmptyContainer.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.changeLocation();
          }
        });
  }

  private void initDecisionButtons() {
    decisionTitleText = (TextView) activity.findViewById(R.id.decision_title);
    decisionButtonsContainer = activity.findViewById(R.id.decision_buttons_container);
    goingButton = (TormeRoSpecialButton) activity.findViewById(R.id.going_button);
    notGoingButton = (TormeRoSpecialButton) activity.findViewById(R.id.not_going_button);

    // The checked state flips in the view before the presenter is told, so the UI updates even if
    // the presenter does not call setGoingButtonSelected itself.
    goingButton.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            setGoingButtonSelected();
            presenter.changeAcceptanceStatus("accepted");
          }
        });
    // Mirror of the going button: the view is updated first, then the presenter receives
    // "declined".
    notGoingButton.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            setNotGoingButtonSelected();
            presenter.changeAcceptanceStatus("declined");
          }
        });
  }
}
