/*
 * Renders the paywall and upsell parts of the autos share screen, and hands every user click back
 * to the presenter. initializeUIComponents binds all the view fields and wires the click
 * listeners. After that, the presenter calls the show, hide, update and set methods to change what
 * is visible. Every other method reads those fields, so initializeUIComponents must run first, or
 * the other methods fail with a null view. The left and right option toggles share one triangle
 * indicator, which the select methods move under the chosen option. The two upsell modals are
 * built by one shared private helper.
 */
package com.tormero.android.postflow.displayer;

import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.contract.PostShareAutosContract;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.NonUnderliningClickableSpan;
import com.tormero.android.views.TormeRoBottomSheetDialog;
import com.squareup.picasso.Picasso;

public class PostShareAutosDisplayer implements PostShareAutosContract.Displayer {

    /**
     * Unselected toggles get zero padding. PADDING_FOR_PAYWALL_TOGGLE is a size in dp, which the
     * select methods turn into pixels with DeveloperUtil.dpToPx before using it as padding on a
     * checked toggle.
     */
    private static final int PADDING_ZERO = 0;
    private static final int PADDING_FOR_PAYWALL_TOGGLE = 4;

    // Section Views
    private View paywallSection;
    private View optionsSection;
    private View leftOptionSection;
    private View rightOptionSection;
    private View indicatorDivider;
    private View paidSection;
    private View topDivider;
    private View bottomDivider;
    private View actionSection;

    // Overview Section Views
    private TextView overviewTag;
    private TextView overviewTitle;
    private TextView overviewDescription;
    private TextView overviewFooter;


    // Options section indicator
    private ImageView triangleIndicator;

    // Option Section Views for paywall toggles
    private TextView leftOptionText;
    private TextView rightOptionText;

    private ImageView leftOptionToggle;
    private ImageView rightOptionToggle;

    // Paid Section Views
    private TextView paidTitle;
    private TextView paidTag;
    private TextView paywallDescriptionText;

    // Action Section Views
    private ImageView actionIcon;
    private TextView actionTitle;
    private TextView actionDesription;
    private TextView actionLink;

    private BaseTormeRoActivity activity;
    private PostShareAutosContract.Presenter presenter;
    private Picasso picassoInstance;

    /**
     * Only stores its collaborators and binds no views; the UI stays unusable until
     * initializeUIComponents is called with the inflated content view.
     */
    public PostShareAutosDisplayer(BaseTormeRoActivity activity,
                                   PostShareAutosContract.Presenter presenter, Picasso picassoInstance) {
        this.activity = activity;
        this.presenter = presenter;
        this.picassoInstance = picassoInstance;
    }

