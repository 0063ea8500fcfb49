/*
 * Collects an email address, and for the Apple provider also a name, after a third-party login,
 * then returns them to the launching activity as its result. onCreate reads the provider's details
 * from the launch intent's extras, shows the provider's name and picture when present, and
 * installs the button's click listener. The listener validates the input, writes extras into the
 * same Intent the activity was started with, sets RESULT_OK, reports a click event and finishes.
 * Back and Up navigation also return RESULT_OK, but with no data. isAppleLoginProvider picks the
 * analytics identifier and decides whether a name is required.
 */
package com.tormero.android.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.CircularAvatarTarget;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class GetUserEmailActivity extends BaseTormeRoActivity {

  /**
   * Package-private so GetUserEmailActivity_MembersInjector.injectPicasso can assign it directly;
   * it is filled from the same Provider that feeds the inherited picassoInstance, which onCreate
   * uses for loading.
   */
  @Inject
  Picasso picasso;

  private ImageView profileImageView;
  private TormeRoEditText emailEditText;
  private TormeRoEditText nameEditText;
  private TextView firstNameTextView;

  /**
   * Read from the "facebookUrl" extra; when null the picture view is hidden and the spacer is
   * shown in its place.
   */
  private Uri profilePictureUrl;

  private TormeRoPrimaryButton createAccountButton;
  /**
   * Shown above the form when present; provider is compared with "Apple", and authState and
   * authCode are only copied into the result on that path.
   */
  private String usernameFromProvider;
  private String provider;
  private String authState;
  private String authCode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getIntent() != null && getIntent().getExtras() != null) {
      // When the intent or its extras are missing, all five fields stay null, so no name label and
      // no picture are shown.
      profilePictureUrl = getIntent().getExtras().getParcelable("facebookUrl");
      usernameFromProvider = getIntent().getExtras().getString("facebookName");
      provider = getIntent().getExtras().getString("providerForLogin");
      authState = getIntent().getExtras().getString("loginAuthState");
      authCode = getIntent().getExtras().getString("authCode");
    }

    // The identifier set here is read back through navigator.getAnalyticsIdentifier() as the
    // screen name of the CreateAccount click event.
    if (isAppleLoginProvider()) {
      navigator.setTitle(R.string.sign_up)
          .setAnalyticsIdentifier("SignupAppleNoEmail");
    } else {
      navigator.setTitle(R.string.sign_up)
          .setAnalyticsIdentifier("SignupFacebookNoEmail");
    }

    firstNameTextView = (TextView) findViewById(R.id.username);
    profileImageView = (ImageView) findViewById(R.id.profile_picture);
    emailEditText = (TormeRoEditText) findViewById(R.id.email_text_field);
    createAccountButton = (TormeRoPrimaryButton) findViewById(R.id.nextButton);
    nameEditText = (TormeRoEditText) findViewById(R.id.name_text_field);

    if (usernameFromProvider != null) {
      firstNameTextView.setVisibility(View.VISIBLE);
      firstNameTextView.setText(usernameFromProvider);
    } else {
      firstNameTextView.setVisibility(View.GONE);
    }

    if (profilePictureUrl != null) {
      findViewById(R.id.no_profile_picture_spacer).setVisibility(View.GONE);
      profileImageView.setVisibility(View.VISIBLE);

      // Failed loads fall back to the no_profile drawable; the circle transform runs before the
      // bitmap reaches CircularAvatarTarget, which is given the view rather than loading into it
      // directly.
      picassoInstance.load(profilePictureUrl)
          .error(R.drawable.no_profile)
          .transform(
              new CircleBorderTransform(profileImageView.getContext(), false))
          .into(new CircularAvatarTarget(profileImageView.getContext(),
              profileImageView));
    } else {
      profileImageView.setVisibility(View.GONE);
      findViewById(R.id.no_profile_picture_spacer).setVisibility(View.VISIBLE);
    }

    // Apple sign-in may not supply a name, so ask for one
    toggleEnterFullNameUI(isAppleLoginProvider() ? View.VISIBLE : View.GONE);

    createAccountButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Guards getText(), which can return null, before toString() is called on it.
        if (emailEditText.getText() == null) {
          return;
        }

        String userEmail = emailEditText.getText().toString();
        // The keyboard is dismissed before validation, so it closes whether or not the input
        // passes.
        TormeRoUtils.dismissKeyboard(getApplicationContext(), createAccountButton);
        if (isValidEmail(userEmail)) {
          // Reusing the launch Intent means its original extras, such as "providerForLogin",
          // travel back alongside the new ones.
          Intent result = getIntent();

          if (isAppleLoginProvider()) {
            // If the name field is hidden, it is revealed with an error and the click ends without
            // a result, so the user must press again after entering a name.
            if (nameEditText == null || nameEditText.getVisibility() != View.VISIBLE) {
              toggleEnterFullNameUI(View.VISIBLE);
              nameEditText.setError(R.string.enter_name);
              return;
            }
            // Trimmed, so a name of only spaces counts as empty and is rejected below.
            String userName = nameEditText.getText().toString().trim();

            if (userName.isEmpty()) {
              nameEditText.setError(R.string.enter_name);
              return;
            }

            // Only the Apple path echoes authState and authCode back and adds "firstName"; other
            // providers return just "userEmail".
            result.putExtra("loginAuthState", authState);
            result.putExtra("firstName", userName);
            result.putExtra("authCode", authCode);
          }

          result.putExtra("userEmail", userEmail);
          // The result must be set before finish() for the caller to receive it.
          setResult(RESULT_OK, result);
          TormeRoUtils.dismissKeyboard(getApplicationContext(), createAccountButton);
          ClientUIEventData clientUIEventData =
              new ClientUIEventData.Builder()
                  .setScreenName(navigator.getAnalyticsIdentifier())
                  .setActionType(ActionType.Click)
                  .setElementType(ElementType.Button)
                  .setElementName("CreateAccount")
                  .build();
          // The event is sent before finish(), while navigator still holds this screen's
          // identifier.
          eventRouter.onEvent(clientUIEventData);
          finish();
        } else {
          emailEditText.setError(R.string.invalid_email);
        }
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Up in the action bar behaves exactly like Back, including the empty RESULT_OK.
      onBackPressed();
      return true;
    }
    return false;
  }

  @Override
  public void onBackPressed() {
    // RESULT_OK is set with no Intent, so the caller sees success but gets no "userEmail" extra
    // and has to check for it.
    setResult(RESULT_OK);
    super.onBackPressed();
  }

  private boolean isValidEmail(final CharSequence target) {
    return !StringUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
  }

  private boolean isAppleLoginProvider() {
    return StringUtils.equals(provider, "Apple");
  }

  private void toggleEnterFullNameUI(int visibility) {
    // The label and the field always change together, so the label never shows without its input.
    findViewById(R.id.enter_name).setVisibility(visibility);
    nameEditText.setVisibility(visibility);
  }

  @Override
  public int getBaseActionMenuId() {
    // With an empty menu, the only item that reaches onOptionsItemSelected is Home.
    return R.menu.empty_menu;
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_get_email;
  }
}
