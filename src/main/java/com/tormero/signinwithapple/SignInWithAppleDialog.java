package com.tormero.signinwithapple;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.tormero.R;

import java.util.Locale;

/**
 * A dialog that will manage the attempted authentication and interactions of a user logging into Apple.
 */
public class SignInWithAppleDialog extends DialogFragment {
  private static final String RESPONSE_STATE = "responseState";
  private static final String APPLE_AUTH_AUTHORITY = "appleid.apple.com/auth/authorize";
  private static final String SIGN_IN_RESPONSE_TYPE = "code";
  private static final String SIGN_IN_RESPONSE_MODE = "query";
  private static final String CLIENT_ID_PARAMETER = "client_id";
  private static final String STATE_PARAMETER = "state";
  private static final String REDIRECT_URI_PARAMETER = "redirect_uri";
  private static final String RESPONSE_TYPE_PARAMETER = "response_type";
  private static final String RESPONSE_MODE_PARAMETER = "response_mode";
  /**
   * Used both as the query parameter read from the redirect and as the key in the resolved map.
   */
  private static final String SINGLE_USE_AUTH_CODE = "code";

  private static final String HOST_SCHEME = "https";

  private ProgressBar loadingSpinner;
  private WebView browser;
  private String requestedRedirectUri;
  private String clientId;
  private String authState;
  private Promise promise;

  /**
   * The fragment manager recreates the dialog through this constructor when it restores a stopped
   * process; the request and its promise did not outlive that process.
   */
  public SignInWithAppleDialog() {
  }

  public SignInWithAppleDialog(String clientId, String state, String redirectUri, Promise promise) {
    this.requestedRedirectUri = redirectUri;
    this.clientId = clientId;
    this.promise = promise;
    this.authState = state;
    // Kept through a rotation, so the request and its pending promise stay with the dialog.
    setRetainInstance(true);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    if (dialog.getWindow() != null) { //Window can be null
      dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) { //Window can be null
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_sign_in_with_apple, container, false);
    loadingSpinner = view.findViewById(R.id.loadingSpinner);
    browser = view.findViewById(R.id.webView);
    WebSettings webSettings = browser.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDefaultTextEncodingName("utf-8");
    // Both overloads of shouldOverrideUrlLoading and onReceivedError are kept so old and new
    // WebView API levels go through the same handlers.
    browser.setWebViewClient(new WebViewClient(){
      @TargetApi(Build.VERSION_CODES.LOLLIPOP)
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true stops the WebView from loading the redirect target.
        return onBrowserRedirect(request.getUrl());
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
          Uri redirectUri = Uri.parse(url);
          return onBrowserRedirect(redirectUri);
        } catch (Exception e) {
          Log.w("Apple oauth error", "Sign in with Apple webview was unable to parse a Uri loading in the webview.");
          // An unparsable URL is not intercepted, so the WebView loads it normally.
          return false;
        }
      }

      @TargetApi(Build.VERSION_CODES.M)
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
          onBrowserError(request.getUrl().toString(), error.getErrorCode(), error.getDescription().toString());
        }
      }

      @SuppressWarnings("deprecation")
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        onBrowserError(failingUrl, errorCode, description);
      }

      @TargetApi(Build.VERSION_CODES.O)
      @Override
      public void onPageCommitVisible(WebView view, String url) {
        // The spinner is hidden only when an Apple authorize page commits. Other pages leave it
        // showing.
        if (url.contains(APPLE_AUTH_AUTHORITY)) {
          loadingSpinner.setVisibility(View.GONE);
        }
      }
    });

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadingSpinner.setVisibility(View.VISIBLE);

    Uri uri = new Uri.Builder().scheme(HOST_SCHEME).encodedAuthority(APPLE_AUTH_AUTHORITY)
        .appendQueryParameter(CLIENT_ID_PARAMETER, clientId)
        .appendQueryParameter(STATE_PARAMETER, authState)
        .appendQueryParameter(REDIRECT_URI_PARAMETER, requestedRedirectUri)
        .appendQueryParameter(RESPONSE_TYPE_PARAMETER, SIGN_IN_RESPONSE_TYPE)
        .appendQueryParameter(RESPONSE_MODE_PARAMETER, SIGN_IN_RESPONSE_MODE)
        .build();

    browser.loadUrl(uri.toString(), null);
  }

  /**
   * When the dialog is cancelled we need to finish the promised operation.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    // The promise is nulled after settling so it settles only once across cancel, dismiss, error
    // and redirect. Cancelling also triggers onDismiss, and the null check stops a second resolve.
    if (promise != null) {
      promise.resolve(null);
      promise = null;
    }
  }

  /**
   * When the dialog is dismissed, a still pending promise is resolved with null.
   */
  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    // After a redirect or error the promise is already null, so only a plain close resolves null
    // here. A rotation closes the dialog too, and the retained dialog shows again after it: that
    // close leaves the promise pending.
    if (promise != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
      promise.resolve(null);
      promise = null;
    }
  }

  /**
   * Failures with a null URL or on a ".js" URL change nothing. Any other failure hides the
   * spinner, and rejects and closes only if the promise is still pending.
   */
  private void onBrowserError(@Nullable String url, Integer errorCode, String description) {
    //Errors while loading ".js" files are ignored.
    if (url != null && !url.endsWith(".js")) {
      loadingSpinner.setVisibility(View.GONE);
      if (promise != null) {
        // The error code becomes the rejection code string, e.g. -2 gives "-2". A null code gives
        // "".
        promise.reject(errorCode != null ? errorCode.toString() : "", description);
        promise = null;
        dismiss();
      }
    }
  }

  /**
   * Checks whether an in-page browser redirect should be handled internally based on the provided uri.
   * If it should be handled, then the login flow is complete.
   * @param uri - The redirected uri.
   * @return Whether the redirect was handled internally.
   */
  private boolean onBrowserRedirect(Uri uri) {
    if (uri != null && isRequestedRedirectUrl(uri.toString())) {
      loadingSpinner.setVisibility(View.GONE);
      if (promise != null) {
        WritableMap response = new WritableNativeMap();
        // A missing parameter is stored as a null value, not omitted.
        response.putString(SINGLE_USE_AUTH_CODE, uri.getQueryParameter(SINGLE_USE_AUTH_CODE));
        response.putString(RESPONSE_STATE, uri.getQueryParameter(STATE_PARAMETER));
        promise.resolve(response);
        promise = null;
      }
      // Dismisses even when the promise was already settled, so the dialog always closes on the
      // redirect.
      dismiss();
      return true;
    }
    return false;
  }

  /**
   * Checks if a url is the requested redirect based on the specified "requestedRedirectUri".
   * @param url - The url to be compared to the requested redirect.
   * @return Whether the given url is the requested redirect, and SignInWithApple flow is complete.
   */
  private boolean isRequestedRedirectUrl(@NonNull String url) {
    //Query parameters are ignored in the comparison
    String baseUri = url.split("\\?")[0];
    // Both sides use Locale.US so the match does not depend on the device locale. The requested
    // redirect keeps any query of its own, so one containing "?" never matches.
    String baseRequestedRedirect = baseUri.toLowerCase(Locale.US);
    // With a null requested redirect nothing is intercepted, and only cancel, dismiss or an error
    // settle the promise.
    return requestedRedirectUri != null && baseRequestedRedirect.equals(requestedRedirectUri.toLowerCase(Locale.US));
  }
}
