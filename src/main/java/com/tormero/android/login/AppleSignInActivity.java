/*
 * Runs Apple's web sign-in inside a WebView and hands the outcome back to the activity that
 * launched it. loadAppleUrl reads clientId, loginAuthState and redirectUri from the launch intent,
 * builds the authorize URL and loads it while a progress dialog shows. Every navigation passes
 * through onBrowserRedirect, which lets pages load normally until one matches redirectUri once its
 * query is removed; that page's state and code are returned as RESULT_OK and the activity
 * finishes. Page-level load errors go to onBrowserError, which blanks the view, keeps
 * RESULT_CANCELED and offers a retry that calls loadAppleUrl again. redirectUri is only assigned
 * in loadAppleUrl, so that call has to happen before any redirect is compared.
 */
package com.tormero.android.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.Locale;

public class AppleSignInActivity extends BaseTormeRoActivity
{
    public static final String HOST_SCHEME = "https";
    private static final String BLANK_PAGE_URL = "about:blank";
    private static final String APPLE_AUTH_AUTHORITY = "appleid.apple.com/auth/authorize";
    private static final String SCOPES_PARAMETER = "scope";
    private static final String CLIENT_ID_PARAMETER = "client_id";
    private static final String RESPONSE_TYPE_PARAMETER = "response_type";
    private static final String RESPONSE_MODE_PARAMETER = "response_mode";
    private static final String REDIRECT_URI_PARAMETER = "redirect_uri";
    private static final String STATE_PARAMETER = "state";
    /**
     * Together with query response mode, this asks Apple to put a single-use code in the
     * redirect's query string, which is where onBrowserRedirect reads it.
     */
    private static final String SIGN_IN_RESPONSE_TYPE = "code";
    private static final String SIGN_IN_RESPONSE_MODE = "query";
    /**
     * Names of the query parameters read back from the redirect URL, as opposed to the names sent
     * in the request.
     */
    private static final String RESPONSE_STATE = "state";
    private static final String SINGLE_USE_AUTH_CODE = "code";
    private static final String APPLE_SIGN_IN_PROGRESS_DIALOG_KEY =
            "AppleSignInProgressDialogKey";

    private WebView browser;
    private String redirectUri;
    /**
     * Stops a second retry dialog from stacking when several errors arrive for one load; only the
     * retry button's callback clears it.
     */
    private boolean isShowingErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        navigator.setAnalyticsIdentifier("AppleSignInWebview");
        navigator.setTitle(getString(R.string.apple_sign_in_webview_title));

        // Set before anything loads, so backing out, or any exit without a matched redirect,
        // reports cancellation to the caller.
        setResult(RESULT_CANCELED);

        browser = findViewById(R.id.webView1);
        browser.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                return onBrowserRedirect(request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String stringUrl)
            {
                try
                {
                    // The older string callback has to parse the URL itself; any failure is logged
                    // and false lets the WebView load the URL as usual.
                    return onBrowserRedirect(Uri.parse(stringUrl));
                }
                catch (Exception ex)
                {
                    LogHelper.e(getClass(), new Exception(ex));
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error)
            {
                // Only a failure of the page itself counts; a failed subresource leaves the
                // current page in place.
                if (request.isForMainFrame())
                {
                    onBrowserError(request.getUrl().toString(), error.getErrorCode());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl)
            {
                // The older callback carries no frame information, so every error it reports is
                // handled as a page error.
                onBrowserError(failingUrl, errorCode);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                // Fires for every finished page, including the about:blank loaded after an error.
                dismissProgressDialog();
            }
        });

        // Set the background of the Webview to the normal background
        browser.setBackgroundResource(R.drawable.normal_background);

