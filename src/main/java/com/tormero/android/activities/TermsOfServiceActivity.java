package com.tormero.android.activities;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.tormero.R;
import com.tormero.android.constants.VariantConstants;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.dto.response.TermsOfServiceResponse;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.network.ToSService;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shown on resume while a signed-in user has not accepted the current terms of service: the terms
 * page and an accept button. Accepting is stored on the server and on the current user; then the
 * screen closes.
 */
public class TermsOfServiceActivity extends BaseTormeRoActivity {

    private static final String TERMS_PATH = "terms/";

    @Inject ToSService toSService;
    @Inject HeaderHelper headerHelper;
    @Inject ResourceProvider resourceProvider;

    private Subscription acceptSubscription;

    @Override
    protected void inject(Bundle savedInstanceState) {
        getBaseComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.webview_tos_title);
        navigator.setAnalyticsIdentifier("TermsOfService");

        Uri termsUri = new UriUtil().appendFlavourAppParameters(VariantConstants.getApiBuilder())
                .appendEncodedPath(TERMS_PATH).build();
        WebView webView = findViewById(R.id.terms_web_view);
        webView.loadUrl(termsUri.toString(), headerHelper.getWebviewHeaders(termsUri, resourceProvider));

        findViewById(R.id.accept_terms_button).setOnClickListener(v -> acceptTerms());
    }

    /**
     * This screen is where the terms get accepted, so it never sends the user to itself.
     */
    @Override
    protected boolean checkAndLaunchTos() {
        return false;
    }

    private void acceptTerms() {
        RxUtil.unsubscribeSubscription(acceptSubscription);
        acceptSubscription = toSService.acceptTermsOfService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TermsOfServiceResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.e(TermsOfServiceActivity.class, e);
                        genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                                R.string.network_error_message);
                    }

                    @Override
                    public void onNext(TermsOfServiceResponse response) {
                        if (response != null && response.hasTermsAccepted()) {
                            CurrentUser currentUser = currentUserRepository.getCurrentUserData();
                            currentUser.setTermsAccepted(true);
                            currentUserRepository.updateCurrentUserData(currentUser);
                            finish();
                        } else {
                            genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                                    R.string.generic_error_message);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        RxUtil.unsubscribeSubscription(acceptSubscription);
        super.onDestroy();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_terms_of_service;
    }
}
