/*
 * Drives two calls to TruYouService, one posting verification data and one fetching an applicant
 * id, and reports their progress to a set of observers. Verification progress is stored in
 * modelState and replayed to all observers whenever one is added. The applicant fetch has no
 * stored state and is only pushed as it happens. Both requests run on the io scheduler and deliver
 * to inner subscribers on the Android main thread, which update the shared fields and call the
 * notify methods. The state, ids, error text and verification status survive a Parcel round trip;
 * the service and observers do not.
 */
package com.tormero.android.truyou.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.response.TruYouApplicantResponse;
import com.tormero.android.dto.response.TruYouVerificationResponse;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.truyou.landing.TruYouLandingContract;
import com.tormero.android.truyou.service.TruYouService;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This POJO is the entire TruYou data model. It handles TruYou verification and getting the
 * user's applicantId.
 */
public class TruYouModel implements Parcelable, TruYouLandingContract.Model
{
    @Retention(RetentionPolicy.SOURCE)
    public @interface TruYouModelState
    {
        int UNKNOWN = 0;
        int VERIFICATION_IN_PROGRESS = 1;
        int VERIFICATION_READY = 2;
        int VERIFICATION_ERRORED = 3;
    }

    /**
     * Holds a TruYouModelState value; it starts at UNKNOWN, which notifies no one.
     */
    private int modelState;
    private TruYouService service;
    /**
     * Being a HashSet, adding the same observer twice keeps one entry. The set is iterated
     * directly, so a callback must not add or remove observers or the loop may throw
     * ConcurrentModificationException.
     */
    private Set<TruYouLandingContract.ModelObserver> modelObservers = new HashSet<>();
    /**
     * This is kept in the parcel, so after a restore it holds the last verification status.
     */
    private int verificationStatus;
    private String apiErrorMsg;
    private String verificationId;
    private String applicantId;

    @Override
    public void setService(TruYouService truYouService)
    {
        service = truYouService;
    }

