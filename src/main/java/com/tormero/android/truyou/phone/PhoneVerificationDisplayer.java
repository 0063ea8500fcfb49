/*
 * Drives a two-page pager for phone verification, where position 0 takes a phone number and
 * position 1 takes a code. One shared action button is rebound each time a page is launched, so
 * its label and click handler match the current page, and each click passes the typed text to the
 * presenter. The adapter inflates each page on demand and captures its edit text at that point, so
 * the read and error helpers must cope with null until then. The badge flag is read only while a
 * page is being inflated, so it has to be set before the pages are built to have any effect. When
 * the code is accepted, the number is handed back to the starting activity as a result and this
 * screen finishes.
 */
package com.tormero.android.truyou.phone;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.views.NonSwipeableViewPager;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public class PhoneVerificationDisplayer implements PhoneVerificationContract.Displayer
{

    /**
     * These indices are also pager positions; the presenter's isCodeVerificationPage compares the
     * current position with the literal 1, which matches ENTER_VERIFICATION_CODE_PAGE.
     */
    private static final int ENTER_PHONE_NUMBER_PAGE = 0;
    private static final int ENTER_VERIFICATION_CODE_PAGE = 1;
    private static final int TOTAL_PAGE = 2;
    BaseTormeRoActivity activity;
    TextView verificationCodeBodyText;
    private TormeRoPrimaryButton button;
    private PhoneVerificationPresenter presenter;
    private NonSwipeableViewPager viewPager;
    private TormeRoEditText phoneET;
    private TormeRoEditText codeET;
    /**
     * Applied only inside instantiateItem and initializePhoneNumberEntryLayout, so changing it
     * after a page exists leaves that page's badge unchanged.
     */
    private boolean showBadge;

    /**
     * initializeComponents runs immediately, so the activity's content view must already contain
     * view_pager and button when this is constructed.
     */
    PhoneVerificationDisplayer(BaseTormeRoActivity activity, PhoneVerificationPresenter presenter)
    {
        this.activity = activity;
        this.presenter = presenter;
        initializeComponents();
    }

    private void initializeComponents()
    {
        viewPager = (NonSwipeableViewPager) activity.findViewById(R.id.view_pager);
        // phoneET and codeET stay null until the pager asks this adapter to instantiate their
        // pages.
        viewPager.setAdapter(new ViewPagerAdapter());
        button = (TormeRoPrimaryButton) activity.findViewById(R.id.button);
    }

    @Override
    public void launchVerificationCodeEntryForm()
    {
        viewPager.setCurrentItem(ENTER_VERIFICATION_CODE_PAGE);
        button.setText(R.string.done);
        // setOnClickListener replaces the previous handler, so after this call a click sends a
        // code and no longer submits a phone number.
        button.setOnClickListener(view ->
        {
            TormeRoUtils.dismissKeyboard(activity.getApplicationContext(), button);
            presenter.sendVerificationCode(getCodeFromEditText());
        });
    }

    @Override
    public void launchPhoneNumberEntryForm()
    {
        viewPager.setCurrentItem(ENTER_PHONE_NUMBER_PAGE);
        button.setText(R.string.truyou_phone_verification_page_send_code);
        button.setOnClickListener(view ->
        {
            TormeRoUtils.dismissKeyboard(activity.getApplicationContext(), button);
            presenter.sendPhoneNumberForVerification(getPhoneNumberFromEditText());
        });
    }

    @Override
    public int getCurrentPagePosition()
    {
        return viewPager.getCurrentItem();
    }

    @Override
    public void proceedAndUpdateTruYouLandingPage(String phoneNumber)
    {
        // setResult with RESULT_OK followed by finish delivers the number to the activity that
        // started this screen, keyed by the extra name below.
        Intent intent = new Intent();
        intent.putExtra("TruYouLandingContract::PhoneNumber", phoneNumber);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void showHeaderIcon()
    {
        // Only records the flag; no visible view changes until a page is inflated.
        showBadge = true;
    }

    @Override
    public void hideHeaderIcon()
    {
        showBadge = false;
    }

    @Override
    public void showEmptyPhoneNumberError()
    {
        // Before the phone page is inflated there is no field to mark, so the error is silently
        // skipped.
        if (phoneET != null)
        {
            phoneET.setError(R.string.truyou_phone_verification_page_error_tip);
        }
    }

    @Override
    public void showEmptyCodeError()
    {
        if (codeET != null)
        {
            codeET.setError(R.string.truyou_phone_verification_page_code_error_tip);
        }
    }

    /**
     * Returns "" instead of null when the code page isn't built yet, so the presenter's empty
     * check treats it as blank input.
     */
    private String getCodeFromEditText()
    {
        if (codeET != null)
        {
            return codeET.getText().toString();
        }
        return "";
    }

    private String getPhoneNumberFromEditText()
    {
        if (phoneET != null)
        {
            return phoneET.getText().toString();
        }
        return "";
    }

    /**
     * Keeps the phone field for later reads and error display, and applies the current badge flag
     * to this page's badge view.
     */
    public void initializePhoneNumberEntryLayout(ViewGroup layout)
    {
        phoneET = (TormeRoEditText) layout.findViewById(R.id.phone);
        layout.findViewById(R.id.badge)
                .setVisibility(showBadge ? View.VISIBLE : View.GONE);
    }

    /**
     * Protected so a subclass can swap layouts; any replacement must still provide the ids looked
     * up here (phone, code, body, badge, didnt_receive_code).
     */
    protected int getPhoneCodeVerifyLayout()
    {
        return R.layout.view_phone_verification_code;
    }

    protected int getPhoneNumberEntryLayout()
    {
        return R.layout.view_phone_verification;
    }

    private class ViewPagerAdapter extends PagerAdapter
    {

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // Remains null for any position other than 0 or 1, but getCount returns 2, so the
            // pager only requests those two.
            ViewGroup view = null;
            switch (position)
            {
                case ENTER_PHONE_NUMBER_PAGE:
                    // Inflated with attachToRoot false because addView below attaches the page;
                    // attaching it twice would throw.
                    view = (ViewGroup) LayoutInflater.from(activity.getApplicationContext()).inflate(getPhoneNumberEntryLayout(), container, false);
                    initializePhoneNumberEntryLayout(view);
                    break;
                case ENTER_VERIFICATION_CODE_PAGE:
                    view = (ViewGroup) LayoutInflater.from(activity.getApplicationContext()).inflate(getPhoneCodeVerifyLayout(), container, false);
                    codeET = (TormeRoEditText) view.findViewById(R.id.code);
                    verificationCodeBodyText = (TextView) view.findViewById(R.id.body);
                    view.findViewById(R.id.badge).
                            setVisibility(showBadge ? View.VISIBLE : View.GONE);
                    // The link sends the user back to phone entry through the presenter, which
                    // logs the click and relaunches page 0 with the send-code handler.
                    view.findViewById(R.id.didnt_receive_code).setOnClickListener((v) ->
                    {
                        TormeRoUtils.dismissKeyboard(activity.getApplicationContext(), v);
                        presenter.resetVerficationFlow();
                    });
                    break;
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }

        @Override
        public int getCount()
        {
            return TOTAL_PAGE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough here.
            return view == object;
        }
    }
}
