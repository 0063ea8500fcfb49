/*
 * Shows an inline error with an image, a title, a body and up to two action buttons. Content can
 * come from XML attributes read once at construction, or from the setters.
 * setTitleAndBodyFromRetrofitException turns a network or server failure into title and body text
 * via ErrorHelper. Both constructors take an AttributeSet; there is no context-only constructor.
 */
package com.tormero.android.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.exceptions.OUExceptionContext;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.views.buttons.TormeRoButton;

public class InlineErrorView extends RelativeLayout {
    ImageView image;
    TextView title;
    TextView body;
    TormeRoButton primaryButton;
    TormeRoButton secondaryButton;

    public InlineErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InlineErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        LayoutInflater inflater = null;
        // Uses the Activity's own inflater when the context is an Activity, otherwise one derived
        // from the context.
        if(getContext() instanceof Activity) {
            inflater = ((Activity) getContext()).getLayoutInflater();
        }
        else {
            inflater = LayoutInflater.from(getContext());
        }

        // Inflated with this view as parent and attached, so the child lookups below search the
        // inflated content.
        inflater.inflate(R.layout.inline_error, this, true);

        image = (ImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        body = (TextView) findViewById(R.id.body);
        primaryButton = (TormeRoButton) findViewById(R.id.primary_action_button);
        secondaryButton = (TormeRoButton) findViewById(R.id.secondary_action_button);

        // styleable indices: 0 body, 1 image, 2 primary button, 3 secondary button, 4 title
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.InlineErrorView);
        // Without errorImage, the icn_sell drawable is shown.
        image.setImageResource(a.getResourceId(R.styleable.InlineErrorView_errorImage,
                R.drawable.icn_sell));

        // The title, body and primary button keep their layout text unless the matching attribute
        // is present.
        if(a.hasValue(R.styleable.InlineErrorView_errorTitle)) {
            title.setText(a.getText(R.styleable.InlineErrorView_errorTitle));
        }

        if(a.hasValue(R.styleable.InlineErrorView_errorBody)) {
            body.setText(a.getText(R.styleable.InlineErrorView_errorBody));
        }

        if(a.hasValue(R.styleable.InlineErrorView_errorPrimaryButton)) {
            primaryButton.setText(a.getText(R.styleable.InlineErrorView_errorPrimaryButton));
        }

        // Supplying secondary text also makes the button VISIBLE; no other attribute changes
        // button visibility.
        if(a.hasValue(R.styleable.InlineErrorView_errorSecondaryButton)) {
            secondaryButton.setText(a.getText(R.styleable.InlineErrorView_errorSecondaryButton));
            secondaryButton.setVisibility(View.VISIBLE);
        }

        // Required after obtainStyledAttributes so the TypedArray can be reused.
        a.recycle();
    }

    public void setImage(int resid) {
        image.setImageResource(resid);
    }

    public void setTitleAndBodyFromRetrofitException(RetrofitException e) {
        // Network failures always use the fixed network title and message, whatever the response
        // held.
        if (e.getKind() == RetrofitException.Kind.NETWORK) {
            setTitleText(getContext().getString(R.string.network_error_title));
            setBodyText(getContext().getString(R.string.network_error_message));
        } else {
            ErrorResponse errorResponse = ErrorHelper.getOUException(e);
            OUExceptionContext exceptionContext = ErrorHelper.getOUExceptionContext(errorResponse);
            // When the server's exception context is not supported, the title and message come
            // from the error response, with the generic strings passed as defaults; otherwise the
            // context supplies both.
            if (!ErrorHelper.isOUExceptionContextSupported(exceptionContext)) {
                String errorTitle = ErrorHelper.getErrorTitle(errorResponse,
                        getContext().getString(R.string.generic_error_title));
                String errorMessage = ErrorHelper.getErrorMessage(errorResponse,
                        getContext().getString(R.string.network_generic_error_message));
                setTitleText(errorTitle);
                setBodyText(errorMessage);
            } else {
                setTitleText(exceptionContext.getTitle());
                setBodyText(exceptionContext.getMessage());
            }
        }
    }

    public void setTitleText(String titleText) {
        title.setText(titleText);
    }

    public void setBodyText(String messageText) {
        body.setText(messageText);
    }

    public void setPrimaryButtonText(String primaryButtonText) {
        primaryButton.setText(primaryButtonText);
    }

    /**
     * As with the secondary attribute, setting text also shows the button;
     * hidePrimaryAndSecondaryButtons hides it again.
     */
    public void setSecondaryButtonText(String secondaryButtonText) {
        secondaryButton.setText(secondaryButtonText);
        secondaryButton.setVisibility(View.VISIBLE);
    }

    public void setPrimaryButtonOnClickListener(View.OnClickListener listener) {
        primaryButton.setOnClickListener(listener);
    }

    public void setSecondaryButtonOnClickListener(View.OnClickListener listener) {
        secondaryButton.setOnClickListener(listener);
    }

    /**
     * setSecondaryButtonText shows the secondary button again afterwards, but no method in this
     * class makes the primary one visible.
     */
    public void hidePrimaryAndSecondaryButtons() {
        primaryButton.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.GONE);
    }
}
