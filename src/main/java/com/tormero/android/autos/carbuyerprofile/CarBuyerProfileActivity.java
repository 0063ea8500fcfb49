package com.tormero.android.autos.carbuyerprofile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.ImageView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.autos.dto.CarBuyerProfile;
import com.tormero.android.autos.dto.CarBuyerProfileBody;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.network.AutosService;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Form for the buyer's car buyer profile (name, email, phone). With "sendToDealer" the profile is
 * saved and shared with the dealer of "itemId"; otherwise it is only saved. On success the saved
 * profile goes back to the caller under "carBuyerProfile"; "carBuyerProfile" in the launch intent
 * prefills the form and "profile_uri" is the dealer's picture.
 */
public class CarBuyerProfileActivity extends BaseTormeRoActivity {

    private static final int PHONE_DIGITS = 10;

    private TormeRoEditText nameEditText;
    private TormeRoEditText emailEditText;
    private TormeRoEditText phoneEditText;
    private boolean sendToDealer;
    private long itemId;
    private Subscription saveSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendToDealer = getIntent().getBooleanExtra("sendToDealer", false);
        itemId = getIntent().getLongExtra("itemId", 0);
        navigator.setAnalyticsIdentifier("CarBuyerProfile");
        navigator.setTitle(R.string.car_buyer_profile_title);

        nameEditText = findViewById(R.id.car_buyer_profile_name);
        emailEditText = findViewById(R.id.car_buyer_profile_email);
        phoneEditText = findViewById(R.id.car_buyer_profile_phone);
        TormeRoPrimaryButton submitButton = findViewById(R.id.car_buyer_profile_submit);
        submitButton.setText(sendToDealer ? R.string.car_buyer_profile_send : R.string.car_buyer_profile_save);
        submitButton.setOnClickListener(v -> submit());

        String dealerImageUri = getIntent().getStringExtra("profile_uri");
        ImageView dealerImage = findViewById(R.id.car_buyer_profile_dealer_image);
        if (!TextUtils.isEmpty(dealerImageUri)) {
            picassoInstance.load(Uri.parse(dealerImageUri)).into(dealerImage);
        }

        CarBuyerProfile profile = getIntent().getParcelableExtra("carBuyerProfile");
        if (profile != null && savedInstanceState == null) {
            nameEditText.setText(profile.name);
            emailEditText.setText(profile.email);
            phoneEditText.setText(profile.phoneNumber);
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_car_buyer_profile;
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    protected void onDestroy() {
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_change, R.anim.item_promo_slide_out_down);
    }

    void submit() {
        CarBuyerProfile profile = new CarBuyerProfile(textOf(phoneEditText).replaceAll("[^0-9]", ""),
                textOf(emailEditText), textOf(nameEditText));
        if (!validate(profile)) {
            return;
        }
        CarBuyerProfileBody body = sendToDealer
                ? new CarBuyerProfileBody(CarBuyerProfileBody.CarBuyerProfileActionType.SAVE_AND_SEND, profile,
                                          new CarBuyerProfileBody.TargetInfo(itemId))
                : new CarBuyerProfileBody(CarBuyerProfileBody.CarBuyerProfileActionType.SAVE, profile, null);

        AutosService autosService =
                ((TormeRoApplication) getApplication()).getAppComponent().autosMicroService();
        showProgressDialog(R.string.car_buyer_profile_saving);
        TormeRoNetworkErrorPolicy errorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setDefaultResponseErrorHandler(response -> onSaveFailed())
                .setDefaultThrowableErrorHandler(throwable -> onSaveFailed())
                .build();
        saveSubscription = autosService.setCarBuyerProfile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TormeRoNetworkSubscriber<BaseResponse>(errorPolicy) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dismissProgressBar();
                        Intent result = new Intent();
                        result.putExtra("carBuyerProfile", profile);
                        setResult(Activity.RESULT_OK, result);
                        finish();
                    }
                });
    }

    private void onSaveFailed() {
        dismissProgressBar();
        showNeutralError(R.string.network_generic_error_title, R.string.send_car_buyer_profile_error_body);
    }

    /**
     * Marks the first field in error (name, then email, then phone) and says whether all are
     * valid.
     */
    boolean validate(CarBuyerProfile profile) {
        if (TextUtils.isEmpty(profile.name)) {
            nameEditText.setError(R.string.car_buyer_profile_name_error);
            return false;
        }
        if (TextUtils.isEmpty(profile.email) || !Patterns.EMAIL_ADDRESS.matcher(profile.email).matches()) {
            emailEditText.setError(R.string.car_buyer_profile_email_error);
            return false;
        }
        if (profile.phoneNumber.length() != PHONE_DIGITS) {
            phoneEditText.setError(R.string.car_buyer_profile_phone_error);
            return false;
        }
        return true;
    }

    private static String textOf(TormeRoEditText editText) {
        CharSequence text = editText.getText();
        return text == null ? "" : text.toString().trim();
    }
}
