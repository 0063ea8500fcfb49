/*
 * Binds an incoming chat row with the relative send time, the sender's avatar, and either a text
 * message or a photo preview. The avatar comes from matching the sender id against the model's
 * seller, then against its buyer. A photo is shown when the metadata type is 7 and the metadata,
 * cast to PhotoMessageMeta, holds at least one photo. Click handlers are set once in the
 * constructor and read the message and sender id stored by the last bind. Subclasses call bind
 * first and may then change the views.
 */
package com.tormero.android.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.PhotoMessageMeta;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.LinkClickHandler;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.CircularAvatarTarget;
import com.tormero.android.views.DynamicHeightImageView;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

class IncomingChatViewHolder extends RecyclerView.ViewHolder {

  private TextView date;
  private DynamicHeightImageView profilePic;
  private RelativeLayout messageWrapper;

  private TextView messageTextView;

  private ImageView photoMessageView;

  private long profileId;
  protected final ChatMessagesContract.Presenter presenter;
  // Keep a reference to the chat message for click handlers
  private ChatServiceMessage chatMessage;

  private final ChatMessagesContract.Model chatMessagesModel;

  /**
   * False until setURLHandlingEnabled is called. It is read only in bind, so a change takes effect
   * on the next bind.
   */
  private boolean urlHandlingEnabled;
  private final DateUtils dateUtils;

  private Picasso picassoInstance;

  IncomingChatViewHolder(View view, final ChatMessagesContract.Presenter presenter,
      DateUtils dateUtils, ChatMessagesContract.Model chatMessagesModel,
      Picasso picassoInstance) {
    super(view);

    date = view.findViewById(R.id.date_text_view);
    messageWrapper = view.findViewById(R.id.message_wrapper);
    messageTextView = messageWrapper.findViewById(R.id.message);
    photoMessageView = messageWrapper.findViewById(R.id.photo_message);
    profilePic = view.findViewById(R.id.profile_pic);

    this.presenter = presenter;

    this.dateUtils = dateUtils;

    this.chatMessagesModel = chatMessagesModel;

    profilePic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.onAvatarClick(profileId);
      }
    });

    itemView.setOnClickListener(null);

    this.picassoInstance = picassoInstance;

    photoMessageView.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        // The null check on chatMessage covers a tap before the first bind. The photo list must
        // not be empty, since get(0) throws on an empty list.
        if (chatMessage != null && chatMessage.getMetadataType() == 7
            && chatMessage.getMetadata() != null) {
          PhotoMessageMeta photoMessageMeta;
          photoMessageMeta = (PhotoMessageMeta) chatMessage.getMetadata();
          presenter.onPhotoMessageClicked(photoMessageMeta.getPhotos().get(0).getLargeUri());
        }
      }
    });
  }

  protected void bind(ChatServiceMessage chatMessage) {
    this.chatMessage = chatMessage;

    profileId = chatMessage.getSenderId();

    DateTime sendDate = chatMessage.getSendDate();

    // Empty text still clears the date view, so a recycled row never keeps the previous message's
    // time.
    String simpleTime = dateUtils.getTimeAgo(sendDate, chatMessagesModel.getServerTime());
    if (StringUtils.isEmpty(simpleTime)) {
      date.setText("");
    } else {
      date.setText(simpleTime);
    }

    String imageUrl = "";
    Person person = null;

    // The seller is tried first, so if the seller and the buyer share the sender id, the seller's
    // profile is used. A sender matching neither leaves person null and gets the placeholder.
    if (isSeller(chatMessage)) {
      person = chatMessagesModel.getSeller();
    } else if (isBuyer(chatMessage)) {
      person = chatMessagesModel.getBuyer();
    }

    if (hasAvatarSquare(person)) {
      imageUrl = person.getGetProfile().getAvatarSquare();
    }

    // Both a missing avatar and an empty URL string fall to the placeholder branch, which loads
    // the drawable directly.
    if (StringUtils.isNotEmpty(imageUrl)) {
      picassoInstance.load(imageUrl)
          .error(R.drawable.no_profile)
          .transform(new CircleBorderTransform(profilePic.getContext(), false))
          .into(new CircularAvatarTarget(profilePic.getContext(), profilePic));
    } else {
      picassoInstance.load(R.drawable.no_profile)
          .transform(new CircleBorderTransform(profilePic.getContext(), false))
          .into(new CircularAvatarTarget(profilePic.getContext(), profilePic));
    }

    if (chatMessage.getMetadataType() == 7) {
      // When the type is 7 but the metadata is null, neither branch changes visibility, so the
      // photo and text views keep whatever the previous bind set.
      if (chatMessage.getMetadata() != null) {
        PhotoMessageMeta photoMessageMeta = (PhotoMessageMeta) chatMessage.getMetadata();

        picassoInstance.load(photoMessageMeta.getPhotos().get(0).getMediumUri())
            .fit()
            .centerCrop()
            .transform(new RoundedCornersTransform())
            .into(photoMessageView);

        photoMessageView.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.GONE);
      }
    } else {
      photoMessageView.setVisibility(View.GONE);
      messageTextView.setVisibility(View.VISIBLE);
      // This path sets both visibilities, so a recycled holder that showed a photo goes back to
      // showing text.
      LinkClickHandler.setUp(messageTextView, chatMessage.getMessage(), presenter,
          urlHandlingEnabled);
    }
  }

  public void setURLHandlingEnabled(boolean enableURLHandling) {
    this.urlHandlingEnabled = enableURLHandling;
  }

  /**
   * Checks the person, the profile and the avatar URL, returning false at the first null. An empty
   * URL still returns true and is caught by the isNotEmpty check in bind.
   */
  private boolean hasAvatarSquare(Person person) {
    if (person == null) {
      return false;
    }

    if (person.getGetProfile() == null) {
      return false;
    }

    if (person.getGetProfile().getAvatarSquare() != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * A null seller counts as no match, so the message falls through to the buyer check.
   */
  private boolean isSeller(ChatServiceMessage chatMessage) {
    Person seller = chatMessagesModel.getSeller();
    return seller != null && seller.getId() == chatMessage.getSenderId();
  }

  private boolean isBuyer(ChatServiceMessage chatMessage) {
    Person buyer = chatMessagesModel.getBuyer();
    return buyer != null && buyer.getId() == chatMessage.getSenderId();
  }
}
