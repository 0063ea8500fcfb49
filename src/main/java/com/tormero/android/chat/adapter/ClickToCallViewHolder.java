/*
 * Binds a chat row that offers a call button next to the sender's avatar, the message text and the
 * relative send time. Taps on the avatar and on the call button go to the presenter. A
 * ClickToCallModel observer swaps the button for a progress view while a number is being fetched.
 * The observer is registered on the first bind only, and it updates this holder's views whichever
 * message they show at that moment.
 */
package com.tormero.android.chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.Person;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.network.ErrorState;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.CircularAvatarTarget;
import com.tormero.android.views.DynamicHeightImageView;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

class ClickToCallViewHolder extends RecyclerView.ViewHolder {


  private final TextView date;
  private final TextView message;
  private final DynamicHeightImageView profilePic;
  /**
   * Set on each bind and read when the avatar is tapped, so a tap reports the sender of the
   * message bound last.
   */
  private long profileId;
  private final View callButtonContainer;
  private final View callProgressContainer;
  private final ClickToCallModel c2cModel;
  private final ChatMessagesContract.Model chatMessagesModel;

  private Picasso picassoInstance;
  /**
   * Guards the observer registration and stays true for the life of the holder, so rebinding a
   * recycled holder adds no second observer.
   */
  private boolean observing;

  ClickToCallViewHolder(View view, final ChatMessagesContract.Presenter presenter,
      ClickToCallModel c2cModel, ChatMessagesContract.Model chatMessagesModel,
      Picasso picassoInstance) {
    super(view);

    date = view.findViewById(R.id.date_text_view);
    message = view.findViewById(R.id.message);
    profilePic = view.findViewById(R.id.profile_pic);
    callButtonContainer = view.findViewById(R.id.chat_call_container);
    callProgressContainer = view.findViewById(R.id.chat_call_progress_container);
    this.c2cModel = c2cModel;
    this.chatMessagesModel = chatMessagesModel;

    this.picassoInstance = picassoInstance;

    profilePic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.onAvatarClick(profileId);
      }
    });

    callButtonContainer.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        presenter.onCallClick();
      }
    });

  }

  void bind(ChatServiceMessage chatMessage) {
    itemView.setOnClickListener(null);
    message.setTextIsSelectable(true);

    profileId = chatMessage.getSenderId();

    message.setText(chatMessage.getMessage());

    DateTime sendDate = chatMessage.getSendDate();

    // A new DateUtils is built on every bind from the text view's context, and the one-argument
    // getTimeAgo is used, unlike IncomingChatViewHolder, which passes the model's server time.
    DateUtils dateUtils = new DateUtils(new ResourceProvider.Impl(message.getContext()));

    String simpleTime = dateUtils.getTimeAgo(sendDate);
    if (StringUtils.isEmpty(simpleTime)) {
      date.setText("");
    } else {
      date.setText(simpleTime);
    }

    if (!observing) {
      observing = true;
      c2cModel.addObserver(new ClickToCallModel.ClickToCallModelObserver() {
        @Override
        public void onFetchingNumber() {
          showCallInProgress();
        }

        @Override
        public void onNumberAvailable() {
          showCallButton();
        }

        @Override
        public void onFetchNumberError(ErrorState errorState) {
          showCallButton();
        }
      });
    }

    // The sender is looked up by the decimal string of the sender id, so 42 becomes "42". If the
    // avatar load fails, the error drawable takes its place.
    Person sender = chatMessagesModel.getPerson(String.valueOf(chatMessage.getSenderId()));
    picassoInstance.load(sender.getGetProfile().getAvatarSquare())
        .error(R.drawable.no_profile)
        .transform(new CircleBorderTransform(profilePic.getContext(), false))
        .into(new CircularAvatarTarget(profilePic.getContext(), profilePic));
  }

  /**
   * Both the number-available and the error callbacks end here, so after a failed fetch the button
   * can be tapped again.
   */
  private void showCallButton() {
    callButtonContainer.setVisibility(View.VISIBLE);
    callButtonContainer.setClickable(true);
    callProgressContainer.setVisibility(View.INVISIBLE);
  }

  /**
   * INVISIBLE keeps the button's space in the layout, so the row keeps its size while the progress
   * view shows. Clickable is turned off as well, so taps do nothing during the fetch.
   */
  private void showCallInProgress() {
    callButtonContainer.setClickable(false);
    callButtonContainer.setVisibility(View.INVISIBLE);
    callProgressContainer.setVisibility(View.VISIBLE);
  }

}
