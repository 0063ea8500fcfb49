/*
 * Shows a system safety-tip message. The body comes from the message text, and the title, button
 * label and link come from its system metadata. Each of the three text views is shown only when
 * its text is non-blank, so a recycled row hides the parts the new tip lacks. The button listener
 * reads the url field when tapped, so it opens the link of the latest bound tip.
 */
package com.tormero.android.chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.chat.data.ChatServiceSystemMessageMetadata;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.buttons.TormeRoFlatButton;

class SafetyTipViewHolder extends RecyclerView.ViewHolder {
  TextView message;
  TextView messageTitle;
  TormeRoFlatButton messageButtonText;
  /**
   * Link of the bound tip. It is null until bind runs and is passed to the presenter as it is.
   */
  String url;

  SafetyTipViewHolder(View itemView, final ChatMessagesContract.Presenter presenter) {
    super(itemView);
    message = (TextView) itemView.findViewById(R.id.safety_tip_body);
    messageTitle = (TextView) itemView.findViewById(R.id.safety_tip_header);
    messageButtonText = (TormeRoFlatButton) itemView.findViewById(R.id.safety_tip_learn_more);

    messageButtonText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.onSafetyTipClick(url);
      }
    });
  }

  void bind(ChatServiceMessage chatMessage) {
    // The metadata must be ChatServiceSystemMessageMetadata, or the cast throws
    // ClassCastException.
    ChatServiceSystemMessageMetadata metadata =
        (ChatServiceSystemMessageMetadata) chatMessage.getMetadata();

    url = metadata.getMessageUrl();
    String messageText = chatMessage.getMessage();
    if (StringUtils.isBlank(messageText)) {
      message.setVisibility(View.GONE);
    } else {
      message.setVisibility(View.VISIBLE);
      message.setText(messageText);
    }
    String titleText = metadata.getMessageTitle();
    if (StringUtils.isBlank(titleText)) {
      messageTitle.setVisibility(View.GONE);
    } else {
      messageTitle.setVisibility(View.VISIBLE);
      messageTitle.setText(titleText);
    }
    String buttonText = metadata.getMessageButtonText();
    if (StringUtils.isBlank(buttonText)) {
      messageButtonText.setVisibility(View.GONE);
    } else {
      messageButtonText.setVisibility(View.VISIBLE);
      messageButtonText.setText(buttonText);
    }
  }
}
