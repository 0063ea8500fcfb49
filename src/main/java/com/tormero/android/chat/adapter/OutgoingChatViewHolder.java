/*
 * Binds an outgoing chat message, text or photo, to its row. A delivery indicator is chosen from
 * the message's sent state: progress bar, sent tick, seen tick, or failure icon with text. The row
 * also shows a time-ago label and the avatar of the seller or buyer who sent the message. The
 * constructor finds every view once and installs click listeners that read the chatMessage field
 * at click time, so retries and photo opens act on the latest bound message. bind stores the
 * message before setPhotoUriOrTextToMessageView runs, because that method reads the field.
 */
package com.tormero.android.chat.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.chat.data.UnsentPhotoMessageMeta;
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

public class OutgoingChatViewHolder extends RecyclerView.ViewHolder {
  private TextView date;

  private RelativeLayout messageView;
  private ImageView photoMessageView;
  private TextView messageTextView;
  private DynamicHeightImageView profilePic;
  private ProgressBar sendingCircularProgressBar;
  private ImageView messageSentStateImageView;
  private ImageView messageSeenStateImageView;
  private ImageView messageFailedToSendImageView;
  private TextView deliveryFailedTextView;

  private long profileId;
  /**
   * Message from the last bind. It is null until then, which both click listeners check.
   */
  private ChatServiceMessage chatMessage;

  private final ChatMessagesContract.Model chatMessagesModel;
  private final DateUtils dateUtils;
  private LinkClickHandler.URLClickListener urlClickListener;

  /**
   * Read only when the text body is set up, so a change takes effect at the next bind.
   */
  private boolean urlHandlingEnabled;
  private Picasso picassoInstance;

