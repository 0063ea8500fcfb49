/*
 * Builds one user-detail connections banner view from a ConnectionBanner. Each call to
 * getConnectionBannerView inflates a new view that is not attached to the parent. It sets the
 * text, loads an optional circular primary icon and up to two tile icons through the supplied
 * Picasso instance, and makes the banner clickable only when an action path is present. The caller
 * adds the returned view to its layout.
 */
package com.tormero.android.views;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.tormero.R;
import com.tormero.android.dto.ConnectionBanner;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.CircleWithWhiteBorderTransform;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ConnectionBannerViewHelper {
    private ViewGroup parentView;
    private ConnectionBanner connectionBanner;
    private ConnectionBannerClickListener listener;
    private Picasso picassoInstance;

    public interface ConnectionBannerClickListener {
        void onBannerClicked(String actionPath);
    }


    public ConnectionBannerViewHelper(ViewGroup parentView, ConnectionBanner connectionBanner, ConnectionBannerClickListener listener, @NotNull Picasso picassoInstance) {
        this.parentView = parentView;
        this.connectionBanner = connectionBanner;
        this.listener = listener;
        this.picassoInstance = picassoInstance;
    }

    public View getConnectionBannerView() {
        // The parent is passed only so the layout params resolve; attachToRoot is false, so the
        // caller must add the view itself.
        final View bannerView = LayoutInflater.from(parentView.getContext())
                .inflate(R.layout.user_detail_connections_banner, parentView, false);
        TextView textView = bannerView.findViewById(R.id.banner_description);
        List<Uri> icons = this.connectionBanner.getTileIcons();
        ImageView primaryIcon = bannerView.findViewById(R.id.primary_icon);
        ImageView secondaryIcon = bannerView.findViewById(R.id.secondary_icon);
        ImageView tertiaryIcon = bannerView.findViewById(R.id.tertiary_icon);
        View chevron = bannerView.findViewById(R.id.chevron);

        textView.setText(this.connectionBanner.getText());
        // A blank icon string hides the primary icon instead of loading it.
        if (StringUtils.isNotBlank(this.connectionBanner.getIcon())){
            this.picassoInstance.load(this.connectionBanner.getIcon())
                    .transform(new CircleBorderTransform(primaryIcon.getContext(),false))
                    .fit()
                    .placeholder(AppCompatResources.getDrawable(primaryIcon.getContext(), R.drawable.default_placeholder_loading_icon))
                    .into(primaryIcon);
            primaryIcon.setVisibility(View.VISIBLE);
        } else {
            primaryIcon.setVisibility(View.GONE);
        }


        // Only the first two tile icons are ever shown. With exactly one, the tertiary view keeps
        // its layout default visibility. When the list is null, both views keep their layout
        // defaults.
        if (icons != null){
            if (icons.size() == 1){
                loadImage(secondaryIcon, icons.get(0));
                secondaryIcon.setVisibility(View.VISIBLE);
            } else if (icons.size() >= 2) {
                loadImage(secondaryIcon, icons.get(0));
                loadImage(tertiaryIcon, icons.get(1));
                secondaryIcon.setVisibility(View.VISIBLE);
                tertiaryIcon.setVisibility(View.VISIBLE);
            } else {
                secondaryIcon.setVisibility(View.GONE);
                tertiaryIcon.setVisibility(View.GONE);
            }
        }

        // The chevron and the click handler appear together, and a banner without an action path
        // gets no click listener at all.
        if (StringUtils.isNotBlank(this.connectionBanner.getActionPath())){
            chevron.setVisibility(View.VISIBLE);
            bannerView.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    // The action path is read when the click happens, not when the view is built.
                    listener.onBannerClicked(connectionBanner.getActionPath());
                }
            });
        } else {
            chevron.setVisibility(View.GONE);
        }
        return bannerView;
    }

    /**
     * Tile icons get a white circular border. Unlike the primary icon they are loaded without
     * fit().
     */
    private void loadImage(ImageView iconView, Uri iconUri){
        this.picassoInstance.load(iconUri)
                .transform(new CircleWithWhiteBorderTransform(iconView.getContext()))
                .placeholder(AppCompatResources.getDrawable(iconView.getContext(),R.drawable.default_placeholder_loading_icon))
                .into(iconView);
    }
}
