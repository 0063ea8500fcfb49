/*
 * Coordinates phone verification between the displayer and the model. The constructor injects
 * dependencies, subscribes to the model's phone and code streams on the main thread, and sets the
 * screen title. setDisplayer must follow before any user action, because every handler and stream
 * callback calls the displayer. Each submission is logged, checked for emptiness and pushed into
 * the model. The model's state changes come back through the two subscriptions and drive the
 * progress dialog, error dialogs, the switch to the code page, and the final result. cleanup ends
 * both subscriptions.
 */
package com.tormero.android.truyou.phone;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.truyou.data.PhoneVerificationModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PhoneVerificationPresenter implements PhoneVerificationContract.Presenter
{
    /**
     * Null until setDisplayer is called.
     */
    protected PhoneVerificationContract.Displayer displayer;

    @Inject
    ActivityController activityController;

    @Inject
    PhoneVerificationModel viewModel;

    @Inject
    GenericDialogDisplayer genericDialogDisplayer;

    @Inject
    EventFactory eventFactory;

    @Inject
    Navigator navigator;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    CurrentUserRepository currentUserRepository;

    /**
     * Both subscriptions are kept only so cleanup can end them.
     */
    private Subscription phoneVerificationSubscription;
    private Action1<PhoneVerificationModel> phoneVerificationAction;
    private Subscription codeVerificationSubscription;
    private Action1<PhoneVerificationModel> codeVerificationAction;

    public PhoneVerificationPresenter(PhoneVerificationComponent component)
    {
        // Injection has to come first, because initializeObservables and the title call both read
        // injected fields.
        component.inject(this);
        initializeObservables();
        navigator.setTitle(viewModel.getTitleRes());
    }

    private void initializeObservables()
    {
        phoneVerificationAction = new PhoneVerificationAction();
        phoneVerificationSubscription = viewModel.phoneNumberObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(phoneVerificationAction);
        codeVerificationAction = new CodeVerificationAction();
        codeVerificationSubscription = viewModel.codeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(codeVerificationAction);
    }

    @Override
    public void setDisplayer(PhoneVerificationContract.Displayer displayer)
    {
        this.displayer = displayer;
        // Every new displayer starts on the phone-number page with its send-code handler bound.
        this.displayer.launchPhoneNumberEntryForm();
    }

    @Override
    public void sendPhoneNumberForVerification(String phoneNumber)
    {
        // The click is logged before validation, so an empty submission is still counted.
        logSendNumberEvent();
        if (StringUtils.isEmpty(phoneNumber))
        {
            displayer.showEmptyPhoneNumberError();
        }
        else
        {
            // The number is stored before verification starts so the model has it for the request;
            // the outcome comes back through phoneVerificationAction rather than a return value.
            viewModel.setPhoneNumber(phoneNumber);
            viewModel.verifyPhoneNumber();
        }
    }

    @Override
    public void sendVerificationCode(String code)
    {
        logSendCodeEvent();
        if (StringUtils.isEmpty(code))
        {
            displayer.showEmptyCodeError();
        }
        else
        {
            // Same pattern as the phone step: the outcome arrives through codeVerificationAction.
            viewModel.setCode(code);
            viewModel.verifyCodeVerification();
        }
    }

    @Override
    public void resetVerficationFlow()
    {
        logResendButtonEvent();
        // Only the page and button change; the model's stored number and states are not reset
        // here.
        displayer.launchPhoneNumberEntryForm();
    }

    protected void logSendNumberEvent()
    {
        // Each event is tagged with the navigator's analytics identifier, plus a fixed name, a
        // Button element type and a Click action.
        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), "SendPhoneNumber",
                ElementType.Button, ActionType.Click);
    }

    protected void logSendCodeEvent()
    {
        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), "SendCode",
                ElementType.Button, ActionType.Click);
    }

    protected void logPhoneVerificationScreenviewEvent()
    {
    }
    
    protected void logResendButtonEvent()
    {
        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), "DidntReceiveCode",
                ElementType.Button, ActionType.Click);
    }

    @Override
    public void checkForHeaderIconState()
    {
        if (viewModel.shouldShowBadge())
        {
            displayer.showHeaderIcon();
        }
        else
        {
            displayer.hideHeaderIcon();
        }
    }

    @Override
    public boolean isCodeVerificationPage()
    {
        // Position 1 corresponds to ENTER_VERIFICATION_CODE_PAGE in the displayer.
        return displayer.getCurrentPagePosition() == 1;
    }

    @Override
    public void onBackPressed()
    {
        logBackButtonEvent();
        // Back never finishes anything here; it only returns the pager to the phone page.
        displayer.launchPhoneNumberEntryForm();
    }

    protected void logBackButtonEvent() {
        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), "Back",
                ElementType.Button, ActionType.Click);
    }

    @Override
    public void cleanup()
    {
        // Unsubscribing stops the two actions from reaching the displayer or dialogs after
        // teardown.
        if (codeVerificationSubscription != null)
        {
            codeVerificationSubscription.unsubscribe();
        }
        if (phoneVerificationSubscription != null)
        {
            phoneVerificationSubscription.unsubscribe();
        }
    }

    /**
     * Maps each phone state to a dialog and page action. IN_PROGRESS shows the progress dialog,
     * and every other handled state dismisses it first.
     */
    private class PhoneVerificationAction implements Action1<PhoneVerificationModel>
    {
        @Override
        public void call(PhoneVerificationModel model)
        {
            // 1: in progress, 2: succeeded, 3: network error, 4: api error
            switch (model.getPhoneState())
            {
                case PhoneVerificationModel.PhoneModelState.IN_PROGRESS:
                     genericDialogDisplayer.showProgressDialog(R.string.please_wait);
                    break;
                case PhoneVerificationModel.PhoneModelState.READY:
                    genericDialogDisplayer.dismissProgressDialog();
                    logPhoneVerificationScreenviewEvent();
                    // Only a READY phone state moves the pager to the code page and rebinds the
                    // button to code submission.
                    displayer.launchVerificationCodeEntryForm();
                    break;
                case PhoneVerificationModel.PhoneModelState.ERRORED:
                    genericDialogDisplayer.dismissProgressDialog();
                    genericDialogDisplayer.showAppStyleError(R
                                    .string.network_generic_error_title,
                            R.string.network_generic_error_message);
                    break;
                case PhoneVerificationModel.PhoneModelState.API_ERROR:
                    genericDialogDisplayer.dismissProgressDialog();
                    // An API error shows the model's own message, while a network error uses fixed
                    // generic strings.
                    genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                            viewModel.getApiErrorMsg());
                    break;
            }
        }
    }

    private class CodeVerificationAction implements Action1<PhoneVerificationModel>
    {
        @Override
        public void call(PhoneVerificationModel model)
        {
            // 1: in progress, 2: succeeded, 3: network error, 4: api error
            switch (model.getCodeState())
            {
                case PhoneVerificationModel.CodeModelState.IN_PROGRESS:
                    genericDialogDisplayer.showProgressDialog(R.string.please_wait);
                    break;
                case PhoneVerificationModel.CodeModelState.READY:
                    genericDialogDisplayer.dismissProgressDialog();

                    // The verified number is saved for the current user before the result is
                    // returned and the activity finishes.
                    currentUserRepository.setVerifiedPhoneNumber(model.getPhoneNumber());
                    displayer.proceedAndUpdateTruYouLandingPage(viewModel.getPhoneNumber());
                    break;
                case PhoneVerificationModel.CodeModelState.ERRORED:
                    genericDialogDisplayer.dismissProgressDialog();
                    genericDialogDisplayer.showAppStyleError(R.string.network_generic_error_title,
                            R.string.network_generic_error_message);
                    break;
                case PhoneVerificationModel.CodeModelState.API_ERROR:
                    genericDialogDisplayer.dismissProgressDialog();
                    genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                            viewModel.getApiErrorMsg());
                    break;
            }
        }
    }
}
