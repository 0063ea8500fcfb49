/*
 * Lists what LoginModel offers callers: observer registration, one-time wiring through init,
 * setters that stage the email and name, request methods that start verification, login and
 * sign-up, and getters for the resulting states and error details. The request methods read the
 * staged fields, so the setters come first.
 */
package com.tormero.android.login;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ResourceProvider;

public interface LoginModelContract {
  void addObserver(LoginModel.LoginModelObserver observer);

  void init(UserService userService, UserUtilProvider userUtilProvider, ResourceProvider resourceProvider);
  void loginWithEmail(String password);
  void loginWithFacebook();
  void loginWithFacebookAndEmail();

  void removeObserver(LoginModel.LoginModelObserver observer);

  void setEmail(String email);

  void setName(String name);

  void signUpWithEmail(String password);

  void stop();

  void verifyEmail();

  ErrorResponse getErrorResponse();

  String getErrorMessage();

  String getErrorCode();

  int getFacebookLoginState();

  int getLoginFlowState();

  String getEmail();

  String getName();

  String getPassword();

  int getLoginModelState();
}