        WebSettings webSettings = browser.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        loadAppleUrl();
    }

    // On error, return cancelled result and offer a retry
    private void onBrowserError(String errorUrl, Integer errorCode)
    {
        // URLs ending in .js and a null URL are ignored, so a failed script does not reset the
        // sign-in.
        if (errorUrl != null && !errorUrl.endsWith(".js"))
        {
            dismissProgressDialog();
            setResult(RESULT_CANCELED);
            // Clears the failed page before the error dialog appears.
            browser.loadUrl(BLANK_PAGE_URL);
            if(!isShowingErrorDialog)
            {
                isShowingErrorDialog = true;

                // A host lookup failure, for example with no network, picks the network message;
                // any other code, or a null code, picks the generic message.
                int msgResId = (errorCode != null && errorCode.intValue() == WebViewClient.ERROR_HOST_LOOKUP) ?
                        R.string.network_error_message : R.string.generic_error_message;

                genericDialogDisplayer.showRetryNetworkCallDialogWithCancelFinishButton(R.string.generic_error_title,
                        msgResId, dialogInterface -> {
                            // The flag is cleared before reloading, so a failure of the retried
                            // load can show the dialog again.
                            isShowingErrorDialog = false;
                            loadAppleUrl();
                            dialogInterface.dismiss();
                        });
            }
        }
    }

    // On redirect, kill activity and pass results back to caller
    private boolean onBrowserRedirect(Uri uri)
    {
        if (uri == null) return false; // Don't override ones without uri

        // Strip off query so compare just scheme, host, port and path
        String uriString = uri.toString().split("\\?")[0].toLowerCase(Locale.US);
        // Both sides are lowercased with Locale.US, so a redirect that differs only in letter case
        // still matches. A URL ending in ?code=x&state=y is first cut to everything before the '?'
        // and then compared.
        if (!StringUtils.equals(uriString, redirectUri.toLowerCase(Locale.US)))
        {
            // Don't override URLs that don't have the redirect, like ones for logging in, etc.
            return false;
        }
        // Pass query parameters back in the result intent
        Intent myIntent = new Intent();
        // A missing parameter is stored as a null extra; the caller always receives both the
        // loginAuthState and authCode keys.
        myIntent.putExtra("loginAuthState",
                uri.getQueryParameter(RESPONSE_STATE));
        myIntent.putExtra("authCode",
                uri.getQueryParameter(SINGLE_USE_AUTH_CODE));
        setResult(RESULT_OK, myIntent);
        finish();
        // Returning true keeps the WebView from loading the redirect target itself.
        return true;
    }

    private void showProgressDialog()
    {
        // The fixed key lets dismissProgressDialog close this same dialog.
        genericDialogDisplayer.showProgressDialog(APPLE_SIGN_IN_PROGRESS_DIALOG_KEY, R.string.webview_dialog_loading);
    }

    private void dismissProgressDialog()
    {
        genericDialogDisplayer.dismissProgressDialog(APPLE_SIGN_IN_PROGRESS_DIALOG_KEY);
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_webview;
    }

    private void loadAppleUrl()
    {
        showProgressDialog();
        Intent launchIntent = getIntent();
        // Read again on every load, including retries, so the redirect check always uses the
        // launch intent's value.
        redirectUri = launchIntent.getStringExtra("redirectUri");

        // appendQueryParameter encodes each value, so state and redirect URI travel intact even if
        // they contain reserved characters.
        Uri uri =
                new Uri.Builder().scheme(HOST_SCHEME).encodedAuthority(APPLE_AUTH_AUTHORITY)
                        .appendQueryParameter(CLIENT_ID_PARAMETER,
                                launchIntent.getStringExtra("clientId"))
                        .appendQueryParameter(STATE_PARAMETER,
                                launchIntent.getStringExtra(
                                        "loginAuthState"))
                        .appendQueryParameter(REDIRECT_URI_PARAMETER, redirectUri)
                        .appendQueryParameter(RESPONSE_TYPE_PARAMETER,
                                SIGN_IN_RESPONSE_TYPE)
                        .appendQueryParameter(RESPONSE_MODE_PARAMETER,
                                SIGN_IN_RESPONSE_MODE)
                        .build();
        // The null header map means no extra HTTP headers are sent with the request.
        browser.loadUrl(uri.toString(), null);
    }
}
