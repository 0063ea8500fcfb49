/*
 * Runs a two-step check: it sends a phone number to UserService with the country code "1", then
 * sends the code the user enters. Each step reports its progress through its own BehaviorSubject.
 * verifyPhoneNumber and verifyCodeVerification mark their step IN_PROGRESS, clear the API error
 * text, emit the model, and start a request on the io scheduler. The result arrives on the Android
 * main thread at an inner subscriber, which writes the final state and error text into the shared
 * fields and emits the model again. Observers read the results through the getters on the emitted
 * instance. The plain fields travel through a Parcel; the service, the code, the subjects and any
 * running request do not.
 */
package com.tormero.android.truyou.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.network.UserService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.ErrorHelper;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class PhoneVerificationModel implements Parcelable
{
    private String phoneNumber;
    private String code;
    private String apiErrorMsg;
    /**
     * Each subject emits this same model instance. A BehaviorSubject replays its latest emission
     * to a late subscriber, so a view that subscribes after a request has finished still sees the
     * result.
     */
    private BehaviorSubject<PhoneVerificationModel> phoneSubject = BehaviorSubject.create();
    private BehaviorSubject<PhoneVerificationModel> codeSubject = BehaviorSubject.create();
    /**
     * Holds a PhoneModelState value, starting at UNKNOWN (0). It is a plain int, so nothing keeps
     * it within 0..4.
     */
    private int phoneState;
    private int codeState;
    private UserService service;
    /**
     * The Subscription and the subscriber are both kept so that a new request or stop() can cancel
     * the previous one.
     */
    private Subscription phoneVerificationSubscription;
    private PhoneVerificationSubscriber phoneVerificationSubscriber;
    private Subscription codeVerificationSubscription;
    private CodeVerificationSubscriber codeVerificationSubscriber;
    private String screenSource;
    private boolean showBadge;
    private int title;

    private static final String US_COUNTRY_CODE = "1";

    /**
     * SOURCE retention keeps the annotation out of the compiled class; it only groups the int
     * constants that phoneState takes, and CodeModelState does the same for codeState.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneModelState
    {
        int UNKNOWN = 0;
        int IN_PROGRESS = 1;
        int READY = 2;
        int ERRORED = 3;
        int API_ERROR = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CodeModelState
    {
        int UNKNOWN = 0;
        int IN_PROGRESS = 1;
        int READY = 2;
        int ERRORED = 3;
        int API_ERROR = 4;
    }

    /**
     * Used only by CREATOR, so a restored instance has a null service until setService is called.
     */
    private PhoneVerificationModel()
    {
    }

    public PhoneVerificationModel(Bundle args, UserService service)
    {
        this();
        // Missing keys give null strings, false for the badge and 0 for the title. A null args
        // throws.
        this.phoneNumber = args.getString("TruYouLandingContract::PhoneNumber");
        this.screenSource = args.getString("screenSource");
        this.showBadge = args.getBoolean("PhoneVerificationContract::ShowBadge");
        this.title = args.getInt("PhoneVerificationContract::Title");
        this.service = service;
    }

    public void setService(UserService service)
    {
        this.service = service;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getScreenSource()
    {
        return screenSource;
    }

    public boolean shouldShowBadge()
    {
        return showBadge;
    }

    public int getTitleRes()
    {
        return title;
    }

    public String getApiErrorMsg()
    {
        return apiErrorMsg;
    }

    public void verifyPhoneNumber()
    {
        // The state change and emission come before the request so observers can show progress.
        // The subject delivers synchronously on the calling thread.
        this.phoneState = PhoneModelState.IN_PROGRESS;
        resetApiErrorMessageState();
        this.phoneSubject.onNext(this);
        // Unsubscribing the previous subscriber drops any late result of an earlier request, so an
        // old response cannot overwrite the state of the new one.
        if(phoneVerificationSubscriber != null)
        {
            phoneVerificationSubscriber.unsubscribe();
        }
        phoneVerificationSubscriber = new PhoneVerificationSubscriber();
        // Throws NullPointerException if service is null, as it is after a Parcel restore until
        // setService is called.
        phoneVerificationSubscription = service.verifyPhoneNumber(US_COUNTRY_CODE, getPhoneNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(phoneVerificationSubscriber);
    }

    public void verifyCodeVerification()
    {
        this.codeState = CodeModelState.IN_PROGRESS;
        resetApiErrorMessageState();
        this.codeSubject.onNext(this);

        if(codeVerificationSubscriber != null)
        {
            codeVerificationSubscriber.unsubscribe();
        }
        codeVerificationSubscriber = new CodeVerificationSubscriber();
        // Sends whatever getCode returns, null if setCode was never called. The code is not
        // written to the Parcel, so it must be set again after a restore.
        codeVerificationSubscription = service.verifyCode(getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(codeVerificationSubscriber);
    }

    private void resetApiErrorMessageState()
    {
        apiErrorMsg = null;
    }

    /**
     * Cancels both pending requests without completing the subjects. A step stopped mid-request
     * stays IN_PROGRESS and gets no further emission until it is started again.
     */
    public void stop()
    {
        if(codeVerificationSubscriber != null)
        {
            codeVerificationSubscriber.unsubscribe();
        }
        if(codeVerificationSubscription != null)
        {
            codeVerificationSubscription.unsubscribe();
        }
        if(phoneVerificationSubscriber != null)
        {
            phoneVerificationSubscriber.unsubscribe();
        }
        if(phoneVerificationSubscription != null)
        {
            phoneVerificationSubscription.unsubscribe();
        }
    }

    public Observable<PhoneVerificationModel> phoneNumberObservable()
    {
        return phoneSubject;
    }

    public Observable<PhoneVerificationModel> codeObservable()
    {
        return codeSubject;
    }

    public int getPhoneState()
    {
        return this.phoneState;
    }

    public int getCodeState()
    {
        return this.codeState;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side alone
     * misaligns every later field.
     */
    public static final Creator<PhoneVerificationModel> CREATOR = new Creator<PhoneVerificationModel>()
    {
        @Override
        public PhoneVerificationModel createFromParcel(Parcel source)
        {
            final PhoneVerificationModel phoneVerificationModel = new PhoneVerificationModel();
            phoneVerificationModel.phoneNumber = source.readString();
            phoneVerificationModel.phoneState = source.readInt();
            phoneVerificationModel.codeState = source.readInt();
            phoneVerificationModel.apiErrorMsg = source.readString();
            phoneVerificationModel.screenSource = source.readString();
            // The boolean travels as an int, 1 for true and 0 for false.
            phoneVerificationModel.showBadge = source.readInt() != 0;
            phoneVerificationModel.title = source.readInt();
            return phoneVerificationModel;
        }

        @Override
        public PhoneVerificationModel[] newArray(int size)
        {
            return new PhoneVerificationModel[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(phoneNumber);
        dest.writeInt(phoneState);
        dest.writeInt(codeState);
        dest.writeString(apiErrorMsg);
        dest.writeString(screenSource);
        dest.writeInt(showBadge ? 1 : 0);
        dest.writeInt(title);
    }

    private class PhoneVerificationSubscriber extends Subscriber<EmptyResponse>
    {
        @Override
        public void onCompleted()
        {
            /* no-op */
        }

        @Override
        public void onError(Throwable e)
        {
            // A RetrofitException yields a server message and API_ERROR. Any other throwable gives
            // ERRORED with the message cleared. Both cases are reported as non-fatal after
            // observers are told.
            if (e instanceof RetrofitException)
            {
                apiErrorMsg = ErrorHelper.getErrorMessage((RetrofitException) e);
                phoneState = PhoneModelState.API_ERROR;
            }
            else
            {
                phoneState = PhoneModelState.ERRORED;
                resetApiErrorMessageState();
            }
            phoneSubject.onNext(PhoneVerificationModel.this);
            LogHelper.eReportNonFatal(getClass(), e);
        }

        @Override
        public void onNext(EmptyResponse emptyResponse)
        {
            // Any EmptyResponse counts as success, so onCompleted has nothing left to do.
            phoneState = PhoneModelState.READY;
            resetApiErrorMessageState();
            phoneSubject.onNext(PhoneVerificationModel.this);
        }
    }

    /**
     * Mirrors the phone subscriber but updates codeState and emits on codeSubject.
     */
    private class CodeVerificationSubscriber extends Subscriber<EmptyResponse>
    {
        @Override
        public void onCompleted()
        {
            /* no-op */
        }

        @Override
        public void onError(Throwable e)
        {
            if (e instanceof RetrofitException)
            {
                apiErrorMsg = ErrorHelper.getErrorMessage((RetrofitException) e);
                codeState = CodeModelState.API_ERROR;
            }
            else
            {
                codeState = CodeModelState.ERRORED;
                resetApiErrorMessageState();
            }
            codeSubject.onNext(PhoneVerificationModel.this);
            LogHelper.eReportNonFatal(getClass(), e);
        }

        @Override
        public void onNext(EmptyResponse emptyResponse)
        {
            codeState = CodeModelState.READY;
            resetApiErrorMessageState();
            codeSubject.onNext(PhoneVerificationModel.this);
        }
    }
}
