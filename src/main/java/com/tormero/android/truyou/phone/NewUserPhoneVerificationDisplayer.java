/*
 * Adds new-user behaviour to the phone verification screens: its own two layouts, a subtitle built
 * by the presenter for the code form, a help button on the number form, and a call back to the
 * presenter whenever the number form is shown.
 */
package com.tormero.android.truyou.phone;

import android.view.View;
import android.view.ViewGroup;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.ThrottleClickListener;

public class NewUserPhoneVerificationDisplayer extends PhoneVerificationDisplayer{

    private final NewUserPhoneVerificationPresenter newUserPhoneVerificationPresenter;

    NewUserPhoneVerificationDisplayer(BaseTormeRoActivity activity,
                                      NewUserPhoneVerificationPresenter presenter) {
        super(activity, presenter);
        this.activity = activity;
        this.newUserPhoneVerificationPresenter = presenter;
    }

    @Override
    public void launchVerificationCodeEntryForm() {
        // Base setup runs first, then the presenter's subtitle replaces the body text. When
        // getBodyText returns null (number missing or four characters or shorter), whatever the
        // base form set is left in place.
        super.launchVerificationCodeEntryForm();
        String bodyText = newUserPhoneVerificationPresenter.getBodyText();
        if (bodyText != null) {
            verificationCodeBodyText.setText(bodyText);
        }
    }

    @Override
    public void launchPhoneNumberEntryForm() {
        super.launchPhoneNumberEntryForm();
        // Called after the base form is shown so the presenter can switch the analytics identifier
        // to the number-input screen.
        newUserPhoneVerificationPresenter.onPhoneNumberEntryPresented();
    }

    @Override
    public void initializePhoneNumberEntryLayout(ViewGroup child) {
        super.initializePhoneNumberEntryLayout(child);
        child.findViewById(R.id.help_button).setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                newUserPhoneVerificationPresenter.onHelpPressed();
            }
        });
    }

    @Override
    protected int getPhoneCodeVerifyLayout() {
        return R.layout.view_new_user_phone_verification_code;
    }

    @Override
    protected int getPhoneNumberEntryLayout() {
        return R.layout.view_new_user_phone_verification;
    }
}
