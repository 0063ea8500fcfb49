/*
 * Renders a chat message whose metadata is a meetup spot. Each row shows a static map of the
 * place, its name and address, the sender's avatar, a time-ago label and sent or seen ticks. The
 * constructor looks up every view once and wires throttled click listeners that forward the spot
 * or sender id to the presenter. Those listeners read the spot and userId fields at click time, so
 * they act on whatever message was bound last. bindLayout sets userId before calling bind, because
 * bind uses it to look up the sender's profile.
 */
package com.tormero.android.chat.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.Place;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.CircularAvatarTarget;
import com.tormero.android.views.DynamicHeightImageView;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

public class MeetupLocationViewHolder extends RecyclerView.ViewHolder {
  ChatMessagesContract.Model chatMessagesModel;

  private TextView dateTextView;
  private DynamicHeightImageView profilePic;
  private View container;
  private ImageView locationMap;
  private TextView placeNameTextView;
  private TextView placeAddressTextView;
  private TormeRoFlatButton actionButton;

  /**
   * Spot of the most recently bound message. The container and action-button listeners read it
   * when clicked, so it is null until bindLayout runs.
   */
  private MeetupSpot spot;

  private ImageView messageSentStateImageView;
  private ImageView messageSeenStateImageView;

  private final DateUtils dateUtils;
  private Picasso picassoInstance;

  /**
   * Sender id of the bound message, set first in bindLayout. It is used for the person lookup in
   * bind and for avatar clicks.
   */
  private long userId;

