package com.tormero.android.views;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.core.content.ContextCompat;

import com.tormero.R;

/**
 * A clickable span drawn in the app's link colour, without an underline. Callers supply onClick.
 */
public abstract class HighlightedClickableSpan extends ClickableSpan {

    private final int highlightColor;

    public HighlightedClickableSpan(Context context) {
        highlightColor = ContextCompat.getColor(context, R.color.tormero_green);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(highlightColor);
        ds.setUnderlineText(false);
    }
}
