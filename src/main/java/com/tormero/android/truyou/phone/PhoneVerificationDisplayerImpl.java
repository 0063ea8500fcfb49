/*
 * Drives a two-page phone verification screen: a non-swipeable pager shows a phone-number page and
 * a code page, and one shared continue button is rewired for whichever page is showing. The
 * constructor looks up the pager and button in the activity, so its layout must already be set.
 * The adapter captures each page's EditText as it inflates it, button taps forward that text to
 * the presenter, and on success the activity finishes with the number as its result.
 */
package com.tormero.android.truyou.phone;

import android.app.Activity;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.views.NonSwipeableViewPager;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.dalrevo.android.R;

public class PhoneVerificationDisplayerImpl implements PhoneVerificationContract.Displayer {
  /**
   * Page indices double as adapter positions; instantiateItem inflates a page only for 0 and 1,
   * and TOTAL_PAGE keeps the adapter count at two.
   */
  private final int ENTER_PHONE_NUMBER_PAGE = 0;
  private final int ENTER_VERIFICATION_CODE_PAGE = 1;
  private final int TOTAL_PAGE = 2;

  BaseTormeRoActivity activity;
  PhoneVerificationPresenter presenter;
  private NonSwipeableViewPager viewPager;
  TormeRoPrimaryButton button;
  /**
   * Set only once the adapter inflates the code page; the getters treat null as empty input.
   */
  EditText codeET;
  View didntReceiveCode;
  EditText phoneET;

  public PhoneVerificationDisplayerImpl(BaseTormeRoActivity activity,
      PhoneVerificationPresenter presenter) {
    this.activity = activity;
    this.presenter = presenter;
    initializeComponents();
  }

  private void initializeComponents() {
    viewPager = (NonSwipeableViewPager) activity.findViewById(R.id.verification_viewpager);
    // Setting the adapter is what leads the pager to inflate pages and assign phoneET and codeET.
    viewPager.setAdapter(new ViewPagerAdapter());
    button = (TormeRoPrimaryButton) activity.findViewById(R.id.continue_button);
  }

  @Override
  public void launchVerificationCodeEntryForm() {
    viewPager.setCurrentItem(ENTER_VERIFICATION_CODE_PAGE);
    button.setText(R.string.phone_verification_button_title_confirm);
    // Replaces the phone-page listener, so the shared button now submits the code.
    button.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        TormeRoUtils.dismissKeyboard(activity.getApplicationContext(), button);
        presenter.sendVerificationCode(getCodeFromEditText());
      }
    });
  }

  @Override
  public void launchPhoneNumberEntryForm() {
    viewPager.setCurrentItem(ENTER_PHONE_NUMBER_PAGE);
    button.setText(R.string.phone_verification_button_title_continue);
    // Each entry method installs its own listener, so calling this after the code page restores
    // phone-number submission.
    button.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        TormeRoUtils.dismissKeyboard(activity.getApplicationContext(), button);
        presenter.sendPhoneNumberForVerification(getPhoneNumberFromEditText());
      }
    });
  }

  @Override
  public void proceedAndUpdateTruYouLandingPage(String phoneNumber) {
    Intent intent = new Intent();
    // This extra and RESULT_OK are the result the launching activity receives after finish().
    intent.putExtra("TruYouLandingContract::PhoneNumber", phoneNumber);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

  public String getCodeFromEditText() {
    // A tap before the code page exists sends "" to the presenter rather than null.
    return codeET != null ? codeET.getText().toString() : "";
  }

  public String getPhoneNumberFromEditText() {
    return phoneET != null ? phoneET.getText().toString() : "";
  }

  class ViewPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return TOTAL_PAGE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // Each page object is the inflated layout itself, so view and key are the same instance.
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      ViewGroup layout = null;
      switch(position) {
        case ENTER_PHONE_NUMBER_PAGE:
          layout = (ViewGroup) LayoutInflater.from(activity.getApplicationContext())
              .inflate(R.layout.phone_verification_page, container, false);
          // Reassigned whenever the pager re-creates this page, so the getters read the current
          // view.
          phoneET = (EditText) layout.findViewById(R.id.phone_number_edittext);
          break;
        case ENTER_VERIFICATION_CODE_PAGE:
          layout = (ViewGroup) LayoutInflater.from(activity.getApplicationContext())
              .inflate(R.layout.verification_code_page, container, false);
          codeET = (EditText) layout.findViewById(R.id.verification_code_edittext);
          didntReceiveCode = layout.findViewById(R.id.textview_didnt_get_code);
          didntReceiveCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
              presenter.resetVerficationFlow();
            }
          });
          break;
        default:
          break;
      }
      // PagerAdapter expects instantiateItem to attach the view itself; the returned layout is the
      // key later matched in isViewFromObject.
      container.addView(layout);
      return layout;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }
  }

}
