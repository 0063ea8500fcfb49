/*
 * Compound view that inflates the credit_card_update layout into itself. It shows either a card
 * (image, masked digits and type text) or, in the type text, a message for when there is no card.
 * XML attributes supply that no-card text and say whether the top and bottom dividers show; both
 * dividers default to visible. After construction the view is in the no-card state; the setup
 * methods switch it to a card display. setError turns the text and dividers red or back to their
 * normal colours, and sets or clears the error on the type text.
 */
package com.tormero.android.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.utils.StringUtils;

/**
 * Shows a credit card (image, type and last digits), or a no-card text when none is set.
 */
public class CreditCardUpdateView extends LinearLayout
{

    private ImageView creditCardImage;
    private TextView partialCardNumbersTextView;
    private TextView dots;
    private TextView cardType;
    private View topDivider;
    private View bottomDivider;

    /**
     * Read from the noCardText attribute; it stays null when the attribute is absent, and the
     * no-card state then shows an empty type text.
     */
    private String noCardText;

    private boolean hasTopDivider;
    private boolean hasBottomDivider;

    public CreditCardUpdateView(Context context)
    {
        // Delegates with null attributes, so every styled attribute takes its default value.
        this(context, null);
    }

    public CreditCardUpdateView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CreditCardUpdateView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs)
    {
        // Every value is read from the TypedArray near the top of this method; it is recycled at
        // the end.
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.CreditCardUpdateView);
        if (ta.hasValue(R.styleable.CreditCardUpdateView_noCardText))
        {
            noCardText = ta.getString(R.styleable.CreditCardUpdateView_noCardText);
        }
        hasBottomDivider = ta.getBoolean(R.styleable.CreditCardUpdateView_hasBottomDivider, true);
        hasTopDivider = ta.getBoolean(R.styleable.CreditCardUpdateView_hasTopDivider, true);

        // An Activity's own inflater is used when the context is an Activity; any other context
        // uses LayoutInflater.from.
        LayoutInflater vi = getContext() instanceof Activity ? ((Activity) getContext()).getLayoutInflater()
                : LayoutInflater.from(getContext());

        // Attached to this layout, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        vi.inflate(R.layout.credit_card_update, this, true);

        topDivider = findViewById(R.id.top_divider);

        if (hasTopDivider)
        {
            topDivider.setVisibility(VISIBLE);
        }
        else
        {
            topDivider.setVisibility(GONE);
        }

        bottomDivider = findViewById(R.id.bottom_divider);

        if (hasBottomDivider)
        {
            bottomDivider.setVisibility(VISIBLE);
        }
        else
        {
            bottomDivider.setVisibility(GONE);
        }

        creditCardImage = (ImageView) findViewById(R.id.pay_cashless_cc_image);
        partialCardNumbersTextView = (TextView) findViewById(R.id.pay_cashless_card_last4);
        dots = (TextView) findViewById(R.id.pay_cashless_card_dotdotdot);
        cardType = (TextView) findViewById(R.id.pay_cashless_card_type);

        // Runs only after all child views are found, because it uses every one of them.
        setupNoCardState();

        ta.recycle();
    }

    public void setupWithCreditCardState(int drawableResId, String cardType, String partialCardNumbers)
    {
        // A resource id of 0 or less hides the image instead of loading it; 0 is never a valid
        // resource id.
        if (drawableResId > 0)
        {
            creditCardImage.setVisibility(View.VISIBLE);
            creditCardImage.setImageResource(drawableResId);
        }
        else
        {
            creditCardImage.setVisibility(View.GONE);
        }

        // Only null hides the digits and bullets; an empty string still shows the bullets.
        if (partialCardNumbers != null)
        {
            partialCardNumbersTextView.setVisibility(View.VISIBLE);
            dots.setVisibility(View.VISIBLE);
            dots.setText(R.string.pay_bullets);
            partialCardNumbersTextView.setText(partialCardNumbers);
        }
        else
        {
            partialCardNumbersTextView.setVisibility(View.GONE);
            dots.setVisibility(View.GONE);
        }

        // The type text is always shown; a null cardType shows it blank.
        this.cardType.setText(cardType);
        this.cardType.setVisibility(View.VISIBLE);
    }

    public void setupWithCreditCardStateWithLastTwoDigits(int drawableResId, String cardType, String lastTwoDigits)
    {
        if (drawableResId > 0)
        {
            creditCardImage.setVisibility(View.VISIBLE);
            creditCardImage.setImageResource(drawableResId);
        }
        else
        {
            creditCardImage.setVisibility(View.GONE);
        }

        // Unlike setupWithCreditCardState, an empty string hides the digits here, and both strings
        // must be non-null because isEmpty is called on them.
        if (!lastTwoDigits.isEmpty())
        {
            partialCardNumbersTextView.setVisibility(View.VISIBLE);
            dots.setVisibility(View.VISIBLE);
            dots.setText(R.string.two_pay_bullets);
            partialCardNumbersTextView.setText(lastTwoDigits);
        }
        else
        {
            partialCardNumbersTextView.setVisibility(View.GONE);
            dots.setVisibility(View.GONE);
        }

        if (!cardType.isEmpty())
        {
            this.cardType.setText(cardType);
            this.cardType.setVisibility(View.VISIBLE);
        }
        else
        {
            this.cardType.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the image, digits and bullets and puts noCardText in the type text; the constructor
     * path also calls it once.
     */
    public void setupNoCardState()
    {
        creditCardImage.setVisibility(View.GONE);
        partialCardNumbersTextView.setVisibility(View.GONE);
        dots.setVisibility(View.GONE);
        cardType.setText(noCardText);
        cardType.setVisibility(VISIBLE);
    }

    public void setCardTypeTextColor(int typeTextColor)
    {
        cardType.setTextColor(typeTextColor);
    }

    /**
     * Any error for which StringUtils.isNotEmpty is false restores the normal colours and clears
     * the error.
     */
    public void setError(String error)
    {
        if (StringUtils.isNotEmpty(error))
        {
            cardType.setTextColor(ContextCompat.getColor(getContext(), R.color.medium_red));
            topDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.medium_red));
            bottomDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.medium_red));
            dots.setTextColor(ContextCompat.getColor(getContext(), R.color.medium_red));
            partialCardNumbersTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.medium_red));
            // TextView.setError shows the error icon and message popup on the type text.
            cardType.setError(error);
        }
        else
        {
            // Clearing the error resets the type text to dark grey, replacing any colour set
            // through setCardTypeTextColor.
            cardType.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_text));
            topDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider_background));
            bottomDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider_background));
            dots.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_text));
            partialCardNumbersTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_text));
            cardType.setError(null);
        }
    }

    public String getError()
    {
        // String.valueOf turns a cleared error into the text "null", not into null or an empty
        // string.
        return String.valueOf(cardType.getError());
    }

}
