/*
 * Holds the settings for one walkthrough page: image, title, body text, an optional link, and
 * which layout to inflate. Each setter returns the same card, so a page is built in one chained
 * expression. The class is Serializable so a card can travel in a fragment's argument Bundle.
 */
package com.tormero.android.ftue;

import com.tormero.R;

import java.io.Serializable;

public class FtueCard implements Serializable
{
    private String screenName;
    private int drawableResource;
    private int titleText;
    private String bodyText;
    private int bodyTextRes;
    /**
     * Defaults to the generic learn-more string, so a card with a URL but no setLinkText call
     * still shows that label and reports it when clicked.
     */
    private int linkText = R.string.learn_more;
    private boolean isDefaultLayoutCentered;
    /**
     * Zero means no custom layout, and hasCustomLayout tests exactly this, so any real layout id
     * passed in must be nonzero.
     */
    private int customLayout = 0;
    private String linkUrl = null;          //If present, display as link text

    public FtueCard setScreenName(String screenName)
    {
        this.screenName = screenName;
        return this;
    }

    public String getScreenName()
    {
        return screenName;
    }

    public FtueCard setImage(int drawableResource)
    {
        this.drawableResource = drawableResource;
        return this;
    }

    public int getImage()
    {
        return drawableResource;
    }

    public FtueCard setTitleText(int titleText)
    {
        this.titleText = titleText;
        return this;
    }

    public int getTitleText()
    {
        return titleText;
    }

    /**
     * When the page is drawn, a body string set here takes priority over a body resource id. The
     * fragment resolves the resource only when this string is null.
     */
    public FtueCard setBodyText(String bodyText)
    {
        this.bodyText = bodyText;
        return this;
    }

    public FtueCard setBodyText(int bodyTextRes)
    {
        this.bodyTextRes = bodyTextRes;
        return this;
    }

    public int getBodyTextRes()
    {
        return bodyTextRes;
    }

    public String getBodyText()
    {
        return bodyText;
    }

    public boolean hasLink()
    {
        return linkUrl != null;
    }

    public FtueCard setLinkText(int linkText)
    {
        this.linkText = linkText;
        return this;
    }

    public int getLinkText()
    {
        return linkText;
    }

    public FtueCard setLinkUrl(String linkUrl)
    {
        this.linkUrl = linkUrl;
        return this;
    }

    public String getLinkUrl()
    {
        return linkUrl;
    }

    public FtueCard setDefaultLayoutCentered()
    {
        isDefaultLayoutCentered = true;
        return this;
    }

    public boolean isDefaultLayoutCentered()
    {
        return isDefaultLayoutCentered;
    }

    public FtueCard setCustomLayout(int customLayout)
    {
        this.customLayout = customLayout;
        return this;
    }

    public int getCustomLayout()
    {
        return this.customLayout;
    }

    public boolean hasCustomLayout()
    {
        return customLayout != 0;
    }
}
