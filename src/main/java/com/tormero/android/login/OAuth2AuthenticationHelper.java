/*
 * Serves as a front for OAuth2 sign-in with Apple, Google and Facebook. Each authenticate call
 * forwards to an injected OAuth2LoginModel, and the getters read back that model's state, error,
 * user and tokens. The model is injected from an OAuth2Component inside the constructor, so it is
 * usable as soon as construction returns. The is*Error checks compare the model's error code with
 * fixed strings so callers can branch on specific failures.
 */
package com.tormero.android.login;

import com.tormero.android.dto.User;
import com.tormero.android.network.dagger.DaggerOAuth2Component;
import com.tormero.android.network.dagger.OAuth2Component;
import com.tormero.android.network.dagger.OAuth2Module;
import com.tormero.android.network.security.JwtToken;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class OAuth2AuthenticationHelper {

  private static final String EXISTING_USER_FOR_FACEBOOK_ERROR_CODE = "NX80KZ9K";
  private static final String EXISTING_USER_FOR_GOOGLE_ERROR_CODE = "GXKD9EM0";

  private static final String APPLE_OAUTH_NAME_PARAM = "name";
  private static final String APPLE_OAUTH_FIRST_NAME_PARAM = "firstName";
  private static final String APPLE_OAUTH_LAST_NAME_PARAM = "lastName";
  private static final String APPLE_OAUTH_EMAIL_PARAM = "email";

  @Inject
  OAuth2LoginModel model;

  private OAuth2Component oAuth2Component;

  /**
   * Builds a component from the given authentication component and an OAuth2Module holding the
   * token. It then defers to the other constructor, which performs the injection.
   */
  public OAuth2AuthenticationHelper(AuthenticationComponent authenticationComponent, String token) {
    this(DaggerOAuth2Component.builder()
            .authenticationComponent(authenticationComponent)
            .oAuth2Module(new OAuth2Module(token))
            .build());
  }

  public OAuth2AuthenticationHelper(OAuth2Component oAuth2Component) {
    this.oAuth2Component = oAuth2Component;
    // This call fills model. Every delegating method below relies on it having run.
    this.oAuth2Component.inject(this);
  }

  public void authenticateWithApple(String code, String state) {
    // No user JSON is sent on this path. authenticateWithAppleWithUser is the path that supplies
    // one.
    model.appleAuth(code, state, null);
  }

  /**
   * Returns false without sending anything when the JSON could not be built or authCode or state
   * is null. A null email or firstName does not fail, because JSONObject.put with a null value
   * leaves that key out.
   */
  public boolean authenticateWithAppleWithUser(String email, String firstName, String authCode, String state) {
    String json = buildUserJSONString(email, firstName);

    if (json != null && state != null && authCode != null) {
      model.appleAuth(authCode, state, json);
      return true;
    }

    return false;
  }

  private String buildUserJSONString(String email, String firstName) {
    String jsonString = null;
    try {
      JSONObject nameObject = new JSONObject()
              .put(APPLE_OAUTH_FIRST_NAME_PARAM, firstName)
              .put(APPLE_OAUTH_LAST_NAME_PARAM, "");

      jsonString = new JSONObject()
              .put(APPLE_OAUTH_NAME_PARAM, nameObject)
              .put(APPLE_OAUTH_EMAIL_PARAM, email)
              .toString();
    } catch (JSONException e) {
      // On failure jsonString stays null, which makes authenticateWithAppleWithUser return false.
      LogHelper.eReportNonFatal(getClass(), new Exception("Json for Apple OAuth failed", e));
    }

    return jsonString;
  }

  public void authenticateWithGoogle(String code, String state) {
    model.googleAuth(code, state);
  }

  public void authenticateWithFb(String fbToken, String fbState) {
    model.fbAuth(fbToken, fbState);
  }

  public void authenticateWithFb(String fbToken, String fbState, String userEmail) {
    model.fbAuth(fbToken, fbState, userEmail);
  }

  public void onAuthenticationError(String errorMessage) {
    // The error message is stored on the model, so getErrorMessage returns it afterwards.
    model.setErrorMessage(errorMessage);
  }

  public void addObserver(OAuth2LoginModel.OAuth2AuthenticationObserver observer) {
    model.addObserver(observer);
  }

  public void removeObserver(OAuth2LoginModel.OAuth2AuthenticationObserver observer) {
    model.removeObserver(observer);
  }

  public int getState() {
    return model.getState();
  }

  public String getErrorMessage() {
    return model.getErrorMessage();
  }

  public String getErrorCode() {
    return model.getErrorCode();
  }

  public User getUser() {
    return model.getUser();
  }

  public JwtToken getJwtToken() {
    return model.getJwtToken();
  }

  public String getRefreshToken() {
    return model.getRefreshToken();
  }

  public String getAppleAuthCode() {
    return model.getAppleAuthCode();
  }

  public String getAppleAuthState() {
    return model.getAppleAuthState();
  }

  /**
   * These package-private accessors expose the model and the component to classes in the same
   * package.
   */
  OAuth2LoginModel getModel() {
    return model;
  }

  OAuth2Component getoAuth2Component() {
    return oAuth2Component;
  }

  public boolean isExistingUserForFacebookError() {
    // A null error code makes equals return false, so this is false before any error occurs.
    return EXISTING_USER_FOR_FACEBOOK_ERROR_CODE.equals(getErrorCode());
  }

  public boolean isExistingUserForAppleError() {
    return EXISTING_USER_FOR_FACEBOOK_ERROR_CODE.equals(getErrorCode());
  }

  public boolean isExistingUserForGoogleError() {
    return EXISTING_USER_FOR_GOOGLE_ERROR_CODE.equals(getErrorCode());
  }

  public boolean isNoEmailProvidedError() {
    // This is the same literal that LoginModel maps to FacebookLoginState.ERROR_NO_EMAIL.
    return "4MNM75W4".equals(getErrorCode());
  }

  public boolean isNoEmailProvidedForAppleError() {
    return "WLO093JJ".equals(getErrorCode());
  }

  public void cleanup() {
    // Stops the model only. Observers stay registered until removeObserver is called.
    model.stop();
  }
}
