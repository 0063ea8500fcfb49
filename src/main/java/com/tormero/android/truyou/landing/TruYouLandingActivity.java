/*
 * Hosts the TruYou landing screen: it builds the Dagger component from saved state or launch
 * extras, hands it to a presenter paired with a TruYouLandingDisplayerImpl, and forwards
 * lifecycle, permission, back-navigation and activity-result events to that presenter. Both
 * injected models are written back into the saved-state bundle under the same keys
 * TruYouLandingModule reads, so a recreated activity gets them back. Activity results are split by
 * request code between the phone-number flow, which updates the model and presenter, and the
 * Ixsafen capture flow, which reports the applicant id or shows an error dialog.
 */
package com.tormero.android.truyou.landing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.truyou.data.PhoneVerificationModel;
import com.tormero.android.truyou.data.TruYouModel;
import com.tormero.android.truyou.vendor.IxsaFenHelper;
import com.tormero.android.utils.StringUtils;
import com.ixsafen.android.sdk.capture.ExitCode;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.upload.Captures;

import javax.inject.Inject;

/**
 * Landing screen for TruYou verification. The Dagger component built in inject() supplies the
 * models and the Ixsafen helper, and the presenter drives the views through
 * TruYouLandingDisplayerImpl.
 */
public class TruYouLandingActivity extends BaseTormeRoActivity
{
    /**
     * Created in onCreate; every lifecycle callback below dereferences it, so they rely on
     * onCreate having run first.
     */
    private TruYouLandingPresenter presenter;
    TruYouLandingComponent component;

    @Inject
    PhoneVerificationModel viewModel;

    @Inject
    TruYouModel truYouModel;

    @Inject
    IxsaFenHelper ixsaFenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        navigator.setTitle(R.string.truyou_landing_page_title);
        navigator.setAnalyticsIdentifier("TruYouLanding");

        // component is assigned only in inject(), so inject() must have run before this line or
        // the presenter receives null.
        presenter = new TruYouLandingPresenter(component);

        // The displayer is attached before checkForPhoneNumber runs, since that call may update
        // the views through it.
        TruYouLandingDisplayerImpl displayer = new TruYouLandingDisplayerImpl(this, presenter);
        presenter.setDisplayer(displayer);

        presenter.checkForPhoneNumber();
    }

    @Override
    protected void inject(Bundle savedInstanceState)
    {
        // Saved state wins over launch extras: on recreation the bundle holds the models saved in
        // onSaveInstanceState, on first launch it holds the intent extras, and either can be null.
        Bundle bundle = savedInstanceState;
        if (savedInstanceState == null)
        {
            bundle = getIntent().getExtras();
        }

        component = DaggerTruYouLandingComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication())
                    .getAppComponent())
                    .truYouLandingModule(new TruYouLandingModule(bundle))
                    .baseTormeRoActivityModule(getBaseModule())
                    .build();
        component.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // These keys must match the ones TruYouLandingModule passes to getParcelable; a mismatch
        // would silently give fresh models after recreation.
        outState.putParcelable("PhoneVerificationContract::Model", viewModel);
        outState.putParcelable(TruYouLandingContract.EXTRA_TRUYOU_MODEL_PARCELABLE, truYouModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getBaseActionMenuId()
    {
        return R.menu.empty_menu;
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();

        // re-check the camera permission every time the activity resumes
        presenter.checkForCameraPermission();
    }

    @Override
    protected void onHomePressed()
    {
        presenter.logBackPressedEvent(ElementType.UpButton);
        super.onHomePressed();
    }

    @Override
    public void onBackPressed()
    {
        presenter.logBackPressedEvent(ElementType.HardwareBack);
        // The result is set before super.onBackPressed closes the screen, so the caller sees
        // RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);

        super.onBackPressed();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        presenter.start();

    }

    @Override
    public void onStop()
    {
        presenter.stop();

        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        presenter.destroy();

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 22 carries a phone number string under EXTRA_PHONE_NUMBER_STRING; a
        // cancelled result or an empty or null number leaves the model untouched.
        if(requestCode == 22)
        {
            if (resultCode == Activity.RESULT_OK) // phone verification returned a number
            {
                String phoneNumber = data.getStringExtra(TruYouLandingContract.EXTRA_PHONE_NUMBER_STRING);
                if (StringUtils.isNotEmpty(phoneNumber))
                {
                    // The model is updated first so the new number is also saved by
                    // onSaveInstanceState, then the presenter is told.
                    viewModel.setPhoneNumber(phoneNumber);
                    presenter.updatePhoneNumber(phoneNumber);
                }

            }
        }
        else if (requestCode == IxsaFenHelper.REQUEST_CODE)
        {
            // The Ixsafen result is routed through the same helper that holds the applicant id sent
            // on completion.
            ixsaFenHelper.handleActivityResult(resultCode, data, new Ixsafen.IxsafenResultListener() {
                @Override
                public void userCompleted(Captures captures) {
                    // Identity step completed successfully, send the applicant id
                    presenter.sendServerVerificationId(ixsaFenHelper.getApplicantId(),
                            TruYouLandingContract.TruYouProvider.IXSAFEN);
                }

                @Override
                public void onError(IxsafenException exception) {
                    // Any capture error shows the same generic network title with the verification
                    // message; nothing is retried.
                    genericDialogDisplayer.showAppStyleError(R.string.network_generic_error_title,
                            R.string.truyou_verification_error);
                }

                @Override
                public void userExited(ExitCode exitCode) {
                    // do nothing right now
                }
            });
        }
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_truyou_landing_page;
    }
}