    /**
     * Only verificationId is stored. applicantId goes to the service, but the field is set solely
     * from the get-applicant response. Observers hear onVerificationInProgress before the request
     * starts.
     */
    @Override
    public void postTruYouVerificationData(String verificationId, String applicantId)
    {
        this.verificationId = verificationId;
        modelState = TruYouModelState.VERIFICATION_IN_PROGRESS;
        resetApiErrorMessageState();
        notifyModelStateChange();

        TruYouVerificationSubscriber truYouVerificationSubscriber = new TruYouVerificationSubscriber();

        // Throws NullPointerException if setService was not called, which includes any instance
        // restored from a Parcel.
        service.postVerifyData(verificationId, applicantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(truYouVerificationSubscriber);
    }

    /**
     * Unlike verification, this leaves modelState alone, so an observer added later is never told
     * about an applicant fetch, whether in progress or finished.
     */
    @Override
    public void getTruYouApplicantId()
    {
        resetApiErrorMessageState();
        notifyModelGetApplicantInProgress();

        TruYouGetApplicantSubscriber truYouGetApplicantSubscriber = new TruYouGetApplicantSubscriber();

        service.getApplicantId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(truYouGetApplicantSubscriber);
    }

    /**
     * notifyModelStateChange replays the current state to every observer, not only the new one.
     * For example, after a restore with modelState 2, each observer gets onVerificationSuccessful
     * with the restored verificationStatus.
     */
    @Override
    public void addObserver(TruYouLandingContract.ModelObserver observer)
    {
        modelObservers.add(observer);
        notifyModelStateChange();
    }

    @Override
    public void removeObserver(TruYouLandingContract.ModelObserver observer)
    {
        modelObservers.remove(observer);
    }

    /**
     * Reads in writeToParcel's order: state, error text, verificationId, applicantId, status.
     * service and observers are left unset, so setService and addObserver must follow.
     */
    public static final Creator<TruYouModel> CREATOR = new Creator<TruYouModel>()
    {
        @Override
        public TruYouModel createFromParcel(Parcel source)
        {
            final TruYouModel verificationModel = new TruYouModel();

            verificationModel.modelState = source.readInt();
            verificationModel.apiErrorMsg = source.readString();
            verificationModel.verificationId = source.readString();
            verificationModel.applicantId = source.readString();
            verificationModel.verificationStatus = source.readInt();

            return verificationModel;
        }

        @Override
        public TruYouModel[] newArray(int size)
        {
            return new TruYouModel[size];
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
        dest.writeInt(modelState);
        dest.writeString(apiErrorMsg);
        dest.writeString(verificationId);
        dest.writeString(applicantId);
        dest.writeInt(verificationStatus);
    }

    private void notifyModelStateChange()
    {
        for(TruYouLandingContract.ModelObserver modelObserver : modelObservers)
        {
            // There is no default case, so a value outside the four constants notifies nothing.
            switch(modelState)
            {
                case TruYouModelState.UNKNOWN:
                    /* no-op */
                    break;
                case TruYouModelState.VERIFICATION_READY:
                    modelObserver.onVerificationSuccessful(verificationStatus);
                    break;
                case TruYouModelState.VERIFICATION_IN_PROGRESS:
                    modelObserver.onVerificationInProgress();
                    break;
                case TruYouModelState.VERIFICATION_ERRORED:
                    modelObserver.onVerificationError(apiErrorMsg);
                    break;
            }
        }
    }

    private void notifyModelGetApplicantReady(String applicantId)
    {
        for(TruYouLandingContract.ModelObserver modelObserver : modelObservers)
        {
            modelObserver.onGetApplicantSuccessful(applicantId);
        }
    }

    private void notifyModelGetApplicantErrored()
    {
        for(TruYouLandingContract.ModelObserver modelObserver : modelObservers)
        {
            modelObserver.onGetApplicationError(apiErrorMsg);
        }
    }

    private void notifyModelGetApplicantInProgress()
    {
        for(TruYouLandingContract.ModelObserver modelObserver : modelObservers)
        {
            modelObserver.onGetApplicantInProgress();
        }
    }

    private void resetApiErrorMessageState()
    {
        apiErrorMsg = null;
    }

    private class TruYouVerificationSubscriber
            extends Subscriber<TruYouVerificationResponse>
    {
        @Override
        public void onCompleted()
        {
            //no op
        }

        @Override
        public void onError(Throwable e)
        {
            // apiErrorMsg was cleared when the request started, so a non-Retrofit error reaches
            // observers as a null message. Only those errors are logged.
            if(e instanceof RetrofitException)
            {
                apiErrorMsg = ErrorHelper.getErrorMessage((RetrofitException) e);
            }
            else
            {
                LogHelper.eReportNonFatal(getClass(), new Exception(e));
            }
            modelState = TruYouModelState.VERIFICATION_ERRORED;
            notifyModelStateChange();
        }

        @Override
        public void onNext(TruYouVerificationResponse truYouVerificationResponse)
        {
            resetApiErrorMessageState();
            modelState = TruYouModelState.VERIFICATION_READY;
            // The status is stored before notifying so it is passed on now and replayed later
            // through addObserver.
            verificationStatus = truYouVerificationResponse.getVerificationStatus();
            notifyModelStateChange();
        }

    }

    private class TruYouGetApplicantSubscriber extends Subscriber<TruYouApplicantResponse>
    {
        @Override
        public void onCompleted()
        {
            //no op
        }

        @Override
        public void onError(Throwable e)
        {
            if (e instanceof RetrofitException)
            {
                apiErrorMsg = ErrorHelper.getErrorMessage((RetrofitException) e);
            }
            else
            {
                LogHelper.eReportNonFatal(getClass(), new Exception(e));
            }
            notifyModelGetApplicantErrored();
        }

        @Override
        public void onNext(TruYouApplicantResponse truYouApplicantResponse)
        {
            resetApiErrorMessageState();
            applicantId = truYouApplicantResponse.getApplicantId();
            // An id that StringUtils.isEmpty rejects takes the error path with a null message,
            // since the message was just cleared. The field still keeps that empty value.
            if(StringUtils.isEmpty(applicantId))
            {
                notifyModelGetApplicantErrored();
            }
            else
            {
                notifyModelGetApplicantReady(applicantId);
            }
        }
    }
}
