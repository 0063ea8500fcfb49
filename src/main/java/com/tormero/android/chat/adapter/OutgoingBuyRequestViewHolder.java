/*
 * Shows an outgoing buy request. It reuses the parent's delivery state, date and avatar binding,
 * then replaces the body with template text whose placeholders are filled from the payment
 * metadata. The placeholder keys come from string resources, and each key serves both as the
 * parameter name looked up in the metadata and as the token replaced in the text.
 */
package com.tormero.android.chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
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

class OutgoingBuyRequestViewHolder extends OutgoingChatViewHolder {
    long profileId;
    TextView date;
    TextView message;
    RelativeLayout messageWrapper;
    DynamicHeightImageView profilePic;
    private final ResourceProvider resourceProvider;

    /**
     * The subclass looks up its own message, date and avatar views by ID. The listener set on
     * profilePic here replaces the one the parent installed, and both forward the sender id.
     */
    OutgoingBuyRequestViewHolder(View itemView, final ChatMessagesContract.Presenter presenter,
                                 DateUtils dateUtils, ChatMessagesContract.Model chatMessagesModel,
                                 ResourceProvider resourceProvider, Picasso picass) {
        super(itemView, presenter, dateUtils, chatMessagesModel, picass);
        messageWrapper = (RelativeLayout) itemView.findViewById(R.id.message_wrapper);
        date = (TextView) itemView.findViewById(R.id.date_text_view);
        message = (TextView) itemView.findViewById(R.id.message);
        profilePic = (DynamicHeightImageView) itemView.findViewById(R.id.profile_pic);
        this.resourceProvider = resourceProvider;

        profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAvatarClick(profileId);
            }
        });
    }

    @Override
    public void bind(ChatServiceMessage chatMessage, int lastPosition) {
        // The parent binding runs first, so the payment text set at the end is the last write to
        // the message view.
        super.bind(chatMessage, lastPosition);
        message.setTextIsSelectable(true);
        profileId = chatMessage.getSenderId();

        // The metadata must be ChatServicePaymentMetadata, or the cast throws ClassCastException.
        MetaMessage metaMessage = ((ChatServicePaymentMetadata) chatMessage.getMetadata()).getMessage();

        String offerPriceKey = resourceProvider.getString(R.string.chat_buy_message_offer_price_key);
        String itemKey = resourceProvider.getString(R.string.chat_buy_message_item_key);

        String price = metaMessage.getParameter(offerPriceKey);
        String item = metaMessage.getParameter(itemKey);

        // The item token is replaced before the price token. If the item value itself contains the
        // price key, that copy is replaced by the price too.
        String messageText = metaMessage.getText()
                .replace(itemKey, item)
                .replace(offerPriceKey, price);

        message.setText(messageText);
    }
}
