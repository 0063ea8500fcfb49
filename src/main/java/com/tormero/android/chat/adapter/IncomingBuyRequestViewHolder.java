/*
 * Shows an incoming buy request. The parent first binds the date, avatar and message as it would
 * for any incoming message. This holder then replaces the text with a template from the payment
 * metadata, filled in with the item and the offered price.
 */
package com.tormero.android.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.chat.data.ChatServicePaymentMetadata;
import com.tormero.android.chat.data.MetaMessage;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.views.DynamicHeightImageView;
import com.squareup.picasso.Picasso;

class IncomingBuyRequestViewHolder extends IncomingChatViewHolder {

  TextView date;
  DynamicHeightImageView profilePic;

  TextView message;

  long profileId;

  private final ResourceProvider resourceProvider;

  IncomingBuyRequestViewHolder(View view, final ChatMessagesContract.Presenter presenter,
      DateUtils dateUtils, ChatMessagesContract.Model chatMessagesModel,
      ResourceProvider resourceProvider, Picasso picassoInstance) {
    super(view, presenter, dateUtils, chatMessagesModel, picassoInstance);


    date = view.findViewById(R.id.date_text_view);

    message = view.findViewById(R.id.message);

    profilePic = view.findViewById(R.id.profile_pic);

    this.resourceProvider = resourceProvider;

    // Replaces the listener the parent set on the same avatar view; both read a sender id stored
    // on bind.
    profilePic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.onAvatarClick(profileId);
      }
    });
  }

  @Override
  public void bind(ChatServiceMessage chatMessage) {
    super.bind(chatMessage);
    message.setTextIsSelectable(true);

    profileId = chatMessage.getSenderId();

    // Messages bound here must carry ChatServicePaymentMetadata, or this cast throws
    // ClassCastException.
    ChatServicePaymentMetadata metadata = (ChatServicePaymentMetadata) chatMessage.getMetadata();

    MetaMessage metaMessage = metadata.getMessage();

    String offerKey = resourceProvider.getString(R.string.chat_buy_message_offer_price_key);
    String itemKey = resourceProvider.getString(R.string.chat_buy_message_item_key);

    String offerPriceValue = metaMessage.getParameter(offerKey);
    String itemValue = metaMessage.getParameter(itemKey);

    String rawMessage = metaMessage.getText();
    // String.replace swaps every occurrence. The item key goes first, so an item value that
    // contains the offer key text would also receive the price. For example, with item key K whose
    // parameter is "lamp", "Buy K" becomes "Buy lamp". A null parameter value makes replace throw
    // NullPointerException.
    String cleaned = rawMessage.replace(itemKey, itemValue).replace(offerKey, offerPriceValue);

    // Runs after super.bind, so this text overwrites what the parent placed in the same view.
    message.setText(cleaned);
  }


}
