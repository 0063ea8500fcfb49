/*
 * Builds SpannableStrings in which one segment is colored green, for system messages and for
 * two-part texts. getFormattedSystemMessage fills a format string with the tappable text and
 * colors that text, while the other three join two parts with a space and color the second part.
 * Each one finds the colored range with the first indexOf match and returns null when there is no
 * text to show.
 */
package com.tormero.android.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.tormero.R;
import com.tormero.android.database.systemmessage.SystemMessage;

/**
 * Formats strings/texts for our views
 */

public class TormeRoFormatterUtil {

    public static SpannableString getFormattedSystemMessage(final SystemMessage systemMessage,
                                                            final ResourceProvider resourceProvider) {
        SpannableString spannableString = null;
        String formattableText = systemMessage.getFormattableText();
        String tappableText = systemMessage.getTappableText();
        // Without both formatting parts, the message falls back to its plain text, uncolored, or
        // to null when that is absent too.
        if (formattableText == null || tappableText == null) {
            String text = systemMessage.getText();
            if (text == null) {
                return null;
            }
            return new SpannableString(text);
        } else {
            // Example: "Tap %s to retry" with "here" gives "Tap here to retry", colored from 4 to
            // 8. The tappable text must appear in the result, or indexOf gives -1 and setSpan
            // rejects the range; if it also appears earlier, that earlier copy is the one colored.
            formattableText = String.format(formattableText, tappableText);
            int tappableStartIndex = formattableText.indexOf(tappableText);
            int tappableEndIndex = tappableStartIndex + tappableText.length();
            spannableString = new SpannableString(formattableText);
            spannableString.setSpan(new
                            ForegroundColorSpan(resourceProvider.getColor(R.color.green_text_color)),
                    tappableStartIndex,
                    tappableEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    public static SpannableString getFormattedCMSSuggestion(final String NonGreenPart,
                                                            final String greenPart,
                                                            final ResourceProvider resourceProvider) {
        if (NonGreenPart == null || greenPart == null) {
            return null;
        }
        // Example: "Need help?" and "Contact us" give "Need help? Contact us", green from 11 to
        // 21. This method uses app_green_text_color where the others use green_text_color.
        String formattableText = NonGreenPart + " " + greenPart;
        int tappableStartIndex = formattableText.indexOf(greenPart);
        int tappableEndIndex = tappableStartIndex + greenPart.length();
        SpannableString spannableString = new SpannableString(formattableText);
        spannableString.setSpan(new ForegroundColorSpan(resourceProvider.getColor(R.color.app_green_text_color)),
                tappableStartIndex,
                tappableEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    public static SpannableString getFormattedDisclaimerText(final String NonGreenPart,
                                                              final String greenPart,
                                                              final ResourceProvider resourceProvider) {
        if (NonGreenPart == null || greenPart == null) {
            return null;
        }
        String formattableText = NonGreenPart + " " + greenPart;
        // indexOf takes the first match, so a green part that also occurs inside the first part
        // colors that earlier copy: "See terms" with "terms" colors 4 to 9.
        int tappableStartIndex = formattableText.indexOf(greenPart);
        int tappableEndIndex = tappableStartIndex + greenPart.length();
        SpannableString spannableString = new SpannableString(formattableText);
        spannableString.setSpan(new ForegroundColorSpan(resourceProvider.getColor(R.color.green_text_color)),
                tappableStartIndex,
                tappableEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getFormattedTextWithGreenTextWithoutListener
            (final String NonGreenPart, final String greenPart, final ResourceProvider resourceProvider) {
        // Same layout and color as getFormattedDisclaimerText.
        if (NonGreenPart == null || greenPart == null) {
            return null;
        }
        String formattableText = NonGreenPart + " " + greenPart;
        int tappableStartIndex = formattableText.indexOf(greenPart);
        int tappableEndIndex = tappableStartIndex + greenPart.length();
        SpannableString spannableString = new SpannableString(formattableText);
        spannableString.setSpan(new ForegroundColorSpan(resourceProvider.getColor(R.color.green_text_color)),
                tappableStartIndex,
                tappableEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
