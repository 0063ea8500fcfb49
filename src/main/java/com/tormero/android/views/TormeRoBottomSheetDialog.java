/*
 * Bottom sheet dialog that inflates the bottom_sheet_dialog layout when constructed and binds its
 * views. The setters all return this so a caller can chain them. Blank text hides the matching
 * view instead of showing it empty. Primary and secondary button clicks run the caller's listener
 * and then dismiss, and the close button just dismisses.
 */
package com.tormero.android.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tormero.R;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public class TormeRoBottomSheetDialog extends BottomSheetDialog {

    private TextView titleView;
    private ImageView imageView;
    private TextView descriptionView;
    private TormeRoPrimaryButton buttonView;
    private TextView secondaryButtonView;

    public TormeRoBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.TormeRoBottomSheetDialog);
        // Both constructors bind the views before returning, so the setters can use the fields
        // without null checks.
        setLayoutAndBindViews();
    }

    public TormeRoBottomSheetDialog(
        @NonNull Context context,
        @StyleRes int theme
    ) {
        super(context, theme);
        setLayoutAndBindViews();
    }

    public TormeRoBottomSheetDialog setTitle(String title) {
        setTextViewTextOrGone(titleView, title);
        return this;
    }

    /**
     * Shows the image view; none of these setters hides it again.
     */
    public TormeRoBottomSheetDialog setImage(int resId) {
        imageView.setImageResource(resId);
        imageView.setVisibility(View.VISIBLE);
        return this;
    }

    public TormeRoBottomSheetDialog setDescription(String description) {
        setTextViewTextOrGone(descriptionView, description);
        return this;
    }

    public TormeRoBottomSheetDialog setPrimaryButtonTextAndClickListener(String buttonText, ThrottleClickListener onClickListener) {
        buttonView.setText(buttonText);
        // The text is set even when blank; visibility alone decides whether the button is shown.
        buttonView.setVisibility(StringUtils.isNotBlank(buttonText) ? View.VISIBLE : View.GONE);

        if (onClickListener != null) {
            // Wraps the caller's listener so the dialog closes after it has run.
            buttonView.setOnClickListener(v -> {
                onClickListener.onClick(v);
                dismiss();
            });
        } else {
            // A null listener clears any previous handler, so setting a button up again does not
            // keep an old action.
            buttonView.setOnClickListener(null);
        }

        return this;
    }

    public TormeRoBottomSheetDialog setSecondaryButtonTextAndClickListener(String buttonText, ThrottleClickListener onClickListener) {
        setTextViewTextOrGone(secondaryButtonView, buttonText);

        if (onClickListener != null) {
            secondaryButtonView.setOnClickListener(v -> {
                onClickListener.onClick(v);
                dismiss();
            });
        } else {
            secondaryButtonView.setOnClickListener(null);
        }

        return this;
    }

    /**
     * Changes only the text and visibility and leaves any click listener set earlier on the
     * secondary button in place.
     */
    public TormeRoBottomSheetDialog setNonClickableSecondaryButtonText(String text) {
        setTextViewTextOrGone(secondaryButtonView, text);

        return this;
    }

    /**
     * Blank text hides the view but keeps whatever text it already held.
     */
    private void setTextViewTextOrGone(TextView textView, String text) {
        if(StringUtils.isNotBlank(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void setLayoutAndBindViews() {
        setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null));
        titleView = findViewById(R.id.title);
        imageView = findViewById(R.id.imageView);
        descriptionView = findViewById(R.id.description);
        buttonView = findViewById(R.id.button);
        // The secondary button is the view with id phone_number.
        secondaryButtonView = findViewById(R.id.phone_number);
        // The close button's ThrottleClickListener dismisses the dialog from onClicked.
        findViewById(R.id.close_button).setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                TormeRoBottomSheetDialog.this.dismiss();
            }
        });
    }
}
