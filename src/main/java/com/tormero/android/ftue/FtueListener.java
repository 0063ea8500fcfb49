/*
 * Host activities implement this to receive a tapped link's label and URL.
 */
package com.tormero.android.ftue;

public interface FtueListener
{
    void onLinkClicked(String linkText, String linkUrl);
}
