/*
 * Renders one meetup spot row: the place name and address, the distance from the current location
 * in miles, an icon chosen by MeetupSpotHelper, and a community label for community spots. bind
 * stores the spot and its group label on the holder, and the click listener reads them back, so a
 * tap always reports the row most recently bound.
 */
package com.tormero.android.meetup.spot.search;

import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.Result;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MeetupSpotViewHolder extends BaseViewHolder<MeetupSpotViewHolder.MeetupSpotResult> {

  /**
   * Converts meters to miles. For example, 1609 m × 0.0006213728 gives about 1.0 mile.
   */
  private static final float METERS_TO_MILES = 0.0006213728F;
  /**
   * Gives at least one integer digit and at most one decimal. For example, 500 m works out to 0.31
   * miles and is shown as "0.3", while 2414 m works out to 1.49999 miles and is shown as "1.5".
   */
  private static final NumberFormat numberFormat = new DecimalFormat("#0.#");
  /**
   * Set on every bind and read by the click listener, so both stay in step with the row currently
   * shown.
   */
  private MeetupSpot meetupSpot;
  private String groupLabel;
  private final LocationWrapper currentLocationWrapper;
  private TextView placeName;
  private TextView distance;
  private TextView formattedAddress;
  private ImageView icon;
  private ImageView iconBackground;
  private View cmsLabel;
  private View divider;
  private MeetupSpotHelper helper;

  MeetupSpotViewHolder(
      View itemView,
      final SpotItemClickListener listener,
      MeetupSpotHelper helper,
      LocationWrapper currentLocationWrapper) {
    super(itemView);
    this.helper = helper;
    this.currentLocationWrapper = currentLocationWrapper;
    itemView.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View view) {
            listener.onSpotClick(meetupSpot, groupLabel);
          }
        });

    placeName = itemView.findViewById(R.id.name);
    icon =
        itemView.findViewById(R.id.icon);
    iconBackground = itemView.findViewById(R.id.icon_background);
    cmsLabel = itemView.findViewById(R.id.cms_label);
    divider = itemView.findViewById(R.id.divider);
    distance = itemView.findViewById(R.id.distance);
    formattedAddress = itemView.findViewById(R.id.formatted_address);
  }

  @Override
  public void bind(BaseViewHolder viewHolder, MeetupSpotResult result) {
    if (result != null) {
      groupLabel = result.getGroupLabel();
      meetupSpot = result.getMeetupSpot();
      if (meetupSpot != null && meetupSpot.getPlace() != null) {
        placeName.setText(meetupSpot.getPlace().getName());
        formattedAddress.setText(meetupSpot.getPlace().getFormattedAddress());
        // Distance is hidden when there is no wrapper or it has no location yet, so the row never
        // shows a distance measured from an unknown point.
        if (currentLocationWrapper == null || currentLocationWrapper.getLocation() == null) {
          distance.setVisibility(View.GONE);
        } else {
          // The Location here only carries the spot's coordinates for distanceTo; the provider
          // name is left blank, and distanceTo returns meters.
          Location spotLocation = new Location("");
          spotLocation.setLatitude(meetupSpot.getPlace().getLat());
          spotLocation.setLongitude(meetupSpot.getPlace().getLon());
          String distanceText = distance.getContext().getString(R.string.meetup_search_list_distance,
            numberFormat.format(currentLocationWrapper
              .getLocation()
              .distanceTo(spotLocation) * METERS_TO_MILES));
          distance.setText(distanceText);
          distance.setVisibility(View.VISIBLE);
        }
      } else {
        placeName.setText("");
        formattedAddress.setText("");
        distance.setVisibility(View.GONE);
      }

      // Computed even when meetupSpot is null, so the helper decides what icon to use for a row
      // with no spot.
      int iconId = helper.getMeetupPinIcon(meetupSpot);
      // Calling equals on the constant keeps a null spot type from throwing; only this exact type
      // gets the community label, divider and background.
      if(meetupSpot != null && "COMMUNITY_MEETUP_SPOT".equals(meetupSpot.getMeetupSpotType())) {
        cmsLabel.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        iconBackground.setImageResource(R.drawable.ic_community_meetup_spot);
      } else {
        cmsLabel.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        // The background is derived from the chosen pin icon, so the two always match for
        // non-community spots.
        iconBackground.setImageDrawable(
          ContextCompat.getDrawable(iconBackground.getContext(),
            helper.getNearbySpotBackground(iconId)));
      }
      icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), iconId));

    } else {
      placeName.setText("");
      formattedAddress.setText("");
    }
  }

  /**
   * Pairs a spot with the group label that is passed back on click; both may be null, and bind
   * handles a null spot.
   */
  protected static class MeetupSpotResult extends Result {
    static final int TYPE = R.layout.meetup_spot_item_spot;
    private MeetupSpot meetupSpot;
    private String groupLabel;

    MeetupSpotResult(MeetupSpot meetupSpot, String groupLabel) {
      this.meetupSpot = meetupSpot;
      this.groupLabel = groupLabel;
    }

    MeetupSpot getMeetupSpot() {
      return meetupSpot;
    }

    String getGroupLabel() {
      return groupLabel;
    }

    @Override
    public int getType() {
      return TYPE;
    }
  }
}