  MeetupLocationViewHolder(
      View itemView,
      final ChatMessagesContract.Presenter presenter,
      ChatMessagesContract.Model chatMessagesModel,
      DateUtils dateUtils,
      Picasso picassoInstance) {
    super(itemView);
    this.dateTextView = (TextView) itemView.findViewById(R.id.date_text_view);
    this.profilePic = (DynamicHeightImageView) itemView.findViewById(R.id.profile_pic);
    // The listener reads userId when tapped, not when it is created, so a recycled holder reports
    // the sender of its current message.
    this.profilePic.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.onAvatarClick(userId);
          }
        });

    this.container = itemView.findViewById(R.id.meetup_location_container);

    this.locationMap = (ImageView) itemView.findViewById(R.id.location_share_map);
    this.placeNameTextView = (TextView) itemView.findViewById(R.id.location_share_place_name);
    this.placeAddressTextView =
        (TextView) itemView.findViewById(R.id.location_share_place_address);
    this.actionButton = (TormeRoFlatButton) itemView.findViewById(R.id.location_share_action);

    this.messageSentStateImageView =
        (ImageView) itemView.findViewById(R.id.message_sent_state);
    this.messageSeenStateImageView =
        (ImageView) itemView.findViewById(R.id.message_seen_state);

    // findViewById returns null when the layout has no such view, so the suggest listener is wired
    // only when the button exists.
    if (actionButton != null) {
      actionButton.setOnClickListener(
          new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
              presenter.onSuggestNewSpotClick(spot);
            }
          });
    }

    this.container.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.onMeetupSpotClick(spot);
          }
        });

    this.chatMessagesModel = chatMessagesModel;
    this.dateUtils = dateUtils;
    this.picassoInstance = picassoInstance;
  }

  /**
   * The metadata must be a MeetupSpot, or the cast throws ClassCastException. Null metadata leaves
   * spot null, and spot.getPlace() then throws NullPointerException.
   */
  void bindLayout(ChatServiceMessage chatMessage, boolean showSuggestButton) {
    userId = chatMessage.getSenderId();

    spot = (MeetupSpot) chatMessage.getMetadata();

    // bind depends on userId having been set just above to pick the sender's profile.
    bind(chatMessage);

    displayLocationMap(spot.getPlace());
    displayAddress(spot.getPlace());

    // The icon is tinted again on every bind when the button is shown. The else branch hides it,
    // so a recycled row does not keep a button from an earlier message.
    if (showSuggestButton) {
      actionButton.setVisibility(View.VISIBLE);
      displayActionButton();
    } else if (actionButton != null) {
      actionButton.setVisibility(View.GONE);
    }
  }

  private void bind(ChatServiceMessage chatMessage) {
    DateTime sendDate = chatMessage.getSendDate();
    // The age is measured against the model's server time, which is passed in alongside the send
    // date.
    String timeAgo = dateUtils.getTimeAgo(sendDate, chatMessagesModel.getServerTime());

    // An empty result clears the label so a recycled row does not show an earlier message's time.
    if (StringUtils.isEmpty(timeAgo)) {
      dateTextView.setText("");
    } else {
      dateTextView.setText(timeAgo);
    }

    // Looks the sender up by the decimal string form of userId. The chain needs the model to
    // return a person with a profile.
    String avatarSquare = chatMessagesModel.getPerson(String.valueOf(userId)).getGetProfile()
        .getAvatarSquare();
    // With a URL, Picasso loads it and shows no_profile on error. Without one, the placeholder
    // itself goes through the same circular transform and target, so both paths give the same
    // shape.
    if (StringUtils.isNotEmpty(avatarSquare)) {
      picassoInstance
          .load(avatarSquare)
          .error(R.drawable.no_profile)
          .transform(new CircleBorderTransform(profilePic.getContext(), false))
          .into(new CircularAvatarTarget(profilePic.getContext(), profilePic));
    } else {
      picassoInstance
          .load(R.drawable.no_profile)
          .transform(new CircleBorderTransform(profilePic.getContext(), false))
          .into(new CircularAvatarTarget(profilePic.getContext(), profilePic));
    }

    ChatServiceMessage.MessageSentState sentState = chatMessage.getSentState();
    // A null state leaves both ticks as the previous bind set them. Any state other than SENT or
    // SEEN hides both.
    if (sentState != null) {
      switch (sentState) {
        case SENT:
          showSentState();
          hideSeenState();
          break;
        case SEEN:
          showSeenState();
          hideSentState();
          break;
        default:
          hideSeenState();
          hideSentState();
          break;
      }
    }
  }

  private void displayLocationMap(Place place) {
    double placeLat = place.getLat();
    double placeLon = place.getLon();

    // The map URL is built from the place's coordinates plus a size string and an API key taken
    // from resources. fit() makes Picasso scale the image to the ImageView's measured size.
    picassoInstance
        .load(
            UriUtil.createGoogleMapsUri(
                placeLat,
                placeLon,
                locationMap
                    .getResources()
                    .getString(R.string.meetup_location_share_map_size),
                locationMap
                    .getResources()
                    .getString(R.string.google_maps_api_key)))
        .fit()
        .into(locationMap);
  }

  private void displayAddress(Place place) {
    String placeName = place.getName();
    String formattedAddress = place.getFormattedAddress();

    // Both lines are hidden first, so a field that is empty on this place does not keep text from
    // an earlier message. Each line reappears only when its text is non-empty.
    placeNameTextView.setVisibility(View.GONE);
    placeAddressTextView.setVisibility(View.GONE);

    if (StringUtils.isNotEmpty(placeName)) {
      placeNameTextView.setVisibility(View.VISIBLE);
      placeNameTextView.setText(placeName);
    }
    if (StringUtils.isNotEmpty(formattedAddress)) {
      placeAddressTextView.setVisibility(View.VISIBLE);
      placeAddressTextView.setText(formattedAddress);
    }
  }

  private void displayActionButton() {
    Drawable actionIcon =
        AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.ic_meetup_location);
    // mutate() gives this drawable its own state, so the green tint does not spread to other users
    // of the same icon resource. The icon is then placed at the start edge.
    DrawableCompat.setTint(
        actionIcon.mutate(), ContextCompat.getColor(actionButton.getContext(), R.color.green));
    actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(actionIcon, null, null, null);
  }

  private void showSentState() {
    messageSentStateImageView.setVisibility(View.VISIBLE);
  }

  private void hideSentState() {
    messageSentStateImageView.setVisibility(View.GONE);
  }

  private void showSeenState() {
    messageSeenStateImageView.setVisibility(View.VISIBLE);
  }

  private void hideSeenState() {
    messageSeenStateImageView.setVisibility(View.GONE);
  }
}
