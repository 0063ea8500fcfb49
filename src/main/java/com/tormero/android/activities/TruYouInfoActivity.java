/*
 * Loads the server's TruYou page (base URL plus "truyou/?flavour=app", with headers from
 * HeaderHelper) in a JavaScript-enabled WebView. A cancelable loading dialog stays up until the
 * page finishes or fails. The WebViewClient refuses in-place navigation and hands each non-empty
 * link to openOtherWebview. Load errors and SSL errors both dismiss the dialog and blank the view.
 * The dialog lives in the inherited progressBar field, which showProgressDialog and
 * hideProgressDialog manage so a new dialog replaces any showing one.
 */
package com.tormero.android.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.tormero.android.R;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.network.TormeRoClientManager;
import com.dalrevo.android.utils.LogHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows the TruYou info page in an embedded WebView; every link it follows opens in a separate
 * TormeRoWebViewActivity.
 */
public class TruYouInfoActivity extends BaseTormeRoActivity {
    WebView browser;
    /**
     * Checked by onBackPressed; when false, back skips WebView history and goes straight to the
     * default handling.
     */
    boolean allowBrowserBack = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truyou_info);

        if (Build.VERSION.SDK_INT < 14) {
            LogHelper.e("TruYouInfoActivity", "User got to TruYou info on " + Build.VERSION.SDK_INT + " device");
            finish();
        }

        Button btnCancel = (Button) findViewById(R.id.cancel_button);
        browser = (WebView) findViewById(R.id.webView);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel swaps this screen for TruYouInitActivity, started with request code 5,
                // and finishes this one.
                Intent intent = new Intent(TruYouInfoActivity.this, TruYouInitActivity.class);
                startActivityForResult(intent, 5);
                finish();
            }
        });

        browser.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogHelper.i(TruYouInitActivity.class.getSimpleName(), "shouldOverrideUrlLoading " + url);

                //Any non-empty url is opened in a separate webview.
                if (!StringUtils.isEmpty(url)) {
                    openOtherWebview(url);
                }
                // Returning true for every URL keeps the embedded view on its first page; empty
                // URLs are simply dropped.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                hideProgressDialog();
                hideErrorPage(view);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                hideProgressDialog();
                hideErrorPage(view);
            }

            private void hideErrorPage(WebView view) {
                // Replacing the content with an empty document keeps the WebView's own error page
                // from showing.
                view.loadData("<html></html>", "text/html", null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgressDialog();

                // Styling failures here are logged rather than thrown, so they cannot break page
                // loading; the software layer is set only on Honeycomb and later, where
                // setLayerType exists.
                try {
                    // Make the WebView background transparent.
                    view.setBackgroundColor(Color.TRANSPARENT);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                } catch (Throwable t) {
                    LogHelper.e(TruYouInfoActivity.class.getSimpleName(), Log.getStackTraceString(t));
                }
            }
        });

        browser.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = browser.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        String url = TormeRoClientManager.getInstance(getApplicationContext()).getBaseUrl() + "truyou/?flavour=app";
        LogHelper.i(TruYouInitActivity.class.getSimpleName(), "Url Load " + url);
        // The dialog goes up before loadUrl so it covers the whole load; onPageFinished or an
        // error callback takes it down.
        showProgressDialog();
        browser.loadUrl(url, HeaderHelper.getWebviewHeaders(getApplicationContext()));
        browser.setBackgroundColor(Color.TRANSPARENT);

    }

    final void openOtherWebview(String url) {
        try {
            Intent intent = new Intent(this, TormeRoWebViewActivity.class);
            // The extras pass the link under "uri" and ask the new screen to hide its menu
            // options; a failure to start it is only logged.
            intent.putExtra("uri", url);
            intent.putExtra("hideMenuOptions", true);
            startActivity(intent);
        } catch (Exception e) {
            LogHelper.e(FollowActivity.class.getSimpleName(), e);
        }
    }

    @Override
    public int getMenuLayout() {
        return R.menu.truyouinfo_menu;
    }


    //Make sure the back button on the phone gets intercepted when viewing the truyou page so the back button core functionality works
    @Override
    public void onBackPressed() {
        // Dismissed first so a pending loading dialog does not outlive the page or the activity.
        // Back then steps through WebView history when allowed and possible, and otherwise falls
        // back to the default behavior.
        hideProgressDialog();
        if (allowBrowserBack && browser != null && browser.canGoBack()) {
            browser.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the progress dialog.
     */
    private void showProgressDialog() {

        try {
            // Hiding first means a repeat call replaces the showing dialog instead of stacking a
            // second one; setCancelable lets the user dismiss it with back.
            hideProgressDialog();
            progressBar = ProgressDialog.show(this, "", "Loading ...");
            progressBar.setCancelable(true);
        } catch (Exception e) {
            LogHelper.e(TruYouInfoActivity.class.getSimpleName(), Log.getStackTraceString(e));
        }
    }

    /**
     * Hide the progress dialog.
     */
    final void hideProgressDialog() {
        try {
            // The null and isShowing checks let this run any number of times, even before a dialog
            // exists.
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
        } catch (Exception e) {
            LogHelper.e(TruYouInfoActivity.class.getSimpleName(), Log.getStackTraceString(e));
        }
    }
}
