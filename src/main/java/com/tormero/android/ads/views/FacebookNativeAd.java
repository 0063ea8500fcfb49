/*
 * Native ad view for the Facebook Audience Network SDK: each constructor inflates the
 * facebook_native_ad layout into itself, and bind then fills that layout from a loaded NativeAd.
 * bind sets the title, social context, body and call-to-action text, downloads the icon, hands the
 * ad to the MediaView for its cover image, adds an AdChoices view, and registers the title and
 * button for click handling.
 */
package com.tormero.android.ads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.tormero.R;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAd extends LinearLayout {

    public FacebookNativeAd(Context context) {
        super(context);
        init(context);
    }

    public FacebookNativeAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FacebookNativeAd(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The layout is attached to this LinearLayout, and bind needs every ID it looks up to exist in
     * it.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.facebook_native_ad, this);
    }

    public void bind(NativeAd nativeAd) {
        ImageView adIcon = (ImageView) findViewById(R.id.native_ad_icon);
        TextView adTitle = (TextView) findViewById(R.id.native_ad_title);
        MediaView adMedia = (MediaView) findViewById(R.id.native_ad_media);
        TextView adSocialContext = (TextView) findViewById(R.id.native_ad_social_context);
        TextView adBody = (TextView) findViewById(R.id.native_ad_body);
        TormeRoSpecialButton adCallToAction = (TormeRoSpecialButton) findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        adTitle.setText(nativeAd.getAdTitle());
        adSocialContext.setText(nativeAd.getAdSocialContext());
        adBody.setText(nativeAd.getAdBody());
        adCallToAction.setText(nativeAd.getAdCallToAction());

        // Downloading and setting the ad icon.
        NativeAd.Image adImage = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adImage, adIcon);

        // Download and setting the cover image.
        adMedia.setNativeAd(nativeAd);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        // Each bind call adds another AdChoicesView to the container; the adapter builds a new
        // view for each loaded ad, so it binds each instance once.
        AdChoicesView adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
        adChoicesContainer.addView(adChoicesView);

        // Only the title and call-to-action button are passed as clickable views, so taps
        // elsewhere in the layout, such as on the icon, body or media, do not trigger the ad's
        // click through this registration.
        List<View> views = new ArrayList<>();
        views.add(adTitle);
        views.add(adCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(this, views);
    }

}
