/*
 * Binds the landing layout's views, forwards taps on the learn-more, phone and driver's-license
 * areas to the presenter, and applies the view changes the presenter asks for. All views are
 * looked up once in the constructor, so it must be built after the activity's content view is set;
 * otherwise findViewById returns null and the first listener call fails.
 */
package com.tormero.android.truyou.landing;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.utils.ViewComponentUtil;

public class TruYouLandingDisplayerImpl implements TruYouLandingContract.Displayer
{
    private BaseTormeRoActivity activity;

    private TruYouLandingPresenter presenter;

    private View driversLicenseContainer;
    private View phoneIndicator;
    private View phoneIndicatorChecked;
    private View licenseIndicator;

    private View phoneEditButton;
    private TextView phoneNumber;
    private ViewComponentUtil viewComponentUtil;

    private TextView disclaimerTextView;

    public TruYouLandingDisplayerImpl(BaseTormeRoActivity activity, TruYouLandingPresenter presenter)
    {
        this.activity = activity;
        this.presenter = presenter;
        // Built from the application context rather than the activity; used only to swap the
        // license indicator background.
        viewComponentUtil = new ViewComponentUtil(this.activity.getApplicationContext());
        initializeComponents();
    }

    private void initializeComponents()
    {
        View learnMoreContainer = activity.findViewById(R.id.learn_more);
        View phoneContainer = activity.findViewById(R.id.phone_number);

        // The learn-more and phone areas are wired permanently here, while the driver's-license
        // area only gets a listener when enableDriversLicenseSection runs.
        learnMoreContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchTruYouMoreInfo();
            }
        });

        phoneContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.startPhoneNumberVerificationProcess();
            }
        });

        driversLicenseContainer = activity.findViewById(R.id.drivers_license);
        phoneIndicator = activity.findViewById(R.id.phone_indicator);
        phoneIndicatorChecked = activity.findViewById(R.id.phone_indicator_checked);
        licenseIndicator = activity.findViewById(R.id.license_indicator);
        phoneEditButton = activity.findViewById(R.id.edit);
        phoneNumber = (TextView) activity.findViewById(R.id.phone_number_field);
        disclaimerTextView = (TextView) activity.findViewById(R.id.disclaimer);
    }

    @Override
    public void enableDriversLicenseSection()
    {
        // Enable and disable change clickability, the listener and the indicator together, so the
        // section is green with a listener and light grey without one.
        driversLicenseContainer.setClickable(true);
        driversLicenseContainer.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                presenter.startDriversLicenseVerificationProcess();
            }
        });
        viewComponentUtil.setBackground(licenseIndicator,
            R.drawable.green_circle);
    }

    @Override
    public void disableDriversLicenseSection()
    {
        driversLicenseContainer.setOnClickListener(null);
        // setOnClickListener marks the view clickable even when given null, so setClickable(false)
        // has to come after it, not before.
        driversLicenseContainer.setClickable(false);
        viewComponentUtil.setBackground(licenseIndicator,
            R.drawable.light_grey_circle);
    }

    @Override
    public void updateDisclaimerProvider(String fidoVerificationProviderDetail)
    {
        disclaimerTextView.setText(fidoVerificationProviderDetail);
    }

    @Override
    public void setPhoneIndicatorToCheckedState()
    {
        // The plain and checked phone indicators are toggled as a pair, so exactly one of them is
        // visible after either of these two methods.
        phoneIndicator.setVisibility(View.GONE);
        phoneIndicatorChecked.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPhoneIndicatorToOriginalState()
    {
        phoneIndicator.setVisibility(View.VISIBLE);
        phoneIndicatorChecked.setVisibility(View.GONE);
    }

    @Override
    public void hideEditButton()
    {
        phoneEditButton.setVisibility(View.GONE);
    }

    @Override
    public void showEditButton()
    {
        phoneEditButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void updatePhoneNumberField(String phoneNumberText)
    {
        phoneNumber.setText(phoneNumberText);
    }

    @Override
    public void displayConfirmationPage()
    {
        // Report success to the caller before closing this screen
        activity.setResult(Activity.RESULT_OK);
        // finish() only schedules the close, so the presenter's confirmation launch below still
        // runs from this activity.
        activity.finish();
        presenter.launchTruYouConfirmation();
    }
}
