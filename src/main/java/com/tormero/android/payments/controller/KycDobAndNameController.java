/*
 * Backs a KYC form of first name, last name and a date of birth picked from three lists, checks
 * the choices and submits them through PaymentService.submitIdentity. The constructor injects
 * paymentService and builds the day, month and year lists, each headed by a placeholder entry that
 * validation rejects. submitUserInformation runs all five checks and reports each failed field by
 * its numeric code. It then turns the month name back into its number using the name's position in
 * the month list and sends the map. KycDobAndNameResponseSubscriber passes the result to the
 * Callback on the main thread, and cleanup unsubscribes a pending request.
 */
package com.tormero.android.payments.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.android.dto.InformationNeeded;
import com.tormero.android.dto.payments.PaymentIdentityResponse;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.activities.KycDateOfBirthAndNameActivity;
import com.tormero.android.payments.dagger.PaymentComponent;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;

import hirondelle.date4j.DateTime;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KycDobAndNameController
{
    /**
     * Bounds of the year list: the newest selectable birth year is MIN_AGE years before the
     * current UTC year, and the oldest is MAX_AGE years before it.
     */
    private static final int MIN_AGE = 17;
    private static final int MAX_AGE = 105;
    /**
     * Placeholder first entries of the three lists; a selection equal to one of them counts as no
     * choice.
     */
    private static final String DEFAULT_DAY_STRING = "Day";
    private static final String DEFAULT_MONTH_STRING = "Month";
    private static final String DEFAULT_YEAR_STRING = "Year";

    /**
     * Codes passed to onUpdateUserInfoValidateFailed so that the screen can tell which field to
     * flag.
     */
    public static final int EMPTY_FIRST_NAME_ERROR_CODE = 1;
    public static final int EMPTY_LAST_NAME_ERROR_CODE = 2;
    public static final int EMPTY_MONTH_ERROR_CODE = 3;
    public static final int EMPTY_DAY_ERROR_CODE = 4;
    public static final int EMPTY_YEAR_ERROR_CODE = 5;

    private List<String> listOfDays;
    private List<String> listOfMonths;
    private List<String> listOfYears;

    private Callback callback;

    @Inject
    PaymentService paymentService;

    /**
     * Tracks the latest request so it can be replaced on resubmit or dropped by cleanup.
     */
    private KycDobAndNameResponseSubscriber kycDobAndNameResponseSubscriber;

    public KycDobAndNameController(@NonNull Callback callback,  @NonNull PaymentComponent paymentComponent)
    {
        this.callback = callback;
        paymentComponent.inject(this);
        initDateLists();
    }

    /**
     * Runs once, from the constructor, and the lists are never rebuilt, so the year range is fixed
     * at construction time.
     */
    private void initDateLists()
    {
        listOfDays =  new ArrayList<>();
        listOfDays.add(DEFAULT_DAY_STRING);
        for (int i = 1; i <= 31; i++) {
            // Pads single digits, giving "Day", "01" to "09", then "10" to "31": 32 entries, the
            // same 31 days for every month.
            if (i > 0 && i <= 9) {
                listOfDays.add(String.format("0%d", i));
            } else {
                listOfDays.add(String.valueOf(i));
            }
        }

        listOfYears = new ArrayList<>();
        listOfYears.add(DEFAULT_YEAR_STRING);
        // Uses UTC, so around New Year the range can be one year off from the device's local date.
        DateTime now = DateTime.now(DateUtils.TIME_ZONE_UTC);
        int startYear = now.getYear().intValue() - MAX_AGE;
        // Years run newest first: with a current year Y, the entries go from Y-17 down to Y-105,
        // which is 89 years after the placeholder.
        for (int i = (now.getYear().intValue() - MIN_AGE); i >= startYear; i--) {
            listOfYears.add(String.valueOf(i));
        }

        listOfMonths = new ArrayList<>();
        // Names come from the default locale. getMonths returns 13 entries, the last one empty, so
        // only the non-empty names follow the placeholder.
        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
        String[] monthStrings = dateFormatSymbols.getMonths();
        listOfMonths.add(DEFAULT_MONTH_STRING);
        for (String monthString : monthStrings) {
            if (!monthString.isEmpty()) {
                listOfMonths.add(monthString);
            }
        }
    }

    /**
     * These getters return the fields themselves, not copies, so a caller that changes the month
     * list also changes what createKYCNameDOBMap looks up.
     */
    public List<String> getListOfDays()
    {
        return listOfDays;
    }

    public List<String> getListOfMonths()
    {
        return listOfMonths;
    }

    public List<String> getListOfYears()
    {
        return listOfYears;
    }

    public void cleanup(){
        RxUtil.unsubscribeSubscription(kycDobAndNameResponseSubscriber);
    }

    /**
     * Uses isBlank, while the three date checks use isEmpty plus a placeholder comparison.
     */
    private boolean isValidFirstName(@NonNull String firstName)
    {
        if (StringUtils.isBlank(firstName)) {
            callback.onUpdateUserInfoValidateFailed(EMPTY_FIRST_NAME_ERROR_CODE);
            return false;
        }
        return true;
    }

    private boolean isValidLastName(@NonNull String lastName)
    {
        if (StringUtils.isBlank(lastName)) {
            callback.onUpdateUserInfoValidateFailed(EMPTY_LAST_NAME_ERROR_CODE);
            return false;
        }
        return true;
    }

    /**
     * Accepts any non-empty string other than the placeholder; it does not check that the value is
     * in listOfMonths.
     */
    private boolean isValidMonth(@NonNull String month)
    {
        if (StringUtils.isEmpty(month) || month.equals(DEFAULT_MONTH_STRING)) {
            callback.onUpdateUserInfoValidateFailed(EMPTY_MONTH_ERROR_CODE);
            return false;
        }
        return true;
    }

    private boolean isValidDay(@NonNull String day)
    {
        if (StringUtils.isEmpty(day) || day.equals(DEFAULT_DAY_STRING)) {
            callback.onUpdateUserInfoValidateFailed(EMPTY_DAY_ERROR_CODE);
            return false;
        }
        return true;
    }

    private boolean isValidYear(@NonNull String year)
    {
        if (StringUtils.isEmpty(year) || year.equals(DEFAULT_YEAR_STRING)) {
            callback.onUpdateUserInfoValidateFailed(EMPTY_YEAR_ERROR_CODE);
            return false;
        }
        return true;
    }

    public void submitUserInformation(@NonNull KycDateOfBirthAndNameActivity.ViewModel data)
    {
        // The single & evaluates all five checks, so every invalid field reports its code in one
        // submit, where && would stop at the first failure. The order here also fixes the order of
        // those callbacks: year, day, month, last name, first name.
        if(isValidYear(data.year) & isValidDay(data.day) & isValidMonth(data.month) &
                isValidLastName(data.lastName) & isValidFirstName(data.firstName) ){
            callback.displayProgressDialog();
            Map<String, String> map = createKYCNameDOBMap(data);
            // Cancels an earlier request so that its late result cannot reach the Callback after
            // this one.
            RxUtil.unsubscribeSubscription(kycDobAndNameResponseSubscriber);
            kycDobAndNameResponseSubscriber = new KycDobAndNameResponseSubscriber();
            Observable<PaymentIdentityResponse> paymentIdentityResponseObservable = paymentService.submitIdentity(map);
            paymentIdentityResponseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(kycDobAndNameResponseSubscriber);
        }
    }

    /**
     * Names are sent as entered; day and year are sent as the chosen list strings, and days are
     * already zero-padded.
     */
    private Map<String, String> createKYCNameDOBMap(@NonNull KycDateOfBirthAndNameActivity.ViewModel data){
        Map<String, String> map = new HashMap<>();
        map.put("first_name", data.firstName);
        map.put("last_name", data.lastName);
        // A month's position in listOfMonths equals its number because the placeholder takes index
        // 0. In an English locale, "March" gives 3 and is sent as "03"; "November" gives 11 and is
        // sent as "11".
        int monthStringIndex = listOfMonths.indexOf(data.month);
        if (monthStringIndex > 0 && monthStringIndex <= 9) {
            map.put("dob_month", String.format("0%d", monthStringIndex));
        } else {
            map.put("dob_month", String.valueOf(monthStringIndex));
        }

        map.put("dob_day", data.day);
        map.put("dob_year", data.year);
        return map;
    }

    private class KycDobAndNameResponseSubscriber extends Subscriber<PaymentIdentityResponse> {
        @Override
        public void onCompleted()
        {
            //No Op
        }

        @Override
        public void onError(Throwable e)
        {
            // Failures that are not a RetrofitException are reported with a null error.
            if(e instanceof RetrofitException) {
                callback.onUpdateUserInformationFailed((RetrofitException) e);
                return;
            }
            callback.onUpdateUserInformationFailed(null);
        }

        @Override
        public void onNext(PaymentIdentityResponse paymentIdentityResponse)
        {
            // A null response, or one whose isSuccess is false, is reported as a failure with no
            // exception.
            if(paymentIdentityResponse != null && paymentIdentityResponse.isSuccess()){
                callback.onUpdateUserInformation(paymentIdentityResponse.getInformationNeeded());

            } else {
                callback.onUpdateUserInformationFailed(null);
            }

        }
    }
    /**
     * The controller calls displayProgressDialog but never hides the dialog, so hiding it is left
     * to the screen's result handlers.
     */
    public interface Callback {
        void displayProgressDialog();
        void onUpdateUserInfoValidateFailed(int fieldCode);
        void onUpdateUserInformationFailed(@Nullable RetrofitException error);
        void onUpdateUserInformation(@Nullable List<InformationNeeded> list);
    }
}
