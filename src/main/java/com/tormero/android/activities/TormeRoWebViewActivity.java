package com.tormero.android.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormero.R;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.uri.InternalWebviewPathMatcher;
import com.tormero.android.uri.InternalWebviewPathMatcher.InternalPathType;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

/**
 * Shows a web page of the app's site in a WebView, with the app's headers. Extras: "uri" (a Uri
 * or its string), "title", "webviewScreenName". Links to the app (ouapp:) are routed through the
 * action paths; mail, phone and outside links open in the apps that handle them.
 */
public class TormeRoWebViewActivity extends BaseTormeRoActivity {

    private static final String DEFAULT_SCREEN_NAME = "WebView";

    @Inject HeaderHelper headerHelper;
    @Inject ResourceProvider resourceProvider;

    protected WebView webView;
    private InternalWebviewPathMatcher pathMatcher;

    @Override
    protected void inject(Bundle savedInstanceState) {
        getBaseComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pathMatcher = new InternalWebviewPathMatcher(resourceProvider);
        initNav();

        webView = findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleLink(Uri.parse(url));
            }
        });

        Object uriExtra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("uri");
        if (uriExtra == null) {
            LogHelper.e(getClass(), new Exception("web view opened without a uri"));
            finish();
            return;
        }
        Uri uri = Uri.parse(String.valueOf(uriExtra));
        webView.loadUrl(uri.toString(), headerHelper.getWebviewHeaders(uri, resourceProvider));
    }

    protected void initNav() {
        String title = getIntent().getStringExtra("title");
        if (title != null && !title.isEmpty()) {
            navigator.setTitle(title);
        }
        String screenName = getIntent().getStringExtra("webviewScreenName");
        navigator.setAnalyticsIdentifier(screenName != null ? screenName : DEFAULT_SCREEN_NAME);
    }

    /**
     * Returns true when the link was handled here, false to let the WebView load it.
     */
    private boolean handleLink(Uri uri) {
        switch (pathMatcher.match(uri)) {
            case InternalPathType.OUAPP_CLOSE:
                finish();
                return true;
            case InternalPathType.LAUNCH_DEALER_SIGNUP_COMPLETE:
                setResult(RESULT_OK);
                finish();
                return true;
            case InternalPathType.OUAPP:
                activityController.gotoActionPath(uri);
                return true;
            case InternalPathType.NEW_WEBVIEW:
                Intent webViewIntent = new Intent(this, TormeRoWebViewActivity.class);
                webViewIntent.putExtra("uri", uri);
                startActivity(webViewIntent);
                return true;
            case InternalPathType.NO_TOKEN_HEADER:
                webView.loadUrl(uri.toString(), headerHelper.getWebviewHeaderNoToken());
                return true;
            case InternalPathType.LAUNCH_EMAIL:
                return openOutside(new Intent(Intent.ACTION_SENDTO, uri));
            case InternalPathType.LAUNCH_TEL:
                return openOutside(new Intent(Intent.ACTION_DIAL, uri));
            case InternalPathType.UNKNOWN:
                return openOutside(new Intent(Intent.ACTION_VIEW, uri));
            default:
                webView.loadUrl(uri.toString(), headerHelper.getWebviewHeaders(uri, resourceProvider));
                return true;
        }
    }

    private boolean openOutside(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogHelper.e(getClass(), e);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_webview;
    }
}