    /**
     * Looks up every view by id from contentView and attaches the click listeners. Both option
     * sections call the presenter with the argument true. A click on the footer goes to
     * onPaywallUpsellOverviewClicked. Calling this again rebinds the fields to the new
     * contentView.
     */
    @Override
    public void initializeUIComponents(View contentView) {
        paywallSection = contentView.findViewById(R.id.paywall_section);
        overviewTag = (TextView) contentView.findViewById(R.id.overview_tag);
        overviewTitle = (TextView) contentView.findViewById(R.id.overview_title);
        overviewDescription = (TextView) contentView.findViewById(R.id.overview_description);
        optionsSection = contentView.findViewById(R.id.options_section);

        leftOptionSection = contentView.findViewById(R.id.left_option_section);
        leftOptionSection.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onPaywallLeftOptionSelected(true);
            }
        });
        leftOptionToggle = (ImageView) contentView.findViewById(R.id.left_option_toggle);
        leftOptionText = (TextView) contentView.findViewById(R.id.left_option_text);

        rightOptionSection = contentView.findViewById(R.id.right_option_section);
        rightOptionSection.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onPaywallRightOptionSelected(true);
            }
        });
        rightOptionToggle = (ImageView) contentView.findViewById(R.id.right_option_toggle);
        rightOptionText = (TextView) contentView.findViewById(R.id.right_option_text);

        triangleIndicator = (ImageView) contentView.findViewById(R.id.triangle_indicator);
        indicatorDivider = contentView.findViewById(R.id.indicator_divider);
        paidSection = contentView.findViewById(R.id.paid_section);
        paidTitle = (TextView) contentView.findViewById(R.id.paid_title);
        paidTag = (TextView) contentView.findViewById(R.id.paid_tag);
        // The paywall description text is bound to the plain description id, not to an id with a
        // paywall prefix.
        paywallDescriptionText = (TextView) contentView.findViewById(R.id.description);

        topDivider = contentView.findViewById(R.id.top_divider);
        bottomDivider = contentView.findViewById(R.id.bottom_divider);

        actionSection = contentView.findViewById(R.id.action_section);
        actionIcon = (ImageView) contentView.findViewById(R.id.action_icon);
        actionTitle = (TextView) contentView.findViewById(R.id.action_title);
        actionDesription = (TextView) contentView.findViewById(R.id.action_description);
        actionLink = (TextView) contentView.findViewById(R.id.action_link);

        overviewFooter = (TextView) contentView.findViewById(R.id.footer);
        overviewFooter.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onPaywallUpsellOverviewClicked();
            }
        });
    }

    /**
     * Also sets the navigator title, so any method that calls this one, such as
     * showOwnerDealerToggle, changes the title too.
     */
    @Override
    public void showPaywallSection() {
        activity.getNavigator().setTitle(R.string.pay_per_post_activity_title);
        paywallSection.setVisibility(View.VISIBLE);
    }

    /**
     * Only shows the section and fills in the two labels, owner on the left and dealer on the
     * right. It leaves the toggle images and the indicator as they were, so the selection state
     * must be set separately.
     */
    @Override
    public void showOwnerDealerToggle() {
        showPaywallSection();
        leftOptionText.setText(PostShareAutosContract.OwnerDealerOptions.OWNER.getDisplayString());
        rightOptionText.setText(PostShareAutosContract.OwnerDealerOptions.DEALER.getDisplayString());
    }

    @Override
    public void hidePaywallSection() {
        paywallSection.setVisibility(View.GONE);
    }

    @Override
    public void showPaywallOverviewTitle(String overviewTitleString) {
        overviewTitle.setText(overviewTitleString);
        overviewTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPaywallOverviewDescriptionWithoutLink(String overviewDescriptionString) {
        overviewDescription.setText(overviewDescriptionString);
        overviewDescription.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the text as the trimmed description, one space, then the trimmed link text. For
     * example, "Pay to post " and " Learn more" become "Pay to post Learn more".
     * createClickableString then marks the link text so that it calls
     * onPaywallOverviewLinkClicked. The TextView only delivers clicks on spans once a
     * LinkMovementMethod is set.
     */
    @Override
    public void showPaywallOverviewDescriptionWithLink(String overviewDescriptionString,
                                                       String overviewDescriptionLinkString,
                                                       final Uri overviewDescriptionURI) {
        SpannableString spannableOverviewDescriptionString =
                TormeRoUtils.createClickableString(overviewDescriptionString.trim()
                                + " " + overviewDescriptionLinkString.trim(),
                        overviewDescriptionLinkString,
                        new NonUnderliningClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                presenter.onPaywallOverviewLinkClicked(overviewDescriptionURI);
                            }
                        });
        overviewDescription.setText(spannableOverviewDescriptionString);
        overviewDescription.setMovementMethod(new LinkMovementMethod());
        overviewDescription.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the link text and replaces the whole description. The span covers index 0 up to
     * the text length, so the whole text is clickable. With SPAN_INCLUSIVE_EXCLUSIVE, text
     * inserted at the start would join the span, but text added at the end would not.
     */
    @Override
    public void showPaywallOverviewLink(final String overviewDescriptionLinkString,
                                        final Uri overviewDescriptionURI) {
        NonUnderliningClickableSpan span = new NonUnderliningClickableSpan() {
            @Override
            public void onClick(View view) {
                presenter.onPaywallOverviewLinkClicked(overviewDescriptionURI);
            }
        };
        SpannableString ss = new SpannableString(overviewDescriptionLinkString);
        ss.setSpan(span, 0, overviewDescriptionLinkString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        overviewDescription.setText(ss);
        overviewDescription.setMovementMethod(new LinkMovementMethod());
        overviewDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPaywallUpsellOverview(String footer) {
        overviewFooter.setText(footer);
        overviewFooter.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the shared dialog, then makes the secondary button call
     * onPaywallUpsellPhoneNumberClicked before showing it.
     */
    @Override
    public void showPaywallUpsellModalWithClickablePhoneNumber(String upsellTitle,
                                                               String upsellDescription,
                                                               String upsellPrimaryButtonText,
                                                               String upsellSecondaryButtonText) {
        getUpsellWithoutSecondaryButtonAssigned(upsellTitle, upsellDescription,
                upsellPrimaryButtonText)
                .setSecondaryButtonTextAndClickListener(upsellSecondaryButtonText,
                        new ThrottleClickListener() {
                            @Override
                            public void onClicked(View view) {
                                presenter.onPaywallUpsellPhoneNumberClicked();
                            }
                        }).show();
    }

    /**
     * Same dialog, but the secondary button text gets no click listener.
     */
    @Override
    public void showPaywallUpsellModalWithNonClickablePhoneNumber(String upsellTitle,
                                                                  String upsellDescription,
                                                                  String upsellPrimaryButtonText,
                                                                  String upsellSecondaryButtonText) {
        getUpsellWithoutSecondaryButtonAssigned(upsellTitle, upsellDescription,
                upsellPrimaryButtonText)
                .setNonClickableSecondaryButtonText(upsellSecondaryButtonText).show();
    }

    /**
     * Sets the title, the verified dealer badge image, the description and the primary button,
     * whose click calls onPaywallUpsellLinkClicked. It does not set the secondary button or show
     * the dialog; both callers do that on the returned dialog.
     */
    private TormeRoBottomSheetDialog getUpsellWithoutSecondaryButtonAssigned(String upsellTitle,
            String upsellDescription, String upsellPrimaryButtonText) {
        return new TormeRoBottomSheetDialog(activity)
                .setTitle(upsellTitle)
                .setImage(R.drawable.ic_verified_dealer_badge_medium)
                .setDescription(upsellDescription)
                .setPrimaryButtonTextAndClickListener(upsellPrimaryButtonText,
                        new ThrottleClickListener() {
                            @Override
                            public void onClicked(View view) {
                                presenter.onPaywallUpsellLinkClicked();
                            }
                        });
    }

    /**
     * colorId is applied as a background resource, so it must be a resource id, not a packed color
     * value.
     */
    @Override
    public void showPaywallOverviewTag(String text, int colorId) {
        overviewTag.setText(text);
        overviewTag.setBackgroundResource(colorId);
        overviewTag.setVisibility(View.VISIBLE);
    }

    /**
     * Turns both dividers red and shows a long toast asking the user to choose.
     * hidePaywallMakeSelectionError is the only code here that puts the dividers back to the
     * normal divider color.
     */
    @Override
    public void showPaywallMakeSelectionError() {
        int errorColor = activity.getResources().getColor(R.color.medium_red);
        topDivider.setBackgroundColor(errorColor);
        bottomDivider.setBackgroundColor(errorColor);
        Toast.makeText(activity, R.string.must_select_owner_or_dealer, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hidePaywallMakeSelectionError() {
        int dividerColor = activity.getResources().getColor(R.color.divider_background);
        topDivider.setBackgroundColor(dividerColor);
        bottomDivider.setBackgroundColor(dividerColor);
    }

    @Override
    public void showPaidSection() {
        paidSection.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePaidSection() {
        paidSection.setVisibility(View.GONE);
    }

    @Override
    public void showOptionsSection() {
        optionsSection.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOptionsSection() {
        optionsSection.setVisibility(View.GONE);
    }

    @Override
    public void updatePaidTitle(String paidTitleString) {
        paidTitle.setText(paidTitleString);
    }

    @Override
    public void updatePaidTagText(String paidTagString) {
        paidTag.setText(paidTagString);
    }

    @Override
    public void showPaidTag() {
        paidTag.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePaidTag() {
        paidTag.setVisibility(View.GONE);
    }

    /**
     * Unlike showPaywallOverviewTag, this takes a color value. It first resets the background to
     * the tag drawable, then tints that drawable. SRC_ATOP paints the color only where the
     * drawable is opaque, so the tag shape is kept.
     */
    @Override
    public void updatePaidTagBackground(int color) {
        paidTag.setBackgroundResource(R.drawable.ic_tag_background);
        paidTag.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setLeftOptionText(String text) {
        leftOptionText.setText(text);
    }

    @Override
    public void setRightOptionText(String text) {
        rightOptionText.setText(text);
    }

    /**
     * Shows a white check on a green circle with 4 dp of padding. It then points the triangle
     * indicator at the left section by clearing its ALIGN_START rule and adding a new one. Without
     * removeRule the old alignment could remain, and setLayoutParams applies the change. mutate()
     * gives this check its own drawable state, so the white tint does not spread to other uses of
     * the same drawable. The right toggle is not cleared here; the presenter must call
     * setRightToggleUnSelected.
     */
    @Override
    public void setLeftToggleSelected() {
        leftOptionToggle.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.check));
        DrawableCompat.setTint(leftOptionToggle.getDrawable().mutate(), ContextCompat.getColor(activity,
                R.color.white));
        leftOptionToggle.setBackground(ContextCompat
                .getDrawable(activity, R.drawable.green_circle));
        int padding = DeveloperUtil.dpToPx(activity.getApplicationContext(), PADDING_FOR_PAYWALL_TOGGLE);
        leftOptionToggle.setPadding(padding, padding, padding,
                padding);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) triangleIndicator.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_START);
        params.addRule(RelativeLayout.ALIGN_START, leftOptionSection.getId());
        triangleIndicator.setLayoutParams(params);
    }

    /**
     * Goes back to the empty circle with zero padding, and background resource 0 removes the green
     * circle. The triangle indicator does not move.
     */
    @Override
    public void setLeftToggleUnSelected() {
        leftOptionToggle.setImageResource(R.drawable.ic_empty_circle);
        leftOptionToggle.setPadding(PADDING_ZERO, PADDING_ZERO, PADDING_ZERO, PADDING_ZERO);
        leftOptionToggle.setBackgroundResource(0);
    }

    /**
     * Mirror of setLeftToggleSelected: checks the right toggle and aligns the indicator with the
     * right section. The left toggle is left unchanged.
     */
    @Override
    public void setRightToggleSelected() {
        rightOptionToggle.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.check));
        DrawableCompat.setTint(rightOptionToggle.getDrawable().mutate(),
                ContextCompat.getColor(activity, R.color.white));
        rightOptionToggle.setBackground(ContextCompat
                .getDrawable(activity, R.drawable.green_circle));
        int padding = DeveloperUtil.dpToPx(activity.getApplicationContext(), PADDING_FOR_PAYWALL_TOGGLE);
        rightOptionToggle.setPadding(padding, padding, padding,
                padding);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) triangleIndicator.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_START);
        params.addRule(RelativeLayout.ALIGN_START, rightOptionSection.getId());
        triangleIndicator.setLayoutParams(params);
    }

    @Override
    public void setRightToggleUnSelected() {
        rightOptionToggle.setImageResource(R.drawable.ic_empty_circle);
        rightOptionToggle.setPadding(PADDING_ZERO, PADDING_ZERO, PADDING_ZERO, PADDING_ZERO);
        rightOptionToggle.setBackgroundResource(0);
    }

    /**
     * Shows the divider and the triangle, which sit wherever the last select call placed them.
     */
    @Override
    public void showPaywallIndicator() {
        indicatorDivider.setVisibility(View.VISIBLE);
        triangleIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPaywallDescriptionSection() {
        paywallDescriptionText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePaywallDescriptionSection() {
        paywallDescriptionText.setVisibility(View.GONE);
    }

    /**
     * The click listener is on the whole TextView, not on a span. Any click sends the URL and its
     * type to the presenter. setClickable(true) is set after attaching the listener.
     */
    @Override
    public void setClickablePaywallDescriptionText(SpannableString text,
                                                   final String paywallDescriptionUrl,
                                                   final String urlType) {
        paywallDescriptionText.setText(text);
        paywallDescriptionText.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onPaywallDescriptionTextClicked(paywallDescriptionUrl, urlType);
            }
        });
        paywallDescriptionText.setClickable(true);
    }

    /**
     * Sets plain text and turns off clicking; a listener set by an earlier clickable call stays
     * attached.
     */
    @Override
    public void setUnClickablePaywallDescriptionText(String text) {
        paywallDescriptionText.setText(text);
        paywallDescriptionText.setClickable(false);
    }

    /**
     * Loads the icon with Picasso, center-cropped to fill the view's bounds, and passes a retry
     * callback built from the same URL. The title and the description are each shown only when
     * non-empty and are hidden otherwise. The link is shown and the section click is wired only
     * when both the link text and its URL are non-empty. In every other case, the link's
     * visibility and any earlier listener are left as they were. The click passes false as the
     * third argument. The section is made visible in every case.
     */
    @Override
    public void setupActionSection(final String actionIconUrl, final String actionTitleString,
                                   final String actionDescriptionString,
                                   final String actionLinkString,
                                   final String actionLinkUrl, final String urlType) {
        picassoInstance.load(actionIconUrl)
                .centerCrop()
                .fit()
                .into(actionIcon, new RetryUnformattedImageCallback(getClass(), activity,
                        Uri.parse(actionIconUrl), 0, actionIcon, picassoInstance));
        if (StringUtils.isNotEmpty(actionTitleString)) {
            actionTitle.setText(actionTitleString);
            actionTitle.setVisibility(View.VISIBLE);
        } else {
            actionTitle.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(actionDescriptionString)) {
            actionDesription.setText(actionDescriptionString);
            actionDesription.setVisibility(View.VISIBLE);
        } else {
            actionDesription.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(actionLinkString) && StringUtils.isNotEmpty(actionLinkUrl)) {
            actionLink.setVisibility(View.VISIBLE);
            actionLink.setText(actionLinkString);
            actionSection.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    presenter.onPaywallActionLinkClicked(actionLinkUrl, urlType, false);
                }
            });
        }
        actionSection.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideActionSection() {
        actionSection.setVisibility(View.GONE);
    }
}
