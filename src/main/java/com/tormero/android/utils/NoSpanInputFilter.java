package com.tormero.android.utils;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class NoSpanInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // if message contains formatting (bold, italic, etc) then strip it to plain text
        if (source instanceof Spannable) {
            Spannable spannable = (Spannable) source;
            if (spannable.getSpans(start, end, StyleSpan.class).length > 0) {
                // Returning a String drops every span in the inserted text, not only the
                // StyleSpans.
                return source.toString();
            }
        }
        // Text with no StyleSpan in the inserted range, including text that carries other kinds of
        // span, is kept unchanged.
        return source;
    }
}
