/*
 * Builds Branch LinkProperties for a share link. Channel, campaign and the two tags are optional,
 * the feature is always "Share", and the given url serves as both the deep-link path and the
 * fallback URL.
 */
package com.tormero.android.uri;

import com.tormero.android.constants.GenericConstants;
import com.tormero.android.utils.StringUtils;

import io.branch.referral.util.LinkProperties;

public class BranchUriUtil {
    public static final String BRANCH_SEPARATOR = " - ";

    public static LinkProperties createBranchLinkProperties(String channel, String campaign, String shareCtaType, String premiumShareCta, String url) {
        LinkProperties branchLinkProperties = new LinkProperties();
        // Blank inputs are skipped, so the properties lack that channel, campaign or tag rather
        // than holding an empty value.
        if (!StringUtils.isBlank(channel)) {
            branchLinkProperties = branchLinkProperties.setChannel(channel);
        }
        if (!StringUtils.isBlank(campaign)) {
            branchLinkProperties = branchLinkProperties.setCampaign(campaign);
        }
        branchLinkProperties = branchLinkProperties.setFeature("Share");
        if (!StringUtils.isBlank(shareCtaType)) {
            // Tags read "<label> - <value>"; e.g. shareCtaType "Copy" gives "Share Type - Copy".
            branchLinkProperties.addTag("Share Type".concat(BRANCH_SEPARATOR).concat(shareCtaType));
        }
        if (!StringUtils.isBlank(premiumShareCta)) {
            branchLinkProperties.addTag("Share Source".concat(BRANCH_SEPARATOR).concat(premiumShareCta));
        }
        branchLinkProperties = branchLinkProperties.addControlParameter("$deeplink_path", url)
                .addControlParameter("$fallback_url", url);

        // The desktop URL is added only when url equals the app-share URI's string form. Other
        // links get no desktop URL.
        if (GenericConstants.SHARE_APP_URI.toString().equals(url)) {
            branchLinkProperties = branchLinkProperties.addControlParameter("$desktop_url", GenericConstants.SHARE_DESKTOP_URI.toString());
        }
        return branchLinkProperties;
    }
}
