/*
 * Builds styled text in which one substring, the highlight, is found by its last occurrence in the
 * text. That range gets a text appearance span and, optionally, click spans that ignore repeated
 * taps. Set the text and the highlight first. nonUnderLiningClickListener and into both check for
 * them and place their spans on that range, and into then puts the result on a TextView.
 */
package com.tormero.android.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.views.HighlightedClickableSpan;
import com.tormero.android.views.NonUnderliningClickableSpan;

public final class TormeRoSpannableStringBuilder {

    private static final long DEFAULT_THROTTLE_INTERVAL = 500; //milliseconds

    private final SpannableStringBuilder spannableStringBuilder;
    private String highlightText;
    private int styleResId;
    /**
     * Both kinds of click span share this value, so one tap on either kind blocks taps on both
     * until the interval has passed.
     */
    private long lastClick;
    private long throttleInterval = DEFAULT_THROTTLE_INTERVAL;
    private View.OnClickListener highlightClickListener;
    private int spanStart;
    private int spanEnd;

    public TormeRoSpannableStringBuilder () {
        spannableStringBuilder = new SpannableStringBuilder();
    }

    public TormeRoSpannableStringBuilder text(String str) {
        // Clearing first means each call replaces the text rather than adding to it.
        spannableStringBuilder.clear();
        spannableStringBuilder.append(str);
        return this;
    }

    public TormeRoSpannableStringBuilder highlightText(String str) {
        highlightText = str;
        return this;
    }

    public TormeRoSpannableStringBuilder bold() {
        this.styleResId = R.style.boldTextAppearance;
        return this;
    }

    public TormeRoSpannableStringBuilder highlightClickListener(final View.OnClickListener listener) {
        highlightClickListener = listener;
        return this;
    }

    public TormeRoSpannableStringBuilder nonUnderLiningClickListener(final View.OnClickListener listener) {
        validate();
        // The span is placed now, at the range found by validate, so the text and the highlight
        // must already be set when this is called.
        spannableStringBuilder.setSpan(new NonUnderliningClickableSpan() {
            @Override
            public void onClick(View v) {
                long time = System.currentTimeMillis();
                // With the default 500 ms, after a click at 1000, a click at 1400 is ignored
                // because 400 is not above 500, and a click at 1600 runs. The interval is read at
                // click time, so a later throttleInterval call affects spans that already exist.
                if (time - lastClick > throttleInterval) {
                    lastClick = time;
                    listener.onClick(v);
                }
            }
        }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public TormeRoSpannableStringBuilder throttleInterval(long throttleInterval) {
        this.throttleInterval = throttleInterval;
        return this;
    }

    public TormeRoSpannableStringBuilder style(int styleResId) {
        this.styleResId = styleResId;
        return this;
    }

    public TormeRoSpannableStringBuilder into(TextView textView) {
        validate();
        // The style is the last one chosen by bold or style. validate runs again here and
        // recomputes the range from the current text.
        spannableStringBuilder.setSpan(new TextAppearanceSpan(textView.getContext(), styleResId), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(highlightClickListener != null) {
            spannableStringBuilder.setSpan(new HighlightedClickableSpan(textView.getContext()) {
                @Override
                public void onClick(View v) {
                    long time = System.currentTimeMillis();
                    if (time - lastClick > throttleInterval) {
                        lastClick = time;
                        highlightClickListener.onClick(v);
                    }
                }
            }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public SpannableStringBuilder get() {
        return spannableStringBuilder;
    }

    private void validate() {
        if (spannableStringBuilder.length() == 0) {
            throw new IllegalStateException("Text must be added first");
        }

        if (StringUtils.isEmpty(highlightText)) {
            throw new IllegalStateException("HighlightText must be added first");
        }

        // lastIndexOf picks the last match. For example, the text "Read the terms" with the
        // highlight "terms" gives a start of 9 and an end of 14.
        this.spanStart = spannableStringBuilder.toString().lastIndexOf(highlightText);
        if(spanStart == -1) {
            throw new IllegalStateException("HighlightText not found in text");
        }
        this.spanEnd = spanStart + highlightText.length();
    }
}
