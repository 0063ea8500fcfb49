/*
 * Sets text on a TextView and, when asked, routes link taps to a listener instead of the
 * TextView's own link handling. setUp installs a URLMovementMethod that, when the finger lifts,
 * hands the first valid URL found in the text to the URLClickListener.
 */
package com.tormero.android.utils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Handler to setup links within a Spanned text for callback events.
 */

public class LinkClickHandler {


    private LinkClickHandler() {
    }

    public static void setUp(TextView textView, String text,
                             URLClickListener URLClickListener, boolean urlClickable) {
        textView.setText(text);
        // Built-in link clicking stays on only when urlClickable is false.
        textView.setLinksClickable(!urlClickable);

        if (urlClickable) {
            DeveloperUtil.Assert(URLClickListener != null, "URLClickListener should not be null");
            textView.setMovementMethod(new URLMovementMethod(URLClickListener));
        }
    }

    private static class URLMovementMethod extends LinkMovementMethod {

        private final URLClickListener URLClickListener;

        private URLMovementMethod(URLClickListener URLClickListener) {
            this.URLClickListener = URLClickListener;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Every event other than a lift is consumed here and never reaches LinkMovementMethod.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            final URLSpan[] urlSpansInText = widget.getUrls();
            // Scans all URL spans in the text, not only the one under the touch, and reports the
            // first that passes isValidUrl; when none is valid, the default link handling runs.
            for (URLSpan urlSpan : urlSpansInText) {
                String url = urlSpan.getURL();
                if (TormeRoUtils.isValidUrl(url)) {
                    URLClickListener.onURLClicked(url);
                    return true;
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    public interface URLClickListener {
        void onURLClicked(String text);
    }
}