  OutgoingChatViewHolder(View itemView, final ChatMessagesContract.Presenter presenter,
      DateUtils dateUtils, final ChatMessagesContract.Model chatMessagesModel, Picasso picass) {
    super(itemView);
    messageView = (RelativeLayout) itemView.findViewById(R.id.message_wrapper);
    photoMessageView = (ImageView) messageView.findViewById(R.id.photo_message);
    sendingCircularProgressBar =
        (ProgressBar) itemView.findViewById(R.id.sending_progress_bar);
    messageSentStateImageView = (ImageView) itemView.findViewById(R.id.message_sent_state);
    messageFailedToSendImageView = (ImageView) itemView.findViewById(
        R.id.message_failed_to_send_state);
    messageSeenStateImageView = (ImageView) itemView.findViewById(R.id.message_seen_state);
    deliveryFailedTextView = (TextView) itemView.findViewById(R.id.chat_message_delivery_failed);
    messageTextView = (TextView) messageView.findViewById(R.id.message);
    date = (TextView) itemView.findViewById(R.id.date_text_view);
    profilePic = (DynamicHeightImageView) itemView.findViewById(R.id.profile_pic);
    this.chatMessagesModel = chatMessagesModel;
    this.dateUtils = dateUtils;
    // The presenter also serves as the listener for links in message text.
    this.urlClickListener = presenter;
    this.picassoInstance = picass;

    profilePic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.onAvatarClick(profileId);
      }
    });

    // Shared by the text, the wrapper, the failure icon and the failure text. Only a message in
    // ERROR is retried, through the photo or text path depending on metadata type, and keyed by
    // its temporary uuid. Taps in any other state do nothing.
    ThrottleClickListener errorReplyListener = new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        if (chatMessage != null
            && chatMessage.getSentState() == ChatServiceMessage.MessageSentState.ERROR) {
          // metadata type 7 marks a photo message
          if (chatMessage.getMetadataType() == 7) {
            chatMessagesModel.retrySendingPhotoMessage(chatMessage.getTempMessageUuid());
          } else {
            chatMessagesModel.retrySendingMessage(chatMessage.getTempMessageUuid());
          }
        }
      }
    };

    // A photo tap retries a failed photo send. Otherwise it opens the first photo's large URI,
    // which requires sent PhotoMessageMeta with at least one photo. An unsent photo that is not in
    // ERROR is ignored.
    ThrottleClickListener photoClickListner = new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        if (chatMessage != null
            && chatMessage.getMetadataType() == 7) {
          if (chatMessage.getSentState() == ChatServiceMessage.MessageSentState.ERROR) {
            chatMessagesModel.retrySendingPhotoMessage(chatMessage.getTempMessageUuid());
          } else {
            if (chatMessage.getMetadata() != null
                && chatMessage.getMetadata() instanceof PhotoMessageMeta) {
              presenter.onPhotoMessageClicked(
                  ((PhotoMessageMeta) chatMessage.getMetadata()).getPhotos().get(0)
                      .getLargeUri());
            }
          }
        }
      }
    };

    this.messageTextView.setOnClickListener(errorReplyListener);
    this.messageView.setOnClickListener(errorReplyListener);
    this.photoMessageView.setOnClickListener(photoClickListner);
    this.messageFailedToSendImageView.setOnClickListener(errorReplyListener);
    this.deliveryFailedTextView.setOnClickListener(errorReplyListener);
  }

  /**
   * Every branch sets all four indicators (sending, sent, seen, error), so a recycled row never
   * shows leftovers. The message is stored before setPhotoUriOrTextToMessageView because that
   * method reads the field.
   */
  void bind(ChatServiceMessage chatMessage, int lastPosition) {
    profileId = chatMessage.getSenderId();
    ChatServiceMessage.MessageSentState sentState = chatMessage.getSentState();

    if (sentState != null) {
      switch (sentState) {
        case SENT: {
          hideSendingState();
          hideErrorState();
          this.chatMessage = chatMessage;
          showSentState();
          hideSeenState();
          setPhotoUriOrTextToMessageView();
          break;
        }
        case SEEN: {
          showSeenState();
          hideSentState();
          hideSendingState();
          hideErrorState();
          this.chatMessage = chatMessage;
          setPhotoUriOrTextToMessageView();
          break;
        }
        // Both states show the progress bar with no ticks.
        case PENDING:
        case RETRYING: {
          hideSeenAndSentState();
          hideErrorState();
          this.chatMessage = chatMessage;
          showSendingState();
          setPhotoUriOrTextToMessageView();
          break;
        }
        case ERROR: {
          hideSendingState();
          hideSeenAndSentState();
          this.chatMessage = chatMessage;
          showErrorState();
          setPhotoUriOrTextToMessageView();
          break;
        }
        // Unknown states, and the null state below, fall back to hiding every indicator.
        default: {
          this.chatMessage = chatMessage;
          setViewHolderStateToDefault();
        }
      }
    } else {
      this.chatMessage = chatMessage;
      setViewHolderStateToDefault();
    }

    DateTime sendDate = chatMessage.getSendDate();
    String timeAgo = dateUtils.getTimeAgo(sendDate, chatMessagesModel.getServerTime());

    if (StringUtils.isEmpty(timeAgo)) {
      date.setText("");
    } else {
      date.setText(timeAgo);
    }

    // The seller is checked before the buyer. If the sender matches neither, person stays null and
    // the placeholder avatar is loaded.
    Person person = null;
    if (isSeller(chatMessage)) {
      person = chatMessagesModel.getSeller();
    } else if (isBuyer(chatMessage)) {
      person = chatMessagesModel.getBuyer();
    }

    // hasAvatarSquare accepts an empty URL, so the emptiness check below still routes it to the
    // placeholder.
    String avatarSquare = "";
    if (hasAvatarSquare(person)) {
      avatarSquare = person.getGetProfile().getAvatarSquare();
    }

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
  }

  public void setURLHandlingEnabled(boolean isEnabled) {
    this.urlHandlingEnabled = isEnabled;
  }

  private void setPhotoUriOrTextToMessageView() {
    // The photo layout is used only when metadata type is 7 and metadata exists. Sent
    // PhotoMessageMeta shows the first photo's medium URI, and UnsentPhotoMessageMeta shows its
    // own uri. In either case the text view is hidden.
    if (chatMessage.getMetadataType() == 7
        && chatMessage.getMetadata() != null) {
      if (chatMessage.getMetadata() instanceof PhotoMessageMeta) {
        showPhotoMessageView(
            ((PhotoMessageMeta) chatMessage.getMetadata()).getPhotos().get(0)
                .getMediumUri());
      } else if (chatMessage.getMetadata() instanceof UnsentPhotoMessageMeta) {
        showPhotoMessageView(((UnsentPhotoMessageMeta) chatMessage.getMetadata()).getUri());
      }
      hideTextMessageView();
    } else {
      hidePhotoMessageView();
      showTextMessageView();
    }
  }

  private void showTextMessageView() {
    messageTextView.setVisibility(View.VISIBLE);
    String messageText = chatMessage.getMessage();
    LinkClickHandler.setUp(messageTextView, messageText, urlClickListener, urlHandlingEnabled);
  }

  private void hideTextMessageView() {
    messageTextView.setVisibility(View.GONE);
  }

  private void showPhotoMessageView(Uri uri) {
    // fit with centerCrop fills the view's measured bounds and crops the overflow, before the
    // rounded-corner transform is applied.
    picassoInstance
        .load(uri)
        .fit()
        .centerCrop()
        .transform(new RoundedCornersTransform())
        .into(photoMessageView);
    photoMessageView.setVisibility(View.VISIBLE);
  }

  private void hidePhotoMessageView() {
    photoMessageView.setVisibility(View.GONE);
  }

  private void setViewHolderStateToDefault() {
    hideSendingState();
    hideErrorState();
    hideSeenAndSentState();
    setPhotoUriOrTextToMessageView();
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

  private void showErrorState() {
    messageFailedToSendImageView.setVisibility(View.VISIBLE);
    deliveryFailedTextView.setVisibility(View.VISIBLE);
  }

  private void hideErrorState() {
    messageFailedToSendImageView.setVisibility(View.GONE);
    deliveryFailedTextView.setVisibility(View.GONE);
  }

  private void showSendingState() {
    sendingCircularProgressBar.setVisibility(View.VISIBLE);
  }

  private void hideSendingState() {
    sendingCircularProgressBar.setVisibility(View.GONE);
  }

  private void hideSeenAndSentState() {
    messageSentStateImageView.setVisibility(View.GONE);
    messageSeenStateImageView.setVisibility(View.GONE);
  }

  /**
   * Returns true when person, profile and avatar URL are all non-null.
   */
  private boolean hasAvatarSquare(Person person) {
    if (person == null) {
      return false;
    }

    if (person.getGetProfile() == null
        || person.getGetProfile().getAvatarSquare() == null) {
      return false;
    }

    return true;
  }

  /**
   * Compares the seller's id with the sender id; a null seller never matches.
   */
  private boolean isSeller(ChatServiceMessage message) {
    Person seller = chatMessagesModel.getSeller();
    return seller != null && seller.getId() == message.getSenderId();
  }

  private boolean isBuyer(ChatServiceMessage message) {
    Person buyer = chatMessagesModel.getBuyer();
    return buyer != null && buyer.getId() == message.getSenderId();
  }
}
