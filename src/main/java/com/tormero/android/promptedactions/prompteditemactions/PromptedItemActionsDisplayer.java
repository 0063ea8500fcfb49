/*
 * Builds the prompt screen from the activity's views, sends taps to the presenter, and draws one
 * of three screens: the seller prompt with three action buttons, or one of two alternate screens
 * with a single button. The constructor looks up every view once and hides the content container;
 * the container becomes visible again when item info is drawn or loading ends. Each screen path
 * sets the title, a body with a "learn more" link appended, the item title and photo, and the
 * button visibilities. The presenter is read only when a tap happens, so setPresenter must be
 * called before the user can tap anything.
 */
package com.tormero.android.promptedactions.prompteditemactions;

import android.graphics.Typeface;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.Item;
import com.tormero.android.itemactions.oldMVP.ItemActionsDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.HighlightedClickableSpan;
import com.tormero.android.views.buttons.TormeRoButton;
import com.squareup.picasso.Picasso;

public class PromptedItemActionsDisplayer extends ItemActionsDisplayer implements
        PromptedItemActionsContract.Displayer
{
    /**
     * Null until setPresenter is called; every click listener and the help-center link read this
     * field when tapped, not when they are created.
     */
    private PromptedItemActionsContract.Presenter presenter;
    private ResourceProvider resourceProvider;
    private TextView titleText;
    private TextView bodyText;
    private TextView itemTitle;
    private ImageView itemImage;
    private TormeRoButton topButton;
    private TormeRoButton centerButton;
    private TormeRoButton bottomButton;
    private TormeRoButton singleActionButton;
    private View progressBar;
    private View actionNeededLabel;
    private View viewContainer;
    private BaseTormeRoActivity activity;
    private Picasso picasso;

    /**
     * Requires the activity's layout to be inflated already, because findViewById returns null for
     * a missing id and the setVisibility and setOnClickListener calls below would then throw a
     * NullPointerException.
     */
    PromptedItemActionsDisplayer(@NonNull BaseTormeRoActivity activity,
                                 @NonNull ResourceProvider resourceProvider,
                                 @NonNull Picasso picasso)
    {
        super(activity);
        this.resourceProvider = resourceProvider;
        this.activity = activity;
        this.picasso = picasso;

        titleText = activity.findViewById(R.id.titleText);
        bodyText = activity.findViewById(R.id.bodyText);
        itemTitle = activity.findViewById(R.id.itemTitle);
        itemImage = activity.findViewById(R.id.itemImage);
        topButton = activity.findViewById(R.id.topButton);
        centerButton = activity.findViewById(R.id.centerButton);
        bottomButton = activity.findViewById(R.id.bottomButton);
        singleActionButton = activity.findViewById(R.id.singleActionButton);
        progressBar = activity.findViewById(R.id.progress_bar);
        actionNeededLabel = activity.findViewById(R.id.actionNeededLabel);
        viewContainer = activity.findViewById(R.id.seller_actions_prompt_container);
        TextView close = activity.findViewById(R.id.close);

        // Hide the button part until data is loaded
        viewContainer.setVisibility(View.GONE);

        // Button mapping: top marks the item sold, center archives it, bottom opens the buyer
        // replies. Each listener forwards through onClicked.
        topButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.onMarkSoldButtonClicked();
            }
        });

        centerButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.onArchiveItemButtonClicked();
            }
        });

        bottomButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.onRespondToBuyersButtonClicked();
            }
        });

        close.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.onCloseButtonClicked();
            }
        });

        close.setTextColor(resourceProvider.getColor(R.color.medium_gray_text_selector));
    }

    @Override
    public void setPresenter(PromptedItemActionsContract.Presenter presenter)
    {
        this.presenter = presenter;
    }

    /**
     * Offer updates have no effect on this screen.
     */
    @Override
    public void onOfferUpdatedSuccess()
    {

    }

    /**
     * Draws the seller prompt. The body either bolds the day count or uses the text that has no
     * expiration date, depending on showExpirationDate.
     */
    @Override
    public void showSellerItemActionsPrompt(@NonNull Item item,
                                            int daysUntilExpiration,
                                            @NonNull String title,
                                            boolean showExpirationDate)
    {
        titleText.setText(title);

        SpannableString bodyTextSpannable;

        if (showExpirationDate)
        {
            // The count is passed twice: once to choose the plural form and once as its format
            // argument. For daysUntilExpiration = 3, the form for 3 is chosen and 3 is put into
            // it, giving a string S. S is then put into the body template.
            String amountStringWithPlural = resourceProvider.getQuantityString(R.plurals.self_res_days, daysUntilExpiration, daysUntilExpiration);
            String bodyTextWithUnformattedPlural = resourceProvider.getString(R.string.seller_item_actions_prompt_body, amountStringWithPlural);
            // Uses the last occurrence so the bold span falls on the substituted S even if the
            // same text also appears earlier in the template.
            int lastIndex = bodyTextWithUnformattedPlural.lastIndexOf(amountStringWithPlural);
            bodyTextSpannable = new SpannableString(bodyTextWithUnformattedPlural);

            // The span is exclusive at both ends, so text inserted at either edge of S does not
            // become bold.
            bodyTextSpannable.setSpan(new StyleSpan(Typeface.BOLD), lastIndex, lastIndex + amountStringWithPlural.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else
        {
            bodyTextSpannable = new SpannableString(resourceProvider.getString(R.string.seller_item_actions_prompt_body_without_expiration_date));
        }

        setBodyText(bodyTextSpannable);

        displayItemInfo(item);

        // Only this path shows the "action needed" label; setupAlternateUI hides it.
        actionNeededLabel.setVisibility(View.VISIBLE);

        // The -1 and null are not used, because seller = true skips the single-button setup.
        updateActionButtons(true, -1, null);
    }

    @Override
    public void showPastExpirationDateScreen(@NonNull Item item)
    {
        // The expired screen offers one button that leads to the archived items.
        setupAlternateUI(item,
                R.string.siap_auto_archive_date_expired_title,
                R.string.siap_auto_archive_date_expired_body);

        updateActionButtons(false, R.string.siap_auto_archive_date_expired_button_text, new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.onViewMyArchivedItemsButtonClicked();
            }
        });
    }

    @Override
    public void showSellerAlreadyTookActionScreen(@NonNull Item item)
    {
        setupAlternateUI(item,
                R.string.siap_item_already_actioned_on_title,
                R.string.siap_item_already_actioned_on_body);

        updateActionButtons(false, R.string.siap_item_already_actioned_on_button_text, new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.onViewMyItemsButtonClicked();
            }
        });
    }

    /**
     * The progress bar and the content container are always set to opposite visibilities.
     */
    @Override
    public void showLoadingView(boolean loading)
    {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        viewContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Shared setup for the two single-button screens: a new title, the item info, the label
     * hidden, and a plain body that still gets the help-center link.
     */
    private void setupAlternateUI(Item item, @StringRes int newTitleTextResId, @StringRes int newBodyTextResId)
    {
        titleText.setText(newTitleTextResId);
        displayItemInfo(item);
        actionNeededLabel.setVisibility(View.GONE);

        SpannableString bodyTextSpannable = new SpannableString(resourceProvider.getString(newBodyTextResId));
        setBodyText(bodyTextSpannable);
    }

    private void displayItemInfo(Item item)
    {
        // Shows the container even if showLoadingView(false) has not run yet, so content appears
        // as soon as any screen is drawn.
        viewContainer.setVisibility(View.VISIBLE);

        itemTitle.setText(item.getTitle());

        // Clears the background before a photo load. If the item has no photos, nothing is loaded
        // and the view keeps whatever image it already had.
        itemImage.setBackground(null);

        if (item.getPhotos() != null && item.getPhotos().length > 0)
        {
            // Loads only the first photo. fit() with centerCrop() scales it to fill the view's
            // bounds, the corner radius comes from a dimension resource, and the error drawable is
            // shown if the load fails.
            picasso.load(item.getPhotos()[0].getDetailUri())
                    .fit()
                    .centerCrop()
                    .transform(
                            new RoundedCornersTransform(resourceProvider
                                    .getDimensionPixelSize(R.dimen.item_image_corner_radius)))
                    .error(R.drawable.ixsafen_error_circle)
                    .into(itemImage);
        }
    }

    @Override
    public void finishActivity()
    {
        activity.finish();
    }

    /**
     * seller = true shows the three action buttons and hides the single button; false does the
     * reverse.
     */
    private void updateActionButtons(boolean seller, @StringRes int buttonText, ThrottleClickListener clickListener)
    {
        // The top button is set INVISIBLE rather than GONE, so it keeps its layout space on the
        // single-button screens, while the center and bottom buttons collapse.
        topButton.setVisibility(seller ? View.VISIBLE : View.INVISIBLE);
        centerButton.setVisibility(seller ? View.VISIBLE : View.GONE);
        bottomButton.setVisibility(seller ? View.VISIBLE : View.GONE);
        singleActionButton.setVisibility(seller ? View.GONE : View.VISIBLE);

        // Only set up other button if we are expecting it
        if (!seller)
        {
            // The listener and the label are replaced on every non-seller call, so the last screen
            // shown decides what the single button does.
            singleActionButton.setOnClickListener(clickListener);
            singleActionButton.setText(buttonText);
        }
    }

    /**
     * Builds the body as: body text, then the spacer string, then the link.
     */
    private void setBodyText(SpannableString bodyTextSpannable)
    {
        SpannableStringBuilder textSpannableBuilder = new SpannableStringBuilder();
        textSpannableBuilder.append(bodyTextSpannable);
        textSpannableBuilder.append(resourceProvider.getString(R.string.spacer));
        textSpannableBuilder.append(getHelpCenterLinkSpannable());
        bodyText.setText(textSpannableBuilder, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is needed for the clickable span to receive taps; without it the link
        // would only be styled text.
        bodyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Creates a new clickable span over the whole "learn more" string on each call, so every body
     * rebuild gets its own link.
     */
    private SpannableString getHelpCenterLinkSpannable()
    {
        String learnMore = resourceProvider.getString(R.string.learn_more_link);
        SpannableString helpCenterLinkString = new SpannableString(learnMore);
        // The span takes the body view's context, and a tap calls the presenter at tap time.
        helpCenterLinkString.setSpan(new HighlightedClickableSpan(bodyText.getContext())
        {
            @Override
            public void onClick(View widget)
            {
                presenter.onHelpCenterLinkClicked();
            }
        }, 0, learnMore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return helpCenterLinkString;
    }
}
